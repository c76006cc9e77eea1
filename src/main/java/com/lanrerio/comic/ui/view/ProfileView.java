/*
 * Four-parameter view: P goes to showPage, W to updateWrap, T to addData, and U to removeExtra.
 * Every other method takes either a single String message or, for showLoading, nothing.
 */
package com.lanrerio.comic.ui.view;

public interface ProfileView<T,W,P,U> extends ToastView {
    void showLoading();
    void showPage(P page);
    void showMessage(String message);
    void updateWrap(W wrap);
    void updateMessage(String message);
    void addData(T data);
    void addMessage(String message);
    void removeExtra(U extra);
    void removeMessage(String message);
}
