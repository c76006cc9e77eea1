/*
 * Loads pages of the user's collection list through fetchNftCollectList with account, token and
 * page. The two methods send the identical request and differ only in the destination:
 * loadNftCollectList hands the page to showMoreCollects, and refreshNftCollectList hands it to
 * showCollectList. Either way, failures go to showLoadError and completion to getDataFinish.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NftCollectListBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.CollectListView;

public class NftCollectListPresenter extends BasePresenter<CollectListView> {
    private ComicApiClient api = new ComicApiClient();

    public NftCollectListPresenter(Activity activity, CollectListView view) {
        super(activity, view);
    }

    public void loadNftCollectList(String account, String token, String page) {
        api.fetchNftCollectList(account, token, page, new ProgressSubscriber<NftCollectListBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showLoadError(message);
            }

            @Override
            protected void _onNext(NftCollectListBean bean) {
                view.showMoreCollects(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
    /**
     * Choose by the view method, not the name: this one calls showCollectList, while
     * loadNftCollectList is the one that calls showMoreCollects.
     */
    public void refreshNftCollectList(String account, String token, String page) {
        api.fetchNftCollectList(account, token, page, new ProgressSubscriber<NftCollectListBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showLoadError(message);
            }

            @Override
            protected void _onNext(NftCollectListBean bean) {
                view.showCollectList(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }


}
