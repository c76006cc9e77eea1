/*
 * Signs a user in and loads their profile through ComicApiClient for a PairMessageView. Both
 * requests call getDataFinish on completion. Each sends its result and its failure to separate
 * view methods, so the view can tell the login outcome from the profile outcome.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.PairMessageView;

public class LoginPresenter extends BasePresenter<PairMessageView> {

    private ComicApiClient apiService;

    public LoginPresenter(Activity activity, PairMessageView view) {
        super(activity, view);
        apiService = new ComicApiClient();
    }

    /**
     * Passes the username, the password and the two remaining strings to loginByOpenId in that
     * order. The LoginBean goes to fillData and failures go to showActionError.
     */
    public void login(String username, String password, String longitude, String longitude2) {
        apiService.loginByOpenId(username, password, longitude, longitude2, new ProgressSubscriber<LoginBean>(activity, false) {
            @Override
            protected void _onNext(LoginBean beanList) {
                view.fillData(beanList);
            }

            @Override
            protected void _onError(String message) {
                view.showActionError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * The profile goes to showExtra and a failure message to showError, the same as in the other
     * presenters.
     */
    public void loadUserInfo(String uid) {
        apiService.fetchUserInfo(uid, new ProgressSubscriber<UserInfoBean>(activity, false) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                view.showExtra(userInfoBean);
            }

            @Override
            protected void _onError(String message) {
                view.showError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

}
