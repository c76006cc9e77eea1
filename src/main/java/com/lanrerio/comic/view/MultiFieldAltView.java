/*
 * T arrives through fillData or showMoreData, while action results C, extra data A and detail J
 * have their own methods; besides showErrorView, seven string callbacks report submit, load-more,
 * request, update, action, delete and detail failures.
 */
package com.lanrerio.comic.view;

public interface MultiFieldAltView<T, A, C, J> extends BaseView {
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
