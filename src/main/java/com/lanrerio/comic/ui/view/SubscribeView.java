/*
 * G goes to showGroup, L to updateList and T to addData, with showLoading and three String message
 * callbacks.
 */
package com.lanrerio.comic.ui.view;

public interface SubscribeView<T,G,L> extends ToastView {
    void showLoading();
    void showGroup(G group);
    void showMessage(String message);
    void updateList(L list);
    void updateMessage(String message);
    void addData(T data);
    void addMessage(String message);
}
