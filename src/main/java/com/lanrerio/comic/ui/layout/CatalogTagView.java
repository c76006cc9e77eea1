/*
 * Inflates a catalog tag header holding one text label set from the constructor's title. getTitle
 * exposes that TextView so callers can restyle it or change it after construction.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrerio.comic.R;

@SuppressLint("ViewConstructor")
public class CatalogTagView extends RelativeLayout {
    private TextView textTitle;

    public CatalogTagView(Context context, String title) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_catalog_tags, null);
        addView(view);
        textTitle = view.findViewById(R.id.tags);
        textTitle.setText(title);
    }

    public TextView getTitle() {
        return this.textTitle;
    }

}
