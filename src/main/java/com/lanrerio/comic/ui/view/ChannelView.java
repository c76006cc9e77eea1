/*
 * Same three data/message signatures as BrowseView, declared as a separate type, plus showLoading.
 */
package com.lanrerio.comic.ui.view;

public interface ChannelView<T> extends ToastView{
    void showLoading();
    void showData(T data);
    void showMessage(String message);
    void updateData(T data);
}
