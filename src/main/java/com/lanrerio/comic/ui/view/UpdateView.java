/*
 * T reaches showData; the only other own method is a no-argument showLoading.
 */
package com.lanrerio.comic.ui.view;

public interface UpdateView<T> extends ToastView {
    void showLoading();
    void showData(T data);
}
