/*
 * Glide BitmapTransformation that rounds all four corners of the image by one radius. It draws the
 * source through a BitmapShader into a same-sized bitmap as a single rounded rectangle, leaving
 * the area outside the corners as it was in the target bitmap. The output size is always the
 * source size; outWidth and outHeight are ignored.
 */
package com.lanrerio.comic.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class SimpleRoundedCornerTransformation extends BitmapTransformation {

    private float radius = 0f;

    /**
     * Delegates with radius 0, so drawRoundRect draws square corners and the result is a plain
     * copy of the source.
     */
    public SimpleRoundedCornerTransformation(Context context) {
        this(context, 0);
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    public SimpleRoundedCornerTransformation(Context context, int radius) {
        super(context);
        // The radius is in dp and is scaled by the system display density. Example: 6 dp at
        // density 2.0 gives 12 px.
        this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
    }

    private Bitmap roundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // With the shader the paint takes each pixel from the same position in the source, so the
        // shape copies only the source pixels that fall inside it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    @Override
    public String getId() {
        // The rounded pixel radius is part of the Glide cache id, so 12 px and 0 px results are
        // cached apart.
        return SimpleRoundedCornerTransformation.class.getName() + Math.round(radius);
    }
}
