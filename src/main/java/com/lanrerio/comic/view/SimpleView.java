/*
 * Takes T via fillData, plus error-view and finish callbacks.
 */
package com.lanrerio.comic.view;

public interface SimpleView<T> extends BaseView {

    void fillData(T data);
    void showErrorView(String errorMessage);
    void getDataFinish();
}
