/*
 * Connects a PairRetryView to three ComicApiClient requests: registration, a password reset
 * through fetchSms, and a user-info lookup. Each request has its own ProgressSubscriber and sends
 * success and failure to distinct view methods. Every request calls getDataFinish on completion.
 * The methods share only the api field, and none requires another to run first.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.RegisterBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.PairRetryView;

public class RegisterPresenter extends BasePresenter<PairRetryView> {
    /**
     * One client shared by all three requests.
     */
    private ComicApiClient api = new ComicApiClient();

    public RegisterPresenter(Activity activity, PairRetryView view) {
        super(activity, view);
    }

    /**
     * Passes the six strings unchanged to api.register. The RegisterBean goes to fillData, and
     * failures go to showActionError.
     */
    public void register(String loginType, String userName, String password, String openid, String openkey, String deviceToken) {
        api.register(loginType, userName, password, openid, openkey, deviceToken, new ProgressSubscriber<RegisterBean>(activity, false) {
            @Override
            protected void _onNext(RegisterBean o) {
                view.fillData(o);
            }

            @Override
            protected void _onError(String text) {
                view.showActionError(text);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });

    }

    /**
     * The same fetchSms call as LoginPresenter3.changePassword, but failures go to
     * showSubmitError. The response body is ignored, so success shows only as getDataFinish.
     */
    public void resetPassword(String cAccount, String password, String password_confirmation, String action, String channel, String code) {
        api.fetchSms(cAccount, password, password_confirmation, action, channel, code, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {
            }

            @Override
            protected void _onError(String text) {
                view.showSubmitError(text);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }


    public void loadUserInfo(String authorization) {
        // The user-info bean goes to showExtra and failures to showError, so they stay separate
        // from the registration callbacks.
        api.fetchUserInfo(authorization, new ProgressSubscriber<UserInfoBean>(activity, false) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                view.showExtra(userInfoBean);
            }

            @Override
            protected void _onError(String text) {
                view.showError(text);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
