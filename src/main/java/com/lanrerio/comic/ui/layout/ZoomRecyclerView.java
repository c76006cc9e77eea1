/*
 * A RecyclerView that draws its children zoomed and shifted, so a reader can pinch, pan and
 * double-tap. dispatchDraw applies translateX, translateY and scale to the canvas, so gestures
 * only update those fields and invalidate. When scaling is enabled, onTouchEvent feeds each event
 * to a ScaleGestureDetector (ScaleListener) and a GestureDetector (TapGestureListener), then pans
 * the content while it is zoomed in. animateScale eases between scales with one reused
 * ValueAnimator, and clampTranslation keeps zoomed content covering the view. The touch handler,
 * both listeners and the animator share the scale and offset state, and isAnimating stops panning
 * during a pinch or an animation.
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
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrerio.comic.R;
import com.lanrerio.comic.utils.DisplayUtil;

@SuppressLint("ClickableViewAccessibility")
public class ZoomRecyclerView extends RecyclerView {

    /**
     * Fallbacks used when no attribute set is given or it lacks a value; the duration is in
     * milliseconds.
     */
    private static final float DEFAULT_MAX_SCALE = 2.f;
    private static final float DEFAULT_MIN_SCALE = .5f;
    private static final float DEFAULT_SCALE = 1.f;
    private static final int DEFAULT_DURATION = 300;

    /**
     * Stored in lastTouchX and lastTouchY on cancel; the catch branch of ACTION_MOVE checks
     * lastTouchX against it.
     */
    private static final float INVALID_POINTER_ID = -1;
    /**
     * Keys for the animated values; the animator's update listener reads them back under these
     * same names.
     */
    private static final String SCALE_PROPERTY = "scale";
    private static final String TRANSLATE_X_PROPERTY = "tranX";
    private static final String TRANSLATE_Y_PROPERTY = "tranY";

    /**
     * Taken in onMeasure and used for the minimum-offset bounds and for the centre tap region.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Current zoom factor applied in dispatchDraw. Pinching keeps it between minScale and
     * maxScale, and it starts at defaultScale.
     */
    private float scale;
    /**
     * Canvas offset in pixels. While zoomed in, clampTranslation keeps each offset between its
     * minimum and 0.
     */
    private float translateX,translateY;
    /**
     * Most negative offset allowed: view size minus scaled size. For example, width 1080 at scale
     * 2 gives 1080 - 2160 = -1080.
     */
    private float minTranslateX, minTranslateY;
    private float lastTouchX;
    private float lastTouchY;
    private float maxScale;
    private float minScale;
    private float defaultScale;
    /**
     * Pivot, in pixels, for the next animateScale; set by pinching, by the end of a pinch and by a
     * double tap.
     */
    private float focusX;
    private float focusY;
    /**
     * Pointer whose movement pans the content; -1 after a cancel.
     */
    private int activePointerId = -1;
    private ValueAnimator zoomAnimator;

    private int animDuration;
    /**
     * True during a pinch and while zoomAnimator runs; move events don't pan while it is set.
     */
    private boolean isAnimating = false;

    //绘制前
    @Override
    @SuppressLint("WrongConstant")
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // The canvas is translated first and then scaled, so a child point p is drawn at translate
        // + scale * p, with the offsets in unscaled pixels.
        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }


    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are read before super, and later bounds and the tap region rely on them.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // With scaling off, neither detector sees events, so pinch, double tap and the centre tap
        // are all inactive.
        if (!scaleEnabled) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event first; only the scale detector's result is kept, for the
        // return value.
        boolean scale = scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point both starts the pan reference and serves as the origin for the
                // movement test below.
                final int pointerIndex = event.getActionIndex();
                final float x = event.getX(pointerIndex);
                final float y = event.getY(pointerIndex);
                lastTouchX = x;
                lastTouchY = y;
                downX = (int) x;
                downY = (int) y;
                hasMoved = false;
                activePointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_MOVE:
                // hasMoved turns true once the finger strays more than the touch slop from the
                // down point on either axis (e.g. slop 24 px and 30 px sideways), and it stays
                // true until the next down, which blocks the centre tap.
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!hasMoved) {
                    hasMoved = Math.abs(downX - event.getX()) > touchSlop
                            || Math.abs(downY - event.getY()) > touchSlop;
                }

                // If looking up or reading the active pointer fails, the catch falls back to the
                // event's first pointer.
                try {
                    final int pointerIndex1 = event.findPointerIndex(activePointerId);
                    final float x1 = event.getX(pointerIndex1);
                    final float y1 = event.getY(pointerIndex1);
                    // Panning happens only when zoomed in past 1 and no pinch or animation is
                    // running; the delta is added and then clamped into bounds.
                    if (!isAnimating && this.scale > 1) {
                        final float dx = x1 - lastTouchX;
                        final float dy = y1 - lastTouchY;
                        setTranslation(translateX + dx, translateY + dy);
                        applyBounds();
                    }
                    // The last-touch position updates even when nothing pans, so a later pan
                    // measures from the newest point.
                    invalidate();
                    lastTouchX = x1;
                    lastTouchY = y1;

                } catch (Exception e) {
                    final float x1 = event.getX();
                    final float y1 = event.getY();
                    // After a cancel, the -1 marker in lastTouchX skips this first delta, so the
                    // content does not jump.
                    if (!isAnimating && this.scale> 1 && lastTouchX != INVALID_POINTER_ID) {
                        final float dx = x1 - lastTouchX;
                        final float dy = y1 - lastTouchY;
                        setTranslation(translateX + dx, translateY + dy);
                        applyBounds();
                    }
                    invalidate();
                    lastTouchX = x1;
                    lastTouchY = y1;
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                lastTouchX = INVALID_POINTER_ID;
                lastTouchY = INVALID_POINTER_ID;

                break;

            case MotionEvent.ACTION_POINTER_UP:
                // When the panning finger lifts, the other of the first two pointers (index 0 and
                // 1 swap) takes over, and its position becomes the new reference so the content
                // does not jump.
                final int pointerIndex2 = event.getActionIndex();
                final int pointerId = event.getPointerId(pointerIndex2);
                if (pointerId != activePointerId) {
                    break;
                }
                final int pointerIndex3 = pointerIndex2 == 0 ? 1 : 0;
                lastTouchX = event.getX(pointerIndex3);
                lastTouchY = event.getY(pointerIndex3);
                activePointerId = event.getPointerId(pointerIndex3);
                break;

        }
        // Reports the event as handled if RecyclerView consumed it or the scale detector did.
        return super.onTouchEvent(event) || scale;
    }

    private boolean scaleEnabled = false;
    /**
     * Repeat calls with the same value do nothing. Disabling while zoomed animates back to
     * DEFAULT_SCALE around the last focus point; enabling changes nothing that is drawn.
     */
    public void setEnableScale(boolean isEnable) {
        if (this.scaleEnabled == isEnable) {
            return;
        }
        this.scaleEnabled = isEnable;
        if (!scaleEnabled) {
            if (scale != DEFAULT_SCALE) {
                animateScale(scale, DEFAULT_SCALE);
            }
        }
    }

    private int downX = 0;
    private int downY = 0;
    private boolean hasMoved = false;

    /**
     * Built on the first confirmed tap from the size at that moment, then reused without being
     * rebuilt.
     */
    private RectF hitRect = null;
    private OnTapListener tapListener;


    /**
     * The listener is called for an unmoved single tap inside hitRect.
     */
    public void setTouchListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    /**
     * Does nothing while an animation runs. The target offset shifts by -focus * (to - from), so
     * the point under the focus stays put: focusX 540, from 2 to 1, translateX -540 gives -540 +
     * 540 = 0.
     */
    private void animateScale(float from, float to) {
        if(zoomAnimator == null) {
            initAnimator();
        }

        if (zoomAnimator.isRunning()) {
            return;
        }
        // Bounds for the target scale; to = 1 gives 0, so zooming back out settles at offset 0
        // after clamping.
        minTranslateX = viewWidth - viewWidth * to;
        minTranslateY = viewHeight - viewHeight * to;
        float fromTranX = translateX;
        float fromTranY = translateY;
        float factor = to - from;
        float[] clampTranslation = clampTranslation(fromTranX - focusX * factor, fromTranY - focusY * factor);
        float toTranX = clampTranslation[0];
        float toTranY = clampTranslation[1];

        PropertyValuesHolder scaleValues = PropertyValuesHolder.ofFloat(SCALE_PROPERTY, from, to);
        PropertyValuesHolder translateXValues = PropertyValuesHolder.ofFloat(TRANSLATE_X_PROPERTY, fromTranX, toTranX);
        PropertyValuesHolder translateYValues = PropertyValuesHolder.ofFloat(TRANSLATE_Y_PROPERTY, fromTranY, toTranY);
        zoomAnimator.setValues(scaleValues, translateXValues, translateYValues);
        zoomAnimator.setDuration(animDuration);
        zoomAnimator.start();
    }

    private void setTranslation(float x, float y) {
        translateX = x;
        translateY = y;
    }

    /**
     * Both detectors are created here for every constructor. Styled values fall back to the
     * defaults, and scale starts at defaultScale in both branches.
     */
    private void initAttributes(AttributeSet attrs) {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ZoomRecyclerView, 0, 0);
            minScale = typedArray.getFloat(2, DEFAULT_MIN_SCALE);
            maxScale = typedArray.getFloat(1, DEFAULT_MAX_SCALE);
            defaultScale = typedArray.getFloat(0, DEFAULT_SCALE);
            scale = defaultScale;
            animDuration = typedArray.getInteger(3, DEFAULT_DURATION);
            typedArray.recycle();
        } else {
            maxScale = DEFAULT_MAX_SCALE;
            minScale = DEFAULT_MIN_SCALE;
            defaultScale = DEFAULT_SCALE;
            scale = DEFAULT_SCALE;
            animDuration = DEFAULT_DURATION;
        }
    }

    /**
     * Created on the first animateScale and reused with new values after that. Each frame writes
     * scale and both offsets and redraws, and isAnimating follows the animator's start, end and
     * cancel.
     */
    private void initAnimator() {
        zoomAnimator = new ValueAnimator();
        zoomAnimator.setInterpolator(new DecelerateInterpolator());
        zoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                scale = (float) animation.getAnimatedValue(SCALE_PROPERTY);
                setTranslation((float) animation.getAnimatedValue(TRANSLATE_X_PROPERTY),
                        (float) animation.getAnimatedValue(TRANSLATE_Y_PROPERTY));
                invalidate();
            }
        });
        zoomAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                isAnimating = false;
            }
        });
    }

    /**
     * Every constructor ends in initAttributes, which the detectors and scale need before any
     * touch or draw.
     */
    public ZoomRecyclerView(Context context) {
        super(context);
        initAttributes(null);
    }

    public ZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ZoomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }


    /**
     * Clamps the current offsets in place, using minTranslateX and minTranslateY as they were last
     * set.
     */
    private void applyBounds() {
        float[] clampTranslation = clampTranslation(translateX, translateY);
        translateX = clampTranslation[0];
        translateY = clampTranslation[1];
    }


    /**
     * At scale 1 or below, offsets pass through unchanged. Above that, each axis is held between
     * its minimum and 0: width 1080 at scale 2 maps 100 to 0, -1500 to -1080, and keeps -300.
     */
    private float[] clampTranslation(final float translateX, final float translateY) {
        if (scale <= 1) {
            return new float[] {translateX, translateY};
        }
        float clampedX, clampedY;
        //向左滑 最大负值
        clampedX = translateX > 0 ? 0 : translateX < minTranslateX ? minTranslateX : translateX;
        //向上滑 最大负值
        clampedY = translateY > 0 ? 0 : translateY < minTranslateY ? minTranslateY : translateY;
        return new float[] {clampedX, clampedY};
    }

    public interface OnTapListener {
        void onTap();
    }

    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Scale is multiplied by this step's factor and clamped, then the offsets move by
            // focus * (old - new). With focusX 300 and a change from 1.0 to 1.5, translateX goes
            // from 0 to -150, so content point 300 is still drawn at 1.5 * 300 - 150 = 300.
            float previousScale = scale;
            scale *= detector.getScaleFactor();
            scale = Math.max(minScale, Math.min(scale, maxScale));
            // Updated on every step, so clamping while panning uses the current scale.
            minTranslateX = viewWidth - viewWidth * scale;
            minTranslateY = viewHeight - viewHeight * scale;
            focusX = detector.getFocusX();
            focusY = detector.getFocusY();
            float dsx = focusX * (previousScale - scale);
            float dsy = focusY * (previousScale - scale);
            setTranslation((translateX + dsx), translateY + dsy);
            // Set so that ACTION_MOVE does not also pan while the fingers are pinching.
            isAnimating = true;
            invalidate();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Only at or below defaultScale does the content spring back. The focus inverts t = f
            // * (1 - s): at s 0.8 with translateX 20, the focus is -20 / -0.2 = 100, and a 0/0
            // result at s 1 becomes 0.
            if (scale <= defaultScale) {
                focusX = (- translateX / (scale - 1));
                focusY = (- translateY / (scale - 1));
                focusX = Float.isNaN(focusX) ? 0 : focusX;
                focusY = Float.isNaN(focusY) ? 0 : focusY;
                animateScale(scale, defaultScale);
            }
            isAnimating = false;
        }
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {


        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Fires only for a single tap that isn't followed by a second one, and hasMoved rules
            // out drags. The hit test uses the last down or move position.
            if (!hasMoved) {
                    if (hitRect == null) {
                        // A 300 by 600 px box around the view centre: 1080 x 1920 gives x 390 to
                        // 690 and y 660 to 1260.
                        hitRect = new RectF(viewWidth / 2 - 150, viewHeight / 2 - 300, viewWidth / 2 + 150, viewHeight / 2 + 300);
                    }
                    if (hitRect.contains(lastTouchX, lastTouchY)) {
                        if (ZoomRecyclerView.this.tapListener != null) {
                            ZoomRecyclerView.this.tapListener.onTap();
                        }
                        return true;
                    }
                }
            return false;
        }

        /**
         * Zoomed in goes back to DEFAULT_SCALE; otherwise it goes to DEFAULT_MAX_SCALE, not the
         * attribute maxScale. The pivot is half the screen size from DisplayUtil, and scale is set
         * to the target at once while the animator's frames keep writing it.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (scale >1) {
                focusX = DisplayUtil.getScreenWidth(getContext()) / 2;
                focusY = DisplayUtil.getScreenHeight(getContext()) / 2;
                animateScale(scale, DEFAULT_SCALE);
                scale = DEFAULT_SCALE;
            } else {
                focusX = DisplayUtil.getScreenWidth(getContext()) / 2;
                focusY = DisplayUtil.getScreenHeight(getContext()) / 2;
                animateScale(scale, DEFAULT_MAX_SCALE);
                scale = DEFAULT_MAX_SCALE;
            }

            return false;
        }


    }
}
