/*
 * T reaches showData and updateData, checkPresenter takes nothing, and two String message
 * callbacks carry text.
 */
package com.lanrerio.comic.ui.view;

public interface PaymentView<T> extends ToastView {
    void checkPresenter();
    void showMessage(String message);
    void updateMessage(String message);
    void showData(T data);
    void updateData(T data);
}
