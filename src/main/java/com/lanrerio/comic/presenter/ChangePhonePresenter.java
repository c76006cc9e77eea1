/*
 * Sends three phone and password requests through ComicApiClient and reports to a PhoneChangeView.
 * changePhone sends fetchSms and changePassword sends fetchVerifyPhone. Neither of those two makes
 * a view call on success, so the screen learns of success only through getDataFinish on
 * completion. Each one reports failure through its own method, showCodeError or showVerifyError.
 * sendPhoneCode sends fetchChangePhone and is the one method here that hands a response bean to
 * the view. Separate error methods let the view tell which request failed.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ChangePhoneBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.PhoneChangeView;

public class ChangePhonePresenter extends BasePresenter<PhoneChangeView> {
    private ComicApiClient api = new ComicApiClient();
    public ChangePhonePresenter(Activity activity, PhoneChangeView view) {
        super(activity, view);
    }

    /**
     * All six arguments are forwarded to fetchSms in the same order. cartoonTitle, orderByKey and
     * orderByValue pass through unchanged.
     */
    public void changePhone(String code1, String oldMobile, String mobile, String cartoonTitle, String orderByKey, String orderByValue) {
        api.fetchSms(code1, oldMobile, mobile, cartoonTitle, orderByKey, orderByValue, new ProgressSubscriber<NoDataBean>(activity, false) {
            // The returned NoDataBean is ignored. getDataFinish in _onComplete is the only sign of
            // success the view receives.
            @Override
            protected void _onNext(NoDataBean smsBean) {

            }

            @Override
            protected void _onError(String message) {
                view.showCodeError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * code, mobile and both password entries go to fetchVerifyPhone as given. Nothing here checks
     * that password and passwordConfirm match.
     */
    public void changePassword(String code, String mobile, String password, String passwordConfirm) {

        api.fetchVerifyPhone(code, mobile, password, passwordConfirm, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean verifyBean) {

            }

            @Override
            protected void _onError(String message) {
                view.showVerifyError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * This method passes the response on: the ChangePhoneBean goes to showChangePhone, and
     * failures go to showChangeError.
     */
    public void sendPhoneCode(String mobile, String type, String isSend) {
        api.fetchChangePhone(mobile, type, isSend, new ProgressSubscriber<ChangePhoneBean>(activity, false) {
            @Override
            protected void _onNext(ChangePhoneBean changePhoneBean) {
                view.showChangePhone(changePhoneBean);
            }

            @Override
            protected void _onError(String message) {
                view.showChangeError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
