/*
 * Primary data T and secondary data C arrive separately; secondary failures have their own
 * callback.
 */
package com.lanrerio.comic.view;

public interface PairDataView<T, C> extends BaseView {
    void showPrimary(T t);
    void showSecondary(C c);
    void showErrorView(String errorMessage);
    void fillData(T data);
    void getDataFinish();
    void showSecondaryError(String errorMessage);
}
