/*
 * Replacement for HorizontalRefreshLayout v0.1.x (xiao.free.horizontalrefreshlayout; not served by
 * any registry here): only the members this app calls. A FrameLayout around one content child.
 * When the child cannot scroll further horizontally, dragging it sideways pulls in the header of
 * that side; releasing past the header's width (or 64dp; at most a third of the layout's width)
 * starts a refresh and calls the callback (left: onLeftRefreshing(), right: onRightRefreshing());
 * onRefreshComplete() slides everything back. setRefreshHeader(header, side) takes LEFT = 0 or
 * RIGHT = 1.
 */
package xiao.free.horizontalrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HorizontalRefreshLayout extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private static final int IDLE = 0;
    private static final int DRAGGING = 1;
    private static final int REFRESHING = 2;
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_MS = 200L;

    private RefreshHeader leftHeader;
    private RefreshHeader rightHeader;
    private View leftView;
    private View rightView;
    private RefreshCallBack callback;

    private final int touchSlop;
    private int state = IDLE;
    private int dragSide = -1;
    private boolean readyNotified;
    private float downX;
    private float downY;
    private float offset;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshCallback(RefreshCallBack callback) {
        this.callback = callback;
    }

    /** setRefreshHeader: side is LEFT (0) or RIGHT (1); a second call replaces that side's header. */
    public void setRefreshHeader(RefreshHeader header, int side) {
        View view = header.getView(this);
        // Keeps the size the header's own layout gave it; only the side is set here.
        ViewGroup.LayoutParams own = view.getLayoutParams();
        LayoutParams lp = new LayoutParams(own != null ? own.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                own != null ? own.height : ViewGroup.LayoutParams.MATCH_PARENT,
                (side == LEFT ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL);
        if (side == LEFT) {
            if (leftView != null) removeView(leftView);
            leftHeader = header;
            leftView = view;
        } else {
            if (rightView != null) removeView(rightView);
            rightHeader = header;
            rightView = view;
        }
        view.setVisibility(INVISIBLE);
        addView(view, lp);
    }

    /** onRefreshComplete: slides the content and header back and accepts new drags. */
    public void onRefreshComplete() {
        if (state == IDLE && offset == 0f) {
            return;
        }
        state = IDLE;
        animateOffset(0f);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != leftView && child != rightView) {
                return child;
            }
        }
        return null;
    }

    /** The header's width, or 64dp without one; at most a third of this layout's width. */
    private float threshold() {
        View header = dragSide == LEFT ? leftView : rightView;
        float value = header != null && header.getWidth() > 0 ? header.getWidth()
                : 64 * getResources().getDisplayMetrics().density;
        return getWidth() > 0 ? Math.min(value, getWidth() / 3f) : value;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == REFRESHING) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragSide = -1;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && tryStartDrag(ev);
    }

    /** Starts a drag when the move is horizontal and the content cannot scroll that way. */
    private boolean tryStartDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        View content = content();
        if (dx > 0 && leftHeader != null && (content == null || !content.canScrollHorizontally(-1))) {
            startDrag(LEFT, ev.getX());
            return true;
        }
        if (dx < 0 && rightHeader != null && (content == null || !content.canScrollHorizontally(1))) {
            startDrag(RIGHT, ev.getX());
            return true;
        }
        return false;
    }

    private void startDrag(int side, float x) {
        state = DRAGGING;
        dragSide = side;
        readyNotified = false;
        downX = x;
        View header = side == LEFT ? leftView : rightView;
        header.setVisibility(VISIBLE);
        (side == LEFT ? leftHeader : rightHeader).onStart(side, header);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == REFRESHING) {
            return true;
        }
        if (state == IDLE) {
            // Reached when no child took the down event: a drag can start here too.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
                return true;
            }
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || !tryStartDrag(ev)) {
                return true;
            }
        }
        RefreshHeader header = dragSide == LEFT ? leftHeader : rightHeader;
        View headerView = dragSide == LEFT ? leftView : rightView;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float dx = (ev.getX() - downX) * DRAG_RATE;
                float max = threshold() * 2f;
                offset = dragSide == LEFT ? Math.max(0f, Math.min(dx, max)) : Math.min(0f, Math.max(dx, -max));
                applyOffset(offset);
                float distance = Math.abs(offset);
                header.onDragging(distance, distance / threshold(), headerView);
                if (!readyNotified && distance >= threshold()) {
                    readyNotified = true;
                    header.onReadyToRelease(headerView);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean refresh = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(offset) >= threshold();
                if (refresh) {
                    state = REFRESHING;
                    float hold = threshold();
                    animateOffset(dragSide == LEFT ? hold : -hold);
                    header.onRefreshing(headerView);
                    if (callback != null) {
                        if (dragSide == LEFT) {
                            callback.onLeftRefreshing();
                        } else {
                            callback.onRightRefreshing();
                        }
                    }
                } else {
                    state = IDLE;
                    animateOffset(0f);
                }
                return true;
            }
            default:
                return true;
        }
    }

    /** Moves the content by value px and brings the dragged side's header in with it. */
    private void applyOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationX(value);
        }
        if (leftView != null) {
            leftView.setTranslationX(value - leftView.getWidth());
        }
        if (rightView != null) {
            rightView.setTranslationX(value + rightView.getWidth());
        }
    }

    private void animateOffset(float target) {
        offset = target;
        View content = content();
        if (content != null) {
            content.animate().translationX(target).setDuration(ANIM_MS).start();
        }
        if (leftView != null) {
            final View v = leftView;
            v.animate().translationX(target - v.getWidth()).setDuration(ANIM_MS)
                    .withEndAction(() -> { if (offset <= 0f) v.setVisibility(INVISIBLE); }).start();
        }
        if (rightView != null) {
            final View v = rightView;
            v.animate().translationX(target + v.getWidth()).setDuration(ANIM_MS)
                    .withEndAction(() -> { if (offset >= 0f) v.setVisibility(INVISIBLE); }).start();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Headers rest just outside the visible area until dragged in.
        if (state == IDLE && offset == 0f) {
            if (leftView != null) leftView.setTranslationX(-leftView.getWidth());
            if (rightView != null) rightView.setTranslationX(rightView.getWidth());
        }
    }
}
