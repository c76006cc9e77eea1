/*
 * Drives the NFT order screen: fetching order detail, cancelling an order and requesting Alipay or
 * WeChat payment parameters. Each is one ComicApiClient call whose result goes straight to an
 * NftOrderView method. Each action routes its failure to a different view method, so the view can
 * handle payment, cancel and detail errors separately, while every completion goes to the shared
 * getDataFinish. The presenter adds no state of its own beyond the client, so the order of calls
 * is left to the screen.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NftOrderDetailBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.WXPayInfoBean;
import com.lanrerio.comic.data.entity.ZFBPayInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.NftOrderView;

/**
 * NFT订单页转换器
 */

public class NftOrderPresenter2 extends BasePresenter<NftOrderView> {
    private ComicApiClient apiClient;

    public NftOrderPresenter2(Activity activity, NftOrderView view) {
        super(activity, view);
        apiClient = new ComicApiClient();
    }

    /**
     * 获取支付宝支付信息
     * @param productId        用户Id
     * @param token            用户Token
     * @param orderId          订单Id
     * @param isAnonymous      是否匿名赠送
     * @param nftNo            NFT编号
     * @param payType          支付方式
     */
    public void getZfbPayInfo(String productId, String token, String orderId, String nftNo, String isAnonymous, String payType) {
        // Arguments go out by position in signature order (orderId, nftNo, isAnonymous, payType),
        // so callers must pass nftNo before the anonymous flag; errors land in showPayStatusError,
        // unlike the WeChat path.
        apiClient.fetchAlipayInfoExt(productId, token, orderId, nftNo, isAnonymous, payType, new ProgressSubscriber<ZFBPayInfoBean>(activity, false) {
            @Override
            protected void _onNext(ZFBPayInfoBean bean) {
                view.showZfbPayInfo(bean);
            }

            @Override
            protected void _onError(String message) {
                view.showPayStatusError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * 获取微信支付信息
     * @param productId        用户Id
     * @param token            用户Token
     * @param orderId          订单Id
     * @param isAnonymous      是否匿名赠送
     * @param nftNo            NFT编号
     * @param payType          支付方式
     */
    public void getWxPayInfo(String productId, String token, String orderId, String nftNo, String isAnonymous, String payType) {
        // Takes the same six arguments in the same order as the Alipay request; only the endpoint,
        // the response bean and the error target, showPayError, differ.
        apiClient.fetchWechatPayInfoExt(productId, token, orderId, nftNo, isAnonymous, payType, new ProgressSubscriber<WXPayInfoBean>(activity, false) {
            @Override
            protected void _onNext(WXPayInfoBean bean) {
                view.showWxPayInfo(bean);
            }

            @Override
            protected void _onError(String message) {
                view.showPayError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * 取消订单
     * @param productId      用户Id
     * @param orderId        订单Id
     */
    public void cancelOrder(String productId, String orderId) {
        // Cancelling sends only the user Id and order Id, with no token; the empty NoDataBean is
        // still passed to showNoData, which is how the view learns the cancel succeeded.
        apiClient.fetchNFTCloseOrder(productId, orderId, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean bean) {
                view.showNoData(bean);
            }

            @Override
            protected void _onError(String message) {
                view.showActionError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * 获取订单详情
     * @param userId          用户Id
     * @param orderId         订单Id
     */
    public void getOrderDetail(String userId, String orderId) {
        // Also sends no token, and takes userId where the other methods take productId; failures
        // go to showOrderError.
        apiClient.fetchNftOrderDetail(userId, orderId, new ProgressSubscriber<NftOrderDetailBean>(activity, false) {
            @Override
            protected void _onNext(NftOrderDetailBean bean) {
                view.showOrderDetail(bean);
            }

            @Override
            protected void _onError(String message) {
                view.showOrderError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
