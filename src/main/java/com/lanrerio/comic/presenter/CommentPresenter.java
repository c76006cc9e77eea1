/*
 * Pairs a NodeSimpleView with its own ComicApiClient but defines no requests, so it sends none
 * itself.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.NodeSimpleView;

public class CommentPresenter extends BasePresenter<NodeSimpleView> {
    private final ComicApiClient apiService = new ComicApiClient();

    public CommentPresenter(Activity activity, NodeSimpleView view) {
        super(activity, view);
    }
}
