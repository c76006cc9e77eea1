/*
 * Mirrors PairErrorView: T via fillData, U via showExtra, general and action errors.
 */
package com.lanrerio.comic.view;

public interface PairMessageView<T, U> extends BaseView {
    void showExtra(U u);
    void showError(String errorMessage);
    void fillData(T data);
    void getDataFinish();
    void showActionError(String errorMessage);
}
