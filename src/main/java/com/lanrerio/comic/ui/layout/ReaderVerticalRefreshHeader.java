/*
 * Gives the smart refresh layout a fixed reader footer view. The three constructors chain to the
 * last one, which inflates the layout into this LinearLayout, and getView hands this same instance
 * to the refresh layout. The class keeps no state, so the drag, move, release and state-change
 * callbacks leave the view exactly as the layout file defines it.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.lanrerio.comic.R;

/**
 * Vertical reader refresh header that only inflates its layout; every RefreshFooter callback does nothing or
 * returns a constant. Uses the same layout as ReaderVerticalRefreshView.
 */
public class ReaderVerticalRefreshHeader extends LinearLayout implements RefreshFooter {



    /**
     * Code-created instance; it passes null attributes down so that inflation happens in one
     * constructor only.
     */
    public ReaderVerticalRefreshHeader(Context context) {
        this(context, null);
    }

    /**
     * Used for XML inflation; passes a default style attribute of 0.
     */
    public ReaderVerticalRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderVerticalRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // Inflating with this as the root adds the layout's views as children, so the view that
        // getView returns already holds them.
        inflate(context, R.layout.layout_reader_vertical_refresh_header, this);
    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With the Translate style, the refresh layout moves this view together with the content
        // as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }





    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false tells the refresh layout that this footer takes no horizontal drag
        // updates.
        return false;
    }

    @Override

    public boolean setNoMoreData(boolean indeterminate) {
        // Returns false whether indeterminate is true or false, so the footer never reports that
        // it took on a no-more-data state.
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The value is the delay in milliseconds before the layout closes the footer, so 0 closes
        // it at once.
        return 0;
    }



    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }
}
