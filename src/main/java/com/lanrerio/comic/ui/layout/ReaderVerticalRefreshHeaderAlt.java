package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.c_2;
import com.lanrerio.comic.R;

/**
 * Same view and behaviour as ReaderVerticalRefreshHeader, inflating the same layout. It implements
 * g instead of f and has no a(boolean) override.
 */
public class ReaderVerticalRefreshHeaderAlt extends LinearLayout implements g {

    public ReaderVerticalRefreshHeaderAlt(Context context) {
        // Constructors chain to the three-argument one, so the layout is inflated once.
        this(context, null);
    }

    public ReaderVerticalRefreshHeaderAlt(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderVerticalRefreshHeaderAlt(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with this as root. A change to this layout shows in both header classes.
        inflate(context, R.layout.layout_reader_vertical_refresh_header, this);
    }

    @NonNull
    @Override
    public c_2 getSpinnerStyle() {
        return c_2.Translate;
    }

    @Override
    public int a(@NonNull j layout, boolean success) {
        return 0;
    }

    @Override
    public boolean a() {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        // The header itself is the hosted view.
        return this;
    }

    @Override
    public void a(float percent, int offset, int height) {

    }

    @Override
    public void a(@NonNull i kernel, int height, int maxDragHeight) {

    }

    @Override
    public void a(@NonNull j refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void b(@NonNull j refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void a(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void a(@NonNull j refreshLayout, @NonNull b_2 oldState, @NonNull b_2 newState) {

    }
}
