/*
 * T goes to updateData and U to showExtra, with showLoading and two String message methods.
 */
package com.lanrerio.comic.ui.view;

public interface RankView<T,U> extends ToastView {
    void updateMessage(String message);
    void showExtra(U u);
    void updateData(T t);
    void showLoading();
    void showMessage(String message);
}
