/*
 * Binds a TypedBaseView and its activity to BasePresenter, adding no requests or state of its own.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.TypedBaseView;

public class EmptyPresenter extends BasePresenter<TypedBaseView> {

    public EmptyPresenter(Activity activity, TypedBaseView view) {
        super(activity, view);
    }

}
