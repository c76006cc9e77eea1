package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.FansListBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.FansView;

/**
 * 我的粉丝页转换器
 */

public class FansPresenter extends BasePresenter<FansView> {
    private ComicApiClient apiClient;

    public FansPresenter(Activity activity, FansView view) {
        super(activity, view);
        apiClient = new ComicApiClient();
    }

    /**
     * 加载用户粉丝列表
     * @param productId      用户Id
     * @param token          用户Token
     * @param pageId         页码
     * @param pageSize       每页数量
     */
    public void loadFans(String productId, String token, String pageId, String pageSize) {
        // Page number and page size are passed through as strings with no checks here.
        apiClient.fetchFansList(productId, token, pageId, pageSize, new ProgressSubscriber<FansListBean>(activity, false) {
            @Override
            protected void _onNext(FansListBean bean) {
                view.fillData(bean);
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
     * 加载用户粉丝列表
     * @param productId      用户Id
     * @param token          用户Token
     * @param pageId         页码
     * @param pageSize       每页数量
     */
    public void loadFollowers(String productId, String token, String pageId, String pageSize) {
        // Same fans endpoint and arguments as loadFans. Only the receiving view method differs:
        // appendData instead of fillData. Both share showErrorView for failures.
        apiClient.fetchFansList(productId, token, pageId, pageSize, new ProgressSubscriber<FansListBean>(activity, false) {
            @Override
            protected void _onNext(FansListBean bean) {
                view.appendData(bean);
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
