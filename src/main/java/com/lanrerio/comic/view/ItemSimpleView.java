/*
 * T arrives via showItem or fillData; errors and completion have one callback each.
 */
package com.lanrerio.comic.view;

public interface ItemSimpleView<T> extends BaseView {
    void showItem(T t);
    void fillData(T data);
    void getDataFinish();
    void showErrorView(String errorMessage);
}
