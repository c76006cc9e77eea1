/*
 * Serves a UserView with a user's profile, the user's purchase list, and one request sent through
 * api.cancel. Each request reports failure through a different view method: showError,
 * showErrorView or showUserInfoError. Only loadBuyList calls getDataFinish on completion.
 * loadBuyList sends the same fetchUserBuyList request as BuyListPresenter.loadBuyList and sends
 * the result to fillData in the same way.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.BuyListBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.UserView;

public class UserInfoPresenter extends BasePresenter<UserView> {
    private ComicApiClient api = new ComicApiClient();
    public UserInfoPresenter(Activity activity, UserView view) {
        super(activity, view);
    }

    /**
     * LoginPresenter2.loadUserInfo sends the same request, but here failures go to showError.
     * Completion is ignored.
     */
    public void loadUserInfo(String userId) {
        api.fetchUserInfo(userId, new ProgressSubscriber<UserInfoBean>(activity,false) {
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
     * The paging values are strings passed through unchanged. The BuyListBean goes to fillData,
     * and failures go to showErrorView.
     */
    public void loadBuyList(String userId, String currentPage, String pageSize) {
        api.fetchUserBuyList(userId, currentPage, pageSize, new ProgressSubscriber<BuyListBean>(activity, false) {
            @Override
            protected void _onNext(BuyListBean recentBean) {
                view.fillData(recentBean);
            }

            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Success makes no view call. Only failures reach showUserInfoError.
     */
    public void updatePassword(String newPwd, String token) {
        // newPwd and token are forwarded to api.cancel in that order.
        api.cancel(newPwd, token, new ProgressSubscriber<NoDataBean>(activity, false) {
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
}
