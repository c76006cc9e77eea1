/*
 * T goes to updateData and U to showExtra, with three String message callbacks; SectionView
 * declares identical signatures.
 */
package com.lanrerio.comic.ui.view;

public interface HistoryView<T,U> extends ToastView{
    void showLoading();
    void showExtra(U u);
    void showMessage(String message);
    void updateData(T t);
    void updateMessage(String message);
    void addMessage(String message);
}
