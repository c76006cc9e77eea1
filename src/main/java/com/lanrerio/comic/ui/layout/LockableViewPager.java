/*
 * ViewPager whose swipe handling can be turned off through the public swipeLocked flag, which
 * starts as true.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {

    public boolean swipeLocked = true;

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the pager is locked, returning false here and in onTouchEvent means it neither
        // takes touches from its children nor drags pages itself.
        if (swipeLocked){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeLocked){
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
