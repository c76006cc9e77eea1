/*
 * Requests the user's collection detail with account and token and passes the NftCollectDetailBean
 * to showCollectDetail. A failure message goes to showLoadError and completion to getDataFinish.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NftCollectDetailBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.CollectDetailView;

/**
 * Holds only the api client. Each call of loadNftCollectDetail creates a new subscriber, so
 * repeated calls send independent requests.
 */
public class NftCollectDetailPresenter extends BasePresenter<CollectDetailView> {
    private ComicApiClient api = new ComicApiClient();

    public NftCollectDetailPresenter(Activity activity, CollectDetailView view) {
        super(activity, view);
    }

    public void loadNftCollectDetail(String account, String token) {
        api.fetchNftCollectDetail(account, token, new ProgressSubscriber<NftCollectDetailBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showLoadError(message);
            }

            @Override
            protected void _onNext(NftCollectDetailBean bean) {
                view.showCollectDetail(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }


}
