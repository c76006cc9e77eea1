/*
 * Takes T through showItem or fillData, plus error-view, item-error and finish callbacks.
 */
package com.lanrerio.comic.view;

public interface CommentDataView<T> extends BaseView {
    void showItem(T t);

    void fillData(T data);
    void showErrorView(String errorMessage);
    void showItemError(String errorMessage);
    void getDataFinish();
}
