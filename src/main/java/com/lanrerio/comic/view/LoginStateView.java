/*
 * Receives a LoginBean and a UserInfoBean, with separate error callbacks for login, code, binding
 * and user-info requests, plus a finish signal.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.UserInfoBean;

public interface LoginStateView extends BaseView {
    void showLoginResult(LoginBean l);
    void showUserInfo(UserInfoBean u);
    void showLoginError(String errorMessage);
    void showCodeError(String errorMessage);
    void showBindError(String errorMessage);
    void showUserInfoError(String errorMessage);
    void getDataFinish();
}
