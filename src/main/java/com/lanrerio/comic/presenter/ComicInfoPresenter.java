/*
 * Drives a MultiFieldAltView by sending independent ComicApiClient requests. It mirrors
 * ComicDetailPresenter method for method; only the view type changes. Each request has its own
 * ProgressSubscriber with dedicated success and error callbacks on the view. The collection,
 * rating and report requests discard the response and surface only errors and completion. Comic
 * info is fetched by two methods that use one API call and feed different view slots, and no
 * method needs another to run first.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.data.entity.ComicHelpBean;
import com.lanrerio.comic.data.entity.ComicInfoBean;
import com.lanrerio.comic.data.entity.JournalInfoBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.MultiFieldAltView;

public class ComicInfoPresenter extends BasePresenter<MultiFieldAltView> {
    /**
     * One client shared by all request methods of this presenter.
     */
    private ComicApiClient api = new ComicApiClient();

    public ComicInfoPresenter(Activity activity, MultiFieldAltView view) {
        super(activity, view);
    }

    /**
     * The initial load. The bean goes to fillData, and failures go to the general showErrorView.
     */
    public void loadComicInfo(String authorization, String code) {
        api.fetchComicInfo(authorization, code, new ProgressSubscriber<ComicInfoBean>(activity, false) {
            @Override
            protected void _onNext(ComicInfoBean comicInfoBean) {
                view.fillData(comicInfoBean);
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
     * Despite the method name, this calls api.deleteCollection with bookCode. On success nothing
     * reaches the view; failures go to showDeleteError and completion to getDataFinish.
     */
    public void collectComic(String authorization, String bookCode) {
        api.deleteCollection(authorization, bookCode, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                view.showDeleteError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Journal info failures go to showDetailError rather than to the shared showErrorView.
     */
    public void loadJournalInfo(String authorization, String refType) {
        api.fetchJournalInfo(authorization, refType, new ProgressSubscriber<JournalInfoBean>(activity, false) {
            @Override
            protected void _onNext(JournalInfoBean journalInfoBean) {
                view.showDetail(journalInfoBean);
            }

            @Override
            protected void _onError(String message) {
                view.showDetailError(message);
            }

            // Left empty, so a finished journal request does not call getDataFinish. Every other
            // request in this class does call it.
            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Sends the same fetchComicInfo call as loadComicInfo, but routes the bean to showMoreData and
     * failures to showLoadMoreError, keeping a refresh apart from the first load.
     */
    public void refreshComicInfo(String authorization, String code) {
        api.fetchComicInfo(authorization, code, new ProgressSubscriber<ComicInfoBean>(activity, false) {
            @Override
            protected void _onNext(ComicInfoBean comicInfoBean) {
                view.showMoreData(comicInfoBean);
            }

            @Override
            protected void _onError(String message) {
                view.showLoadMoreError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Sends fk_code and ip_address, in that order, to api.addCollection. Only showSubmitError and
     * getDataFinish can reach the view.
     */
    public void rateComic(String authorization, String fk_code, String ip_address) {
        api.addCollection(authorization, fk_code, ip_address, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                // This error channel is distinct from showDeleteError, so the view can tell a
                // failed rating from a failed collect.
                view.showSubmitError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Takes no authorization value. user_id is sent first to api.checkCollection, and only
     * failures reach the view, through showRequestError.
     */
    public void reportComic(String user_id, String code, String reason) {
        api.checkCollection(user_id, code, reason, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                view.showRequestError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Same request as the appreciate presenters, reported through showExtraData and
     * showUpdateError.
     */
    public void loadComicAppreciate(String Authorization, String type, String join, String code) {
        // The four strings are forwarded as given to fetchAppreciateData.
        api.fetchAppreciateData(Authorization, type, join, code, new ProgressSubscriber<AppreciateBean>(activity, false) {
            @Override
            protected void _onNext(AppreciateBean appreciateBean) {
                view.showExtraData(appreciateBean);
            }

            @Override
            protected void _onError(String message) {
                view.showUpdateError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });

    }

    /**
     * Help content goes to showActionResult and failures to showActionError.
     */
    public void loadComicHelp(String authorization) {
        // Only the authorization value is sent, with no comic code.
        api.fetchComicHelp(authorization, new ProgressSubscriber<ComicHelpBean>(activity, false) {
            @Override
            protected void _onNext(ComicHelpBean comicHelpBean) {
                view.showActionResult(comicHelpBean);
            }

            @Override
            protected void _onError(String message) {
                view.showActionError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
