/*
 * T reaches showData, clearAll takes no argument, and two methods carry String messages.
 */
package com.lanrerio.comic.ui.view;

public interface SearchResultView<T> extends ToastView {
    void clearAll();
    void showData(T data);
    void showMessage(String message);
    void updateMessage(String message);
}
