package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanrerio.comic.R;

import xiao.free.horizontalrefreshlayout.c_2;

/**
 * Supplies the header view for the horizontal refresh layout; every c_2 callback except view
 * creation does nothing.
 */
public class ReaderRefreshHeaderFactory implements c_2 {

    private final Context context;

    public ReaderRefreshHeaderFactory(Context context) {
        this.context = context;
    }


    @Override
    public void a(View view) {

    }

    @Override
    public void a(float v, float v1, View view) {

    }

    @Override
    public void a(int i, View view) {

    }

    @Override
    public void b(View view) {

    }

    /**
     * Inflated with attachToRoot false so the parent's layout params apply while the caller adds
     * the view itself.
     */
    @NonNull
    @Override
    public View a(ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.layout_reader_refresh_header, viewGroup, false);
    }
}
