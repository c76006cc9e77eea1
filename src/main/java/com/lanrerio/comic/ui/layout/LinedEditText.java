/*
 * An EditText that draws a ruled line under each text line and pads the area below with extra
 * empty rules. onDraw places lines from the baseline that getLineBounds returns, plus lineOffset.
 * The rule count comes from minLines. The text is drawn last, on top of the rules.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.lanrerio.comic.R;

public class LinedEditText extends AppCompatEditText {

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        Log.d("行距",""+getLineSpacingExtra());
        Log.d("getTextSize",""+getTextSize());
        Log.d("minLine",""+getMinLines());

        lineBounds = new Rect();
        linePaint = new Paint();
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(ContextCompat.getColor(context, R.color.black));

        // The minLines field starts from the XML value. After that, setNotesMinLines is the only
        // way to keep the field and the view's own minimum in step.
        minLines = getMinLines();
    }

    private Rect lineBounds;
    private Paint linePaint;
    /**
     * The field initializer runs after the super constructor has applied the XML attributes, so it
     * uses the configured size. For example, a textSize of 36px with 0 extra spacing puts each
     * rule 6px below the baseline.
     */
    float lineOffset = getTextSize() / 6 + (float) getLineSpacingExtra();
    int minLines;

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getLineCount();
        int offset = 0;
        Rect r = lineBounds;
        Paint paint = linePaint;

        // underline every text line
        for (int i = 0; i < count; i++) {
            offset = getLineBounds(i, r);
            canvas.drawLine(r.left, offset + lineOffset, r.right, offset + lineOffset, paint);
        }
        // fill up with empty ruled lines below the last text line
        if (count < minLines) {
            // The empty rules start one line height below the last baseline. For example, with
            // count 2 and minLines 5, four rules are drawn at offset+h, +2h, +3h and +4h.
            for (int i = 1; i < minLines; i++) {
                canvas.drawLine(r.left, (getLineHeight() * i) + offset + lineOffset, r.right, (getLineHeight() * i) + offset + lineOffset, paint);
            }
        }

        // Calling super last paints the text over the rules. Calling it first would let the rules
        // cross the glyphs.
        super.onDraw(canvas);
    }

    public void setNotesMinLines(int minLines) {
        this.minLines = minLines;
        setMinLines(minLines);
    }
}
