package com.lanrerio.comic.view;

/**
 * The article page (ArticleActivity) as ArticlePresenter answers it: the article, its counts, its
 * comments (by the article's own list and the newest first, each with a next page), a sent comment.
 */
public interface ArticleView extends BaseView {
    void onGetArticle(Object o);

    void onGetArticleError(String errMessage);

    void onGetShareCount(Object o);

    void onGetCommentCount(Object o);

    void onGetArticleComments(Object o);

    void onGetMoreArticleComments(Object o);

    void onGetNewComments(Object o);

    void onGetMoreNewComments(Object o);

    void onLoadMoreError(String errorMessage);

    void onSendComment(Object o);

    void onRequestError(String msg);

    void hideLoading();
}
