/*
 * W goes to showWrap and T to updateData, with showLoading and two String message callbacks.
 */
package com.lanrerio.comic.ui.view;

public interface TopicView<T, W> extends ToastView {
    void showLoading();

    void showWrap(W w);

    void showMessage(String message);


    void updateData(T t);

    void updateMessage(String message);
}
