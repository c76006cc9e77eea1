/*
 * Draws an ImageSpan's drawable centred on the line: getSize widens the font metrics so the line
 * is tall enough, and draw then centres the drawable within the resulting line box. The drawable's
 * bounds must be set before layout, because both methods read them.
 */
package com.lanrerio.comic.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An image span that centres its drawable (the "hot" badge before a comment) on the text line
 * instead of sitting it on the baseline.
 */
public class HotIconSpan extends ImageSpan {

    public HotIconSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            int textHeight = font.descent - font.ascent;
            int centre = font.ascent + textHeight / 2;
            // The line grows only when the drawable overhangs the text: ascent -20 and descent 6
            // give centre -7, and a 40-pixel drawable makes ascent -27 and descent 13.
            fm.ascent = Math.min(font.ascent, centre - height / 2);
            fm.descent = Math.max(font.descent, centre + height / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return drawable.getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        int transY = top + (bottom - top - drawable.getBounds().height()) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
