/*
 * CommonNavigator calls getCount once per build, then getTitleView for each index and getIndicator
 * once; an indicator that is not a View is not shown.
 */
package com.lanrerio.comic.ui.layout.tablayout;

import android.content.Context;

/**
 * Supplies a CommonNavigator's titles (one per page) and its optional indicator.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
