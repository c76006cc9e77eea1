/*
 * Covers the session side of a NoticeView: notices, user info, openId login and logout. Each call
 * hands its response bean straight to one view method. None of the four calls getDataFinish, and
 * every completion hook is empty. loadNotices and logout have empty error handlers, so the view
 * hears nothing when those fail.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.NoticeListBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.NoticeView;

//用户信息
public class UserSessionPresenter extends BasePresenter<NoticeView> {
    private final ComicApiClient apiService = new ComicApiClient();

    public UserSessionPresenter(Activity activity, NoticeView view) {
        super(activity, view);
    }

    /**
     * offset is forwarded unchanged, so the caller tracks it for further pages.
     */
    public void loadNotices(String token, String offset) {
        apiService.fetchNoticeList(token, offset, new ProgressSubscriber<NoticeListBean>(activity, false) {
            @Override
            protected void _onNext(NoticeListBean noticeListBean) {
                view.showNotices(noticeListBean);
            }

            @Override
            protected void _onError(String message) {
            }

            @Override
            protected void _onComplete() {
            }
        });
    }

    public void loadUserInfo(String token) {
        // Unlike loadNotices, this call reports failures through showError.
        apiService.fetchUserInfo(token, new ProgressSubscriber<UserInfoBean>(activity, false) {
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

    public void login(String openId, String nickname, String avatar, String app) {
        // All four values are forwarded as given. Nothing here stores the LoginBean; it goes to
        // showLoginResult as is, and failures go to showLoginError.
        apiService.loginByOpenId(openId, nickname, avatar, app, new ProgressSubscriber<LoginBean>(activity, false) {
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

    public void logout(String artId) {
        // Takes only artId, and every handler is empty, so the caller gets no signal of success or
        // failure.
        apiService.logout(artId, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {
            }

            @Override
            protected void _onError(String message) {
            }

            @Override
            protected void _onComplete() {
            }
        });
    }
}
