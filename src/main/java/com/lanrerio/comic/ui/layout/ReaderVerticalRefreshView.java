package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.b.g_2;
import com.scwang.smartrefresh.layout.b.i_2;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.c_2;
import com.lanrerio.comic.R;

/**
 * Vertical reader refresh view that only inflates its layout; every g_2 callback does nothing or
 * returns a constant. Uses the same layout as ReaderVerticalRefreshHeader.
 */
public class ReaderVerticalRefreshView extends LinearLayout implements g_2 {

    public ReaderVerticalRefreshView(Context context) {
        // Constructors chain to the three-argument one, so the layout is inflated exactly once.
        this(context, null);
    }

    public ReaderVerticalRefreshView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderVerticalRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // Passing this as root attaches the inflated views as children of this LinearLayout.
        inflate(context, R.layout.layout_reader_vertical_refresh_header, this);
    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public c_2 getSpinnerStyle() {
        return c_2.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void a(@NonNull i_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public void a(float percent, int offset, int height) {

    }

    @Override
    public void a(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void a(@NonNull j_2 refreshLayout, b_2 oldState, b_2 newState) {

    }



    @Override
    public void a(@NonNull j_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean a() {
        return false;
    }

    /**
     * Always 0, whatever success is; a() above always returns false.
     */
    @Override
    public int a(@NonNull j_2 refreshLayout, boolean success) {
        return 0;
    }


    @Override
    public void b(@NonNull j_2 refreshLayout, int height, int maxDragHeight) {

    }
}
