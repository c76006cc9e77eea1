/*
 * A RecyclerView that stops claiming a gesture for itself once a second finger touches down, and
 * leaves multi-finger input to the child under the fingers until the last finger lifts.
 * dispatchTouchEvent and onInterceptTouchEvent both update the shared multiTouch flag from the
 * same two action codes.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class PreviewRecyclerView extends RecyclerView {
    /**
     * Set on ACTION_POINTER_DOWN and cleared only on ACTION_UP, so it stays true when one of two
     * fingers lifts and for the rest of that gesture.
     */
    private boolean multiTouch;


    public PreviewRecyclerView(@androidx.annotation.NonNull Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A ViewGroup does not call onInterceptTouchEvent for every event, so the flag is also
        // kept here, where each event for this view passes.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
        }

        //多触点触摸不拦截事件
        if (multiTouch) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public PreviewRecyclerView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewRecyclerView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
