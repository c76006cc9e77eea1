/*
 * Connects an AppreciateDetailView to ComicApiClient for appreciate data. Both public methods send
 * the same fetchAppreciateData request with the caller's four strings, and they differ only in
 * which view method receives the AppreciateBean. Each call builds its own anonymous
 * ProgressSubscriber whose callbacks forward the result, the error text or completion to the view
 * held by BasePresenter.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.AppreciateDetailView;

public class AppreciateDetailPresenter extends BasePresenter<AppreciateDetailView> {
    /**
     * A single client per presenter, created when the field initializers run right after super(),
     * so it exists before either loader can be called.
     */
    private ComicApiClient api = new ComicApiClient();

    public AppreciateDetailPresenter(Activity activity, AppreciateDetailView view) {
        super(activity, view);
    }

    /**
     * Passes the four strings through unchanged and in order; nothing here checks them for null or
     * empty values, so that is left to the API layer.
     */
    public void loadAppreciate(String Authorization, String type, String join, String code) {
        api.fetchAppreciateData(Authorization, type, join, code, new ProgressSubscriber<AppreciateBean>(activity, false) {
            @Override
            protected void _onNext(AppreciateBean appreciateBean) {
                view.fillData(appreciateBean);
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

    public void loadAppreciateDetail(String Authorization, String type, String join, String code) {
        api.fetchAppreciateData(Authorization, type, join, code, new ProgressSubscriber<AppreciateBean>(activity, false) {
            @Override
            protected void _onNext(AppreciateBean appreciateBean) {
                // This is the only line that separates this method from loadAppreciate: the same
                // bean goes to showAppreciateDetail instead of fillData.
                view.showAppreciateDetail(appreciateBean);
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
