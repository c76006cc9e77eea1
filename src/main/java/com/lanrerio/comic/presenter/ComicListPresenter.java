/*
 * Loads pages of all comics, filtered by sort, category and month, plus a separate cartoon
 * category list. loadComicList and refreshComicList send identical requests and differ only in
 * where the data goes: fillData or showPrimary. Category results and failures use showSecondary
 * and showSecondaryError, so a failed category fetch doesn't reach the main error view. Every call
 * finishes with getDataFinish.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.data.entity.CartoonCategoryBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.PairDataView;

//所有漫画
public class ComicListPresenter extends BasePresenter<PairDataView> {
    private final ComicApiClient apiService = new ComicApiClient();

    public ComicListPresenter(Activity activity, PairDataView view) {
        super(activity, view);
    }

    /**
     * All six arguments go straight to the client as strings. No paging state is kept here, so the
     * caller must carry limit and page between calls.
     */
    public void loadComicList(String token, String limit, String page, String sort, String category, String month) {

        apiService.fetchAllComicList(token, limit, page, sort, category, month, new ProgressSubscriber<AllComicListBean>(activity, false) {
            @Override
            protected void _onNext(AllComicListBean allComicListBean) {
                view.fillData(allComicListBean);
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

    public void refreshComicList(String token, String limit, String page, String sort, String category, String month) {

        // This is the same request as loadComicList. Only the success callback differs.
        apiService.fetchAllComicList(token, limit, page, sort, category, month, new ProgressSubscriber<AllComicListBean>(activity, false) {
            @Override
            protected void _onNext(AllComicListBean allComicListBean) {
                view.showPrimary(allComicListBean);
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

    public void loadCategories() {
        // Every category request uses the fixed argument "1", and callers have no way to change
        // it.
        apiService.fetchCartoonCategoryList("1", new ProgressSubscriber<CartoonCategoryBean>(activity, false) {
            @Override
            protected void _onNext(CartoonCategoryBean cartoonCategoryBean) {
                view.showSecondary(cartoonCategoryBean);
            }

            @Override
            protected void _onError(String message) {
                view.showSecondaryError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

}
