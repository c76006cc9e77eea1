/*
 * Binds a PlainBaseView and its activity to BasePresenter, adding no requests or state of its own.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.PlainBaseView;

public class BlankPresenter extends BasePresenter<PlainBaseView> {

    public BlankPresenter(Activity activity, PlainBaseView view) {
        super(activity, view);
    }

}
