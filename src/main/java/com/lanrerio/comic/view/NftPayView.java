/*
 * Callback contract for buying an NFT: the NftDetailBean, the NftPayInfoBean and payment info as
 * WXPayInfoBean or ZFBPayInfoBean arrive through separate methods, and load, order, pay and
 * pay-status failures each have their own string callback.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.NftDetailBean;
import com.lanrerio.comic.data.entity.NftPayInfoBean;
import com.lanrerio.comic.data.entity.WXPayInfoBean;
import com.lanrerio.comic.data.entity.ZFBPayInfoBean;

public interface NftPayView<T> extends BaseView {
    void showNftDetail(NftDetailBean nftDetailBean);
    void showPayInfo(NftPayInfoBean nftPayInfoBean);
    void showLoadError(String errorMessage);
    void getDataFinish();
    void showWxPayInfo(WXPayInfoBean wxPayInfoBean);
    void showOrderError(String errorMessage);
    void showPayError(String errorMessage);
    void showZfbPayInfo(ZFBPayInfoBean zfbPayInfoBean);
    void showPayStatusError(String errorMessage);
}
