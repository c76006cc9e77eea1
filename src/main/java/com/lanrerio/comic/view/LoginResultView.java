/*
 * Receives a LoginBean and a UserInfoBean separately, with distinct error callbacks for login,
 * binding and submission failures.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.UserInfoBean;

public interface LoginResultView extends BaseView {
    void showLoginResult(LoginBean loginBean);
    void showUserInfo(UserInfoBean userInfoBean);
    void showLoginError(String errorMessage);
    void showBindError(String errorMessage);
    void showSubmitError(String errorMessage);
}
