/*
 * For each activity, setSwipeEnabled(true) moves the first child of the window's decor view into a
 * SwipeBackLayout, at most once and only if the listener supports swipe back. That layout takes
 * rightward drags (from within 20 dp of the left edge when edge tracking is on), shifts the
 * content by the drag distance and darkens its own background when the scrim is on. It reports the
 * slide, a cancel or an execute to the listener. The other setters only change flags that are read
 * during touch handling or in finishSwipeBack.
 */
package com.lanrerio.comic.ui.layout.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Swipe from the left edge to close an activity. The activity's content is moved into a layout
 * that follows the finger; released past the threshold, the listener is told the swipe was
 * executed, otherwise the content springs back and the swipe is cancelled.
 */
public class SwipeBackHelper {
    private static Application application;

    private final Activity activity;
    private final SwipeBackListener listener;
    private SwipeBackLayout layout;
    private boolean swipeEnabled;
    private boolean scrimEnabled;
    private boolean edgeTrackingEnabled;
    private boolean swipeBackFinishEnabled;
    private boolean animationEnabled = true;
    /**
     * The fraction of the layout's width the content must pass on release to count as executed:
     * 0.3 on a layout 1080 px wide means more than 324 px.
     */
    private float swipeThreshold = 0.3f;

    public interface SwipeBackListener {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    /**
     * Called once from the Application; the second argument, views that break the swipe, is unused.
     */
    public static void init(Application app, List<Class<? extends View>> problemViewClassList) {
        application = app;
    }

    public SwipeBackHelper(Activity activity, SwipeBackListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        // Turning swipe off later leaves the layout in place; canSwipe then stops it acting.
        if (enabled && listener.isSupportSwipeBack() && layout == null) attach();
    }

    public void setScrimEnabled(boolean enabled) {
        scrimEnabled = enabled;
    }

    public void setEdgeTrackingEnabled(boolean enabled) {
        edgeTrackingEnabled = enabled;
    }

    public void setSwipeBackFinishEnabled(boolean enabled) {
        swipeBackFinishEnabled = enabled;
    }

    public void setSwipeThreshold(float threshold) {
        swipeThreshold = threshold;
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    /**
     * True while a swipe is under way: the back press is then taken by the swipe.
     */
    public boolean consumeBackPress() {
        return layout != null && layout.dragging;
    }

    public void finishSwipeBack() {
        if (!swipeBackFinishEnabled) return;
        activity.finish();
        // With animation off, the close gets no transition; the call comes right after finish so
        // that it applies to this close.
        if (!animationEnabled) activity.overridePendingTransition(0, 0);
    }

    private void attach() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // An empty decor view is left alone and layout stays null, so a later
        // setSwipeEnabled(true) tries again.
        if (decor.getChildCount() == 0) return;
        View content = decor.getChildAt(0);
        decor.removeView(content);
        layout = new SwipeBackLayout(activity);
        layout.addView(content);
        // -1 is MATCH_PARENT for both width and height.
        decor.addView(layout, new ViewGroup.LayoutParams(-1, -1));
    }

    private class SwipeBackLayout extends FrameLayout {
        private final int edge;
        private final int touchSlop;
        private float downX;
        private boolean dragging;

        SwipeBackLayout(Context context) {
            super(context);
            // The edge zone is 20 dp in pixels, for example 60 px at density 3.
            edge = (int) (20 * context.getResources().getDisplayMetrics().density);
            // The platform's minimum travel before a move counts as a drag.
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private boolean canSwipe() {
            return swipeEnabled && listener.isSupportSwipeBack();
        }

        /** Notes the down position; a move to the right past the slop, from the edge when edge tracking is on, starts the drag. */
        private void track(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                dragging = false;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                    && (!edgeTrackingEnabled || downX <= edge) && ev.getX() - downX > touchSlop) {
                // Once set, dragging stays true until the up or cancel in onTouchEvent, or until
                // the next down.
                dragging = true;
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!canSwipe()) return false;
            track(ev);
            // Returning true takes the gesture from the children: the child gets a cancel, and
            // later events of the gesture come to onTouchEvent.
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!canSwipe()) return super.onTouchEvent(ev);
            track(ev);
            if (!dragging) {
                // A down that no child took is kept when it may start a swipe, to see the moves.
                return ev.getActionMasked() != MotionEvent.ACTION_DOWN || !edgeTrackingEnabled || downX <= edge;
            }
            View content = getChildAt(0);
            // Travel to the left of the down point is clamped to 0, so the content never moves
            // left of its place.
            float offset = Math.max(0, ev.getX() - downX);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(offset);
                    float slide = offset / getWidth();
                    // Scrim alpha fades from 120 at rest to 0 at full width: halfway across, (int)
                    // (120 * 0.5) = 60.
                    if (scrimEnabled) setBackgroundColor(Color.argb((int) (120 * (1 - slide)), 0, 0, 0));
                    listener.onSwipeBackLayoutSlide(slide);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    setBackgroundColor(Color.TRANSPARENT);
                    // On execute the content is not moved back, and nothing here finishes the
                    // activity; that is left to the listener.
                    if (offset > getWidth() * swipeThreshold) {
                        listener.onSwipeBackLayoutExecuted();
                    } else {
                        content.setTranslationX(0);
                        listener.onSwipeBackLayoutCancel();
                    }
                    break;
            }
            return true;
        }
    }
}
