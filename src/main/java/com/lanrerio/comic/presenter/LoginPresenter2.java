/*
 * Runs a user-info request, an open-id login and a phone check for a LoginResultView. Each method
 * reports failure through its own view method: showSubmitError, showBindError or showLoginError.
 * This lets the screen tell which step failed. None of them calls getDataFinish. Only loadUserInfo
 * and login pass a bean to the view; sendCode reports failures only.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.LoginResultView;

public class LoginPresenter2 extends BasePresenter<LoginResultView> {
    private ComicApiClient api = new ComicApiClient();
    public LoginPresenter2(Activity activity, LoginResultView view) {
        super(activity, view);
    }

    /**
     * The UserInfoBean goes to showUserInfo, and a failure is reported as showSubmitError.
     * Completion is ignored.
     */
    public void loadUserInfo(String userId) {
        api.fetchUserInfo(userId, new ProgressSubscriber<UserInfoBean>(activity, false) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                view.showUserInfo(userInfoBean);
            }

            @Override
            protected void _onError(String message) {
                view.showSubmitError(message);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * openId, source, nickname and headImgUrl are forwarded to loginByOpenId in that order. The
     * LoginBean goes to showLoginResult, and failures go to showBindError.
     */
    public void login(String openId, String source, String nickname, String headImgUrl) {
        api.loginByOpenId(openId, source, nickname, headImgUrl, new ProgressSubscriber<LoginBean>(activity, false) {
            @Override
            protected void _onNext(LoginBean vipListBean) {
                view.showLoginResult(vipListBean);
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
     * Calls checkRegistered with the phone number. Success makes no view call, and failures reach
     * showLoginError.
     */
    public void sendCode(String phone) {
        api.checkRegistered(phone, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean vipListBean) {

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
}
