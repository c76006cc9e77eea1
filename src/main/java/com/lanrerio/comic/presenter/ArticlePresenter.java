/*
 * Loads an article, its share and comment counts and its comment lists, and posts comments,
 * passing each answer to the screen. The two constructors pick the receiver. With a
 * FieldSimpleView, loadArticle reports to view; with an ArticleView, view is null and every other
 * method reports to page through the inner Answer class. Each getX/getMoreX pair shares a private
 * helper that changes only Answer's more flag. That flag picks the success callback and decides
 * whether a failure goes to onLoadMoreError or onRequestError. Every Answer ends by calling
 * page.hideLoading.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ArticleBean;
import com.lanrerio.comic.data.entity.ArticleCommentListBean;
import com.lanrerio.comic.data.entity.CommentListBean;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.GetShareBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.ui.view.ArticleView;
import com.lanrerio.comic.view.FieldSimpleView;
import com.orhanobut.hawk.Hawk;

public class ArticlePresenter extends BasePresenter<FieldSimpleView> {
    private ComicApiClient api = new ComicApiClient();

    public ArticlePresenter(Activity activity, FieldSimpleView view) {
        super(activity, view);
    }

    /** The article page's presenter: its answers go to page (the methods below loadArticle). */
    private ArticleView page;

    public ArticlePresenter(Activity activity, ArticleView page) {
        // Passes null to BasePresenter as the view, so with this constructor only the methods that
        // report to page are usable.
        super(activity, null);
        this.page = page;
    }

    public void loadArticle(String account, String token, String uid, String title, String content, String limit, String page, String article_id) {
        api.fetchArticle(account,token,uid,title,content,limit,page,article_id, new ProgressSubscriber<ArticleBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onNext(ArticleBean bean) {
                view.fillData(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /** The published article (id_type 1, view_type 1), as the logged-in reader sees it. */
    public void getArticle(String id) {
        // The cookie stored under "user_cookie" leads the call, or "" when Hawk holds none; id and
        // the fixed "1", "1" follow, then four empty strings. Success goes to onGetArticle and
        // failure to onGetArticleError, overriding Answer's error routing.
        api.fetchArticle(Hawk.get("user_cookie", ""), id, "1", "1", "", "", "", "", new Answer<ArticleBean>(false) {
            @Override
            protected void _onNext(ArticleBean bean) {
                page.onGetArticle(bean);
            }

            @Override
            protected void _onError(String message) {
                page.onGetArticleError(message);
            }
        });
    }

    public void getShareCount(String id, String type) {
        // id and type are forwarded as fetchShareNum's two arguments; with more false, a failure
        // goes to onRequestError.
        api.fetchShareNum(id, type, new Answer<GetShareBean>(false) {
            @Override
            protected void _onNext(GetShareBean bean) {
                page.onGetShareCount(bean);
            }
        });
    }

    public void getCommentCount(String type, String mappingType, String mappingId) {
        // Forwards type, mappingType and mappingId in order. Only success needs code here, since
        // Answer handles errors and hideLoading.
        api.fetchCommentNum(type, mappingType, mappingId, new Answer<GetCommentBean>(false) {
            @Override
            protected void _onNext(GetCommentBean bean) {
                page.onGetCommentCount(bean);
            }
        });
    }

    public void getArticleComments(String token, String id, String mappingType, String type, String pageNo, String size) {
        articleComments(token, id, mappingType, type, pageNo, size, false);
    }

    public void getMoreArticleComments(String token, String id, String mappingType, String type, String pageNo, String size) {
        articleComments(token, id, mappingType, type, pageNo, size, true);
    }

    /**
     * more decides both ends. getMoreArticleComments passes true, so a page lands in
     * onGetMoreArticleComments and a failure in onLoadMoreError. getArticleComments passes false,
     * giving onGetArticleComments and onRequestError.
     */
    private void articleComments(String token, String id, String mappingType, String type, String pageNo, String size, boolean more) {
        api.fetchArticleCommentList(token, id, mappingType, type, pageNo, size, new Answer<ArticleCommentListBean>(more) {
            @Override
            protected void _onNext(ArticleCommentListBean bean) {
                if (more) {
                    page.onGetMoreArticleComments(bean);
                } else {
                    page.onGetArticleComments(bean);
                }
            }
        });
    }

    public void getNewComments(String token, String id, String mappingType, String type, String pageNo, String size) {
        newComments(token, id, mappingType, type, pageNo, size, false);
    }

    public void getMoreNewComments(String token, String id, String mappingType, String type, String pageNo, String size) {
        newComments(token, id, mappingType, type, pageNo, size, true);
    }

    private void newComments(String token, String id, String mappingType, String type, String pageNo, String size, boolean more) {
        // Same pattern as articleComments, but through fetchCommentList: the CommentListBean goes
        // to onGetNewComments, or to onGetMoreNewComments when more is true.
        api.fetchCommentList(token, id, mappingType, type, pageNo, size, new Answer<CommentListBean>(more) {
            @Override
            protected void _onNext(CommentListBean bean) {
                if (more) {
                    page.onGetMoreNewComments(bean);
                } else {
                    page.onGetNewComments(bean);
                }
            }
        });
    }

    /** A comment on the article, or a reply to fatherId when it is not empty. */
    public void sendComment(String token, String id, String mappingType, String content, String fatherId) {
        // fatherId is passed as given. The answer is a single CommentListBean.ListBean rather than
        // a list, and it is handed to onSendComment.
        api.addCommentList(token, id, mappingType, content, fatherId, new Answer<CommentListBean.ListBean>(false) {
            @Override
            protected void _onNext(CommentListBean.ListBean bean) {
                page.onSendComment(bean);
            }
        });
    }

    /** An answer for the article page: errors go to onLoadMoreError for a next page, else onRequestError. */
    private abstract class Answer<T> extends ProgressSubscriber<T> {
        /**
         * Fixed at construction. The success callbacks in articleComments and newComments read
         * their own more parameter, so the two must agree; they do, because each helper passes the
         * same value to both.
         */
        private final boolean more;

        Answer(boolean more) {
            super(activity, false);
            this.more = more;
        }

        @Override
        protected void _onError(String message) {
            if (more) {
                page.onLoadMoreError(message);
            } else {
                page.onRequestError(message);
            }
        }

        @Override
        protected void _onComplete() {
            // Runs for every Answer, whether first page, next page or a post, so the loading state
            // is cleared in one place.
            page.hideLoading();
        }
    }
}
