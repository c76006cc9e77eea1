/*
 * Abstract presenter base holding the Activity and a view typed GV, both set by the public
 * constructor.
 */
package com.lanrerio.comic.presenter.base;

import android.app.Activity;

import com.lanrerio.comic.view.BaseView;

import java.util.Date;

public abstract class BasePresenter<GV extends BaseView> {
    protected Activity activity;
    protected GV view;

    public BasePresenter(Activity activity, GV view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Milliseconds since the epoch, read from a new Date.
     */
    protected long currentTime() {
        Date date = new Date();
        return date.getTime();
    }

    protected BasePresenter() {}

}
