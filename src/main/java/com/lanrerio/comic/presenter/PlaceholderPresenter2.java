/*
 * Binds an Activity and a TypedNoneView to the base presenter; it issues no requests and adds no
 * state.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.TypedNoneView;

public class PlaceholderPresenter2 extends BasePresenter<TypedNoneView> {
    public PlaceholderPresenter2(Activity activity, TypedNoneView view) {
        super(activity, view);
    }
}
