/*
 * Loads one notice by id through ComicApiClient and hands it to a NoticeDetailView. The bean goes
 * to fillData, any failure message to showErrorView, and completion to getDataFinish.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NoticeDetailBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.NoticeDetailView;

public class NoticeDetailPresenter extends BasePresenter<NoticeDetailView> {

    private ComicApiClient apiService;

    public NoticeDetailPresenter(Activity activity, NoticeDetailView view) {
        super(activity, view);
        apiService = new ComicApiClient();
    }

    /**
     * noticeId passes through unchanged; an empty or unknown id is not checked here.
     */
    public void loadNoticeDetail(String noticeId) {
        apiService.fetchNoticeDetail(noticeId, new ProgressSubscriber<NoticeDetailBean>(activity, false) {
            @Override
            protected void _onNext(NoticeDetailBean noticeDetailBean) {
                view.fillData(noticeDetailBean);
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
