/*
 * T arrives through fillData, an error arrives as a String through showErrorView, and
 * getDataFinish takes no argument.
 */
package com.lanrerio.comic.ui.view;

public interface ListDataView<T> extends ToastView {
    void fillData(T t);
    void showErrorView(String message);
    void getDataFinish();
}
