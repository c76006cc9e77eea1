/*
 * Comment-detail contract mixing generic and concrete payloads: T goes to addData, G to
 * updateGroup and G1 to showSubgroup. Comment lists arrive as CommentListBeanTwo through
 * showCommentList, addCommentList and updateCommentList. A single comment arrives as
 * GetCommentBean, and a published article comment as ArticleCommentPubBean.
 */
package com.lanrerio.comic.ui.view;

import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.GetCommentBean;

public interface CommentDetailView<T,C,G,G1,L,A> extends ToastView {

    void showArticleComment(ArticleCommentPubBean articleCommentPubBean);

    void addCommentList(CommentListBeanTwo commentListBeanTwo);

    void  addMessage(String message);

    void showCommentList(CommentListBeanTwo commentList);

    void showLoading();

    void removeMessage(String message);

    void addData(T data);

    void showMessage(String message);

    void updateGroup(G group);

    /**
     * Takes no argument, unlike the other update methods, which carry a payload or message.
     */
    void finishUpdate();

    void updateMessage(String message);

    void showSubgroup(G1 subgroup);

    void updateComment(GetCommentBean getCommentBean);

    void updateCommentList(CommentListBeanTwo commentList);
}
