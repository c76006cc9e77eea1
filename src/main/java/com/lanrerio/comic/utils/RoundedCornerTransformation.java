/*
 * Glide BitmapTransformation that rounds only the top corners. It draws the source through a
 * shader into a same-sized bitmap as a rounded rectangle, then repaints a plain rectangle from
 * y=100 to the bottom so the lower corners are square again. The output size always equals the
 * source size; outWidth and outHeight are not used.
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

public class RoundedCornerTransformation extends BitmapTransformation {

    private float radius = 0f;

    public RoundedCornerTransformation(Context context, int radius) {
        super(context);
        // The radius is given in dp and converted with the system display density. Example: 8 dp
        // at density 3.0 gives 24 px.
        this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    private Bitmap roundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // A pooled bitmap of the same size and config is reused when available; otherwise a new
        // one is created.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        //画矩形，覆盖y=100以下的圆角
        RectF rectF1 = new RectF(0, 100, source.getWidth(), source.getHeight());
        // The same shader paint fills this rectangle, so it copies source pixels over the bottom
        // rounded corners. The 100 is in pixels and is not scaled by density.
        canvas.drawRect(rectF1, paint);

        return bitmap;
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key. The rounded pixel radius is appended so different
        // radii are cached separately: 24.0 px gives the class name followed by "24".
        return RoundedCornerTransformation.class.getName() + Math.round(radius);
    }
}
