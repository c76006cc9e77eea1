/*
 * A RelativeLayout that wraps one inflated tag row and sets its label from the constructor
 * argument.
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
public class HomeTagView extends RelativeLayout {

    private TextView titleView;

    public HomeTagView(Context context, String nametext) {

        super(context);
       // Because the layout is inflated with a null parent, the layout_* attributes on its root
       // are ignored. The row is then added with default RelativeLayout params.
       View rootView= LayoutInflater.from(getContext()).inflate(R.layout.item_home_tags,null);
       addView(rootView);
        titleView = (TextView) rootView.findViewById(R.id.tags);
        titleView.setText(nametext);

    }
    public TextView getTitle() {
        return titleView;
    }
}
