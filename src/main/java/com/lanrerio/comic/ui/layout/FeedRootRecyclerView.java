/*
 * A RecyclerView that keeps the final say over touch interception, ignoring children that ask it
 * not to intercept. On a down event it records where the active pointer started. On moves before a
 * drag begins it intercepts only when the finger has travelled past the touch slop along an axis
 * the layout manager can scroll and the base RecyclerView also agrees. After dragging starts, and
 * for other actions, it defers to RecyclerView. touchSlop is set by the three-argument constructor
 * and kept in step with setScrollingTouchSlop.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public class FeedRootRecyclerView extends RecyclerView {
    private int lastX;
    private int lastY;
    /**
     * Minimum travel in pixels before a move counts as a scroll in the direction test.
     */
    private int touchSlop;
    /**
     * Id of the pointer whose movement is measured; rebound when a new finger goes down.
     */
    private int activePointerId;

    public FeedRootRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Ignore children's requests so this view keeps deciding on interception itself
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The masked action drops the pointer index bits so secondary-pointer events match the
        // cases below.
        int action = MotionEventCompat.getActionMasked(ev);
        int index = MotionEventCompat.getActionIndex(ev);
        boolean result = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                // Adding 0.5 before the int cast rounds positive coordinates to the nearest pixel.
                lastY = (int) (ev.getY() + 0.5f);
                lastX = (int) (ev.getX() + 0.5f);
                result = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the active one, and its position replaces the start point.
                activePointerId = MotionEventCompat.getPointerId(ev, index);
                lastX = (int) (MotionEventCompat.getX(ev, index) + 0.5f);
                lastY = (int) (MotionEventCompat.getY(ev, index) + 0.5f);
                result = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                // If the active pointer is no longer in the event, this move is not intercepted.
                if (pointerIndex < 0) {
                    return false;
                }
                int curX = (int) (MotionEventCompat.getX(ev, pointerIndex) + 0.5f);
                int curY = (int) (MotionEventCompat.getY(ev, pointerIndex) + 0.5f);
                int cx, cy;
                // Before a drag begins, interception depends on which way the finger moved.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    cx = curX - lastX;
                    cy = curY - lastY;
                    // E.g. slop 8, dx 20, dy 5 with a horizontal-only manager gives hor true; dx
                    // 20, dy 30 gives false, so a mostly vertical swipe stays with the child.
                    boolean hor = canScrollHorizontally && Math.abs(cx) > touchSlop && (Math.abs(cx) >= Math.abs(cy) || canScrollVertically);
                    boolean ver = canScrollVertically && Math.abs(cy) > touchSlop && (Math.abs(cy) >= Math.abs(cx) || canScrollHorizontally);
                    // Both the direction test and RecyclerView's own logic must agree before this
                    // view takes the gesture.
                    if ((hor || ver) && super.onInterceptTouchEvent(ev)) {
                        result = true;
                    }
                } else {
                    // Once dragging, RecyclerView's own handling continues the gesture.
                    result = super.onInterceptTouchEvent(ev);
                }
                break;
            default:
                result = super.onInterceptTouchEvent(ev);
        }
        return result;
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // Mirrors the slop RecyclerView uses so the direction test above matches it; constants
        // other than the two handled leave touchSlop as it was.
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

    public FeedRootRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedRootRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
    }

}
