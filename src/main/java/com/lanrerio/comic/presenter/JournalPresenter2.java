/*
 * Loads one page of journal information and one user's profile for a PairExtraView. Each method
 * starts its own request on the presenter's ComicApiClient and sends the result to different view
 * methods. Neither load reads or waits for the other's result, so callers may use them in any
 * order.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.JournalInfoBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.PairExtraView;

public class JournalPresenter2 extends BasePresenter<PairExtraView> {
    private ComicApiClient service;

    public JournalPresenter2(Activity activity, PairExtraView view) {
        super(activity, view);
        this.service = new ComicApiClient();
    }

    public void loadJournal(String roundId, String pageIndex) {
        // roundId and pageIndex are forwarded unchanged. The journal goes to fillData, a failure
        // goes to showErrorView, and completion goes to getDataFinish.
        service.fetchJournalInfo(roundId, pageIndex,new ProgressSubscriber<JournalInfoBean>(activity, false) {
            @Override
            protected void _onNext(JournalInfoBean catalogList) {
                view.fillData(catalogList);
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

    public void loadUserInfo(String userId) {
        // A failure here uses showError, not showErrorView, and _onComplete is empty. So a profile
        // load never calls getDataFinish, and a view that waits for it will not see it from this
        // method.
        service.fetchUserInfo(userId,new ProgressSubscriber<UserInfoBean>(activity, false) {
            @Override
            protected void _onNext(UserInfoBean catalogList) {
                view.showExtra(catalogList);
            }

            @Override
            protected void _onError(String message) {
                view.showError(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }

}
