/*
 * Generic screen contract with two type arguments: T flows through updateData and addData, and L
 * through showList. A published article comment arrives as a concrete ArticleCommentPubBean.
 * Loading, show, update and add each have a String message callback, and text can also go out
 * through the inherited ShowToast.
 */
package com.lanrerio.comic.ui.view;

import com.lanrerio.comic.data.entity.ArticleCommentPubBean;

public interface ArticleCommentView<T,L> extends ToastView{
    void showLoading();
    void showMessage(String message);
    void showList(L l);
    void showArticleComment(ArticleCommentPubBean articleCommentPubBean);
    void updateMessage(String message);
    void updateData(T t);
    void addMessage(String message);
    void addData(T t);
}
