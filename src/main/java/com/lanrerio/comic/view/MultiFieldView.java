/*
 * Declares the same methods as MultiFieldAltView: T through fillData or showMoreData, C, A and J
 * through their own methods, and a separate string callback for each failure kind.
 */
package com.lanrerio.comic.view;

public interface MultiFieldView<T, A, C, J> extends BaseView {
    void fillData(T data);
    void showErrorView(String errorMessage);
    void getDataFinish();
    void showMoreData(T data);
    void showActionResult(C c);
    void showExtraData(A a);
    void showDetail(J j);
    void showSubmitError(String errorMessage);
    void showLoadMoreError(String errorMessage);
    void showRequestError(String errorMessage);
    void showUpdateError(String errorMessage);
    void showActionError(String errorMessage);
    void showDeleteError(String errorMessage);
    void showDetailError(String errorMessage);

}
