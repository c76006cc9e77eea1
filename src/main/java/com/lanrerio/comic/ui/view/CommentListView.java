/*
 * Comment-list contract whose payload parameters are all concrete types: CommentListBeanTwo for
 * showing and updating a list, GetCommentBean for showing or updating one comment, CommentDetail
 * for a detail, and ArticleCommentPubBean for a published article comment. Most of these
 * signatures match CommentDetailView's, so a class implementing both satisfies each shared
 * signature with one method.
 */
package com.lanrerio.comic.ui.view;

import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentDetail;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.GetCommentBean;

public interface CommentListView<T> extends ToastView {
    void showLoading();
    void showMessage(String message);
    void updateMessage(String message);
    void showCommentList(CommentListBeanTwo commentList);
    void showComment(GetCommentBean getCommentBean);
    void updateCommentList(CommentListBeanTwo t);
    void updateComment(GetCommentBean getCommentBean);
    void showCommentDetail(CommentDetail commentDetail);
    void showArticleComment(ArticleCommentPubBean articleCommentPubBean);
    void  addMessage( String message);
    void removeMessage( String message);
}
