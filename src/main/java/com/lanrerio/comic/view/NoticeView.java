/*
 * Receives a NoticeListBean alongside login results and user info, with one general error callback
 * and one for login failures.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.NoticeListBean;
import com.lanrerio.comic.data.entity.UserInfoBean;

public interface NoticeView extends BaseView {
    void showNotices(NoticeListBean noticeListBean);
    void showError(String errorMessage);
    void showUserInfo(UserInfoBean userInfoBean);
    void showLoginError(String errorMessage);
    void showLoginResult(LoginBean loginBean);

}
