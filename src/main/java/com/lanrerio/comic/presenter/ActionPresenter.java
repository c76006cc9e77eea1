/*
 * Sends a complaint request for one recommended item and reports back to the view only when it
 * fails. The presenter builds its own ComicApiClient in the constructor, and the callback reaches
 * the screen through the activity and view fields inherited from BasePresenter.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.CategoryErrorView;

public class ActionPresenter extends BasePresenter<CategoryErrorView> {
    private ComicApiClient service;

    public ActionPresenter(Activity activity, CategoryErrorView view) {
        super(activity, view);
        this.service = new ComicApiClient();
    }

    public void submitAction(String userId, String commentAction, String recommendId, String recommendType) {
        // The four strings go to addComplaint in this order and are not checked. A success carries
        // no data, and both _onNext and _onComplete are empty, so the view gets a call only on
        // failure, through showError.
        service.addComplaint(userId, commentAction, recommendId, recommendType,new ProgressSubscriber<NoDataBean>(activity, false) {


            @Override
            protected void _onNext(NoDataBean catalogList) {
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
