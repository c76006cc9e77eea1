/*
 * Callback contract for an NFT order screen: order detail, a NoDataBean and payment info as
 * WXPayInfoBean or ZFBPayInfoBean arrive through separate methods. Loading, ordering, paying,
 * pay-status checks and other actions each report failure through their own string callback, and
 * getDataFinish takes no argument.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.NftOrderDetailBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.WXPayInfoBean;
import com.lanrerio.comic.data.entity.ZFBPayInfoBean;

public interface NftOrderView extends BaseView {
    void showOrderDetail(NftOrderDetailBean nftOrderDetailBean);
    void showNoData(NoDataBean noDataBean);
    void showWxPayInfo(WXPayInfoBean wxPayInfoBean);
    void showLoadError(String errorMessage);
    void showOrderError(String errorMessage);
    void getDataFinish();
    void showPayError(String errorMessage);
    void showZfbPayInfo(ZFBPayInfoBean zfbPayInfoBean);
    void showPayStatusError(String errorMessage);
    void showActionError(String errorMessage);
}
