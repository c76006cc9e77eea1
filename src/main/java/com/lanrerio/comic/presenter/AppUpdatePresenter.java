/*
 * Presenter that requests two kinds of app-version data from ComicApiClient and passes each result
 * to a NewPointView. Each method hands its request an anonymous ProgressSubscriber whose callbacks
 * send data to a fill method, a failure message to showErrorView, and the end of the request to
 * getDataFinish. Both requests share one api client and the activity and view held by
 * BasePresenter. Because both report errors through showErrorView, the view cannot tell from that
 * callback which of the two calls failed.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NewPointBean;
import com.lanrerio.comic.data.entity.UpdateVerBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.NewPointView;

public class  AppUpdatePresenter extends BasePresenter<NewPointView> {

    private ComicApiClient api = new ComicApiClient();

    public AppUpdatePresenter(Activity activity, NewPointView view) {
        super(activity, view);
    }


    /**
     * 根据版本信息获取更新描述
     *
     * @param app_version
     */
    public void loadNewPoints(String app_version) {
        // app_version goes to fetchNewPoint unchanged. The NewPointBean reaches fillNewPointData
        // rather than fillData, which keeps this reply apart from the version check.
        api.fetchNewPoint(app_version, new ProgressSubscriber<NewPointBean>(activity, false) {
            @Override
            protected void _onNext(NewPointBean newPointBean) {
                ((NewPointView) view).fillNewPointData(newPointBean);
            }

            @Override
            protected void _onError(String message) {
                ((NewPointView) view).showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                ((NewPointView) view).getDataFinish();
            }
        });
    }

    /**
     * 检测应用版本信息
     */
    public void checkAppUpdate() {
        // Passes no arguments of its own to checkUpdateVersion. Its UpdateVerBean reaches the view
        // through fillData, while errors and completion use the same view calls as loadNewPoints.
        api.checkUpdateVersion(new ProgressSubscriber<UpdateVerBean>(activity, false) {
            @Override
            protected void _onNext(UpdateVerBean updateVerBean) {
                ((NewPointView) view).fillData(updateVerBean);
            }

            @Override
            protected void _onError(String message) {
                ((NewPointView) view).showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                ((NewPointView) view).getDataFinish();
            }
        });
    }

}
