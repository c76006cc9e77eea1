/*
 * Declares the same six signatures as HistoryView: T to updateData, U to showExtra, plus loading
 * and three message callbacks.
 */
package com.lanrerio.comic.ui.view;

public interface SectionView<T, U> extends ToastView {
    void showLoading();

    void showMessage(String message);

    void updateData(T t);

    void updateMessage(String message);

    void showExtra(U u);

    void addMessage(String message);
}
