/*
 * Callback contract for the home screen, with one method per section bean: banners, recent, rank,
 * today's recommendation, all comics and categories. Failures come through showRequestError or
 * showErrorView, and getDataFinish takes no argument.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.data.entity.BannerBean;
import com.lanrerio.comic.data.entity.CartoonCategoryBean;
import com.lanrerio.comic.data.entity.RankBean;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.data.entity.TodayRecommendBean;

public interface HomeView extends BaseView {
    void showBanners(BannerBean bannerBean);
    void showRecent(RecentBean recentBean);
    void showRank(RankBean rankBean);
    void showTodayRecommend(TodayRecommendBean todayRecommendBean);
    void showAllComics(AllComicListBean allComicListBean);
    void showCategories(CartoonCategoryBean cartoonCategoryBean);

    void showRequestError(String errorMessage);
    void getDataFinish();
    void showErrorView(String errorMessage);
}
