/*
 * Loads a user's appreciation list and profile through ComicApiClient and hands each result to a
 * UnitNodeView. Both requests wrap their callbacks in a ProgressSubscriber on the activity. Both
 * call getDataFinish on completion, so a view that starts both loads gets that call once for each
 * request that completes.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NewAppreciateListBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.UnitNodeView;

public class AppreciateListPresenter extends BasePresenter<UnitNodeView> {

    private ComicApiClient apiService;

    public AppreciateListPresenter(Activity activity, UnitNodeView view) {
        super(activity, view);
        apiService = new ComicApiClient();
    }

    /**
     * Page and size are fixed at "1" and "6", so only the first six entries are requested. The
     * presenter keeps no page state and has no way to ask for more.
     */
    public void loadAppreciateList(final String uid) {
        apiService.fetchNewAppreciateList(uid, "1", "6", new ProgressSubscriber<NewAppreciateListBean>(activity, false) {
            @Override
            protected void _onNext(NewAppreciateListBean newAppreciateListBean) {
                view.showNext(newAppreciateListBean);
            }

            @Override
            protected void _onError(String message) {
                view.showNextError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Same routing as the other loadUserInfo methods: the profile goes to showExtra and a failure
     * message to showError.
     */
    public void loadUserInfo(String uid) {
        apiService.fetchUserInfo(uid, new ProgressSubscriber<UserInfoBean>(activity, false) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                view.showExtra(userInfoBean);
            }

            @Override
            protected void _onError(String message) {
                view.showError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

}
