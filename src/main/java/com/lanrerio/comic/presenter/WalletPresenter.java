/*
 * Pairs a WalletView with its own ComicApiClient but defines no requests, so it sends none itself.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.WalletView;

public class WalletPresenter extends BasePresenter<WalletView> {
    private final ComicApiClient apiService = new ComicApiClient();

    public WalletPresenter(Activity activity, WalletView view) {
        super(activity, view);
    }
}
