/*
 * Replacement for com.why94.glide.drawable.GlidePlaceholderDrawable (WenHuayu's
 * GlidePlaceholderDrawable; no registry here serves it): new GlidePlaceholderDrawable(resources,
 * drawableRes) is a drawable wrapping that drawable resource, used as a Glide placeholder.
 */
package com.why94.glide.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.res.ResourcesCompat;

public class GlidePlaceholderDrawable extends LayerDrawable {

    public GlidePlaceholderDrawable(Resources resources, int drawableRes) {
        super(new Drawable[]{ResourcesCompat.getDrawable(resources, drawableRes, null)});
    }
}
