/*
 * Receives a ChangePhoneBean result, with separate error callbacks for the change, code and verify
 * requests, plus a finish signal.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.ChangePhoneBean;

public interface PhoneChangeView<T> extends BaseView {
    void showChangePhone(ChangePhoneBean changePhoneBean);
    void getDataFinish();
    void showChangeError(String errorMessage);
    void showCodeError(String errorMessage);
    void showVerifyError(String errorMessage);
}
