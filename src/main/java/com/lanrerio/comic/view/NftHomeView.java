/*
 * Receives NFT banners and home lists, the list split into showNftHomeList and showMoreNftHome,
 * with one load-error and one finish callback.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.NftBannerBean;
import com.lanrerio.comic.data.entity.NftHomeListBean;

public interface NftHomeView extends BaseView {
    void showNftBanners(NftBannerBean nftBannerBean);
    void showNftHomeList(NftHomeListBean nftHomeListBean);
    void showMoreNftHome(NftHomeListBean nftHomeListBean);
    void showLoadError(String errorMessage);
    void getDataFinish();
}
