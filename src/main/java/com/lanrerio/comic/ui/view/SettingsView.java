/*
 * T reaches showData, checkPresenter takes no argument, and showMessage carries text.
 */
package com.lanrerio.comic.ui.view;

public interface SettingsView<T> extends ToastView {
    void checkPresenter();
    void showMessage(String message);
    void showData(T data);
}
