/*
 * Connects an ItemSimpleView to ComicApiClient for appreciate data. Its two methods send the
 * identical fetchAppreciateData request and differ only in the success target, fillData or
 * showItem. Errors always reach showErrorView and completion reaches getDataFinish. The structure
 * matches AppreciateDetailPresenter, with only the view type and one callback changed.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.ItemSimpleView;

public class AppreciatePresenter2 extends BasePresenter<ItemSimpleView> {

    /**
     * Created after super() returns, so the client exists before any load method runs.
     */
    private ComicApiClient api = new ComicApiClient();

    public AppreciatePresenter2(Activity activity, ItemSimpleView view) {
        super(activity, view);
    }

    /**
     * The strings are forwarded as given, in the same order as the API call's parameters.
     */
    public void loadAppreciate(String Authorization, String type, String join, String code) {
        api.fetchAppreciateData(Authorization, type, join, code, new ProgressSubscriber<AppreciateBean>(activity, false) {
            @Override
            protected void _onNext(AppreciateBean appreciateBean) {
                view.fillData(appreciateBean);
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

    public void loadAppreciateDetail(String Authorization, String type, String join, String code) {
        api.fetchAppreciateData(Authorization, type, join, code, new ProgressSubscriber<AppreciateBean>(activity, false) {
            @Override
            protected void _onNext(AppreciateBean appreciateBean) {
                // The same request as loadAppreciate, but the bean is routed to showItem.
                view.showItem(appreciateBean);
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
