/*
 * Takes T via showItems or fillData, with error-view and finish callbacks.
 */
package com.lanrerio.comic.view;

public interface ObjectDataView<T> extends BaseView {
    void showItems(T t);
    void getDataFinish();
    void showErrorView(String errorMessage);
    void fillData(T data);
}
