/*
 * Adds ShowToast on top of com.lanrerio.comic.view.BaseView, so any view extending it must
 * implement both.
 */
package com.lanrerio.comic.ui.view;

public interface ToastView extends com.lanrerio.comic.view.BaseView {
    void ShowToast(String msg);
}
