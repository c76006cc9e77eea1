/*
 * T reaches showData and updateData, each paired with a String message method, plus showLoading.
 */
package com.lanrerio.comic.ui.view;

public interface RecordView<T> extends ToastView {
    void showLoading();
    void showData(T data);
    void showMessage(String message);
    void updateData(T data);
    void updateMessage(String message);
}
