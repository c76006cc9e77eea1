/*
 * Binds an activity and a RecentListView through BasePresenter and adds no requests or API client
 * of its own.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.RecentListView;

public class SimplePresenter extends BasePresenter<RecentListView> {

    public SimplePresenter(Activity activity, RecentListView view) {
        super(activity, view);
    }
}
