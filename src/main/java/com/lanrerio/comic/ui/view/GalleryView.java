/*
 * Declares exactly the twelve signatures and three type parameters of CatalogView, but as a
 * separate type. A class can therefore implement either one alone, or both with one set of method
 * bodies.
 */
package com.lanrerio.comic.ui.view;

public interface GalleryView<T, A, C> extends ToastView {
    void showLoading();
    void loadMessage(String message);
    void resetMessage(String message);
    void hideMessage(String message);
    void updateAuthor(A author);
    void addMessage(String message);
    void showMessage(String message);
    void updateMessage(String message);
    void addData(T t);
    void removeMessage(String message);
    void showComment(C comment);
    void removeData(T t);
}
