/*
 * Drives an account screen by calling ComicApiClient and sending each outcome to a PairStatusView.
 * Every request wraps its callbacks in a ProgressSubscriber built on the host activity, and the
 * success, error and completion callbacks each go to their own view method. The three request
 * methods share only the client and the view, and none needs another to have run first. Each of
 * them calls getDataFinish on completion.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ForgetBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.PairStatusView;

public class AccountPresenter extends BasePresenter<PairStatusView> {

    /**
     * One client per presenter, made in the constructor, so every request method can use it at
     * once.
     */
    private ComicApiClient apiService;

    public AccountPresenter(Activity activity, PairStatusView view) {
        super(activity, view);
        apiService = new ComicApiClient();
    }

    /**
     * Passes all six arguments to fetchSms in the order given. A successful reply is dropped, so
     * the view learns of failure only through showStatusError and of completion through
     * getDataFinish.
     */
    public void register(String mobile, String pwd, String code, String nickName, String cookie, String channel) {
        apiService.fetchSms(mobile, pwd, code, nickName, cookie, channel, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {
            }

            @Override
            protected void _onError(String message) {
                view.showStatusError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * The reset result goes to fillData. Failures go to showActionError, not to the
     * generic error method.
     */
    public void forgetPassword(String mobile, String yzm, String password) {
        apiService.resetPassword(mobile, yzm, password, new ProgressSubscriber<ForgetBean>(activity, false) {
            @Override
            protected void _onNext(ForgetBean forgetBean) {
                view.fillData(forgetBean);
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
     * The profile goes to showExtra, and failures go to the generic showError, unlike
     * forgetPassword.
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
