/*
 * Callback contract for account screens: user info, login and phone-binding results arrive as
 * beans, while general, binding, code, login and user-info failures each have their own string
 * callback.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.BindPhoneBean;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.UserInfoBean;

public interface AccountView<T, U> extends BaseView {
    void showError(String errorMessage);
    void showUserInfo(UserInfoBean s);
    void showLoginResult(LoginBean l);
    void showBindResult(BindPhoneBean b);
    void showBindError(String errorMessage);
    void showCodeError(String errorMessage);
    void showLoginError(String errorMessage);
    void getDataFinish();
    void showUserInfoError(String errorMessage);

}
