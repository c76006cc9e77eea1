/*
 * Takes T via fillData, with error-view and finish callbacks.
 */
package com.lanrerio.comic.view;

public interface SimpleDataView<T> extends BaseView {

    void fillData(T data);
    void showErrorView(String errorMessage);
    void getDataFinish();

}
