/*
 * Same five signatures as RankView: T goes to updateData, U to showExtra, and messages come as
 * Strings.
 */
package com.lanrerio.comic.ui.view;

public interface FavoriteView<T,U> extends ToastView {
    void showLoading();
    void showExtra(U u);
    void showMessage(String message);
    void updateData(T t);
    void updateMessage(String message);
}
