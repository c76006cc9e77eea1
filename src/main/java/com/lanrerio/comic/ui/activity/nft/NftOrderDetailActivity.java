/*
 * Shows one NFT order fetched by its id and lets the user pay a waiting order through WeChat Pay
 * or Alipay, or cancel it. initView fills orderId through ARouter, registers with EventBus and
 * asks the presenter for the order. The presenter replies through the NftOrderView callbacks:
 * showOrderDetail draws the status and caches the price, collection id and trade number that toPay
 * later sends. Pay results arrive through payHandler or the sticky nft_pay_success event, and a
 * close result arrives through showActionError; each success path requests the order again so the
 * status is redrawn. onDestroy stops the countdown and unregisters from EventBus.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AliPayResult;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.NftOrderDetailBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.WXPayInfoBean;
import com.lanrerio.comic.data.entity.ZFBPayInfoBean;
import com.lanrerio.comic.presenter.NftOrderPresenter2;
import com.lanrerio.comic.view.NftOrderView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.layout.PayNftDialog;
import com.lanrerio.comic.ui.layout.CloseOrderPopup;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.SignUtils;
import com.lanrerio.comic.utils.PayCountDownTimer;
import com.lanrerio.comic.utils.NetworkUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;

@Route(path = "/ui/nftOrderDetail")
public class NftOrderDetailActivity extends BaseActivity<NftOrderPresenter2> implements NftOrderView {
    @BindView(R.id.image)
    AppCompatImageView mImage;
    @BindView(R.id.title)
    AppCompatTextView mTitle;
    @BindView(R.id.notice)
    AppCompatTextView mNotice;
    @BindView(R.id.price)
    AppCompatTextView mPrice;
    @BindView(R.id.num)
    AppCompatTextView mOrderNum;
    @BindView(R.id.time)
    AppCompatTextView mOrderTime;
    @BindView(R.id.order)
    AppCompatTextView mOrder;
    @BindView(R.id.icon_pay_state)
    AppCompatImageView mIconPayState;
    @BindView(R.id.pay_state)
    AppCompatTextView mPayState;
    @BindView(R.id.count_down_time)
    AppCompatTextView mCountDownTime;
    @BindView(R.id.button_layout)
    RelativeLayout mButtonLayout;
    @Autowired(name = "order_id")
    String orderId;
    /**
     * Sent unchanged as the pay type in both the WeChat and Alipay requests.
     */
    private static final String PAY_TYPE = "4";
    /**
     * The what code that marks an Alipay result sent from the worker thread to payHandler.
     */
    private static final int MSG_PAY_RESULT = 1;
    /**
     * The bank codes go both into the request parameters and into the string passed to
     * SignUtils.sign.
     */
    private static final String WEIXIN_BANK_CODE = "MOBILE_WEIXIN";
    private static final String ALIPAY_BANK_CODE = "MOBILE_ZFB";
    /**
     * Created only when the order status is WAITING, and cancelled in onDestroy.
     */
    private PayCountDownTimer countDownTimer;
    /**
     * Set each time toPay opens the dialog. The pay-success paths dismiss it and reload the order
     * only while it is non-null.
     */
    private PayNftDialog payChannelDialog;
    private String orderStatus;
    private IWXAPI wxApi;
    /**
     * Read from Hawk in initView, defaulting to an empty string, and sent with every presenter
     * request.
     */
    private String userCookie;
    /**
     * These three fields are filled by showOrderDetail and read by toPay, so they are null until
     * the first order detail arrives.
     */
    private String collectionPrice;
    private String collectionId;
    private String outTradeNo;
    /**
     * Starts empty rather than null so the equals check in showActionError never runs on null.
     */
    private String resultCode = "";
    /**
     * The text that showActionError shows in its toast.
     */
    private String resultMessage = "";


    @Override
    protected int getLayout() {
        return R.layout.activity_nft_order_detail;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new NftOrderPresenter2(this, this);
    }

    @Override
    protected void initView() {
        // Must run before getOrderDetail below, because this call is what fills orderId from the
        // Intent.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        // The WeChat API object is created and registered once here. toPay checks isWXAppInstalled
        // on it, and showWxPayInfo sends its request through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userCookie = Hawk.get("user_cookie", "");
        mPresenter.getOrderDetail(userCookie, orderId);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled and dropped so it stops writing to mCountDownTime once the
        // activity is being destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The event is sticky, so a nft_pay_success posted before this screen registered is still
     * delivered when it registers. The event is removed and the order reloaded only when a dialog
     * from toPay exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(MessageWrap messageWrap) {
        if (messageWrap.message.equals("nft_pay_success")) {
            if (payChannelDialog != null) {
                payChannelDialog.dismiss();
                mPresenter.getOrderDetail(userCookie, orderId);
                EventBus.getDefault().removeStickyEvent(messageWrap);
            }
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(NftOrderDetailBean orderDetailBean) {
        int status;
        String state = orderDetailBean.getOrder_status();
        switch (state) {
            case "SUCCESS":
                status = 0;
                break;
            case "PENDING":
                status = 1;
                break;
            case "WAITING":
                status = 2;
                break;
            case "CLOSED":
                status = 3;
                break;
            default:
                status = -1;
                break;
        }
        switch (status) {
            case 0:
                mIconPayState.setImageResource(R.drawable.icon_nft_order_detail_done);
                mPayState.setText("交易成功");
                mPayState.setTextColor(getColor(R.color.nftPriceColor));
                mCountDownTime.setVisibility(View.INVISIBLE);
                mButtonLayout.setVisibility(View.GONE);
                break;
            case 1:
                mIconPayState.setImageResource(R.drawable.icon_nft_order_detail_cancel);
                mPayState.setText("超时未支付");
                mPayState.setTextColor(getColor(R.color.nftInfoExplainTextColor));
                mCountDownTime.setVisibility(View.INVISIBLE);
                mButtonLayout.setVisibility(View.GONE);
                break;
            case 2:
                mIconPayState.setImageResource(R.drawable.icon_nft_order_detail_no_pay);
                mPayState.setText("待支付");
                mPayState.setTextColor(getColor(R.color.nftPriceColor));
                mCountDownTime.setVisibility(View.VISIBLE);
                mButtonLayout.setVisibility(View.VISIBLE);
                // pay_time_diff is read as seconds and turned into milliseconds, with a tick every
                // 1000 ms; "900" gives a 900000 ms, 15-minute countdown. A non-numeric value
                // throws NumberFormatException.
                countDownTimer = new PayCountDownTimer(mCountDownTime, Long.parseLong(orderDetailBean.getPay_time_diff()) * 1000, 1000);
                countDownTimer.start();
                break;
            case 3:
                mIconPayState.setImageResource(R.drawable.icon_nft_order_detail_cancel);
                mPayState.setText("已取消");
                mPayState.setTextColor(getColor(R.color.nftInfoExplainTextColor));
                mCountDownTime.setVisibility(View.INVISIBLE);
                mButtonLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        ImageLoader.loadRoundedImageWithDefault(this, orderDetailBean.getCollection_app_cover(), 6, mImage);
        mTitle.setText(orderDetailBean.getCollection_title());
        mNotice.setText(orderDetailBean.getCollection_release());
        mPrice.setText("¥" + orderDetailBean.getCollection_price());
        mOrderNum.setText(orderDetailBean.getOrder_count());
        mOrderTime.setText(orderDetailBean.getCreate_time());
        mOrder.setText(orderDetailBean.getOut_trade_no());
        // Cached for toPay, which builds both pay requests from these three values.
        collectionPrice = orderDetailBean.getCollection_price();
        collectionId = orderDetailBean.getCollection_id();
        outTradeNo = orderDetailBean.getOut_trade_no();
    }

    @OnClick({R.id.back})
    public void toFinish(View view) {
        finish();
    }

    @OnClick({R.id.pay_button})
    public void toPay() {
        // A new dialog is built on every tap and replaces payChannelDialog, so the success paths
        // dismiss the latest one.
        payChannelDialog = new PayNftDialog(this, collectionPrice);
        new XPopup.Builder(this)
                .asCustom(payChannelDialog)
                .show();
        // Any payWay other than "wx" takes the Alipay branch.
        payChannelDialog.setOnBottomListener((payWay) -> {
            if ("wx".equals(payWay)) {
                // A network type of -1 is treated as no connection.
                if (NetworkUtils.getNetworkType(this) != -1) {
                    if (wxApi.isWXAppInstalled()) {
                        // The signed string joins bank_code, user_token and id in that order, e.g.
                        // "bank_code=MOBILE_WEIXIN&user_token=<cookie>&id=<collectionId>".
                        mPresenter.getWxPayInfo(userCookie, WEIXIN_BANK_CODE, collectionId, SignUtils.sign(
                                "bank_code=" + WEIXIN_BANK_CODE +
                                        "&user_token=" + userCookie +
                                        "&id=" +
                                        collectionId), PAY_TYPE, outTradeNo);
                        ToastUtil.showToast(this, "正在唤起微信支付，请稍后...");
                    } else {
                        ToastUtil.showToast(this, getString(R.string.weixin_no_avilible));
                    }

                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            } else {
                if (NetworkUtils.getNetworkType(this) != -1) {
                    mPresenter.getZfbPayInfo(userCookie, ALIPAY_BANK_CODE, collectionId, SignUtils.sign(
                            "bank_code=" + ALIPAY_BANK_CODE +
                                    "&user_token=" + userCookie +
                                    "&id=" +
                                    collectionId), PAY_TYPE, outTradeNo);
                    ToastUtil.showToast(this, "正在唤起支付宝支付，请稍后...");
                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            }
        });
    }


    @Override
    public void showZfbPayInfo(ZFBPayInfoBean bean) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result
        // map is handed to payHandler so that the dialog and toast work happens on the main
        // thread.
        new Thread(() -> {
            // 构造 PayTask 对象
            PayTask alipay = new PayTask(this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(bean.getPaydata(), true);

            Message msg = new Message();
            msg.what = MSG_PAY_RESULT;
            msg.obj = result;
            payHandler.sendMessage(msg);
        }).start();
    }

    @OnClick({R.id.cancel_button})
    public void cancelOrder() {
        // The presenter's cancelOrder runs only after the user confirms in CloseOrderPopup.
        // showActionError treats a "200" code as a successful close.
        if (NetworkUtils.getNetworkType(this) != -1) {
            CloseOrderPopup closeOrderPopup = new CloseOrderPopup(this);
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .asCustom(closeOrderPopup)
                    .show();
            closeOrderPopup.setOnListener(() -> {
                closeOrderPopup.dismiss();
                mPresenter.cancelOrder(userCookie, orderId);
            });
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    @Override
    public void showActionError(String qError) {
        // Splits qError with CommonUtils.splitByAt. One part is a bare message with no code;
        // otherwise part 0 is the code and part 1 the message. For example, parts ["200",
        // "closed"] set resultCode to "200", post nft_close_success and reload the order before
        // "closed" is shown. On the one-part path the code is reset to empty so an earlier "200"
        // is not acted on again.
        if (CommonUtils.splitByAt(qError).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(qError).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(qError).get(0);
            resultMessage = CommonUtils.splitByAt(qError).get(1);
        }
        if (resultCode.equals("200")){
            EventBus.getDefault().post(MessageWrap.getInstance("nft_close_success"));
            mPresenter.getOrderDetail(userCookie,orderId);
        }
        ToastUtil.showToast(this, resultMessage);
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PAY_RESULT) {
                @SuppressWarnings("unchecked")
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                String message;
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    message = "支付成功";
                    // As in onGetMessage, the order is reloaded only when a pay dialog exists.
                    if (payChannelDialog != null) {
                        payChannelDialog.dismiss();
                        mPresenter.getOrderDetail(userCookie, orderId);
                    }
                } else {
                    // 6001 gets its own cancellation message; every other status that is not 9000
                    // is reported as a failure.
                    if ("6001".equals(resultStatus)) {
                        message = "您取消了支付";
                    } else {
                        message = "支付失败";
                    }
                }
                ToastUtil.showToast(NftOrderDetailActivity.this, message);
            }
        }
    };

    @Override
    public void showWxPayInfo(WXPayInfoBean bean) {
        // Copies the server's pay data field by field into a WeChat PayReq and sends it through
        // wxApi off the main thread. The return value of sendReq is not read.
        new Thread(() -> {
            PayReq request = new PayReq();
            Log.i("data", JSON.toJSONString(bean));
            request.appId = bean.getPaydata().getAppid();
            request.partnerId = bean.getPaydata().getPartnerid();
            request.prepayId = bean.getPaydata().getPrepayid();
            request.packageValue = bean.getPaydata().getPackageX();
            request.nonceStr = bean.getPaydata().getNoncestr();
            request.timeStamp = bean.getPaydata().getTimestamp();
            request.sign = bean.getPaydata().getSign();
            wxApi.sendReq(request);
        }).start();
    }

    /**
     * These view callbacks do nothing on this screen. Only showActionError gives feedback on errors.
     */
    @Override
    public void ShowToast(String message) {

    }

    @Override
    public void showNoData(NoDataBean bean) {

    }

    @Override
    public void showLoadError(String bError) {

    }

    @Override
    public void showOrderError(String dError) {

    }

    @Override
    public void showPayError(String fError) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void showPayStatusError(String pError) {

    }
}
