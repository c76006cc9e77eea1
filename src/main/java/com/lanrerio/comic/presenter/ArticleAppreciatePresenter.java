/*
 * Drives a screen that shows an article's appreciation list and a draft count. Each method sends
 * one request through this presenter's own ComicApiClient. A ProgressSubscriber carries each
 * request, and its _onNext, _onError and _onComplete hooks each map to a PairLoadView method. All
 * four calls finish with getDataFinish. loadAppreciates and refreshAppreciates send the same list
 * request with the same arguments and differ only in which view method gets the data. The class
 * keeps no state between calls beyond the client, so it imposes no call order.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ArticleIdBean;
import com.lanrerio.comic.data.entity.DraftCountBean;
import com.lanrerio.comic.data.entity.UserAppreciateListBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.PairLoadView;

public class ArticleAppreciatePresenter extends BasePresenter<PairLoadView> {
    /**
     * Each presenter instance creates its own client, and nothing in this class hands it to anyone
     * else.
     */
    private final ComicApiClient apiService = new ComicApiClient();

    public ArticleAppreciatePresenter(Activity activity, PairLoadView view) {
        super(activity, view);
    }

    /**
     * Failures go to showSubmitError rather than showErrorView, so the view can tell a count
     * failure from a list failure.
     */
    public void loadDraftCount(String token) {
        apiService.fetchDraftCount(token, new ProgressSubscriber<DraftCountBean>(activity, false) {
            @Override
            protected void _onNext(DraftCountBean draftCountBean) {
                // The whole DraftCountBean goes to showExtraData, and the view decides which
                // fields to read.
                view.showExtraData(draftCountBean);
            }

            @Override
            protected void _onError(String message) {
                view.showSubmitError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });

    }

    /**
     * token, articleId, size and page are forwarded unchanged as strings, and no paging state
     * lives here, so the caller must track and advance page itself.
     */
    public void loadAppreciates(String token, String articleId, String size, String page) {
        apiService.fetchUserAppreciateList(token, articleId, size, page, new ProgressSubscriber<UserAppreciateListBean>(activity, false) {
            @Override
            protected void _onNext(UserAppreciateListBean userAppreciateListBean) {
                view.showItem(userAppreciateListBean);
            }

            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Sends the same request as loadAppreciates. Only the success target differs, fillData instead
     * of showItem, so keep the two in step if the endpoint's arguments change.
     */
    public void refreshAppreciates(String token, String articleId, String size, String page) {
        apiService.fetchUserAppreciateList(token, articleId, size, page, new ProgressSubscriber<UserAppreciateListBean>(activity, false) {
            @Override
            protected void _onNext(UserAppreciateListBean userAppreciateListBean) {
                view.fillData(userAppreciateListBean);
            }

            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    public void loadArticleId(String articleId, String comicId, String userId) {
        // Only the three ids vary per call, while the other five arguments are fixed literals. On
        // success the view gets resetState and never sees the ArticleIdBean itself.
        apiService.postArticle(articleId, comicId, userId, "", "", "", "", "0", new ProgressSubscriber<ArticleIdBean>(activity, false) {
            @Override
            protected void _onNext(ArticleIdBean articleIdBean) {
                view.resetState();
            }

            @Override
            protected void _onError(String message) {
                // Failures here go to showActionError, a third error channel separate from the
                // list errors and the count errors.
                view.showActionError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
