/*
 * Takes T through showData or fillData, with error-view and finish callbacks.
 */
package com.lanrerio.comic.view;

public interface DataOnlyView<T> extends BaseView {
    void showData(T t);
    void fillData(T data);
    void showErrorView(String errorMessage);
    void getDataFinish();

}
