/*
 * Sizes an image view to the full width it is offered and a height that keeps the drawable's
 * aspect ratio, falling back to normal measuring when there is no drawable.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class FitImageView extends ImageView {

    public FitImageView(Context context) {
        super(context);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            //根据图片的宽高比,动态调整高度
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is width × intrinsic height ÷ intrinsic width, rounded up; e.g. width 1080
            // with a 600×400 drawable gives 720.
            int height = (int) Math.ceil((float) width *
                    (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
