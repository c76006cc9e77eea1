/*
 * Takes T via showItem or fillData, with separate general and item error callbacks.
 */
package com.lanrerio.comic.view;

public interface ItemErrorView<T> extends BaseView {
    void showItem(T t);

    void fillData(T data);
    void showErrorView(String errorMessage);
    void getDataFinish();
    void showItemError(String errorMessage);

}
