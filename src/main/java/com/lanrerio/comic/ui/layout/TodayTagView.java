/*
 * A RelativeLayout that wraps one inflated tag, sets its text and picks a color and background
 * from the tag's position.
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
public class TodayTagView extends RelativeLayout {

    private TextView titleView;

    public TodayTagView(Context context,String nametext,int index) {
        super(context);
       View rootView= LayoutInflater.from(getContext()).inflate(R.layout.item_tags,null);
       addView(rootView);
        titleView = (TextView) rootView.findViewById(R.id.tags);
        titleView.setText(nametext);

        // Only index 0 and index 1 get their own styles. Every other value, including negatives
        // and indexes past 2 such as 5, falls to the third style.
        if (index==0){
            titleView.setTextColor(context.getColor(R.color.firstTagTextColor));
            titleView.setBackground(context.getDrawable(R.drawable.today_first_tag_shape_bg));
        }else  if (index==1){
            titleView.setTextColor(context.getColor(R.color.secondTagTextColor));
            titleView.setBackground(context.getDrawable(R.drawable.today_second_tag_shape_bg));
        }else {
            titleView.setTextColor(context.getColor(R.color.thirdTagTextColor));
            titleView.setBackground(context.getDrawable(R.drawable.today_third_tag_shape_bg));
        }
    }

    public TextView getTitle() {
        return titleView;
    }
}
