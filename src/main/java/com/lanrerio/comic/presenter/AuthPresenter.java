/*
 * Handles third-party sign-in, profile loading, identity submission, phone binding and phone
 * change for an AccountView by calling ComicApiClient. Each method builds its own
 * ProgressSubscriber and sends results and errors to callbacks used only by that request, so the
 * view can tell which request failed. Only changePhone calls getDataFinish on completion. The
 * other four leave completion empty, so the view gets no finish signal from them.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.BindPhoneBean;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.AccountView;

public class AuthPresenter extends BasePresenter<AccountView> {

    private ComicApiClient apiService;

    public AuthPresenter(Activity activity, AccountView view) {
        super(activity, view);
        apiService = new ComicApiClient();
    }

    /**
     * Passes all eight arguments to login in the same order. The LoginBean goes to showLoginResult
     * and any failure message to showLoginError.
     */
    public void thirdPartyLogin(String openId, String type2, String nickName, String head, String type, String token, String real_name, String loginExtra) {
        apiService.login(openId, type2, nickName, head, type, token, real_name, loginExtra, new ProgressSubscriber<LoginBean>(activity, false) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                view.showLoginResult(loginBean);
            }

            @Override
            protected void _onError(String message) {
                view.showLoginError(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }

    /**
     * Unlike the other loadUserInfo methods, the profile goes to showUserInfo and no getDataFinish
     * is sent on completion.
     */
    public void loadUserInfo(String uid) {
        apiService.fetchUserInfo(uid, new ProgressSubscriber<UserInfoBean>(activity, false) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                view.showUserInfo(userInfoBean);
            }

            @Override
            protected void _onError(String message) {
                view.showError(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }

    /**
     * Sends the name and ID number to openCheckPhone. Success produces no view call, so the view
     * hears only of failure, through showUserInfoError.
     */
    public void submitVerification(String real_name, String idcard) {
        apiService.openCheckPhone(real_name, idcard, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                view.showUserInfoError(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }

    /**
     * The bind result goes to showBindResult and errors to showBindError. Completion is
     * empty.
     */
    public void bindPhone(String uid, String mobile, String code) {
        apiService.bindPhone(uid, mobile, code, new ProgressSubscriber<BindPhoneBean>(activity, false) {
            @Override
            protected void _onNext(BindPhoneBean bindPhoneBean) {
                view.showBindResult(bindPhoneBean);
            }

            @Override
            protected void _onError(String message) {
                view.showBindError(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }

    /**
     * Passes uid, the old mobile and code, then the new mobile and code and the channel to
     * fetchSms in that order. The reply body is ignored, failures go to showCodeError, and
     * completion goes to getDataFinish.
     */
    public void changePhone(String uid, String mobile, String code, String new_mobile, String new_code, String channel) {
        apiService.fetchSms(uid, mobile, code, new_mobile, new_code, channel, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {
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

}
