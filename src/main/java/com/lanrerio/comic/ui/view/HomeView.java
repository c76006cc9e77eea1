/*
 * T passes through showData and updateData, with showLoading and a String showMessage.
 */
package com.lanrerio.comic.ui.view;

public interface HomeView<T>  extends ToastView{
    void showLoading();
    void showData(T data);
    void showMessage(String message);
    void updateData(T data);
}
