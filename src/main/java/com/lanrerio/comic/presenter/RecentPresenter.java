/*
 * Loads one user's recent list into a RecentListView. The bean goes to showRecent, failures go to
 * showErrorView, and completion goes to getDataFinish. It sends the same fetchRecentList request
 * as HomePresenter.loadRecent, but unlike that method it also reports errors and completion.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.RecentListView;

public class RecentPresenter extends BasePresenter<RecentListView> {
    private ComicApiClient api = new ComicApiClient();
    public RecentPresenter(Activity activity, RecentListView view) {
        super(activity, view);
    }
    /**
     * userId is forwarded unchanged, and nothing here checks it for null or empty.
     */
    public void loadRecent(String userId) {
        api.fetchRecentList(userId, new ProgressSubscriber<RecentBean>(activity, false) {
            @Override
            protected void _onNext(RecentBean recentBean) {
                view.showRecent(recentBean);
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
