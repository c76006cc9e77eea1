/*
 * Takes T through fillData, with error-view and finish callbacks only.
 */
package com.lanrerio.comic.view;

public interface FieldSimpleView<T> extends BaseView {
    void fillData(T data);
    void showErrorView(String errorMessage);
    void getDataFinish();
}
