/*
 * Merges user accounts and loads user info for a UserProfileView. Each call hands its response
 * bean straight to one view method and has its own error callback. Only the merge call reports
 * completion.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.MergeUserBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.UserProfileView;

//用户资料合并
public class UserMergePresenter extends BasePresenter<UserProfileView> {
    private final ComicApiClient apiService = new ComicApiClient();

    public UserMergePresenter(Activity activity, UserProfileView view) {
        super(activity, view);
    }

    /**
     * token and mergeId are forwarded unchanged. This is the only call in this class that ends
     * with getDataFinish.
     */
    public void mergeUser(String token, String mergeId) {
        apiService.mergeUser(token, mergeId, new ProgressSubscriber<MergeUserBean>(activity, false) {
            @Override
            protected void _onNext(MergeUserBean mergeUserBean) {
                view.showMergeResult(mergeUserBean);
            }

            @Override
            protected void _onError(String message) {
                view.showProfileError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    public void loadUserInfo(String token) {
        // The user info goes to showUserInfo. Completion is left empty, so this call never
        // triggers getDataFinish.
        apiService.fetchUserInfo(token, new ProgressSubscriber<UserInfoBean>(activity, false) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                view.showUserInfo(userInfoBean);
            }

            @Override
            protected void _onError(String message) {
                view.showMergeError(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }
}
