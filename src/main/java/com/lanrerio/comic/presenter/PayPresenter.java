/*
 * Prepares payments for a PayView by loading the pay option list and the user's coin balance. It
 * also requests payment parameters through fetchWechatPayInfo and fetchAlipayInfo. Each of the
 * four calls has its own success and error callback on the view, so the view can tell which
 * request failed. Every call ends with getDataFinish. Nothing here launches a payment; each
 * response bean is only handed to the view.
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

//支付
public class PayPresenter extends BasePresenter<PayView> {
    private final ComicApiClient apiService = new ComicApiClient();

    public PayPresenter(Activity activity, PayView view) {
        super(activity, view);
    }

    /**
     * The pay list uses showPayList and showPayListError, kept separate from the coin callbacks so
     * the two loads report independently.
     */
    public void loadPayList(String token) {
        apiService.fetchPayList(token, new ProgressSubscriber<PayListBean>(activity, false) {
            @Override
            protected void _onNext(PayListBean lists) {
                view.showPayList(lists);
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

    public void loadUserCoin(String token) {
        // The balance goes to showUserCoin as the whole UserCoinBean, and its failures use
        // showUserCoinError.
        apiService.fetchUserCoin(token, new ProgressSubscriber<UserCoinBean>(activity, false) {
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

    public void createWxPay(String artId, String orderId, String type, String chapterId, String payId) {
        // The WXPayInfoBean is passed to showWxPayInfo unchanged. Starting the actual payment from
        // it is left to the view.
        apiService.fetchWechatPayInfo(artId, orderId, type, chapterId, payId, new ProgressSubscriber<WXPayInfoBean>(activity, false) {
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

    public void createZfbPay(String token, String orderId, String type, String chapterId, String payId) {
        // Follows the same shape as createWxPay, but calls fetchAlipayInfo and reports through the
        // Zfb-named callbacks.
        apiService.fetchAlipayInfo(token, orderId, type, chapterId, payId, new ProgressSubscriber<ZFBPayInfoBean>(activity, false) {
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
