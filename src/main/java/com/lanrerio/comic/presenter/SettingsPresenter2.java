package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.NodeErrorView;

/**
 * 第三方账号绑定、解绑页转换器
 */

public class SettingsPresenter2 extends BasePresenter<NodeErrorView> {
    /**
     * One client per presenter, created in the constructor.
     */
    private ComicApiClient apiClient;

    public SettingsPresenter2(Activity activity, NodeErrorView view) {
        super(activity, view);
        apiClient = new ComicApiClient();
    }

    /**
     * 绑定第三方平台账号
     * @param source         平台来源
     * @param openId         openId
     * @param name           平台昵称
     * @param avatar         平台头像
     */
    public void submitForm(String source, String openId, String name, String avatar) {
        apiClient.bindThreeLogin(source, openId, name, avatar, new ProgressSubscriber<NoDataBean>(activity, false) {
            // The bind response carries no data and the view is not told of success; only failure
            // and completion reach it.
            @Override
            protected void _onNext(NoDataBean bean) {

            }

            @Override
            protected void _onError(String message) {
                view.showActionError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * 解绑第三方平台账号
     * @param source         平台来源
     * @param productType    账号类型
     */
    public void submitVerify(String source, String productType) {
        // Unbinding sends only the platform and account type, not the openId used when binding.
        // Its errors go to showLoadError, kept apart from bind errors.
        apiClient.unbindThreeLogin(source, productType, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean bean) {

            }

            @Override
            protected void _onError(String message) {
                view.showLoadError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
