/*
 * Presenter that loads the current user's profile for a user token and passes it to an
 * ItemErrorOnlyView. The UserInfoBean goes to showItem, a failure message goes to showError, and
 * the end of the request goes to getDataFinish.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.ItemErrorOnlyView;

public class  UserInfoPresenter2 extends BasePresenter<ItemErrorOnlyView> {

    private ComicApiClient api = new ComicApiClient();

    public UserInfoPresenter2(Activity activity, ItemErrorOnlyView view) {
        super(activity, view);
    }

    public void loadUserProfile(String user_token) {
        // user_token is forwarded unchecked, so any rejection of it reaches the view only as the
        // message passed to showError.
        api.fetchUserInfo(user_token, new ProgressSubscriber<UserInfoBean>(activity, false) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                ((ItemErrorOnlyView) view).showItem(userInfoBean);
            }

            @Override
            protected void _onError(String message) {
                ((ItemErrorOnlyView) view).showError(message);
            }

            @Override
            protected void _onComplete() {
                ((ItemErrorOnlyView) view).getDataFinish();
            }
        });

    }
}
