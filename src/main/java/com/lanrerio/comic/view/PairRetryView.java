/*
 * Takes T via fillData and U via showExtra, with general, action and submit error callbacks.
 */
package com.lanrerio.comic.view;

public interface PairRetryView<T, U> extends BaseView {
    void showExtra(U u);
    void showError(String errorMessage);
    void fillData(T data);
    void getDataFinish();
    void showActionError(String errorMessage);
    void showSubmitError(String errorMessage);
}
