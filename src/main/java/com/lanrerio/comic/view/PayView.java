/*
 * Each type parameter carries the model of one answer: P the packages, U the balance, W and Z the
 * two pay channels. Each answer has its own error callback, which takes only a message.
 */
package com.lanrerio.comic.view;

/**
 * The wallet's view: recharge packages, the coin balance and the pay information for WeChat Pay
 * (W) and Alipay (Z) that PayPresenter hands over.
 */
public interface PayView<Z, W, P, U> extends BaseView {
    void showPayList(P payList);

    void showPayListError(String errorMessage);

    void showUserCoin(U userCoin);

    void showUserCoinError(String errorMessage);

    void showWxPayInfo(W wxPayInfo);

    void showWxPayError(String errorMessage);

    void showZfbPayInfo(Z zfbPayInfo);

    void showZfbPayError(String errorMessage);

    void getDataFinish();
}
