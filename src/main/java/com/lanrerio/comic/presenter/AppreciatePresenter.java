/*
 * Fetches appreciation data for a notice through one endpoint and delivers it to a DataOnlyView.
 * The two load methods make the same fetchAppreciateData call with the same four arguments. They
 * differ only in where a result lands, fillData or showData, so the caller picks the method by how
 * the view should take the data. Errors go to showErrorView and completion to getDataFinish in
 * both.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.DataOnlyView;

public class AppreciatePresenter extends BasePresenter<DataOnlyView> {

    private ComicApiClient apiService;

    public AppreciatePresenter(Activity activity, DataOnlyView view) {
        super(activity, view);
        apiService = new ComicApiClient();
    }

    /**
     * All four arguments pass through unchanged as strings. Page and size are not checked or
     * converted here.
     */
    public void loadAppreciate(String notice_id, String uid, String page, String size) {
        apiService.fetchAppreciateData(notice_id, uid, page, size, new ProgressSubscriber<AppreciateBean>(activity, false) {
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

    /**
     * Identical to loadAppreciate except that the result goes to showData instead of fillData.
     */
    public void loadAppreciateDetail(String noticeId, String uid, String page, String size) {
        apiService.fetchAppreciateData(noticeId, uid, page, size, new ProgressSubscriber<AppreciateBean>(activity, false) {
            @Override
            protected void _onNext(AppreciateBean appreciateBean) {
                view.showData(appreciateBean);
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
