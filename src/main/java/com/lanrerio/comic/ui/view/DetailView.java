/*
 * T reaches showData and updateData, checkPresenter takes no argument, and text goes through
 * showMessage.
 */
package com.lanrerio.comic.ui.view;

public interface DetailView<T> extends ToastView {
    void checkPresenter();
    void showMessage(String message);
    void showData(T data);
    void updateData(T data);
}
