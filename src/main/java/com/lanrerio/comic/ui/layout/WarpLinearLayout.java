/*
 * Adds no behaviour of its own: all three constructors go straight to the Material flow layout,
 * which does all the wrapping, spacing and measuring, so the view can be inflated from XML with or
 * without a style attribute.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.internal.FlowLayout;

/**
 * The filter rows of the all-comics screen: a row of labels that wraps onto further lines when it
 * runs out of width. The served Material FlowLayout does the measuring and wrapping; its
 * itemSpacing and lineSpacing attributes set the gaps.
 */
public class WarpLinearLayout extends FlowLayout {

    public WarpLinearLayout(Context context) {
        super(context);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
