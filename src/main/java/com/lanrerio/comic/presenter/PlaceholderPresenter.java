/*
 * Binds an EmptyBaseView and its activity to BasePresenter, adding no requests or state of its
 * own.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.EmptyBaseView;

public class PlaceholderPresenter extends BasePresenter<EmptyBaseView> {

    public PlaceholderPresenter(Activity activity, EmptyBaseView view) {
        super(activity, view);
    }

}
