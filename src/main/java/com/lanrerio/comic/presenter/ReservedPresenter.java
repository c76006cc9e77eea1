/*
 * Binds a PlainNoneView and the activity through BasePresenter and holds a ComicApiClient, but
 * defines no request methods of its own.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.PlainNoneView;

public class ReservedPresenter extends BasePresenter<PlainNoneView> {
    private ComicApiClient api = new ComicApiClient();

    public ReservedPresenter(Activity activity, PlainNoneView view) {
        super(activity, view);
    }

}
