/*
 * Loads the today-updates data for one user and hands it to a SimpleTypedView: the single request
 * sends the bean to fillData, an error message to showErrorView, and completion to getDataFinish.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.TodayBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.SimpleTypedView;

/**
 * 今日更新页转换器
 */

public class TodayPresenter extends BasePresenter<SimpleTypedView> {
    private ComicApiClient apiClient;

    public TodayPresenter(Activity activity, SimpleTypedView view) {
        super(activity, view);
        apiClient = new ComicApiClient();
    }

    /**
     * 加载今日更新漫画数据
     * @param productId      用户Id
     */
    public void loadToday(String productId) {
        // Only the user Id is sent, with no token; each call starts a new request, and nothing
        // here cancels an earlier one.
        apiClient.fetchTodayData(productId, new ProgressSubscriber<TodayBean>(activity, false) {
            @Override
            protected void _onNext(TodayBean bean) {
                view.fillData(bean);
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
}
