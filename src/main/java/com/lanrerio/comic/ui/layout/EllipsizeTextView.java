/*
 * Sets end ellipsizing in every constructor, after the XML attributes are applied, so it overrides
 * any ellipsize attribute given in the layout.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that ends its last shown line with "..." when the text runs past its max lines.
 */
public class EllipsizeTextView extends AppCompatTextView {

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's default text view style, as the framework
        // TextView does in its two-argument constructor.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
