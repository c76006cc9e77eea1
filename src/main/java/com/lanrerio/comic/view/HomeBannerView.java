/*
 * Receives banners and recommendation positions as separate beans, sharing one error-view and one
 * finish callback.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.BannerBean;
import com.lanrerio.comic.data.entity.RecommendPositionBean;

public interface HomeBannerView extends BaseView {
    void showBanners(BannerBean bannerBean);
    void showRecommendPositions(RecommendPositionBean recommendPositionBean);
    void showErrorView(String e);
    void getDataFinish();
}
