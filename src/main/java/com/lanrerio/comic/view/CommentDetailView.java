/*
 * Callback contract for a comment detail screen: the CommentDetail, comment lists, single
 * comments, publish results and extra data J arrive separately, and each failing request reports
 * through its own string callback.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentDetail;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.GetCommentBean;

public interface CommentDetailView<T, J> extends BaseView {
    void showDetail(CommentDetail c);
    /**
     * showCommentList, showReplies and showMoreComments share CommentListBeanTwo, so the method
     * called tells the view which list arrived.
     */
    void showCommentList(CommentListBeanTwo c);
    void showCommentDetail(GetCommentBean g);
    void showComment(GetCommentBean g);
    void showReplies(CommentListBeanTwo c);
    void showPublishResult(ArticleCommentPubBean a);
    void showMoreComments(CommentListBeanTwo c);
    void showErrorView(String errorMessage);
    void showReplyError(String errorMessage);
    void showPublishError(String errorMessage);
    void getDataFinish();
    void showCommentError(String errorMessage);
    void showDeleteError(String errorMessage);
    void showReportError(String errorMessage);
    void showExtraData(J j);
}
