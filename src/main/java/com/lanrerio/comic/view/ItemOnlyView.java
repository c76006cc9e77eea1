/*
 * Takes T via showItem or fillData, plus error-view and finish callbacks.
 */
package com.lanrerio.comic.view;

public interface ItemOnlyView<T> extends BaseView {
    void showItem(T t);

    void fillData(T data);

    void showErrorView(String errorMessage);

    void getDataFinish();
}
