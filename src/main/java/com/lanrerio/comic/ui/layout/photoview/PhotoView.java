/*
 * An image view that feeds every touch to a GestureDetector and reports confirmed single taps to
 * an optional listener, as fractions of the view's size. Touches the detector does not consume
 * fall through to the normal image view handling.
 */
package com.lanrerio.comic.ui.layout.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A page image of the horizontal and daily readers that reports single taps with where they fell,
 * as fractions (0..1) of the view's width and height, so the reader can tell the left, middle and
 * right of a page apart.
 */
public class PhotoView extends AppCompatImageView {

    public interface OnPhotoTapListener {
        void onPhotoTap(ImageView view, float x, float y);
    }

    private OnPhotoTapListener photoTapListener;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down only when a listener is set lets the detector see the rest of
                // the gesture; with no listener, the touch goes to the view's usual handling.
                return photoTapListener != null;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A zero-sized view is skipped, so the fractions below never divide by zero.
                if (photoTapListener == null || getWidth() == 0 || getHeight() == 0) {
                    return false;
                }
                // Example: a tap at x = 90 on a view 300 px wide reports 0.3. The fractions come
                // from the view's bounds, not from the drawn image.
                photoTapListener.onPhotoTap(PhotoView.this, e.getX() / getWidth(), e.getY() / getHeight());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
