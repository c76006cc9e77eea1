/*
 * Links a CoverView to an Activity through BasePresenter and adds no behaviour of its own; the
 * constructor only passes both to the superclass.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.ui.view.CoverView;

public class SplashPresenter extends BasePresenter<CoverView> {

    public SplashPresenter(Activity activity, CoverView view) {
        super(activity, view);
    }
}
