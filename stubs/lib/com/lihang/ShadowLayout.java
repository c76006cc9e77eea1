/*
 * Replacement for lihangleo2 ShadowLayout 2.x (com.lihang.ShadowLayout; not served by any registry
 * here): only what the app calls. A FrameLayout that, when its shadow colour is not fully
 * transparent, draws a white rounded card with a soft shadow of that colour behind its children
 * (inside its padding). Reads no XML attributes.
 */
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int mShadowColor = Color.TRANSPARENT;
    private final float shadowRadius;
    private final float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Shadow size and corner radius are fixed at 5dp and 8dp here, whereas the public
        // ShadowLayout sets them from its XML attributes or setters.
        shadowRadius = 5 * density;
        cornerRadius = 8 * density;
        setWillNotDraw(false);
        // Paint shadow layers on shapes need a software layer before API 28.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.WHITE);
    }

    public void setmShadowColor(int color) {
        mShadowColor = color;
        invalidate();
    }

    public int getmShadowColor() {
        return mShadowColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Color.alpha(mShadowColor) == 0) {
            return;
        }
        float inset = Math.min(shadowRadius, Math.min(getWidth(), getHeight()) / 4f);
        rect.set(Math.max(getPaddingLeft(), inset), Math.max(getPaddingTop(), inset),
                getWidth() - Math.max(getPaddingRight(), inset), getHeight() - Math.max(getPaddingBottom(), inset));
        paint.setShadowLayer(shadowRadius, 0, 0, mShadowColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
