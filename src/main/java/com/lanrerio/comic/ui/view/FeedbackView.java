/*
 * T reaches showData, resetView takes no argument, and showMessage carries text.
 */
package com.lanrerio.comic.ui.view;

public interface FeedbackView<T> extends ToastView {
    void showData(T data);
    void showMessage(String message);
    void resetView();
}
