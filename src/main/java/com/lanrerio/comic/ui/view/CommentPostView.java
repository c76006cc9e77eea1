/*
 * Generic view where T reaches showData, with a no-argument resetView and a String showMessage.
 */
package com.lanrerio.comic.ui.view;

public interface CommentPostView<T> extends ToastView {
    void resetView();
    void showData(T data);
    void showMessage(String message);
}
