/*
 * Generic view where T reaches updateData and U reaches showExtra, with matching String message
 * callbacks.
 */
package com.lanrerio.comic.ui.view;

public interface AuthorView<T, U> extends ToastView {
    void showExtra(U u);

    void showMessage(String message);

    void updateData(T t);

    void updateMessage(String message);

    void checkPresenter();
}
