/*
 * Non-generic callback contract for comment and moment screens: data arrives as
 * CommentListBeanTwo, MomentBean, GetCommentBean, MomentInfoBean or ArticleCommentPubBean, and
 * reply, delete, like, follow, report and comment failures each report through their own string
 * callback.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.MomentBean;
import com.lanrerio.comic.data.entity.MomentInfoBean;

public interface CommentView extends BaseView {
    void showCommentList(CommentListBeanTwo c);
    void showMomentList(MomentBean m);
    void showCommentDetail(GetCommentBean g);
    void showComment(GetCommentBean g);
    void showReplies(CommentListBeanTwo c);
    void showMoment(MomentBean m);
    void showMoreComments(CommentListBeanTwo c);
    void showMomentInfo(MomentInfoBean m);
    void showPublishResult(ArticleCommentPubBean a);
    void showReplyError(String e);
    void showDeleteError(String e);
    void showLikeError(String e);
    void showFollowError(String e);
    void showReportError(String e);
    void showCommentError(String e);

    /**
     * showErrorView and getDataFinish are the general failure and finish signals that many other
     * views here also declare.
     */
    void showErrorView(String errorMessage);
    void getDataFinish();
}
