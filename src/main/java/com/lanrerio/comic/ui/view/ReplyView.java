package com.lanrerio.comic.ui.view;

/**
 * showComment takes C and updateItem takes I, so the two are bound separately.
 */
public interface ReplyView<F,I,C> extends ToastView{

    void showComment(C c);
    void showMessage(String message);
    void updateMessage(String message);
    void updateItem(I i);
    void clearAll();
}
