/*
 * Splits list delivery into showCollectList and showMoreCollects, both taking NftCollectListBean,
 * alongside load-error and finish callbacks.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.NftCollectListBean;

public interface CollectListView extends BaseView {
    void showCollectList(NftCollectListBean nftCollectListBean);
    void showMoreCollects(NftCollectListBean nftCollectListBean);
    void showLoadError(String errorMessage);
    void getDataFinish();
}
