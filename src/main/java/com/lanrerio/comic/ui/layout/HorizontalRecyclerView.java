/*
 * Shows a horizontal carousel that seems endless: its LoopAdapter reports Integer.MAX_VALUE
 * positions whenever it has data and folds each position back onto a data index by modulo.
 * setAdapter accepts only a LoopAdapter and scrolls far from position 0 so the user can scroll
 * backwards as well as forwards. fling scales the horizontal velocity by flingScale before
 * RecyclerView handles it. Touch interception matches the feed list: before a drag starts, a move
 * must pass the touch slop along a scrollable axis, and the base RecyclerView must also agree.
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

import com.lanrerio.comic.data.entity.RecommendPositionBean;

import java.util.ArrayList;
import java.util.List;

public class HorizontalRecyclerView extends RecyclerView {

    private int lastX;
    private int lastY;
    private int touchSlop;
    private int activePointerId;
    /**
     * Multiplier for horizontal fling velocity, set through setflingScale; e.g. 0.5 turns 4000
     * px/s into 2000 px/s, and vertical velocity passes unchanged.
     */
    private double flingScale;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The product is cast back to int, truncating toward zero.
        return super.fling((int) (velocityX * flingScale), velocityY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        int index = MotionEventCompat.getActionIndex(ev);
        boolean result = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Records the first pointer and its start point, rounded to the nearest pixel by
                // adding 0.5.
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                lastY = (int) (ev.getY() + 0.5f);
                lastX = (int) (ev.getX() + 0.5f);
                result = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the active pointer, and its position becomes the start
                // point.
                activePointerId = MotionEventCompat.getPointerId(ev, index);
                lastX = (int) (MotionEventCompat.getX(ev, index) + 0.5f);
                lastY = (int) (MotionEventCompat.getY(ev, index) + 0.5f);
                result = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                // Moves without the active pointer are never intercepted.
                if (pointerIndex < 0) {
                    return false;
                }
                int curX = (int) (MotionEventCompat.getX(ev, pointerIndex) + 0.5f);
                int curY = (int) (MotionEventCompat.getY(ev, pointerIndex) + 0.5f);
                int cx, cy;
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    cx = curX - lastX;
                    cy = curY - lastY;
                    // E.g. slop 8, dx 25, dy 10 on a horizontal manager intercepts; dx 5 stays
                    // under the slop and leaves the touch to the child.
                    boolean hor = canScrollHorizontally && Math.abs(cx) > touchSlop && (Math.abs(cx) >= Math.abs(cy) || canScrollVertically);
                    boolean ver = canScrollVertically && Math.abs(cy) > touchSlop && (Math.abs(cy) >= Math.abs(cx) || canScrollHorizontally);
                    // RecyclerView's own interception must also agree.
                    if ((hor || ver) && super.onInterceptTouchEvent(ev)) {
                        result = true;
                    }
                } else {
                    result = super.onInterceptTouchEvent(ev);
                }
                break;
            default:
                result = super.onInterceptTouchEvent(ev);
        }
        return result;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Anything other than a LoopAdapter throws, since getAdapter and the start scroll below
        // rely on it.
        if (!(adapter instanceof LoopAdapter)) {
            throw new IllegalArgumentException("adapter must  instanceof LoopAdapter!");
        }
        super.setAdapter(adapter);
        // E.g. 5 items start at position 50000, which maps to data index 0 and leaves 50000
        // positions before it; with no items yet this scrolls to 0.
        LoopAdapter loopAdapter = getAdapter();
        //从远离0的位置开始,使列表也能向前循环滚动
        scrollToPosition(loopAdapter.getDataSize() * 10000);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // Keeps the local slop in step with RecyclerView's; other constants leave it unchanged.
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

    public void setflingScale(double flingScale) {
        this.flingScale = flingScale;
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LoopAdapter getAdapter() {
        // The cast holds because setAdapter rejects any other adapter type.
        return (LoopAdapter) super.getAdapter();
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
    }

    public static abstract class LoopAdapter<T extends RecyclerView.ViewHolder> extends Adapter<T> {

        /**
         * Shared data list; setItems replaces the reference rather than copying it.
         */
        List<RecommendPositionBean.ListBean.ChildrenBean> items = new ArrayList<>();

        public void setItems(List<RecommendPositionBean.ListBean.ChildrenBean> items) {
            this.items = items;
            // Refreshes the whole list, since the reported item count jumps between 0 and
            // Integer.MAX_VALUE.
            notifyDataSetChanged();
        }

        public int getDataSize() {
            // A null list counts as empty.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public final int getItemCount() {
            // Any data makes the list report Integer.MAX_VALUE positions; an empty list reports 0.
            return getDataSize() > 0 ? Integer.MAX_VALUE : 0;
        }

        @Override
        public final int getItemViewType(int position) {
            // Folds the adapter position onto a data index; e.g. position 50007 with 5 items gives
            // type for index 2.
            return getItemType(position % getDataSize());
        }

        /**
         * Subclasses bind using an index in the range 0 to getDataSize() − 1.
         */
        public abstract void onBindViewHolder2(T holder, int dataPosition);

        @Override
        public final void onBindViewHolder(T holder, int dataPosition) {
            // Despite its name, the incoming parameter is the raw adapter position; the modulo
            // turns it into a data index.
            onBindViewHolder2(holder, dataPosition % getDataSize());
        }

        /**
         * For override by subclass
         */
        protected int getItemType(int position) {
            return 0;
        }
    }
}
