/*
 * View where T reaches showData, alongside showLoading and a String showMessage.
 */
package com.lanrerio.comic.ui.view;

public interface CategoryView<T> extends ToastView {
    void showLoading();

    void showData(T t);

    void showMessage(String message);
}
