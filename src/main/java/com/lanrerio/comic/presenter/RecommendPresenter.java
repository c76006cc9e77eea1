/*
 * Feeds a home screen with banners and recommendation positions. loadRecommendPositions gives each
 * list entry a numeric item type derived from its type string, then hands the whole bean to
 * showRecommendPositions. Both calls report failures through showErrorView. Only the positions
 * call reports completion through getDataFinish.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.BannerBean;
import com.lanrerio.comic.data.entity.RecommendPositionBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.HomeBannerView;

import java.util.List;

public class RecommendPresenter extends BasePresenter<HomeBannerView> {
    private final ComicApiClient apiService = new ComicApiClient();

    public RecommendPresenter(Activity activity, HomeBannerView view) {
        super(activity, view);
    }

    public void loadRecommendPositions(String oBanner, String artId) {
        apiService.fetchRecommendList(oBanner, artId, new ProgressSubscriber<RecommendPositionBean>(activity, false) {
            @Override
            protected void _onNext(RecommendPositionBean recommendBean) {
                // getList must not return null, because the for-each loop dereferences it. An
                // empty list passes the bean through unchanged.
                List<RecommendPositionBean.ListBean> dataList = recommendBean.getList();
                for (RecommendPositionBean.ListBean bean : dataList) {
                    String type = bean.getType();
                    int itemType;
                    // Types "1", "2" and "3" keep their number, and any other value becomes 4, so
                    // type "7" gives itemType 4. A null type would throw NullPointerException
                    // here, since a switch on a String calls hashCode.
                    switch (type) {
                        case "1":
                            itemType = 1;
                            break;
                        case "2":
                            itemType = 2;
                            break;
                        case "3":
                            itemType = 3;
                            break;
                        default:
                            itemType = 4;
                            break;
                    }
                    // The item type is written into each entry in place, so the view reads it from
                    // the same objects it receives.
                    bean.setItemType(itemType);
                }
                view.showRecommendPositions(recommendBean);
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

    public void loadBanners() {
        apiService.fetchBannerList(new ProgressSubscriber<BannerBean>(activity, false) {
            @Override
            protected void _onNext(BannerBean bannerBean) {
                view.showBanners(bannerBean);
            }

            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            // Completion is left empty, so a banner load never triggers getDataFinish.
            @Override
            protected void _onComplete() {
            }
        });
    }

}
