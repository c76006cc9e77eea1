/*
 * Loads the sections of a home screen for a HomeView, with one request per section: banners,
 * recent items, categories, today's recommendation, ranks and the shelf list. Each method hands
 * its bean to one view method. The methods share no state except the api client, and nothing here
 * orders their calls. Only loadTodayRecommend and loadRanks report failures through showErrorView
 * and call getDataFinish on completion. Banner failures go to showRequestError, while loadRecent,
 * loadCategories and loadAllComics drop both failures and completion.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.data.entity.BannerBean;
import com.lanrerio.comic.data.entity.CartoonCategoryBean;
import com.lanrerio.comic.data.entity.RankBean;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.data.entity.TodayRecommendBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {
    private ComicApiClient api = new ComicApiClient();
    public HomePresenter(Activity activity, HomeView view) {
        super(activity, view);
    }

    /**
     * Banner failures go to showRequestError rather than showErrorView, so the view can handle them
     * apart from page errors.
     */
    public void loadBanners() {
        api.fetchBannerList(new ProgressSubscriber<BannerBean>(activity, false) {
            @Override
            protected void _onNext(BannerBean bannerBean) {
                view.showBanners(bannerBean);
            }

            @Override
            protected void _onError(String message) {
                view.showRequestError(message);
            }

            // Completion is ignored, so the banner request never triggers getDataFinish.
            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Failures and completion are ignored, so a failed request leaves this section with no view
     * call. RecentPresenter sends the same fetchRecentList request but does report errors.
     */
    public void loadRecent(String userId) {
        api.fetchRecentList(userId, new ProgressSubscriber<RecentBean>(activity, false) {
            @Override
            protected void _onNext(RecentBean recentBean) {
                view.showRecent(recentBean);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }
    /**
     * categoryId goes straight to fetchCartoonCategoryList, and the result goes to showCategories.
     * Failures are silent.
     */
    public void loadCategories(String categoryId) {
        api.fetchCartoonCategoryList(categoryId, new ProgressSubscriber<CartoonCategoryBean>(activity, false) {
            @Override
            protected void _onNext(CartoonCategoryBean cartoonCategoryBean) {
                view.showCategories(cartoonCategoryBean);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }
    /**
     * This is one of the two home requests that call showErrorView on failure and getDataFinish on
     * completion.
     */
    public void loadTodayRecommend(String userId) {
        api.fetchTodayRecommend(userId, new ProgressSubscriber<TodayRecommendBean>(activity, false) {
            @Override
            protected void _onNext(TodayRecommendBean todayRecommendBean) {
                view.showTodayRecommend(todayRecommendBean);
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
     * currentPage, pageSize and type are forwarded to fetchRankList in that order, and the result
     * goes to showRank.
     */
    public void loadRanks(String currentPage, String pageSize, String type) {
        api.fetchRankList(currentPage, pageSize, type, new ProgressSubscriber<RankBean>(activity, false) {
            @Override
            protected void _onNext(RankBean rankBean) {
                view.showRank(rankBean);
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
     * Calls fetchNewShelfList with orderByKey, categoryId and concernUserId and passes the result
     * to showAllComics. Errors and completion make no view call.
     */
    public void loadAllComics(String orderByKey, String categoryId, String concernUserId) {
        api.fetchNewShelfList(orderByKey, categoryId, concernUserId, new ProgressSubscriber<AllComicListBean>(activity, false) {
            @Override
            protected void _onNext(AllComicListBean allComicBean) {
                view.showAllComics(allComicBean);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }


}
