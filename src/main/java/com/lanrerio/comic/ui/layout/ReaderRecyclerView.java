/*
 * A RecyclerView that zooms and pans its whole content by transforming the canvas in dispatchDraw,
 * not by resizing items. Touch events feed a ScaleGestureDetector, whose listener changes scale
 * and the transX/transY offsets around the pinch focus, and a GestureDetector for double tap
 * (toggling 1x and 2x) and single tap (passed to OnSingleTapListener). One-finger drags pan only
 * while zoomed past 1x, with offsets clamped so the scaled content keeps covering the view.
 * Animated changes go through animateScale, whose ValueAnimator writes scale and offsets each
 * frame, and isScaling blocks panning while a pinch or animation runs.
 */
package com.lanrerio.comic.ui.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrerio.comic.R;
import com.lanrerio.comic.utils.DisplayUtil;

@SuppressLint("ClickableViewAccessibility")
public class ReaderRecyclerView extends RecyclerView {

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    /**
     * Pinch results are kept within [minScale, maxScale]; a pinch that ends at or below baseScale
     * springs back to baseScale.
     */
    private float maxScale;
    private float minScale;
    private float baseScale;
    /**
     * Current zoom factor applied in dispatchDraw; 1 means unzoomed.
     */
    private float scale;

    /**
     * Last measured size in pixels, used to derive the pan bounds minTranX and minTranY.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;

    private static final float NORMAL_SCALE = 1.0f;
    private static final float DEFAULT_MAX_SCALE = 2.0f;
    private static final float DEFAULT_MIN_SCALE = 0.5f;

    /**
     * Names that tie the PropertyValuesHolders built in animateScale to the reads in the
     * animator's update listener; both sides must use the same strings.
     */
    private static final String SCALE_PROPERTY = "scale";
    private static final String TRAN_X_PROPERTY = "tranX";
    private static final String TRAN_Y_PROPERTY = "tranY";

    /**
     * Marks lastX and lastY as unknown after ACTION_CANCEL so the fallback move path does not pan
     * from a stale point.
     */
    private static final float INVALID_COORD = -1f;
    private static final int DEFAULT_DURATION = 300;
    private float lastX;
    private float lastY;

    // 上一次滚动的指针ID（用于多指滚动时区分第一根手指和其它手指）
    private int activePointerId = -1;

    // 正在缩放
    private boolean isScaling = false;

    // 允许缩放
    private boolean scaleEnabled = false;

    // 是否有过移动
    private boolean moved = false;
    /**
     * Position of the last ACTION_DOWN, compared against the touch slop to decide whether the
     * gesture still counts as a tap.
     */
    private int downX = 0;
    private int downY = 0;

    // 动画效果
    private ValueAnimator animator;
    // 缩放中心点
    private float focusX;
    private float focusY;

    /**
     * Canvas offsets in pixels applied before scaling, so a content point p is drawn at trans + p
     * * scale.
     */
    private float transX;
    private float transY;
    /**
     * Lower pan bounds, view size minus scaled size; for example, width 1000 at scale 2 gives
     * minTranX = 1000 - 2000 = -1000.
     */
    private float minTranX;
    private float minTranY;
    private RectF bounds = null;
    private OnSingleTapListener touchListener;
    /**
     * Duration in milliseconds for every animateScale run, from attribute index 3 or
     * DEFAULT_DURATION.
     */
    private int animDuration;


    /**
     * Each constructor ends with initAttributes, so the detectors and scale limits exist before
     * any touch event or draw.
     */
    public ReaderRecyclerView(Context context) {
        super(context);
        initAttributes(null);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void dispatchDraw(@androidx.annotation.NonNull Canvas canvas) {
        // Translate first, then scale, so offsets are in screen pixels; save and restore keep the
        // transform from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(transX, transY);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The size part of each spec is stored before super so pan bounds use the space offered by
        // the parent.
        viewWidth = View.MeasureSpec.getSize(widthSpec);
        viewHeight = View.MeasureSpec.getSize(heightSpec);
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {

        // If scaling is disabled then pass everything directly down to superclass.
        //如果禁用缩放，则将所有内容直接传递到父类。
        if (!scaleEnabled) {
            // With zoom off, the detectors never see events, so neither pinch, double tap nor the
            // single-tap callback is handled here.
            return super.onTouchEvent(ev);
        }

        // Both detectors see every event, but only the scale detector's result feeds into the
        // return value.
        boolean retVal = scaleDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerIndex = ev.getActionIndex();
                int pointerId = ev.getPointerId(pointerIndex);
                // Without this handoff the next move would be measured from a lifted finger and
                // the content would jump.
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // The new pointer is index 0 or 1, whichever is not lifting; resetting lastX
                    // and lastY to it makes the next delta start from that finger.
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                int pointerIndex = ev.getActionIndex();
                float currentX = ev.getX(pointerIndex);
                float currentY = ev.getY(pointerIndex);
                // Remember where we started
                lastX = currentX;
                lastY = currentY;
                downX = (int) currentX;
                downY = (int) currentY;
                moved = false;
                // The first pointer becomes the one tracked for panning.
                activePointerId = ev.getPointerId(0);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                //判断是否是大尺寸的移动
                ViewConfiguration configuration = ViewConfiguration.get(getContext());
                // moved is sticky: once the first pointer strays past the touch slop from the down
                // point, it stays true until the next ACTION_DOWN and blocks the single-tap
                // callback.
                int scaledTouchSlop = configuration.getScaledTouchSlop();
                if (!moved) {
                    moved = Math.abs(downX - ev.getX()) > scaledTouchSlop
                            || Math.abs(downY - ev.getY()) > scaledTouchSlop;
                }
                try {
                    // findPointerIndex returns -1 when activePointerId is not among the current
                    // pointers; getX then throws and control passes to the catch block below.
                    int pointerIndex = ev.findPointerIndex(activePointerId);
                    float currentX = ev.getX(pointerIndex);
                    float currentY = ev.getY(pointerIndex);
                    // Only move if the ScaleGestureDetector isn't processing a
                    // gesture and scale 大于1时才能滑动
                    if (!isScaling && scale > 1) {
                        // Example: at scale 2 a 30 px drag to the right raises transX by 30, then
                        // constrainTranslation pulls it back into [minTranX, 0].
                        float deltaX = currentX - lastX;
                        float deltaY = currentY - lastY;
                        setTranslation(transX + deltaX, transY + deltaY);
                        constrainTranslation();
                    }
                    // Redraws even when no pan happened, since the scale detector may have changed
                    // scale during this same event.
                    invalidate();

                    lastX = currentX;
                    lastY = currentY;
                } catch (Exception e) {
                    // Falls back to the first pointer's position; the INVALID_COORD check below
                    // skips panning on the first move after a cancel.
                    float currentX = ev.getX();
                    float currentY = ev.getY();

                    // Only move if the ScaleGestureDetector isn't processing a
                    // gesture and scale 大于1时才能滑动

                    if (!isScaling && scale > 1 && lastX != INVALID_COORD) {
                        float deltaX = currentX - lastX;
                        float deltaY = currentY - lastY;
                        setTranslation(transX + deltaX, transY + deltaY);
                        constrainTranslation();
                    }
                    invalidate();

                    lastX = currentX;
                    lastY = currentY;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // -1 means no pointer is tracked.
                activePointerId = -1;
                lastX = INVALID_COORD;
                lastY = INVALID_COORD;
                break;
            }
        }
        // super still receives every event, so RecyclerView scrolling and flinging keep working
        // alongside the zoom.
        return super.onTouchEvent(ev) || retVal;
    }

    /**
     * Repeating the current setting returns at once; turning zoom off while zoomed animates back
     * to 1 around the last focus point.
     */
    public void setEnableScale(boolean scaleEnable) {
        if (scaleEnabled == scaleEnable) {
            return;
        }

        scaleEnabled = scaleEnable;

        if (!scaleEnable && scale != NORMAL_SCALE) {
            animateScale(scale, NORMAL_SCALE);
        }
    }

    public void setTouchListener(OnSingleTapListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Invoked for single taps whose gesture did not move past the touch slop.
     */
    public interface OnSingleTapListener {
        void onSingleTap();
    }


    /**
     * Pinch handling: each onScale step rescales around the gesture's focus, and onScaleEnd
     * springs back when the pinch ends at or below baseScale.
     */
    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            final float originScale = scale;
            // Example: scale 1 times a factor of 1.5 gives 1.5, then clamped to [minScale,
            // maxScale].
            scale *= detector.getScaleFactor();

            scale = Math.max(minScale, Math.min(scale, maxScale));
            minTranX = viewWidth - viewWidth * scale;
            minTranY = viewHeight - viewHeight * scale;

            focusX = detector.getFocusX();
            focusY = detector.getFocusY();

            // Shifts offsets so the content point under the focus stays put: focus 500, scale 1 to
            // 1.5, transX 0 gives 500 * (1 - 1.5) = -250, and -250 + 500 * 1.5 = 500.
            float x = focusX * (originScale - scale);
            float y = focusY * (originScale - scale);
            setTranslation(transX + x, transY + y);

            // Stays true until onScaleEnd, so finger movement during the pinch does not also pan.
            isScaling = true;
            invalidate();
            return true;
        }

        /**
         * The focus chosen here makes animateScale land on offset 0 when baseScale is 1: scale 0.8
         * and transX 40 give focusX = -40 / -0.2 = 200, then target 40 - 0.2 * 200 = 0.
         */
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // 如果缩放值小于基本缩放值
            if (scale <= baseScale) {
                // 恢复到初始比例，执行恢复缩放动画
                focusX = (-transX / (scale - 1));
                focusY = (-transY / (scale - 1));
                // At scale exactly 1 with zero offset the division is 0/0, giving NaN, which is
                // replaced by 0.
                focusX = Float.isNaN(focusX) ? 0 : focusX;
                focusY = Float.isNaN(focusY) ? 0 : focusY;
                animateScale(scale, baseScale);
            }

            isScaling = false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true lets the detector go on to deliver onScale calls for this gesture.
            return true;
        }
    }

    private void animateScale(float from, float to) {
        if (animator == null) {
            initAnimator();
        }

        // A request made while an animation runs is dropped, not queued.
        if (animator.isRunning()) {
            return;
        }
        // Bounds are set for the target scale so the clamp below and later pans use the end state.
        minTranX = viewWidth - viewWidth * to;
        minTranY = viewHeight - viewHeight * to;

        float dScale = to - from;
        float startX = transX;
        float startY = transY;
        // Same focus-fixing rule as onScale, applied to the whole change: the point at focusX
        // stays in place as scale goes from the start value to the target.
        final float targetX = startX - dScale * focusX;
        final float targetY = startY - dScale * focusY;

        // 获取边界目标值
        final float[] target = clampTranslation(targetX, targetY);
        // clampTranslation checks the current scale field, not the target; going from 2x back to
        // 1x sets both bounds to 0, so both end offsets become 0.
        final float boundX = target[0];
        final float boundY = target[1];

        PropertyValuesHolder holderScale = PropertyValuesHolder.ofFloat(SCALE_PROPERTY, from, to);
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat(TRAN_X_PROPERTY, startX, boundX);
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat(TRAN_Y_PROPERTY, startY, boundY);

        // Fresh holders on each call let one animator serve every scale change.
        animator.setValues(holderScale, holderX, holderY);
        animator.setDuration(animDuration);
        animator.start();
    }

    /**
     * 约束平移量，避免超出边界
     */
    private void constrainTranslation() {
        // Writes the clamped offsets back; called after each pan step in onTouchEvent.
        float x = transX;
        float y = transY;
        float[] translation = clampTranslation(x, y);
        transX = translation[0];
        transY = translation[1];
    }

    /**
     * Returns a new two-element array {x, y} with each value kept within [minTran, 0] when zoomed
     * past 1x.
     */
    private float[] clampTranslation(float x, float y) {
        //放大倍数小于等于1时不做约束
        if (scale <= 1) {
            // At or below 1x the content does not cover the view, so offsets pass through
            // unchanged.
            return new float[]{x, y};
        }

        //下面对位置进行约束，避免图片偏移超出左右两侧的一些值

        //水平方向限制在 [minTranX, 0] 之间
        if (x > 0) {
            // Example: width 1000, scale 2, minTranX -1000: x = 50 becomes 0 and x = -1200 becomes
            // -1000, so neither edge of the scaled content pulls inside the view.
            x = 0;
        } else if (x < minTranX) {
            x = minTranX;
        }

        //垂直方向限制在 [minTranY, 0] 之间
        if (y > 0) {
            // Vertical offsets follow the same rule with minTranY.
            y = 0;
        } else if (y < minTranY) {
            y = minTranY;
        }

        return new float[]{x, y};
    }

    /**
     * Plain assignment; callers clamp separately where needed.
     */
    private void setTranslation(float x, float y) {
        transX = x;
        transY = y;
    }

    /**
     * 域值初始化
     */
    private void initAttributes(AttributeSet attrs) {
        // Both detectors are built before the attributes are read, once per construction.
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        gestureDetector = new GestureDetector(getContext(), new GestureListener());

        if (attrs != null) {
            TypedArray values = getContext().obtainStyledAttributes(attrs, R.styleable.ZoomRecyclerView, 0, 0);
            // 属性下标：0 基本比例，1 最大比例，2 最小比例，3 动画时长
            minScale = values.getFloat(2, DEFAULT_MIN_SCALE);
            // Indices are positions in the ZoomRecyclerView styleable array, so they depend on the
            // attribute order declared there.
            maxScale = values.getFloat(1, DEFAULT_MAX_SCALE);
            scale = baseScale = values.getFloat(0, NORMAL_SCALE);
            animDuration = values.getInteger(3, DEFAULT_DURATION);
            // The TypedArray must not be read after recycle.
            values.recycle();
        } else {
            minScale = DEFAULT_MIN_SCALE;
            maxScale = DEFAULT_MAX_SCALE;
            scale = baseScale = NORMAL_SCALE;
            animDuration = DEFAULT_DURATION;
        }
    }

    private void initAnimator() {
        animator = new ValueAnimator();
        // DecelerateInterpolator starts the change fast and slows it toward the end.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each value is looked up by the same name that animateScale gave its holder.
                scale = (float) animation.getAnimatedValue(SCALE_PROPERTY);
                float x = (float) animation.getAnimatedValue(TRAN_X_PROPERTY);
                float y = (float) animation.getAnimatedValue(TRAN_Y_PROPERTY);
                setTranslation(x, y);
                invalidate();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // isScaling stays true for the whole animation, so one-finger drags do not pan
                // while it runs.
                isScaling = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isScaling = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isScaling = false;
            }
        });
    }

    /**
     * Handles double taps and confirmed single taps for the zoom view.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Toggles between fixed 1x and 2x regardless of maxScale and baseScale, zooming around
            // the screen centre reported by DisplayUtil.
            if (scale > 1.0f) {
                focusX = DisplayUtil.getScreenWidth(getContext()) / 2;
                focusY = DisplayUtil.getScreenHeight(getContext()) / 2;
                animateScale(scale, NORMAL_SCALE);
                scale = NORMAL_SCALE;
            } else {
                focusX = DisplayUtil.getScreenWidth(getContext()) / 2;
                focusY = DisplayUtil.getScreenHeight(getContext()) / 2;
                animateScale(scale, 2.0f);
                scale = 2.0f;
            }
            // Returning false reports the double tap as not consumed by this listener.
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The callback runs only when the gesture never passed the touch slop; touchListener
            // must be set before such a tap arrives.
            if (!moved) {
                touchListener.onSingleTap();
                return true;
            }
            return false;
        }
    }

    //<editor-fold desc="构造函数">

    public ReaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ReaderRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }
    //</editor-fold>
}
