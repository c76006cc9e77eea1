/*
 * Presenter that defines no requests of its own. It only passes the activity and a TypedPlainView
 * on to BasePresenter.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.TypedPlainView;

public class  GenericPresenter extends BasePresenter<TypedPlainView> {

    private ComicApiClient api = new ComicApiClient();

    public GenericPresenter(Activity activity, TypedPlainView view) {
        super(activity, view);
    }

}
