package com.lanrerio.comic.ui.view;

/**
 * The article page as ArticlePresenter answers it. Six type arguments: the article's own comment
 * pages share C, and the newest-first comment pages share A.
 */
public interface ArticleView<T, C, G, G1, L, A> extends ToastView {
    void onGetShareCount(G1 shareCount);

    void onGetArticleError(String message);

    void onGetCommentCount(G commentCount);

    void onLoadMoreError(String message);

    void onGetArticle(T t);

    void onGetArticleComments(C comments);

    void onGetNewComments(A comments);

    void onRequestError(String message);

    void hideLoading();

    void onGetMoreNewComments(A comments);

    void onSendComment(L comment);

    void onGetMoreArticleComments(C comments);
}
