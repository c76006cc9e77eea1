/*
 * Requests payment parameters from the server for WeChat Pay or Alipay, passing account, token,
 * num, rule_id and num_type through unchanged. The WeChat answer goes to showExtraData and the
 * Alipay answer to showData, so the view tells the two apart by callback. Both call getDataFinish
 * on completion.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.WXPayInfoBean;
import com.lanrerio.comic.data.entity.ZFBPayInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.FieldView;

public class PayPresenter3 extends BasePresenter<FieldView> {
    private ComicApiClient api = new ComicApiClient();

    public PayPresenter3(Activity activity, FieldView view) {
        super(activity, view);
    }

    /**
     * A failure here goes to showExtraError, not to showLoadError as in the Alipay method, so each
     * channel has its own error callback.
     */
    public void getWechatPayInfo(String account, String token, String num, String rule_id, String num_type){
        api.fetchWechatPayInfo(account, token, num, rule_id, num_type, new ProgressSubscriber<WXPayInfoBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showExtraError(message);
            }

            @Override
            protected void _onNext(WXPayInfoBean bean) {
                // The WXPayInfoBean is handed over as received; nothing here reads or checks its
                // fields.
                view.showExtraData(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Alipay counterpart with the same arguments; failures go to showLoadError.
     */
    public void getAlipayPayInfo(String account, String token, String num, String rule_id, String num_type){
        api.fetchAlipayInfo(account, token, num, rule_id, num_type, new ProgressSubscriber<ZFBPayInfoBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showLoadError(message);
            }

            @Override
            protected void _onNext(ZFBPayInfoBean bean) {
                view.showData(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

}
