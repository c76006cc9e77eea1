/*
 * Takes T via fillData, with finish and error-view callbacks.
 */
package com.lanrerio.comic.view;

public interface SimpleTypedView<T> extends BaseView {
    void fillData(T data);
    void getDataFinish();
    void showErrorView(String errorMessage);
}
