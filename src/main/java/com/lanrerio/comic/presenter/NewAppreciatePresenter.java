/*
 * Loads the newest appreciation entries for a NodeDataView. Both methods send the same three
 * arguments to fetchNewAppreciateList. loadNewAppreciates hands the result to fillData and
 * refreshNewAppreciates to showNode. Failures go to showErrorView and completion to getDataFinish
 * in both.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NewAppreciateListBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.NodeDataView;

//最新对文
public class NewAppreciatePresenter extends BasePresenter<NodeDataView> {
    private final ComicApiClient apiService = new ComicApiClient();

    public NewAppreciatePresenter(Activity activity, NodeDataView view) {
        super(activity, view);
    }

    /**
     * There is no page or offset argument, so repeated calls with the same oBanner, artId and
     * userId send the same request each time.
     */
    public void loadNewAppreciates(String oBanner, String artId, String userId) {
        apiService.fetchNewAppreciateList(oBanner, artId, userId, new ProgressSubscriber<NewAppreciateListBean>(activity, false) {
            @Override
            protected void _onNext(NewAppreciateListBean newAppreciateListBean) {
                view.fillData(newAppreciateListBean);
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

    public void refreshNewAppreciates(String oBanner, String artId, String userId) {
        // Keep this in step with loadNewAppreciates, since only the success callback differs.
        apiService.fetchNewAppreciateList(oBanner, artId, userId, new ProgressSubscriber<NewAppreciateListBean>(activity, false) {
            @Override
            protected void _onNext(NewAppreciateListBean newAppreciateListBean) {
                view.showNode(newAppreciateListBean);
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
