/*
 * Drives a payment screen for a PayView. It loads the purchasable items and the user's coin
 * balance, and it creates WeChat or Alipay orders through ComicApiClient. Each of the four methods
 * has its own success and error callbacks on the view, and all four call getDataFinish on
 * completion. The two order methods take the same five arguments and differ only in the endpoint
 * and in the returned bean, WXPayInfoBean or ZFBPayInfoBean.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.PayListBean;
import com.lanrerio.comic.data.entity.UserCoinBean;
import com.lanrerio.comic.data.entity.WXPayInfoBean;
import com.lanrerio.comic.data.entity.ZFBPayInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.PayView;

public class PayPresenter2 extends BasePresenter<PayView> {

    private ComicApiClient apiService;

    public PayPresenter2(Activity activity, PayView view) {
        super(activity, view);
        apiService = new ComicApiClient();
    }

    /**
     * The id passes to fetchPayList unchanged. The list goes to showPayList and failures to
     * showPayListError.
     */
    public void loadPayList(String id) {
        apiService.fetchPayList(id, new ProgressSubscriber<PayListBean>(activity, false) {
            @Override
            protected void _onNext(PayListBean payListBean) {
                view.showPayList(payListBean);
            }

            @Override
            protected void _onError(String message) {
                view.showPayListError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * The balance goes to showUserCoin and failures to showUserCoinError.
     */
    public void loadUserCoin(String uid) {
        apiService.fetchUserCoin(uid, new ProgressSubscriber<UserCoinBean>(activity, false) {
            @Override
            protected void _onNext(UserCoinBean userCoinBean) {
                view.showUserCoin(userCoinBean);
            }

            @Override
            protected void _onError(String message) {
                view.showUserCoinError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * num is a string passed straight through, so the quantity is neither parsed nor bounded here.
     * The WeChat order info goes to showWxPayInfo and failures to showWxPayError.
     */
    public void createWxPayOrder(String uid, String token, String goodsId, String channelId, String num) {
        apiService.fetchWechatPayInfo(uid, token, goodsId, channelId, num, new ProgressSubscriber<WXPayInfoBean>(activity, false) {
            @Override
            protected void _onNext(WXPayInfoBean wxPayInfoBean) {
                view.showWxPayInfo(wxPayInfoBean);
            }

            @Override
            protected void _onError(String message) {
                view.showWxPayError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Takes the same arguments in the same order as createWxPayOrder but sends them to
     * fetchAlipayInfo. Results go to showZfbPayInfo and failures to showZfbPayError.
     */
    public void createAlipayOrder(String uid, String token, String goodsId, String channelId, String num) {
        apiService.fetchAlipayInfo(uid, token, goodsId, channelId, num, new ProgressSubscriber<ZFBPayInfoBean>(activity, false) {
            @Override
            protected void _onNext(ZFBPayInfoBean zfbPayInfoBean) {
                view.showZfbPayInfo(zfbPayInfoBean);
            }

            @Override
            protected void _onError(String message) {
                view.showZfbPayError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

}
