/*
 * Sends follow requests and loads follow lists for a GroupDataView. A follow call reports only
 * failures, through showRequestError, and completion, never success data. The list loads deliver
 * to fillData or showData and report failures through showErrorView. All three methods end in
 * getDataFinish.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.FollowBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.GroupDataView;

//关注
public class FollowPresenter extends BasePresenter<GroupDataView> {
    private final ComicApiClient apiService = new ComicApiClient();

    public FollowPresenter(Activity activity, GroupDataView view) {
        super(activity, view);
    }

    public void follow(String comicId, String token, String artId) {
        // The response type is NoDataBean and _onNext is empty. The view learns that a follow
        // finished only through the getDataFinish call in _onComplete.
        apiService.addFans(comicId, token, artId, new ProgressSubscriber<NoDataBean>(activity, false) {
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
     * offset and limit are forwarded as given, so the caller must compute offset for later pages.
     */
    public void loadFollowList(String token, String offset, String limit) {
        apiService.fetchFollowList(token, offset, limit, new ProgressSubscriber<FollowBean>(activity, false) {
            @Override
            protected void _onNext(FollowBean followBean) {
                view.fillData(followBean);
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

    public void loadFollowInfo(String token, String artId, String offset) {
        // Uses the same client method as loadFollowList but routes the result to showData instead
        // of fillData.
        apiService.fetchFollowList(token, artId, offset, new ProgressSubscriber<FollowBean>(activity, false) {
            @Override
            protected void _onNext(FollowBean followBean) {
                view.showData(followBean);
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
