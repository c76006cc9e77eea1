/*
 * Loads a user's collection list and removes single collected items, reporting to an
 * ItemErrorView. loadCollections and loadCollectionsPage send the same fetchCollectionList
 * request. They differ only in sending the CollectionBean to fillData or to showItem.
 * cancelCollection sends deleteCollection and makes no view call on success. It reports failures
 * through showItemError rather than showErrorView, so a failed removal is reported apart from a
 * failed list load. All three methods call getDataFinish on completion.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.CollectionBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.ItemErrorView;

public class CollectionPresenter extends BasePresenter<ItemErrorView> {
    private ComicApiClient api = new ComicApiClient();
    public CollectionPresenter(Activity activity, ItemErrorView view) {
        super(activity, view);
    }

    /**
     * type is forwarded unchanged along with the paging values. This path hands the result to
     * fillData.
     */
    public void loadCollections(String userId, String currentPage,String pageSize, String type) {
        api.fetchCollectionList(userId, currentPage,pageSize, type, new ProgressSubscriber<CollectionBean>(activity, false) {
            @Override
            protected void _onNext(CollectionBean collectionBean) {
                view.fillData(collectionBean);
            }

            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Deleting does not reload the list. A caller that wants fresh data must call loadCollections
     * or loadCollectionsPage afterwards.
     */
    public void cancelCollection(String userId, String cartoonId) {
        api.deleteCollection(userId, cartoonId, new ProgressSubscriber<NoDataBean>(activity, false) {
            // The NoDataBean is not passed to the view. getDataFinish on completion is the only
            // success signal.
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                view.showItemError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * This sends the same request with the same arguments as loadCollections. Only the success
     * target differs: showItem instead of fillData.
     */
    public void loadCollectionsPage(String userId, String currentPage,String pageSize, String type) {
        api.fetchCollectionList(userId, currentPage,pageSize, type, new ProgressSubscriber<CollectionBean>(activity, false) {
            @Override
            protected void _onNext(CollectionBean collectionBean) {
                view.showItem(collectionBean);
            }

            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
