/*
 * Non-generic view offering only showLoading, showMessage and the inherited ShowToast.
 */
package com.lanrerio.comic.ui.view;

public interface LoginView extends ToastView{
    void showLoading();
    void showMessage(String message);
}
