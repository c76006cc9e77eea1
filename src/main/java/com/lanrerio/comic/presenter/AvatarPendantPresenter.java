/*
 * Lists the avatar pendants available to a user and applies a chosen one through ComicApiClient,
 * reporting to an AvatarPendantView. Neither request signals completion to the view. Setting a
 * pendant gives no success callback, so nothing here tells the view that the change worked.
 * loadAvatarPendant is the shown way to fetch the list again.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.AvatarPendantBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.AvatarPendantView;

public class AvatarPendantPresenter extends BasePresenter<AvatarPendantView> {

    private ComicApiClient apiService;

    public AvatarPendantPresenter(Activity activity, AvatarPendantView view) {
        super(activity, view);
        apiService = new ComicApiClient();
    }

    /**
     * The decoration list goes to showPendants. A failed load goes to showPendantMessage, while
     * showPendantError is used for failures when setting a pendant.
     */
    public void loadAvatarPendant(String uid) {
        apiService.fetchDecorateList(uid, new ProgressSubscriber<AvatarPendantBean>(activity, false) {
            @Override
            protected void _onNext(AvatarPendantBean avatarPendantBean) {
                view.showPendants(avatarPendantBean);
            }

            @Override
            protected void _onError(String message) {
                view.showPendantMessage(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }

    /**
     * Sends the pendant id did with the user's token to setDecorate. Only a failure reaches the
     * view, through showPendantError.
     */
    public void setAvatarPendant(String uid, String did, String token) {
        apiService.setDecorate(uid, did, token, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                view.showPendantError(message);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

}
