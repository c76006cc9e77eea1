/*
 * Takes a UserInfoBean through showUserInfo and T through fillData, with three error callbacks and
 * a finish signal.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.UserInfoBean;

public interface UserView<T> extends BaseView {
    void showUserInfo(UserInfoBean userInfoBean);
    void showError(String errorMessage);
    void showUserInfoError(String errorMessage);
    void fillData(T data);
    void showErrorView(String errorMessage);
    void getDataFinish();
}
