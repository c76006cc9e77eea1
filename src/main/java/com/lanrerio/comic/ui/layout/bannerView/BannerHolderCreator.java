/*
 * Banner calls createView for each page view it makes, and bindView each time a page shows an
 * item, passing that page view back as rootView.
 */
package com.lanrerio.comic.ui.layout.bannerView;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the page view of one Banner item.
 */
public interface BannerHolderCreator<T, V extends View> {
    V createView(Context context, int viewType);

    void bindView(Context context, T model, int position, V rootView);
}
