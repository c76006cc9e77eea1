/*
 * Fetches an article's finger list, one page per call, for an ObjectDataView. Both methods make
 * the same fetchFingerList request. loadFingers delivers to fillData and refreshFingers to
 * showItems. Failures go to showErrorView and completion to getDataFinish in either case.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.FingerListBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.ObjectDataView;

public class FingerPresenter extends BasePresenter<ObjectDataView> {
    private final ComicApiClient apiService = new ComicApiClient();

    public FingerPresenter(Activity activity, ObjectDataView view) {
        super(activity, view);
    }

    /**
     * No page counter lives here. The caller supplies size and page on every call and must advance
     * page itself.
     */
    public void loadFingers(String token, String articleId, String size, String page) {
        apiService.fetchFingerList(token, articleId, size, page, new ProgressSubscriber<FingerListBean>(activity, false) {
            @Override
            protected void _onNext(FingerListBean fingerListBean) {
                view.fillData(fingerListBean);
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

    public void refreshFingers(String token, String articleId, String size, String page) {
        // The request is identical to loadFingers and only the success callback differs, so keep
        // the two in step if the endpoint's arguments change.
        apiService.fetchFingerList(token, articleId, size, page, new ProgressSubscriber<FingerListBean>(activity, false) {
            @Override
            protected void _onNext(FingerListBean fingerListBean) {
                view.showItems(fingerListBean);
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
