/*
 * T flows through updateData and showData, plus a no-argument showLoading and a String
 * showMessage.
 */
package com.lanrerio.comic.ui.view;

public interface TagView<T> extends ToastView {
    void showLoading();

    void updateData(T t);

    void showData(T t);

    void showMessage(String message);
}
