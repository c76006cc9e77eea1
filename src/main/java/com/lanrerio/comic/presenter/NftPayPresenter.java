/*
 * Drives the NFT payment screen: loading an NFT's details by its number, loading pay info for an
 * order, and requesting Alipay or WeChat payment parameters. Each method makes one ComicApiClient
 * call and hands the bean to its own NftPayView method. By action, failures are split across
 * showLoadError, showOrderError, showPayStatusError and showPayError, while each completion calls
 * getDataFinish. The two payment requests mirror those in the order presenter, with the same
 * argument order and error targets.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NftDetailBean;
import com.lanrerio.comic.data.entity.NftPayInfoBean;
import com.lanrerio.comic.data.entity.WXPayInfoBean;
import com.lanrerio.comic.data.entity.ZFBPayInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.NftPayView;

/**
 * NFT支付页转换器
 */

public class NftPayPresenter extends BasePresenter<NftPayView> {
    private ComicApiClient apiClient;

    public NftPayPresenter(Activity activity, NftPayView view) {
        super(activity, view);
        apiClient = new ComicApiClient();
    }

    /**
     * 加载NFT详情
     * @param nftNo           NFT编号
     */
    public void loadNftDetail(String nftNo) {
        // Keyed only by nftNo, with no user Id or token; its errors go to showLoadError, kept
        // apart from the order and payment errors.
        apiClient.fetchNftDetail(nftNo, new ProgressSubscriber<NftDetailBean>(activity, false) {
            @Override
            protected void _onNext(NftDetailBean bean) {
                view.showNftDetail(bean);
            }

            @Override
            protected void _onError(String message) {
                view.showLoadError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * 获取支付宝支付信息
     * @param userId           用户Id
     * @param token            用户Token
     * @param payType          支付方式
     * @param orderId          订单Id
     * @param isAnonymous      是否匿名赠送
     * @param nftNo            NFT编号
     */
    public void getZfbPayInfo(String userId, String token, String orderId, String nftNo, String isAnonymous, String payType) {
        // Forwards the six arguments in signature order (userId, token, orderId, nftNo,
        // isAnonymous, payType); a payment-parameter error is routed to showPayStatusError.
        apiClient.fetchAlipayInfoExt(userId, token, orderId, nftNo, isAnonymous, payType, new ProgressSubscriber<ZFBPayInfoBean>(activity, false) {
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
     * @param userId           用户Id
     * @param token            用户Token
     * @param payType          支付方式
     * @param orderId          订单Id
     * @param isAnonymous      是否匿名赠送
     * @param nftNo            NFT编号
     */
    public void getWxPayInfo(String userId, String token, String orderId, String nftNo, String isAnonymous, String payType) {
        // Same arguments and order as the Alipay request; only the endpoint, the WXPayInfoBean
        // response and the error target showPayError differ.
        apiClient.fetchWechatPayInfoExt(userId, token, orderId, nftNo, isAnonymous, payType, new ProgressSubscriber<WXPayInfoBean>(activity, false) {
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
     * 获取NFT支付信息
     * @param userId           用户Id
     * @param token            用户Token
     * @param orderId          订单Id
     */
    public void getNftPayInfo(String userId, String token, String orderId) {
        // Fetches the order's pay info with user Id and token; the result goes to showPayInfo, and
        // failures go to showOrderError rather than to either payment error method.
        apiClient.fetchNftPayInfo(userId, token, orderId, new ProgressSubscriber<NftPayInfoBean>(activity, false) {
            @Override
            protected void _onNext(NftPayInfoBean bean) {
                view.showPayInfo(bean);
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
