/*
 * Receives WeChat payment results, which the API delivers to onResp. It shows a toast for the
 * result code, posts success events over EventBus, and then closes the screen.
 */
package com.lanrerio.comic.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {}

    @Override
    public void onResp(BaseResp resp) {
        int type = resp.getType();
        if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The codes 0, -1, -2 and -3 are the SDK's ok, common error, user cancel and
            // send-failed codes. Any other code shows nothing.
            if (resp.errCode == 0) {
                ToastUtil.showToast(this, "\u652f\u4ed8\u6210\u529f");
                // Both events are posted on every success, so subscribers to either one are
                // notified whatever was paid for.
                EventBus.getDefault().post(MessageWrap.getInstance("recharge_success"));
                EventBus.getDefault().post(MessageWrap.getInstance("nft_pay_success"));
            } else if (resp.errCode == -1) {
                ToastUtil.showToast(this, "\u652f\u4ed8\u5931\u8d25");
            } else if (resp.errCode == -2) {
                ToastUtil.showToast(this, "\u53d6\u6d88\u652f\u4ed8");
            } else if (resp.errCode == -3) {
                ToastUtil.showToast(this, "\u53d1\u9001\u5931\u8d25");
            }
        }
        // Finishes after any response, including non-payment types, so the result screen never
        // stays open.
        this.finish();
    }
}
