/*
 * Takes T via showItem or fillData, with error-view, item-error and finish callbacks.
 */
package com.lanrerio.comic.view;

public interface ItemCodeView<T> extends BaseView {
    void showItem(T t);

    void fillData(T data);
    void showErrorView(String errorMessage);
    void getDataFinish();
    void showItemError(String errorMessage);
}
