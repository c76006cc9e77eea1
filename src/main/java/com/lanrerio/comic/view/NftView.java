/*
 * Adds detail, error and finish callbacks to WalletView, which declares none of its own.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.NftDetailBean;

/**
 * The NFT market's host screen, bound to WalletPresenter.
 */
public interface NftView extends WalletView {
    void showDetail(NftDetailBean nftDetailBean);

    void showError(String errorMessage);

    void getDataFinish();
}
