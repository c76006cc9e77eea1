/*
 * Runs the recharge screen. It loads the coin packages and the user's balance through the
 * presenter and lets the user pick a package. It then opens a channel dialog that asks the
 * presenter for a WeChat or Alipay order. The presenter replies through the PayView callbacks,
 * which cast their models and pass them to the typed methods. Alipay order data goes to the SDK on
 * a worker thread, and its result comes back to payHandler; WeChat data is sent as a PayReq. The
 * chosen package lives in price, coin and itemId, which the grid click handler and showPayList
 * write and PayDialog reads, and a sticky EventBus message closes the dialog after a recharge.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.PayPresenter2;
import com.lanrerio.comic.data.entity.AliPayResult;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.PayListBean;
import com.lanrerio.comic.data.entity.UserCoinBean;
import com.lanrerio.comic.data.entity.WXPayInfoBean;
import com.lanrerio.comic.data.entity.ZFBPayInfoBean;
import com.lanrerio.comic.view.PayView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.PayListAdapter;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.RechargeAgreementDialog;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.utils.AppUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.SignUtils;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ui/pay")
public class PayActivity extends BaseActivity<PayPresenter2> implements PayView {
    @BindView(R.id.title)
    TextView        mTitle;
    @BindView(R.id.show_money)
    TextView        mShowMoney;
    @BindView(R.id.my_money)
    TextView        mUserMoney;
    @BindView(R.id.money_recycler)
    RecyclerView    mRecyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout  mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout  mRetryLayout;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;

    /**
     * Holds the dialog returned by PayDialog.showPayDialog and stays null until the recharge
     * button opens one. The Alipay success path and the recharge_success event dismiss it.
     */
    private Dialog dialog;

    private PayListAdapter adapter;
    /**
     * Holds the selected package. showPayList sets it from the first list entry and each grid
     * click overwrites it; PayDialog reads it for its labels and for the order request.
     */
    private String price, coin, itemId;
    /**
     * Read from the "user_cookie" preference in initView, with an empty string when nothing is
     * stored. It is sent with every presenter request and is part of the signed order string.
     */
    private String userToken;

    /**
     * The what code that marks messages carrying an Alipay result from the worker thread to
     * payHandler.
     */
    private static final int    MSG_PAY_RESULT  = 1;
    private static final String WEIXIN_BANK_CODE     = "MOBILE_WEIXIN";
    private static final String ZFB_BANK_CODE     = "MOBILE_ZFB";
    /**
     * Passed unchanged as the pay-type argument of both order requests.
     */
    private static final String PAY_TYPE     = "1";
    private IWXAPI wxApi;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // msg.obj is the Map returned by PayTask.payV2 in payByAlipay.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    String resultStr;
                    if (TextUtils.equals(resultStatus, "9000")) {
                        resultStr = "支付成功";
                        // Only a success closes the pay dialog. For 6001 or any other status it
                        // stays open, so the user can retry or switch channel.
                        dialog.dismiss();
                    } else {
                        resultStr = "6001".equals(resultStatus) ? "您取消了支付" : "支付失败";
                    }
                    ToastUtil.showToast(PayActivity.this, resultStr);
                    break;
                default:
                    break;
            }
        }

    };

    @SuppressLint("SetTextI18n")
    @Override
    public void showPayList(Object model) {
        // The presenter passes back untyped models, so each PayView callback casts its model and
        // passes it to the typed method with the same role.
        showPayList((PayListBean) model);
    }

    @Override
    public void showWxPayInfo(Object model) {
        payByWechat((WXPayInfoBean) model);
    }

    @Override
    public void showZfbPayInfo(Object model) {
        payByAlipay((ZFBPayInfoBean) model);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserCoin(Object model) {
        showUserCoin((UserCoinBean) model);
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new PayPresenter2(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        // mLoadView stays visible, with this animation playing, until getDataFinish or
        // showPayListError hides it.
        mLoading.playAnimation();
        mTitle.setText(getString(R.string.recharge));
        // EventBus throws if the same subscriber registers twice, hence the check. Registering
        // also delivers any pending sticky event to onGetMessage at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(this, 3);
        // The decoration's span count of 3 must match the layout manager's 3 columns, or the
        // spacing falls out of line.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 12, false));
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PayListAdapter(R.layout.item_pay_list);
        mRecyclerView.setAdapter(adapter);
        // A tap moves the highlight, updates the shown price and replaces the fields the pay
        // dialog reads. notifyDataSetChanged redraws every cell so the old highlight clears.
        adapter.setItemClickListener((data, position) -> {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            mShowMoney.setText(data.getPrice() + "元");
            price = data.getPrice();
            coin = data.getCoin();
            itemId = data.getId();
        });

        userToken = SpUtils.get("user_cookie", "");
        // The list and balance loads are independent, and their results arrive through the PayView
        // callbacks in this class.
        mPresenter.loadPayList(userToken);
        mPresenter.loadUserCoin(userToken);
    }

    @Override
    public void showUserCoinError(String message) {
        // Falls back to the value that showUserCoin last cached. It is shown bare, without the
        // label prefix, and is empty if nothing was ever cached.
        String userCoin = SpUtils.get("comic_coin_num", "");
        mUserMoney.setText(userCoin);
    }

    @Override
    public void getDataFinish() {
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showPayListError(String message) {
        // Replaces the loading view with the retry layout, whose button calls getPayListData.
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Caches the raw coin value, even when empty, under "comic_coin_num"; showUserCoinError here and in
     * WalletActivity reads it back.
     */
    @SuppressLint("SetTextI18n")
    public void showUserCoin(UserCoinBean data) {
        // An empty coin value is shown as 0.
        if (TextUtils.isEmpty(data.getCoin())) {
            mUserMoney.setText("我的正经点：0");
        } else {
            mUserMoney.setText("我的正经点：" + data.getCoin());
        }
        SpUtils.put("comic_coin_num", data.getCoin());
    }

    public void payByAlipay(ZFBPayInfoBean zfbPayInfoBean) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread and hands the
        // result map to payHandler on the main thread. The second argument asks the SDK to show
        // its own loading indicator.
        Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(zfbPayInfoBean.getPaydata(), true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("SetTextI18n")
    public void showPayList(PayListBean payListBean) {
        // Expects at least one entry in the list. The first package becomes the default choice, so
        // the pay dialog has a price, coin and id even when the user never taps a cell.
        adapter.replaceData(payListBean.getList());

        mShowMoney.setText(payListBean.getList().get(0).getPrice() + "元");
        price = payListBean.getList().get(0).getPrice();
        coin = payListBean.getList().get(0).getCoin();
        itemId = payListBean.getList().get(0).getId();
    }

    @OnClick(R.id.recharge_button)
    public void toWxPay(View view) {
        // The agreement popup appears while the "recharge_agreement" preference is true, which is
        // also its value when unset; otherwise the pay dialog opens at once.
        boolean isShowAgreement = SpUtils.get("recharge_agreement", Boolean.valueOf(true)).booleanValue();
        if (isShowAgreement) {
            // Back press, outside touch and drag are all disabled, so the popup closes only
            // through its own controls. The pay dialog then opens from onDismiss.
            new XPopup.Builder(PayActivity.this)
                    .dismissOnBackPressed(Boolean.valueOf(false))
                    .dismissOnTouchOutside(Boolean.valueOf(false))
                    .enableDrag(false)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated() {

                        }

                        @Override
                        public void beforeShow() {

                        }

                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {
                            // However the agreement popup closes, the pay dialog opens next, and
                            // its result is stored in the activity's dialog field.
                            dialog = new PayDialog().showPayDialog(PayActivity.this);
                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }
                    })
                    .asCustom(new RechargeAgreementDialog(PayActivity.this))
                    .show();
        } else {
            dialog = new PayDialog().showPayDialog(this);
        }
    }


    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @OnClick(R.id.recharge_service)
    public void toRechargeService(View view) {
        RouteNavigator.openTypeList("/ui/h5", "recharge");

    }

    @OnClick(R.id.retry_button)
    public void getPayListData(View view) {
        // A network type of -1 counts as offline. Only the package list is reloaded here; the
        // balance is not requested again.
        if (NetworkUtils.getNetworkType(PayActivity.this) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            mPresenter.loadPayList(userToken);
        } else {
            ToastUtil.showToast(PayActivity.this, "无网络");
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A channel picker for the current selection. payChannel starts as "WX", and the two channel
     * layouts switch it and swap the check icons.
     */
    public class PayDialog implements View.OnClickListener {
        private String payChannel = "WX";
        /**
         * A separate field from the activity's dialog, although showPayDialog returns this same
         * instance and the caller stores it there.
         */
        private Dialog dialog;

        public Dialog showPayDialog(Context context) {
            dialog = new Dialog(context);

            RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(
                    R.layout.layout_change_pay_, null);
            Button ok = (Button) view.findViewById(R.id.ok);
            TextView payTitle = (TextView) view.findViewById(R.id.pay_title);
            TextView iconDesc = (TextView) view.findViewById(R.id.icon_desc);
            RelativeLayout weChatLayout = (RelativeLayout) view.findViewById(R.id.wx_layout);
            RelativeLayout zfbLayout = (RelativeLayout) view.findViewById(R.id.zfb_layout);
            ImageView closeButton = (ImageView) view.findViewById(R.id.close_pay);
            ImageView wxIcon = (ImageView) view.findViewById(R.id.icon_choose_wx);
            ImageView zfbIcon = (ImageView) view.findViewById(R.id.icon_choose_zfb);

            // Both labels are filled from the selection as it stands when the dialog opens.
            payTitle.setText("支付 ¥ " + price);
            iconDesc.setText("购买" + coin + "正经点");

            dialog.show();
            // The content view is set after show() and uses MATCH_PARENT on both axes.
            dialog.setContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            dialog.setFeatureDrawableAlpha(0, 0);

            weChatLayout.setOnClickListener((v) -> selectWxChannel(wxIcon, zfbIcon, v));

            zfbLayout.setOnClickListener((v) -> selectZfbChannel(wxIcon, zfbIcon, v));

            ok.setOnClickListener((v) -> confirmPay(v));

            closeButton.setOnClickListener(this);

            return dialog;
        }

        private void selectWxChannel(ImageView wxIcon, ImageView zfbIcon, View v) {
            payChannel = "WX";
            wxIcon.setImageDrawable(getDrawable(R.drawable.coin_change_pay_sel));
            zfbIcon.setImageDrawable(getDrawable(R.drawable.coin_change_pay_nor));
        }

        private void selectZfbChannel(ImageView wxIcon, ImageView zfbIcon, View v) {
            payChannel = "ZFB";
            wxIcon.setImageDrawable(getDrawable(R.drawable.coin_change_pay_nor));
            zfbIcon.setImageDrawable(getDrawable(R.drawable.coin_change_pay_sel));
        }

        /**
         * Both channels sign the same string, built from bank_code, user_token and id in that
         * order, and differ only in bank code. WeChat also needs the app installed. The dialog
         * stays open, the toast only reports that the request went out, and the presenter answers
         * through showZfbPayInfo or showWxPayInfo.
         */
        private void confirmPay(View v) {
            if (payChannel.equals("ZFB")) {
                if (NetworkUtils.getNetworkType(PayActivity.this) != -1) {
                    mPresenter.createAlipayOrder(userToken,
                            ZFB_BANK_CODE,
                            itemId,
                            SignUtils.sign("bank_code=" + ZFB_BANK_CODE + "&user_token=" + userToken + "&id=" + itemId),
                            PAY_TYPE);
                    ToastUtil.showToast(PayActivity.this, "正在唤起支付宝支付，请稍后...");
                } else {
                    ToastUtil.showToast(PayActivity.this, "无网络");
                }
            } else {
                if (NetworkUtils.getNetworkType(PayActivity.this) != -1) {
                    if (AppUtils.isWeChatInstalled(PayActivity.this)) {
                        mPresenter.createWxPayOrder(userToken,
                                WEIXIN_BANK_CODE,
                                itemId,
                                SignUtils.sign("bank_code=" + WEIXIN_BANK_CODE + "&user_token=" + userToken + "&id=" + itemId),
                                PAY_TYPE);
                        ToastUtil.showToast(PayActivity.this, "正在唤起微信支付，请稍后...");
                    } else {
                        ToastUtil.showToast(PayActivity.this, getString(R.string.weixin_no_avilible));
                    }
                } else {
                    ToastUtil.showToast(PayActivity.this, "无网络");
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Only the close icon uses this listener; the other controls have their own lambdas.
            switch (v.getId()) {
                case R.id.close_pay:
                    dialog.dismiss();
                    break;
            }

        }
    }

    public void payByWechat(WXPayInfoBean wxPayInfoBean) {
        // The WeChat API object is created and registered again on every payment, before the
        // request is built.
        wxApi = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        Runnable payRunnable = () -> {
                // Copies each field of the server's pay data into the SDK request unchanged.
                // sendReq only hands the request to WeChat, and its return value is ignored, so no
                // payment result comes back to this method.
                PayReq request = new PayReq();
                request.appId = wxPayInfoBean.getPaydata().getAppid();
                request.partnerId = wxPayInfoBean.getPaydata().getPartnerid();
                request.prepayId = wxPayInfoBean.getPaydata().getPrepayid();
                request.packageValue = wxPayInfoBean.getPaydata().getPackageX();
                request.nonceStr = wxPayInfoBean.getPaydata().getNoncestr();
                request.timeStamp = wxPayInfoBean.getPaydata().getTimestamp();
                request.sign = wxPayInfoBean.getPaydata().getSign();
                wxApi.sendReq(request);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showWxPayError(String message) {

    }

    @Override
    public void showZfbPayError(String message) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking needs onResume and onPause in pairs; a custom event is also logged
        // on every resume.
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this, "A0405");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Being sticky, a recharge_success posted before this screen registers is still delivered when
     * it registers. The event is removed only if it closed a dialog that was showing; otherwise it
     * stays sticky for the next subscriber that registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(MessageWrap messageWrap) {
        if (messageWrap.message.equals("recharge_success")) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();

                EventBus.getDefault().removeStickyEvent(messageWrap);
            }
        }
    }
}
