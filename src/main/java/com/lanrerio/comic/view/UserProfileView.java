/*
 * Receives a UserInfoBean and a MergeUserBean result, with separate profile and merge error
 * callbacks plus a finish signal.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.MergeUserBean;
import com.lanrerio.comic.data.entity.UserInfoBean;

public interface UserProfileView extends BaseView {
    void showUserInfo(UserInfoBean b);
    void showMergeResult(MergeUserBean result);
    void showProfileError(String e);
    void showMergeError(String e);
    void getDataFinish();
}
