/*
 * Takes T via fillData only, with error-view and finish callbacks.
 */
package com.lanrerio.comic.view;

public interface ListDataView<T> extends BaseView {
    void fillData(T data);
    void showErrorView(String errorMessage);
    void getDataFinish();

}
