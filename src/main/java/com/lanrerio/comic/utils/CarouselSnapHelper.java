/*
 * Snaps a horizontal RecyclerView so an item lines up with the start edge, shrinks the height of
 * items beside the centred one while scrolling, and reports settled adapter positions to an
 * OnPositionChangedListener. attachToRecyclerView adds a scroll listener that sums horizontal
 * scroll into an offset and, treating pageSizePx (189dp in pixels) as one page, derives
 * snappedPosition and a fraction of a page used to set scaleY on up to three views. The inherited
 * snap flow asks findSnapView for the view to align and calculateDistanceToFinalSnap for how far
 * to move it; createSnapScroller's onTargetFound reuses that distance, and findTargetSnapPosition
 * picks a fling target from velocity. Both calculateDistanceToFinalSnap and findTargetSnapPosition
 * may invoke the listener.
 */
package com.lanrerio.comic.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * 自定义可实现缩放效果的 SnapHelper
 */
public class CarouselSnapHelper extends PagerSnapHelper {

    /**
     * Snap scroll speed in milliseconds per inch, turned into milliseconds per pixel by dividing
     * by the screen dpi; at 480 dpi that is 40 / 480 ≈ 0.083 ms per pixel.
     */
    private static final float MILLIS_PER_INCH = 40f;
    /**
     * Per-child distance returned when computeDistancePerChild cannot measure; being positive, it
     * still lets getPagesToScroll divide.
     */
    private static final float DEFAULT_DISTANCE = 1f;

    private RecyclerView recyclerView;
    private OrientationHelper horizontalHelper;
    /**
     * Scale a side item has when the centre item is exactly aligned; the centre item falls to this
     * value after a full page of offset.
     */
    private float scaleFactor = 0.93f;      // 缩放程度
    /**
     * Width of one page, used to turn the summed scroll offset into an item index; set once in the
     * constructor.
     */
    private int pageSizePx;
    private int basePosition;               // 实际数据第一条
    /**
     * Index derived from the scroll offset; setBasePosition starts it at basePosition * 10000.
     */
    private int snappedPosition;
    /**
     * Last position sent from calculateDistanceToFinalSnap, so repeated calls for the same target
     * notify once.
     */
    private int lastNotifiedPosition = 0;
    private OnPositionChangedListener listener;

    /**
     * 位置变化回调
     */
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    public CarouselSnapHelper(Context context) {
        this.pageSizePx = DisplayUtil.dip2px(context, 189f);
    }

    /**
     * 为 Rv 设置 SnapHelper
     */
    @Override
    public void attachToRecyclerView(@Nullable final RecyclerView recyclerView) throws IllegalStateException {
        // Stored before the superclass call because createSnapScroller reads its Context from this
        // field.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
        if (recyclerView != null) {
            // One-element array so the anonymous listener can keep changing the running offset.
            final int[] offsets = new int[]{0};
            recyclerView.setOnFlingListener(null);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dx != 0) {
                        offsets[0] += dx;   // 累计偏移量
                        // Stops the divisions below from dividing by zero.
                        if (pageSizePx <= 0) {
                            return;
                        }
                        // snappedPosition is recomputed only once the offset is a full page or
                        // more away from that page's start; with pageSizePx 500, an offset of 750
                        // from page 0 gives 750 / 500 = 1.
                        if (Math.abs(offsets[0] - snappedPosition * pageSizePx) >= pageSizePx) {
                            snappedPosition = offsets[0] / pageSizePx;
                        }

                        // Fraction of a page scrolled past snappedPosition: offset 750 on page 1
                        // gives 250 / 500 = 0.5. The 0.00001 floor only changes a result of
                        // exactly zero.
                        float offsetPercent = (float) Math.max(Math.abs(
                                offsets[0] - snappedPosition * pageSizePx) * 1.0 / pageSizePx, 0.00001);

                        // Adds basePosition * 10000 to snappedPosition before it is used as an
                        // adapter position for the view lookups below.
                        snappedPosition += basePosition * 10000;
                        // 缩放处理
                        View centerView, preView = null, nextView = null;
                        if (snappedPosition > 0) {
                            // Neighbours are looked up only where their positions can exist;
                            // findViewByPosition returns null for views not laid out, and those
                            // are skipped.
                            preView = Objects.requireNonNull(recyclerView.getLayoutManager()).findViewByPosition(snappedPosition - 1);
                        }
                        centerView = Objects.requireNonNull(recyclerView.getLayoutManager()).findViewByPosition(snappedPosition);
                        if (snappedPosition < Objects.requireNonNull(recyclerView.getAdapter()).getItemCount() - 1) {
                            nextView = recyclerView.getLayoutManager().findViewByPosition(snappedPosition + 1);
                        }
                        if (preView != null) {
                            // At fraction 0.5 with scaleFactor 0.93, neighbours get 0.93 + 0.07 ×
                            // 0.5 = 0.965 and the centre gets 1 − 0.07 × 0.5 = 0.965, so they meet
                            // halfway through a page.
                            preView.setScaleY(scaleFactor + (1 - scaleFactor) * offsetPercent);
                        }
                        if (centerView != null) {
                            centerView.setScaleY(1 + (scaleFactor - 1) * offsetPercent);
                        }
                        if (nextView != null) {
                            nextView.setScaleY(scaleFactor + (1 - scaleFactor) * offsetPercent);
                        }
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    // 计算 snapping view 对齐到起始位置的距离
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        int pos = ((RecyclerView.LayoutParams) targetView.getLayoutParams()).getViewAdapterPosition();
        // True when the target's right edge is flush with the parent's measured width.
        boolean isScrolledToLastChild = targetView.getRight() == (((ViewGroup) (targetView.getParent()))
                .getMeasuredWidth());
        boolean isScrolledToLastPosition = pos == layoutManager.getItemCount() - 1;

        // out[1] is never set, so the vertical distance is always 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView,
                    OrientationHelper.createHorizontalHelper(layoutManager));
            if (this.listener != null && lastNotifiedPosition != pos) {
                // Notifies only once the target sits at the start edge, or when it is the last
                // item and lies against the right edge.
                if (out[0] == 0 || (isScrolledToLastPosition && isScrolledToLastChild)) {
                    lastNotifiedPosition = pos;
                    listener.onPositionChanged(pos);
                }
            }
        }
        return out;
    }

    @Nullable
    @Override
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Without a ScrollVectorProvider no scroller is created, so no smooth snap runs.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider == false) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLIS_PER_INCH / displayMetrics.densityDpi;
            }

            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                // Reuses the start-edge distance so the smooth scroll ends where a direct snap
                // would; this call may also fire the listener.
                int[] out = calculateDistanceToFinalSnap(
                        Objects.requireNonNull(recyclerView.getLayoutManager()), targetView);
                final int dx = out[0];
                final int dy = out[1];
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                // A zero distance gives zero time, and the action is left unchanged.
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }
        };
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // The view chosen is the first visible item or the one after it, as findCenterView
        // decides, not the geometric centre.
        return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if ((layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) == false) {
            return RecyclerView.NO_POSITION;
        }
        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        final View currentView = findSnapView(layoutManager);

        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }
        final int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        // deltaJumps sign comes from the velocity which may not match the order of children in
        // the LayoutManager. To overcome this, we ask for a vector from the LayoutManager to
        // get the direction.
        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vectorForEnd == null) {
            return RecyclerView.NO_POSITION;
        }

        // Whole items that fit in the width: a 1080 px list with 567 px items gives 1, limiting a
        // fling to one item either way.
        final int perPageCount = layoutManager.getWidth() /
                getHorizontalHelper(layoutManager).getDecoratedMeasurement(currentView);
        int deltaJumps = 0;

        if (layoutManager.canScrollHorizontally()) {
            deltaJumps = getPagesToScroll(layoutManager, getHorizontalHelper(layoutManager), velocityX);
            if (deltaJumps > perPageCount) {
                deltaJumps = perPageCount;
            }
            if (deltaJumps < -perPageCount) {
                deltaJumps = -perPageCount;
            }
            // Negative x means later positions lie to the left, so the jump is flipped to match
            // adapter order.
            if (vectorForEnd.x < 0) {
                deltaJumps = -deltaJumps;
            }
        }
        if (deltaJumps == 0) {
            return RecyclerView.NO_POSITION;
        }
        // The target is clamped to 0..itemCount − 1, and the listener hears it before any scroll
        // starts.
        int targetPos = currentPosition + deltaJumps;
        if (targetPos < 0) {
            targetPos = 0;
        }
        if (targetPos >= itemCount) {
            targetPos = itemCount - 1;
        }
        if (listener != null) {
            listener.onPositionChanged(targetPos);
        }
        return targetPos;
    }

    /**
     * 设置回调 listener
     */
    public void setListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置首个 item 位置
     */
    public void setBasePosition(int position){
        this.basePosition = position;
        this.snappedPosition = basePosition * 10000;
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (firstVisibiblePosition == RecyclerView.NO_POSITION) {
                return null;
            }
            int lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            int lastPosition = layoutManager.getItemCount() - 1;
            // When the last item is fully visible no snap view is returned, so the list is not
            // pulled back from its end.
            if (lastVisiblePosition == lastPosition) {
                return null;
            }
            View firstVisibileView = layoutManager.findViewByPosition(firstVisibiblePosition);
            // The first visible item is kept while at least half of it is on screen: with 300 px
            // items, a decorated end at 160 keeps it, an end at 100 picks the next position.
            if (helper.getDecoratedEnd(firstVisibileView) >= helper.getDecoratedMeasurement(firstVisibileView) / 2
                    && helper.getDecoratedEnd(firstVisibileView) > 0) {
                return firstVisibileView;
            } else {
                return layoutManager.findViewByPosition(firstVisibiblePosition + 1);
            }
        }
        // Any layout manager that is not a LinearLayoutManager gets no snap view.
        return null;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Built from the first layout manager passed in and reused for every later call.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private int getPagesToScroll(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int velocity) {
        int[] distances = this.calculateScrollDistance(velocity, 0);
        final float distancePerChild = computeDistancePerChild(layoutManager, helper);
        if (distancePerChild <= 0) {
            return 0;
        }
        int distance = distances[0];
        // Floor for positive and ceil for negative distances both round toward zero: 1000 px over
        // 400 px per child gives 2, −1000 gives −2.
        return (int) (distance > 0 ? Math.floor(distance / distancePerChild)
                : Math.ceil(distance / distancePerChild));
    }

    private float computeDistancePerChild(RecyclerView.LayoutManager layoutManager,
                                          OrientationHelper helper) {
        View minPosView = null;
        View maxPosView = null;
        int minPos = Integer.MAX_VALUE;
        int maxPos = Integer.MIN_VALUE;
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return DEFAULT_DISTANCE;
        }

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int pos = layoutManager.getPosition(child);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            if (pos < minPos) {
                minPos = pos;
                minPosView = child;
            }
            if (pos > maxPos) {
                maxPos = pos;
                maxPosView = child;
            }
        }
        if (minPosView == null || maxPosView == null) {
            return DEFAULT_DISTANCE;
        }
        int start = Math.min(helper.getDecoratedStart(minPosView),
                helper.getDecoratedStart(maxPosView));
        int end = Math.max(helper.getDecoratedEnd(minPosView),
                helper.getDecoratedEnd(maxPosView));
        int distance = end - start;
        if (distance == 0) {
            return DEFAULT_DISTANCE;
        }
        // Average width per position across the laid-out span: positions 3 to 5 spanning 0 to 1200
        // px give 1200 / 3 = 400.
        return 1f * distance / (maxPos - minPos + 1);
    }
}
