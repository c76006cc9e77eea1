/*
 * Takes T via showData or fillData, reporting errors through either showErrorView or
 * showRequestError.
 */
package com.lanrerio.comic.view;

public interface GroupDataView<T> extends BaseView {
    void showData(T t);

    void fillData(T data);
    void showErrorView(String errorMessage);
    void getDataFinish();
    void showRequestError(String errorMessage);
}
