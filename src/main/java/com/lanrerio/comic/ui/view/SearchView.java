/*
 * T reaches showData, with a no-argument showLoading and a String showMessage.
 */
package com.lanrerio.comic.ui.view;

public interface SearchView<T> extends ToastView{
    void showLoading();
    void showData(T data);
    void showMessage(String message);
}
