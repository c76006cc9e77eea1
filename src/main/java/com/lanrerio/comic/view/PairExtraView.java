/*
 * Takes T via fillData and U via showExtra; errors go to showError or showErrorView.
 */
package com.lanrerio.comic.view;

public interface PairExtraView<T, U> extends BaseView {
    void showExtra(U u);
    void showError(String errorMessage);
    void fillData(T data);
    void getDataFinish();
    void showErrorView(String errorMessage);
}
