/*
 * Supplies the view that the horizontal refresh layout shows while the reader is pulled sideways.
 * The layout gets it from getView and then reports drag, ready, start and refreshing progress
 * through the other callbacks, none of which change the view.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanrerio.comic.R;

import xiao.free.horizontalrefreshlayout.RefreshHeader;

/**
 * Supplies the header view for the horizontal refresh layout; every RefreshHeader callback except view
 * creation does nothing.
 */
public class ReaderRefreshHeaderFactory implements RefreshHeader {

    /**
     * Held from construction and used only in getView to get a LayoutInflater.
     */
    private final Context context;

    public ReaderRefreshHeaderFactory(Context context) {
        this.context = context;
    }


    @Override
    public void onReadyToRelease(View view) {

    }

    @Override
    public void onDragging(float v, float v1, View view) {

    }

    @Override
    public void onStart(int i, View view) {

    }

    @Override
    public void onRefreshing(View view) {

    }

    @NonNull
    @Override
    public View getView(ViewGroup viewGroup) {
        // The parent is passed so the root's layout params resolve against it, while attachToRoot
        // false leaves adding the view to the refresh layout.
        return LayoutInflater.from(context).inflate(R.layout.layout_reader_refresh_header, viewGroup, false);
    }
}
