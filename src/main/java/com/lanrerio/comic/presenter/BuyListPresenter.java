/*
 * Requests a user's purchase list a page at a time and passes the result to an ItemOnlyView. Both
 * methods send the same fetchUserBuyList request with the same arguments. They differ only in
 * which view method receives the BuyListBean: fillData or showItem. The caller picks the entry
 * point by the view callback it wants. In both methods, failures go to showErrorView and
 * completion goes to getDataFinish.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.BuyListBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.ItemOnlyView;

/**
 * 购买列表
 */

public class BuyListPresenter extends BasePresenter<ItemOnlyView> {
    /**
     * Each presenter instance creates its own ComicApiClient, held privately for that instance.
     */
    private ComicApiClient api = new ComicApiClient();
    public BuyListPresenter(Activity activity, ItemOnlyView view) {
        super(activity, view);
    }

    /**
     * The result goes to fillData. currentPage and pageSize are passed through as strings and are
     * not checked here.
     */
    public void loadBuyList(String userId, String currentPage, String pageSize) {
        api.fetchUserBuyList(userId, currentPage, pageSize, new ProgressSubscriber<BuyListBean>(activity, false) {
            @Override
            protected void _onNext(BuyListBean buyListBean) {
                view.fillData(buyListBean);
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

    public void loadBuyListItems(String userId, String currentPage, String pageSize) {
        api.fetchUserBuyList(userId, currentPage, pageSize, new ProgressSubscriber<BuyListBean>(activity, false) {
            @Override
            protected void _onNext(BuyListBean buyListBean) {
                // This is the only line that differs from loadBuyList: the same bean goes to
                // showItem instead of fillData.
                view.showItem(buyListBean);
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
