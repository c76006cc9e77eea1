/*
 * Takes main data T via fillData and N via fillNewPointData.
 */
package com.lanrerio.comic.view;

public interface NewPointView<T, N> extends BaseView {
    void fillData(T data);
    void fillNewPointData(N newPointData);

    void showErrorView(String errorMessage);

    void getDataFinish();
}
