/*
 * Same four signatures as DetailView: checkPresenter, showMessage, and showData and updateData of
 * T.
 */
package com.lanrerio.comic.ui.view;

public interface ReviewView<T> extends ToastView {
    void checkPresenter();
    void showMessage(String message);
    void showData(T data);
    void updateData(T data);
}
