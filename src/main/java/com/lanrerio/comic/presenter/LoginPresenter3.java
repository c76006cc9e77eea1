/*
 * Connects a LoginStateView to the account requests on ComicApiClient: password login, open-id
 * login, user-info lookup, and a password change sent through fetchSms. Each request has its own
 * ProgressSubscriber. Both login paths deliver a LoginBean to showLoginResult, while the other
 * requests report through their own error methods. Every request calls getDataFinish on
 * completion. The methods share only the api field, and nothing here stores a token or enforces a
 * call order.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.LoginStateView;

public class LoginPresenter3 extends BasePresenter<LoginStateView> {
    /**
     * One client shared by every request in this presenter.
     */
    private ComicApiClient api = new ComicApiClient();

    public LoginPresenter3(Activity activity, LoginStateView view) {
        super(activity, view);
    }


    /**
     * The eight strings are passed to api.login unchanged and in order; none are checked or
     * defaulted here, so empty values go through as they are.
     */
    public void login(String loginType, String userName, String password, String isUnFlash, String key, String openId, String isFirst, String token) {
        api.login(loginType, userName, password, isUnFlash, key, openId, isFirst, token, new ProgressSubscriber<LoginBean>(activity, false) {
            @Override
            protected void _onNext(LoginBean o) {
                view.showLoginResult(o);
            }

            @Override
            protected void _onError(String text) {
                view.showLoginError(text);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Despite the method name, this calls api.loginByOpenId with openid, openkey, type and
     * registrationId. It receives the same LoginBean type as login.
     */
    public void loginByPhone(String openid, String openkey, String type, String registrationId) {
        api.loginByOpenId(openid, openkey, type, registrationId, new ProgressSubscriber<LoginBean>(activity, false) {
            @Override
            protected void _onNext(LoginBean userInfoBean) {
                view.showLoginResult(userInfoBean);
            }

            // Failures use showBindError. This is the only place where the two login paths
            // differ for the view.
            @Override
            protected void _onError(String message) {
                view.showBindError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    public void loadUserInfo(String authorization) {
        api.fetchUserInfo(authorization, new ProgressSubscriber<UserInfoBean>(activity, false) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                // The user-info bean has its own view method, apart from the login result.
                view.showUserInfo(userInfoBean);
            }

            @Override
            protected void _onError(String text) {
                view.showUserInfoError(text);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Sends six strings to api.fetchSms. The response is dropped, so success shows only as
     * getDataFinish and failure as showCodeError. RegisterPresenter.resetPassword sends the same
     * call.
     */
    public void changePassword(String cAccount, String password, String password_confirmation, String action, String channel, String code) {
        api.fetchSms(cAccount, password, password_confirmation, action, channel, code, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String text) {
                view.showCodeError(text);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

}
