/*
 * Takes T via showItem or fillData, a like result typed L and an ArticleCommentPubBean publish
 * result, each with its own error callback.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.ArticleCommentPubBean;

public interface CommentItemView<T, L> extends BaseView {
    void showItem(T t);

    void fillData(T data);
    void showErrorView(String errorMessage);
    void getDataFinish();
    void showLikeError(String errorMessage);
    void showPublishResult(ArticleCommentPubBean articleCommentPubBean);
    void showLikeResult(L l);
    void showPublishError(String errorMessage);
}
