/*
 * Replacement for com.why94.glide.drawable.b_2 (library unknown; no registry here serves it):
 * new b_2(resources, drawableRes) is a drawable wrapping that drawable resource,
 * used as a Glide placeholder.
 */
package com.why94.glide.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.res.ResourcesCompat;

public class b_2 extends LayerDrawable {

    public b_2(Resources resources, int drawableRes) {
        super(new Drawable[]{ResourcesCompat.getDrawable(resources, drawableRes, null)});
    }
}
