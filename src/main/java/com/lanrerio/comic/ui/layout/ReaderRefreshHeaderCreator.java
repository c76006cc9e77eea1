/*
 * Supplies the header view for the horizontal refresh layout by inflating a fixed layout. The
 * drag, ready, refreshing and start callbacks do nothing, so the header looks the same throughout
 * a pull.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanrerio.comic.R;

import xiao.free.horizontalrefreshlayout.RefreshHeader;

public class ReaderRefreshHeaderCreator implements RefreshHeader {
    private final Context context;

    public ReaderRefreshHeaderCreator(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(ViewGroup parent) {
        // Passing false returns the view without adding it to parent, and parent only supplies the
        // layout params.
        return LayoutInflater.from(context).inflate(R.layout.layout_reader_refresh_header, parent, false);
    }

    @Override
    public void onReadyToRelease(View header) {

    }

    @Override
    public void onRefreshing(View header) {

    }

    @Override
    public void onStart(int state, View header) {

    }

    @Override
    public void onDragging(float percent, float hFraction, View header) {

    }
}
