/*
 * Wallet screen that shows the coin balance and a list of recharge packages, and takes the user
 * through buying one. Tapping a package stores its price, coin amount and id in fields. It then
 * shows either a recharge-agreement popup or, when the preference says the agreement is done,
 * PayChannelDialog. That dialog reads the stored fields, signs an order request and asks
 * PayPresenter to create an Alipay or WeChat order. The presenter's replies reach showZfbPayInfo
 * or showWxPayInfo, which hand off to the payment SDK; Alipay results come back through payHandler
 * on the main thread. A sticky EventBus "recharge_success" message closes an open payment dialog,
 * and the balance is reloaded in onResume.
 */
package com.lanrerio.comic.ui.activity.wallet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AliPayResult;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.PayListBean;
import com.lanrerio.comic.data.entity.UserCoinBean;
import com.lanrerio.comic.data.entity.WXPayInfoBean;
import com.lanrerio.comic.data.entity.ZFBPayInfoBean;
import com.lanrerio.comic.view.PayView;
import com.lanrerio.comic.presenter.PayPresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.PayListAdapter;
import com.lanrerio.comic.ui.layout.RechargeAgreementDialog;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.SignUtils;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ui/wallet")
public class WalletActivity extends BaseActivity<PayPresenter> implements PayView<ZFBPayInfoBean, WXPayInfoBean, PayListBean, UserCoinBean> {

    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.money)
    TextView mUserMoney;
    @BindView(R.id.money_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;

    /**
     * Starts empty and gets its rows from showPayList.
     */
    private PayListAdapter payListAdapter;
    private IWXAPI wxApi;
    private final static String WEIXIN_PAY_TYPE = "MOBILE_WEIXIN";
    private final static String ZFB_PAY_TYPE = "MOBILE_ZFB";
    private String userCookie;
    /**
     * price, coinAmount and payId are set by the buy-click listener and read later by
     * PayChannelDialog, so they always describe the last package tapped.
     */
    private String price;
    private String coinAmount;
    private String payId;
    /**
     * The what value used by showZfbPayInfo's worker thread and checked in payHandler.
     */
    private static final int MSG_PAY_RESULT = 1;
    private static final String DEFAULT_CHANNEL = "1";
    /**
     * Set only on the path that skips the agreement popup; payHandler and onGetMessage dismiss it
     * after payment.
     */
    Dialog payDialog;

    @Override
    public void ShowToast(String msg) {

    }

    /**
     * Hides the loading view and the retry layout once a presenter request completes.
     */
    @Override
    public void getDataFinish() {
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    /**
     * Bound to the retry button. Only the package list is reloaded here; the balance is refreshed
     * separately in onResume.
     */
    @OnClick(R.id.retry_button)
    public void getPayListData(View view) {
        switch (NetworkUtils.getNetworkType(this)) {
            case -1:
                ToastUtil.showToast(this, "无网络");
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
                break;
            default:
                mLoadView.setVisibility(View.VISIBLE);
                mRetryLayout.setVisibility(View.GONE);
                mPresenter.loadPayList(userCookie);
                break;
        }
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new PayPresenter(this, this);
    }

    @Override
    protected void initView() {
        mLoading.playAnimation();
        wxApi = WXAPIFactory.createWXAPI(WalletActivity.this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
        // The check avoids a second register call if initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        payListAdapter = new PayListAdapter(R.layout.item_pay_list);
        mRecyclerView.setAdapter(payListAdapter);
        // The package's values are saved before any dialog opens, because both dialog paths read
        // them later.
        payListAdapter.setOnBuyClickListener(data -> {
            price = data.getPrice();
            coinAmount = data.getCoin();
            payId = data.getId();

            // Defaults to true, so the agreement popup is shown until that preference is stored as
            // false.
            boolean showAgreement = SpUtils.get("recharge_agreement", true);
            if (showAgreement) {
                // Back press, outside touch and drag dismissal are all turned off, so the popup
                // can only be closed through its own controls.
                new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .setPopupCallback(new WalletDismissListener(this))
                    .asCustom(new RechargeAgreementDialog(this))
                    .show();
            } else {
                payDialog = new PayChannelDialog().show(this);

            }
        });

        // The cookie is read before the first requests, and the list and balance are loaded in
        // parallel.
        userCookie = SpUtils.get("user_cookie", "");
        mPresenter.loadPayList(userCookie);
        mPresenter.loadUserCoin(userCookie);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register in initView, so the bus stops delivering to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky and run on the main thread, so a success event posted before this subscriber
     * registered is still delivered and the dialog can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(MessageWrap messageWrap) {
        if (messageWrap.message.equals("recharge_success")) {
            // The sticky event is removed only when a showing dialog was dismissed; otherwise it
            // remains on the bus.
            if (null != payDialog && payDialog.isShowing()) {
                payDialog.dismiss();
                EventBus.getDefault().removeStickyEvent(messageWrap);
            }
        }
    }

    /**
     * Runs each time the screen returns to the front, for example after the payment app closes, so
     * the balance reflects a finished recharge.
     */
    @Override
    protected void onResume() {
        // Records an analytics event through Umeng's MobclickAgent.
        MobclickAgent.onEvent(this, "A0405");
        userCookie = SpUtils.get("user_cookie", "");
        mPresenter.loadUserCoin(userCookie);
        super.onResume();
    }

    @Override
    public void showWxPayError(String info) {

    }

    /**
     * The argument is ignored; the last coin count cached in the "comic_coin_num" preference is
     * shown instead, empty if none was saved.
     */
    @Override
    public void showUserCoinError(String money) {
        String money1 = SpUtils.get("comic_coin_num", "");
        mUserMoney.setText(money1);
    }


    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    /**
     * Records an analytics event, then opens the transaction list registered at "/ui/deal".
     */
    @OnClick(R.id.deal)
    public void toDealList(View view) {
        MobclickAgent.onEvent(this, "A0407");
        RouteNavigator.openRoute("/ui/deal");
    }

    @OnClick(R.id.recharge_service)
    public void toRechargeService(View view) {
        // Opens the "/ui/h5" route with the "recharge" type.
        RouteNavigator.openTypeList("/ui/h5", "recharge");
    }

    @Override
    public void showPayListError(String info) {

    }

    @Override
    public void showZfbPayError(String info) {

    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * the main thread's looper and can update the UI after a payment.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // msg.obj is the Map returned by PayTask.payV2 in showZfbPayInfo.
                    AliPayResult result = new AliPayResult((Map<String, String>) msg.obj);
                    result.getResult();
                    String resultStatus = result.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String purchase = "支付成功";
                        payDialog.dismiss();
                        ToastUtil.showToast(WalletActivity.this, purchase);
                    } else {
                        String purchase;
                        // "6001" shows a cancellation message; any other status that is not "9000"
                        // shows a general failure message.
                        if ("6001".equals(resultStatus)) {
                            purchase = "您取消了支付";
                        } else {
                            purchase = "支付失败";
                        }
                        ToastUtil.showToast(WalletActivity.this, purchase);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread,
     * and the result is posted to payHandler instead of touching views there.
     */
    @Override
    public void showZfbPayInfo(ZFBPayInfoBean data) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(data.getPaydata(), true);
            Message msg = new Message();
            msg.what = MSG_PAY_RESULT;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The server's pay data fields are copied one by one into the WeChat PayReq. sendReq hands the
     * request to the WeChat app, and its outcome is not returned to this method.
     */
    @Override
    public void showWxPayInfo(WXPayInfoBean data) {
        Runnable payRunnable = () -> {
            PayReq request = new PayReq();
            request.appId = data.getPaydata().getAppid();
            request.partnerId = data.getPaydata().getPartnerid();
            request.prepayId = data.getPaydata().getPrepayid();
            request.packageValue = data.getPaydata().getPackageX();
            request.nonceStr = data.getPaydata().getNoncestr();
            request.timeStamp = data.getPaydata().getTimestamp();
            request.sign = data.getPaydata().getSign();
            wxApi.sendReq(request);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Replaces the whole list with the server's packages.
     */
    @Override
    public void showPayList(PayListBean data) {
        payListAdapter.replaceData(data.getList());
    }

    @Override
    public void showUserCoin(UserCoinBean data) {
        // An empty or null coin value is shown as "0".
        if (TextUtils.isEmpty(data.getCoin())) {
            mUserMoney.setText("0");
        } else {
            mUserMoney.setText(data.getCoin());
        }
    }

    /**
     * A payment-method picker built from an inflated layout. It is an inner class so it can read
     * the stored price, coinAmount, payId and userCookie and call mPresenter.
     */
    public class PayChannelDialog implements View.OnClickListener {

        private Dialog dialog;
        /**
         * Defaults to "WX"; any value other than "ZFB" takes the WeChat branch.
         */
        private String payChannel = "WX";

        @SuppressLint("SetTextI18n")
        public Dialog show(Context context) {
            dialog = new Dialog(context);
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_change_pay_, null);
            Button ok = (Button) layout.findViewById(R.id.ok);
            TextView title = (TextView) layout.findViewById(R.id.pay_title);
            TextView desc = (TextView) layout.findViewById(R.id.icon_desc);
            RelativeLayout wxLayout = (RelativeLayout) layout.findViewById(R.id.wx_layout);
            RelativeLayout zfbLayout = (RelativeLayout) layout.findViewById(R.id.zfb_layout);
            ImageView close = (ImageView) layout.findViewById(R.id.close_pay);
            ImageView choiceWx = (ImageView) layout.findViewById(R.id.icon_choose_wx);
            ImageView choiceZfb = (ImageView) layout.findViewById(R.id.icon_choose_zfb);
            // Shows the stored package's price and coin amount, so it assumes the buy-click
            // listener has already set them.
            title.setText("支付 ¥ " + price);
            desc.setText("购买" + coinAmount + "正经点");
            dialog.show();
            dialog.setContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT));
            Window window = dialog.getWindow();
            window.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
            // Each row selects its channel and swaps the two check icons, so exactly one appears
            // selected.
            wxLayout.setOnClickListener(v -> {
                payChannel = "WX";
                choiceWx.setImageDrawable(getDrawable(R.drawable.coin_change_pay_sel));
                choiceZfb.setImageDrawable(getDrawable(R.drawable.coin_change_pay_nor));
            });
            zfbLayout.setOnClickListener(v -> {
                payChannel = "ZFB";
                choiceWx.setImageDrawable(getDrawable(R.drawable.coin_change_pay_nor));
                choiceZfb.setImageDrawable(getDrawable(R.drawable.coin_change_pay_sel));
            });
            ok.setOnClickListener(v -> {
                // Each request has the form "bank_code=<type>&user_token=<cookie>&id=<payId>",
                // signed by SignUtils.sign. For example, bank_code=MOBILE_ZFB&user_token=abc&id=7.
                if (payChannel.equals("ZFB")) {
                    switch (NetworkUtils.getNetworkType(WalletActivity.this)) {
                        case -1:
                            ToastUtil.showToast(WalletActivity.this, "无网络");
                            break;
                        default:
                            mPresenter.createZfbPay(userCookie, ZFB_PAY_TYPE, payId,
                                SignUtils.sign("bank_code=" + ZFB_PAY_TYPE + "&user_token=" + userCookie + "&id=" + payId), "1");
                            ToastUtil.showToast(WalletActivity.this, "正在唤起支付宝支付，请稍后...");
                            break;
                    }
                } else {
                    switch (NetworkUtils.getNetworkType(WalletActivity.this)) {
                        case -1:
                            ToastUtil.showToast(WalletActivity.this, "无网络");
                            break;
                        default:
                            // The WeChat app is checked before any order is created, so no server
                            // order is made when the app is missing.
                            boolean wxAppInstalled = wxApi.isWXAppInstalled();
                            if (wxAppInstalled) {
                                mPresenter.createWxPay(userCookie, WEIXIN_PAY_TYPE, payId,
                                    SignUtils.sign("bank_code=" + WEIXIN_PAY_TYPE + "&user_token=" + userCookie + "&id=" + payId), DEFAULT_CHANNEL);
                                ToastUtil.showToast(WalletActivity.this, "正在唤起微信支付，请稍后...");
                            } else {
                                ToastUtil.showToast(WalletActivity.this, getString(R.string.weixin_no_avilible));
                            }
                            break;
                    }
                }
            });
            // Closing goes through onClick below, which only reacts to the close_pay view.
            close.setOnClickListener(this);
            return dialog;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.close_pay) {
                dialog.dismiss();
            }
        }
    }


}
