/*
 * Generic view declaring only a no-argument showLoading, showMessage and the inherited ShowToast.
 */
package com.lanrerio.comic.ui.view;

public interface BookmarkView<T> extends ToastView{
    void showLoading();
    void showMessage(String message);
}
