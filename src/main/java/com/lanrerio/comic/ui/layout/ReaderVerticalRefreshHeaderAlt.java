/*
 * Provides a pull-to-refresh header for the smart refresh layout library as a LinearLayout that
 * inflates its content into itself when constructed. The library gets the view through getView,
 * which returns this object, and reads its spinner style and finish delay. Every motion and state
 * callback is empty, so the header's look never changes with drag progress or refresh state.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.lanrerio.comic.R;

/**
 * Same view and behaviour as ReaderVerticalRefreshHeader, inflating the same layout. It implements
 * RefreshHeader instead of RefreshFooter and has no setNoMoreData override.
 */
public class ReaderVerticalRefreshHeaderAlt extends LinearLayout implements RefreshHeader {

    /**
     * Each shorter constructor passes null attrs and then zero as the style, so all three reach
     * the same inflation.
     */
    public ReaderVerticalRefreshHeaderAlt(Context context) {
        this(context, null);
    }

    public ReaderVerticalRefreshHeaderAlt(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderVerticalRefreshHeaderAlt(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Using this as the root attaches the layout's children directly to this LinearLayout.
        inflate(context, R.layout.layout_reader_vertical_refresh_header, this);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The Translate style moves the header along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // A zero delay lets the layout start hiding the header as soon as the refresh finishes,
        // whether or not it succeeded.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false tells the layout not to report horizontal movement, so onHorizontalDrag
        // gets no calls.
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
