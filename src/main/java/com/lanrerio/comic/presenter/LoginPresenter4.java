package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.PairErrorView;

/**
 * Login presenter. The PairErrorView gets separate error callbacks for login and for the user-info
 * fetch.
 */
public class  LoginPresenter4 extends BasePresenter<PairErrorView> {

    private ComicApiClient api = new ComicApiClient();

    public LoginPresenter4(Activity activity, PairErrorView view) {
        super(activity, view);
    }

    /**
     * 登录
     *
     * @param device_code
     * @param device_type
     * @param device_number
     * @param intro
     * @param phone_code
     * @param phone_number
     * @param pic_code
     * @param pic_code_id
     */
    public void loginUser(String device_code, String device_type, String device_number, String intro, String phone_code, String phone_number, String pic_code, String pic_code_id) {
        // All eight arguments pass straight to api.login without checks, so empty phone or picture
        // codes reach the server as given. The result goes to fillData and a failure to
        // showActionError.
        api.login(device_code, device_type, device_number, intro, phone_code, phone_number, pic_code, pic_code_id, new ProgressSubscriber<LoginBean>(activity, false) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                ((PairErrorView) view).fillData(loginBean);
            }

            @Override
            protected void _onError(String message) {
                ((PairErrorView) view).showActionError(message);
            }

            @Override
            protected void _onComplete() {
                ((PairErrorView) view).getDataFinish();
            }
        });
    }

    /**
     * 获取个人信息
     */
    public void loadLoginUserInfo(String user_token) {
        // Profile results go to showExtra and failures to showError, kept apart from
        // showActionError so the view can tell which request failed.
        api.fetchUserInfo(user_token, new ProgressSubscriber<UserInfoBean>(activity, false) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                ((PairErrorView) view).showExtra(userInfoBean);
            }

            @Override
            protected void _onError(String message) {
                ((PairErrorView) view).showError(message);
            }

            @Override
            protected void _onComplete() {
                ((PairErrorView) view).getDataFinish();
            }
        });
    }
}
