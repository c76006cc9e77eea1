/*
 * Broad callback contract whose type parameters type main data T, related data R and R1, user data
 * U, action and undo results C and extra data A; GetCommentBean is its only concrete bean.
 * Failures are split across many string callbacks by operation, and clearComments, hideLoading and
 * getDataFinish take no argument.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.GetCommentBean;

public interface CommentThreadView<T, R, R1, U, C, A> extends BaseView {
    void refreshData(T t);
    void showRequestError(String errorMessage);
    void showMoreRelatedData(R1 r1);
    void showRelatedData(R r);
    void showComment(GetCommentBean getCommentBean);
    void clearComments();
    void showErrorView(String errorMessage);
    void showActionResult(C c);
    void showUserData(U u);
    void showSubmitError(String errorMessage);
    void showLoadMoreError(String errorMessage);
    void hideLoading();
    void showDetailError(String errorMessage);
    void showDeleteError(String errorMessage);
    void showExtraData(A a);
    void getDataFinish();
    void showUserError(String errorMessage);
    void showUndoError(String errorMessage);
    void showReplyError(String errorMessage);
    void showRelatedError(String errorMessage);
    void showUpdateError(String errorMessage);
    void fillData(T data);
    void showActionError(String errorMessage);
    void showUndoResult(C c);
    void showExtraError(String errorMessage);
    void showItem(T t);
}
