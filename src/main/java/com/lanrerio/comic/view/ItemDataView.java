/*
 * Takes T via showItem or fillData; errors go to showErrorView or showItemError.
 */
package com.lanrerio.comic.view;

public interface ItemDataView<T> extends BaseView {
    void showItem(T t);
    void getDataFinish();
    void showErrorView(String errorMessage);
    void showItemError(String errorMessage);
    void fillData(T data);
}
