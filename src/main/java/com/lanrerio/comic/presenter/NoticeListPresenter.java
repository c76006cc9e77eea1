/*
 * Loads pages of notices for a NoticeListView. Both methods make the same fetchNoticeList call
 * with the caller's page and size. The first hands the result to fillData and the second to
 * appendData. The presenter keeps no page counter, so the caller must track which page comes next,
 * for example "1" and then "2" and "3".
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NoticeListBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.NoticeListView;

public class NoticeListPresenter extends BasePresenter<NoticeListView> {

    private ComicApiClient apiService;

    public NoticeListPresenter(Activity activity, NoticeListView view) {
        super(activity, view);
        apiService = new ComicApiClient();
    }

    public void loadNoticeList(String page, String size) {
        apiService.fetchNoticeList(page, size, new ProgressSubscriber<NoticeListBean>(activity, false) {
            @Override
            protected void _onNext(NoticeListBean noticeListBean) {
                view.fillData(noticeListBean);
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
     * Errors here also go to showErrorView, the same as for a first load, so the view can't tell a
     * failed extra page from a failed first page by the callback alone.
     */
    public void loadMoreNotices(String page, String size) {
        apiService.fetchNoticeList(page, size, new ProgressSubscriber<NoticeListBean>(activity, false) {
            @Override
            protected void _onNext(NoticeListBean noticeListBean) {
                view.appendData(noticeListBean);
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
