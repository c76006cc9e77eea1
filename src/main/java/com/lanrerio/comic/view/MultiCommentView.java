package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.GetCommentBean;

/**
 * Comment payloads use fixed bean types, while T, I, G and G1 each arrive through their own call.
 * Delete, report, like, request, comment and action failures each have a dedicated callback.
 */
public interface MultiCommentView<T, C, G, G1, L, A, I, F> extends BaseView {
    void showCommentList(CommentListBeanTwo c);
    void clearComments();
    void showComment(GetCommentBean g);
    void showReplies(CommentListBeanTwo c);
    void showDeleteError(String errorMessage);
    void showPublishResult(ArticleCommentPubBean a);
    void showReportError(String errorMessage);
    void showLikeError(String errorMessage);
    void showErrorView(String errorMessage);
    void showRequestError(String errorMessage);
    void showMoreComments(CommentListBeanTwo c);
    void showCommentError(String errorMessage);
    void fillData(T data);
    void showExtraData(I i);
    void showGroup(G g);
    void showSubGroup(G1 g1);
    void showActionError(String errorMessage);
    void getDataFinish();
}
