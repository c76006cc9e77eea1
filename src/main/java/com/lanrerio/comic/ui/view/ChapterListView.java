/*
 * T arrives through showData and addData, and C through updateComment; resetView takes no
 * argument, and both message methods take Strings.
 */
package com.lanrerio.comic.ui.view;

public interface ChapterListView<T,C> extends ToastView{
    void resetView();
    void showData(T data);
    void addData(T data);
    void showMessage(String message);
    void updateMessage(String message);
    void updateComment(C comment);
}
