/*
 * Draws a progress ring from one clamped integer: setProgressCurrent stores the value and
 * invalidates, and onDraw paints a full track, an arc for the stored share and the percent text
 * over it. The strokes are 3 dp and the text 12 dp, scaled by screen density in the constructor.
 */
package com.lanrerio.comic.utils.glide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress of one page image (0..100, fed by ProgressInterceptor's listeners): a ring that
 * fills clockwise, with the percentage in its middle.
 */
public class CMProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CMProgressView(Context context) {
        this(context, null);
    }

    public CMProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setColor(0xFFDDDDDD);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setColor(0xFFFF7A45);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(0xFF999999);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the progress in percent (clamped to 0..100) and redraws. */
    public void setProgressCurrent(int progress) {
        // Out-of-range input is clamped: 150 shows 100% and -5 shows 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgressCurrent() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        // The square is inset by the stroke width so half the stroke on each side stays inside the
        // view: a 100×80 view with a 6-pixel stroke gets a 74-pixel square at left 13, top 3.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise: 25% sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, arcPaint);
        // Subtracting half of ascent plus descent moves the baseline so the glyphs sit centred on
        // the view's middle.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
