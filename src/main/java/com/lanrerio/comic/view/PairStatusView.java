/*
 * Takes T via fillData and U via showExtra, with general, status and action error callbacks.
 */
package com.lanrerio.comic.view;

public interface PairStatusView<T, U> extends BaseView {
    void showExtra(U u);
    void showError(String errorMessage);
    void fillData(T data);
    void showStatusError(String errorMessage);
    void showActionError(String errorMessage);
    void getDataFinish();
}
