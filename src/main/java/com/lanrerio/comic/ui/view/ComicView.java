/*
 * T reaches showData and updateData, with a String message for each and a no-argument showLoading.
 */
package com.lanrerio.comic.ui.view;

public interface ComicView<T> extends ToastView {
    void showLoading();
    void showData(T data);
    void showMessage(String message);
    void updateMessage(String message);
    void updateData(T data);
}
