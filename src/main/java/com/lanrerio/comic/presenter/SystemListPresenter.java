/*
 * Loads system list pages filtered by type, sending account, token, type and page to
 * fetchSystemList. loadSystemList delivers to fillData and refreshSystemList to showItem.
 * Otherwise the requests are identical: failures go to showErrorView and completion to
 * getDataFinish.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.SystemListBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.ItemTypedView;

public class SystemListPresenter extends BasePresenter<ItemTypedView> {
    private ComicApiClient api = new ComicApiClient();

    public SystemListPresenter(Activity activity, ItemTypedView view) {
        super(activity, view);
    }

    /**
     * type is forwarded as given; this class puts no limits on its values.
     */
    public void loadSystemList(String account, String token, String type, String page) {
        api.fetchSystemList(account, token, type, page, new ProgressSubscriber<SystemListBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onNext(SystemListBean bean) {
                view.fillData(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
    /**
     * Sends exactly what loadSystemList sends, including the caller's page value; only the
     * receiving view method, showItem, changes.
     */
    public void refreshSystemList(String account, String token, String type, String page) {
        api.fetchSystemList(account, token, type, page, new ProgressSubscriber<SystemListBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onNext(SystemListBean bean) {
                view.showItem(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }


}
