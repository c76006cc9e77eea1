/*
 * Receives one NftCollectDetailBean, a load-error string, or a finish signal from its presenter.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.NftCollectDetailBean;

public interface CollectDetailView<T> extends BaseView {
    void showCollectDetail(NftCollectDetailBean nftCollectDetailBean);
    void getDataFinish();
    void showLoadError(String errorMessage);
}
