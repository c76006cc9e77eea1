/*
 * Non-generic view: banner content comes as a BannerBean, recommendation slots come as a
 * RecommendPositionBean, resetView takes no argument, and text goes through showMessage or
 * ShowToast.
 */
package com.lanrerio.comic.ui.view;

import com.lanrerio.comic.data.entity.BannerBean;
import com.lanrerio.comic.data.entity.RecommendPositionBean;

public interface BannerView extends ToastView{
    void resetView();
    void showBanner(BannerBean bannerBean);
    void showMessage(String message);
    void showRecommendation(RecommendPositionBean positionBean);
}
