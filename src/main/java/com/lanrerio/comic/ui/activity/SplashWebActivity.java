/*
 * Hosts a web page in a WebView and lets the page's script ask the app to log in, share, pay, show
 * an image or open a comic through a JsBridge that hands each request to JsActionHandler. initView
 * injects the routed address and title, adds the stored user token to app-host URLs and loads the
 * page, while onPageStarted tracks currentPageUrl so that later token replies go only to that
 * host. Payment goes from the chooser dialog through PayPresenter3 into showData or showExtraData,
 * and the Alipay result comes back via payHandler. Recharge, login and share-button events arrive
 * in getEventMessage as sticky EventBus messages and answer the page through the last saved
 * responder.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AliPayResult;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.PrePurchaseBean;
import com.lanrerio.comic.data.entity.SplashWebBean;
import com.lanrerio.comic.data.entity.WXPayInfoBean;
import com.lanrerio.comic.data.entity.ZFBPayInfoBean;
import com.lanrerio.comic.presenter.PayPresenter3;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.activity.bridge.JsBridge;
import com.lanrerio.comic.ui.layout.SaveImagePopup;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.ui.layout.ShareImagePopup;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.SignUtils;
import com.lanrerio.comic.utils.TextFormatter;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.view.FieldView;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen at this path, and the generated injector reads the address and title
 * extras.
 */
@Route(path = "/ui/splashWeb")
public class SplashWebActivity extends BaseActivity<PayPresenter3> implements FieldView<ZFBPayInfoBean, WXPayInfoBean> {

    /**
     * Share platform codes arrive from the page in data.type, and TYPE_WX is also the default
     * choice in the pay chooser.
     */
    private static final String TYPE_WX = "WX";
    private static final String TYPE_PYQ = "PYQ";
    private static final String TYPE_QQ = "QQ";
    private static final String TYPE_QQZONE = "QQZONE";
    private static final String TYPE_WB = "WB";
    /**
     * The what value of the message that carries the Alipay result map from the payment thread to
     * payHandler.
     */
    private static final int MSG_PAY = 1;

    /**
     * Each bank code goes both to the presenter call and into the string given to SignUtils.sign,
     * so the request and its signature carry the same value.
     */
    private static final String BANK_CODE_WEIXIN = "MOBILE_WEIXIN";
    private static final String BANK_CODE_ZFB = "MOBILE_ZFB";
    private static final String PAY_TYPE_CODE = "2";

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.top_share)
    ImageView mTopShare;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;

    /**
     * Set by the generated injector; initView may append user_token before loading it.
     */
    @Autowired(name = "address")
    String url;
    @Autowired(name = "title")
    String pageTitle;


    /**
     * The needShare action fills these and the top share popup reads them; nothing in this class
     * assigns shareExtra1 or shareExtra2, so the popup receives empty strings for those two.
     */
    private String shareTitle = "";
    private String shareImg = "";
    private String shareUrl = "";
    private String shareDesc = "";
    private String shareExtra1 = "";
    private String shareExtra2 = "";

    // 微信支付api
    private IWXAPI wxApi;

    /**
     * Created by the buy action and dismissed in getEventMessage when recharge_success arrives
     * while a responder is saved.
     */
    private Dialog payDialog;

    /**
     * Holds the last non-null responder from the bridge, and every reply to the page goes through
     * it, so a newer request redirects all later replies.
     */
    private JsBridge.JsResponder jsCallback;
    private String userToken;

    private JsBridge jsBridge;

    /**
     * The latest buy action; the pay button reads its activity_id when it asks for payment data.
     */
    private SplashWebBean webBean;
    /**
     * Rebuilt by setupShare right before each platform share.
     */
    private UMWeb shareWeb;

    // 当前 WebView 正在展示的页面地址
    private volatile String currentPageUrl;


    /**
     * Created on the thread that builds the activity, so it receives the Alipay result posted from
     * the worker thread and can show a toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PAY) {
                @SuppressWarnings("unchecked")
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                String message = "";

                // Status 9000 is the only success case, and posting recharge_success is what later
                // answers the page in getEventMessage.
                if (TextUtils.equals(resultStatus, "9000")) {
                    message = "支付成功";
                    // 发总线更新充值，刷新数据
                    EventBus.getDefault().post(MessageWrap.getInstance("recharge_success"));
                } else {
                    // 6001 shows the cancel text; any other status, including null, shows failure.
                    if ("6001".equals(resultStatus)){
                        message = "您取消了支付";
                    } else {
                        message = "支付失败";
                    }
                }
                ToastUtil.showToast(SplashWebActivity.this, message);
            }
        }
    };



    /**
     * Because the subscription is sticky, an event posted while this screen was not registered,
     * such as a login completed in another screen, is still delivered on registration. The
     * recharge and login branches remove their event only after replying, so an event that finds
     * no responder stays available for a later delivery.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageWrap messageWrap) {
        // Re-read because a login may have stored a new token since the page loaded.
        userToken = SpUtils.get("user_cookie", "");
        if (messageWrap.message.equals("recharge_success")) {
            // The reply is the JSON of a PrePurchaseBean with isSuccess "1", and it carries the
            // token only when the page now shown is on the app host.
            if (jsCallback != null) {
                // 支付成功
                payDialog.dismiss();
                PrePurchaseBean prePurchaseBean = new PrePurchaseBean();
                prePurchaseBean.setIsSuccess("1");
                if (isAppPage(currentPageUrl)) {
                    prePurchaseBean.setToken(userToken);
                }
                jsCallback.respond(JSON.toJSONString(prePurchaseBean));
                EventBus.getDefault().removeStickyEvent(messageWrap);
            }
        }

        // The login reply is the raw token string, sent only while an app-host page is shown.
        if (messageWrap.message.equals("login_success")) {
            if (jsCallback != null && isAppPage(currentPageUrl)) {
                jsCallback.respond(userToken);
                EventBus.getDefault().removeStickyEvent(messageWrap);
            }
        }

        // The needShare action posts this event; handling it here sets the share icon's visibility
        // on the main thread, and the event is always consumed.
        if (messageWrap.message.equals("need_share")) {
            mTopShare.setVisibility(View.VISIBLE);
            EventBus.getDefault().removeStickyEvent(messageWrap);
        }

    }


    /**
     * Turns share outcomes into toasts: onResult and onCancel both show share_succ, onError shows
     * share_fail, and onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showToast(SplashWebActivity.this, getString(R.string.share_succ));
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast(SplashWebActivity.this, getString(R.string.share_fail));
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast(SplashWebActivity.this, getString(R.string.share_succ));
        }
    };



    @Override
    protected void initPresenter(Intent intent) {
        // The activity serves as both the context and the FieldView that receives payment data.
        mPresenter = new PayPresenter3(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // Must run before pageTitle and url are read below, because only the injector fills them.
        ARouter.getInstance().inject(this);

        // The isRegistered guard matters because EventBus throws on a second registration; pending
        // sticky events may be delivered during this call.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mBack.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(pageTitle)) {
            mTitle.setText(pageTitle);
        }

        WebSettings settings = mWebView.getSettings();

        // 去掉缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 为用户代理添加平台标识
        String current = settings.getUserAgentString();
        // Appends ";isApp" to the stock user agent, which lets served pages detect the app from
        // that string.
        String startWithCookie = current + ";isApp";
        settings.setUserAgentString(startWithCookie);

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);

        mLoading.playAnimation();
        // Keeps every link inside this WebView: returning true after loadUrl marks the navigation
        // as handled here, and that load still reaches onPageStarted.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded at each page start so token checks use the page now shown, not the
                // address the screen was opened with.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Cancelling the JsResult releases the page's blocked alert call, and returning
                // true suppresses the default dialog so the text appears only as a toast.
                result.cancel();
                ToastUtil.showToast(SplashWebActivity.this, message);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading overlay is hidden only once progress reaches 100.
                if (newProgress == 100) {
                    mLoadView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Page titles replace the intent title once they arrive.
                mTitle.setText(title);
            }
        });


        //webview 长按启动图片保存功能
        mWebView.setOnLongClickListener(v -> {
            // Only image hits are handled: data:image sources open the save popup and other
            // sources are only logged. Returning true consumes every long press.
            final WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                // requireNonNull throws if an image hit has no extra.
                if (Objects.requireNonNull(hitTestResult.getExtra()).contains("data:image")) {
                    new XPopup.Builder(this)
                            .asCustom(new SaveImagePopup(this, hitTestResult.getExtra()))
                            .show();
                } else {
                    Log.i("image", hitTestResult.getExtra());
                }
            }

            return true;
        });

        // The token is added only for app-host URLs. For example, a URL with no query gains
        // "?user_token=abc", and one that already holds "?a=1" gains "&user_token=abc". An empty
        // stored token still adds "user_token=" with no value.
        userToken = SpUtils.get("user_cookie", "");
        if (isAppPage(url)) {
            if (url.contains("?")) {
                url += "&user_token=" + userToken;
            } else {
                url += "?user_token=" + userToken;
            }
        }
        mWebView.loadUrl(url);

        // The bridge is created after the first load is requested, and every page action goes to
        // JsActionHandler.
        jsBridge = new JsBridge(this, mWebView, new JsActionHandler());

    }

    /**
     * Matches only the https scheme and one fixed host, both compared case-insensitively; null or
     * empty input, http, or any other host returns false, so those pages never receive the token.
     */
    private boolean isAppPage(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "app.comics.example".equalsIgnoreCase(uri.getHost());
    }


    /**
     * Handles one page request at a time: it saves the responder, may send the token at once, then
     * parses actionInfo and dispatches on its objective.
     */
    class JsActionHandler implements JsBridge.JsCallback {

        @Override
        public void handleJsAction(String actionInfo, JsBridge.JsResponder jsResponder) {
            // A null responder keeps the previous one, so replies may go to an earlier request's
            // callback.
            if (null != jsResponder) {
                jsCallback = jsResponder;
            }
            userToken = SpUtils.get("user_cookie", "");
            boolean appPage = isAppPage(currentPageUrl);
            // When a token exists and an app page is shown, the page gets the token before the
            // action is parsed, whatever the action is; a login action in that state then responds
            // a second time.
            if (!TextUtils.isEmpty(userToken) && appPage) {
                if (jsCallback != null) {
                    jsCallback.respond(userToken);
                }

            }

            // The objective picks the branch, and switching on a null objective throws a
            // NullPointerException.
            SplashWebBean actionBean = CommonUtils.fromJson(actionInfo, SplashWebBean.class);
            String objective = actionBean.getObjective();
            switch (objective) {
                // 用户登录
                case "login":
                    // With no token, the quick-login route opens; getEventMessage answers the page
                    // if a login_success event later arrives.
                    if (TextUtils.isEmpty(userToken)) {
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else if (appPage && jsCallback != null) {
                        jsCallback.respond(userToken);
                    }
                    break;
                // 显示分享按钮并保存分享内容
                case "needShare":
                    // Posting the event lets getEventMessage show the top share icon, and the
                    // fields below are what that popup shares.
                    EventBus.getDefault().post(MessageWrap.getInstance("need_share"));
                    shareTitle = actionBean.getData().getTitle();
                    shareImg = actionBean.getData().getImg();
                    shareUrl = actionBean.getData().getUrl();
                    shareDesc = actionBean.getData().getDesc();
                    break;
                // 分享
                case "share":
                    // Every platform first checks for no network (type -1) and returns from the
                    // whole handler if there is none. WeChat and QQ targets also require the app
                    // to be installed, while Weibo does not. setupShare must run before
                    // ShareAction because shareWeb is rebuilt from this action's data, not from
                    // the needShare fields.
                    String type = actionBean.getData().getType();
                    switch (type) {
                        // 微信分享
                        case TYPE_WX:
                            if (NetworkUtils.getNetworkType(SplashWebActivity.this) == -1) {
                                ToastUtil.showToast(SplashWebActivity.this, getString(R.string.NO_NET));
                                return;
                            }
                            if (CommonUtils.isWeChatInstalled(SplashWebActivity.this)) {
                                setupShare(actionBean);
                                new ShareAction(SplashWebActivity.this)
                                        .withMedia(shareWeb)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(shareListener).share();
                            } else {
                                ToastUtil.showToast(SplashWebActivity.this, getString(R.string.weixin_no_avilible));
                            }
                            break;
                        // 朋友圈
                        case TYPE_PYQ:
                            if (NetworkUtils.getNetworkType(SplashWebActivity.this) == -1) {
                                ToastUtil.showToast(SplashWebActivity.this, getString(R.string.NO_NET));
                                return;
                            }
                            if (CommonUtils.isWeChatInstalled(SplashWebActivity.this)) {
                                setupShare(actionBean);
                                new ShareAction(SplashWebActivity.this)
                                        .withMedia(shareWeb)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(shareListener).share();
                            } else {
                                ToastUtil.showToast(SplashWebActivity.this, getString(R.string.weixin_no_avilible));
                            }
                            break;
                        case TYPE_QQ:
                            if (NetworkUtils.getNetworkType(SplashWebActivity.this) == -1) {
                                ToastUtil.showToast(SplashWebActivity.this, getString(R.string.NO_NET));
                                return;
                            }
                            if (CommonUtils.isQqInstalled(SplashWebActivity.this)) {
                                setupShare(actionBean);

                                new ShareAction(SplashWebActivity.this)
                                        .withMedia(shareWeb)
                                        .setPlatform(SHARE_MEDIA.QQ)
                                        .setCallback(shareListener).share();

                            } else {
                                ToastUtil.showToast(SplashWebActivity.this, getString(R.string.qq_no_avilible));
                            }
                            break;
                        case TYPE_QQZONE:
                            if (NetworkUtils.getNetworkType(SplashWebActivity.this) == -1) {
                                ToastUtil.showToast(SplashWebActivity.this, getString(R.string.NO_NET));
                                return;
                            }
                            if (CommonUtils.isQqInstalled(SplashWebActivity.this)) {
                                setupShare(actionBean);
                                new ShareAction(SplashWebActivity.this)
                                        .withMedia(shareWeb)
                                        .setPlatform(SHARE_MEDIA.QZONE)
                                        .setCallback(shareListener).share();
                            } else {
                                ToastUtil.showToast(SplashWebActivity.this, getString(R.string.qq_no_avilible));
                            }
                            break;
                        case TYPE_WB:
                            if (NetworkUtils.getNetworkType(SplashWebActivity.this) == -1) {
                                ToastUtil.showToast(SplashWebActivity.this, getString(R.string.NO_NET));
                                return;
                            }
                            setupShare(actionBean);
                            new ShareAction(SplashWebActivity.this)
                                    .withMedia(shareWeb)
                                    .setPlatform(SHARE_MEDIA.SINA)
                                    .setCallback(shareListener).share();

                            break;
                        default:
                            break;
                    }
                    break;
                // 充值
                case "buy":
                    // 打开选择支付窗口
                    webBean = actionBean;
                    // Storing the action first lets the pay button read its activity_id later, and
                    // each buy creates a new chooser.
                    payDialog = new PayChooserDialog().createPayDialog(SplashWebActivity.this);
                    break;
                case "bigImg":
                    // Keeps the part after the first comma, so "prefix,payload" yields "payload";
                    // a value with no comma throws.
                    String img = actionBean.getData().getImg().split(",")[1];

                    new XPopup.Builder(SplashWebActivity.this)
                            .asCustom(new ShareImagePopup(SplashWebActivity.this, img))
                            .show();
                    break;
                case "goToDetail":
                    RouteNavigator.openComicDetail("/ui/catalog", actionBean.getData().getCartoon_vid());
                    break;
                case "goToReader":
                    // Type "1" opens the vertical reader, "2" the horizontal one, and any other
                    // value the daily one; a null type throws.
                    if (actionBean.getData().getType().equals("1")) {
                        RouteNavigator.openReader("/ui/vertical", actionBean.getData().getCartoon_vid(), actionBean.getData().getChapter_id(), "", "VISIBLE");
                    } else if (actionBean.getData().getType().equals("2")) {
                        RouteNavigator.openReader("/ui/horizontal", actionBean.getData().getCartoon_vid(), actionBean.getData().getChapter_id(), "", "VISIBLE");
                    } else {
                        RouteNavigator.openReader("/ui/daily", actionBean.getData().getCartoon_vid(), actionBean.getData().getChapter_id(), "", "VISIBLE");
                    }
                    break;
                default:
                    break;
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops sticky events from reaching a destroyed screen and its responder.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @OnClick(R.id.top_share)
    public void toTopShare(View view) {
        // Logs an analytics event, then opens the popup with the content saved by the last
        // needShare action.
        MobclickAgent.onEvent(SplashWebActivity.this, "A1301");
        new XPopup.Builder(this)
                .asCustom(new SharePopup(this, shareTitle, shareImg, shareUrl, shareDesc, shareExtra1, shareExtra2))
                .show();
    }

    /**
     * The presenter's toast, finish and error callbacks are left empty, so nothing in this screen
     * reports them.
     */
    @Override
    public void ShowToast(String msg) {

    }

    // 支付宝支付
    @Override
    public void showData(ZFBPayInfoBean bean) {
        // payV2 blocks, so it runs on a new thread, and its result map goes to payHandler to be
        // turned into a message.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(SplashWebActivity.this);
            Map<String, String> result = alipay.payV2(bean.getPaydata(), true);

            Message msg = new Message();
            msg.what = MSG_PAY;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 微信支付
    @Override
    public void showExtraData(WXPayInfoBean bean) {

        // The API object is created and registered again on each WeChat pay request.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        Runnable wechatPay = () -> {
            PayReq req = new PayReq();
            Log.i("data", JSON.toJSONString(bean));
            // Each PayReq field is copied unchanged from the server's pay data before sendReq runs
            // on the new thread.
            req.appId = bean.getPaydata().getAppid();
            req.partnerId = bean.getPaydata().getPartnerid();
            req.prepayId = bean.getPaydata().getPrepayid();
            req.packageValue = bean.getPaydata().getPackageX();
            req.nonceStr = bean.getPaydata().getNoncestr();
            req.timeStamp = bean.getPaydata().getTimestamp();
            req.sign = bean.getPaydata().getSign();
            wxApi.sendReq(req);
        };
        Thread wechatThread = new Thread(wechatPay);
        wechatThread.start();
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void showLoadError(String error) {

    }

    @Override
    public void showExtraError(String error) {

    }


    /**
     * Title and description pass through TextFormatter; an empty img falls back to the launcher
     * icon, and a null img throws on equals.
     */
    private void setupShare(SplashWebBean bean) {
        shareWeb = new UMWeb(bean.getData().getUrl());
        shareWeb.setTitle(TextFormatter.format(bean.getData().getTitle()));
        if (!bean.getData().getImg().equals("")) {
            shareWeb.setThumb(new UMImage(SplashWebActivity.this, bean.getData().getImg()));
        } else {
            shareWeb.setThumb(new UMImage(SplashWebActivity.this, R.mipmap.ic_launcher));
        }
        shareWeb.setDescription(TextFormatter.format(bean.getData().getDesc()));
    }


    /**
     * The chooser's payType starts as WX; the two rows switch it and swap the check icons, and the
     * button requests pay data for the chosen bank code.
     */
    public class PayChooserDialog implements View.OnClickListener{
        private Dialog dialog;
        private String payType = TYPE_WX;
        public Dialog createPayDialog(Context context){
            dialog = new Dialog(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            RelativeLayout payLayout = (RelativeLayout) inflater.inflate(R.layout.layout_web_change_pay_, null);
            Button payBtn = (Button) payLayout.findViewById(R.id.ok);
            RelativeLayout wxChoose = (RelativeLayout) payLayout.findViewById(R.id.wx_layout);
            RelativeLayout zfChoose = (RelativeLayout) payLayout.findViewById(R.id.zfb_layout);
            ImageView closeBtn = (ImageView) payLayout.findViewById(R.id.close_pay);
            ImageView wxCheckImg = (ImageView)payLayout.findViewById(R.id.icon_choose_wx);
            ImageView zfbCheckImg = (ImageView)payLayout.findViewById(R.id.icon_choose_zfb);
            dialog.show();
            dialog.setContentView(payLayout, new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

            dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL,0);

            wxChoose.setOnClickListener(v -> {
                payType = TYPE_WX;

                wxCheckImg.setImageDrawable(getDrawable(R.drawable.coin_change_pay_sel));
                zfbCheckImg.setImageDrawable(getDrawable(R.drawable.coin_change_pay_nor));

            });
            zfChoose.setOnClickListener(v -> {
                payType = "ZFB";
                wxCheckImg.setImageDrawable(getDrawable(R.drawable.coin_change_pay_nor));
                zfbCheckImg.setImageDrawable(getDrawable(R.drawable.coin_change_pay_sel));
            });
            payBtn.setOnClickListener(v -> {
                // Alipay needs only a network connection, while WeChat also needs the app
                // installed. The signed string lists bank_code, user_token and id in that order,
                // for example bank_code=MOBILE_ZFB&user_token=abc&id=7. The dialog stays open
                // until recharge_success dismisses it.
                if (payType.equals("ZFB")) {
                    if (NetworkUtils.getNetworkType(SplashWebActivity.this) == -1) {
                        ToastUtil.showToast(SplashWebActivity.this, getString(R.string.NO_NET));
                        return;
                    }
                    mPresenter.getAlipayPayInfo(userToken, BANK_CODE_ZFB, webBean.getData().getActivity_id(), SignUtils.sign("bank_code=" + BANK_CODE_ZFB + "&user_token=" + userToken + "&id=" + webBean.getData().getActivity_id()), PAY_TYPE_CODE);
                    ToastUtil.showToast(SplashWebActivity.this, "正在唤起支付宝支付，请稍后...");

                } else {
                    if (NetworkUtils.getNetworkType(SplashWebActivity.this) == -1) {
                        ToastUtil.showToast(SplashWebActivity.this, getString(R.string.NO_NET));
                        return;
                    }
                    if (CommonUtils.isWeChatInstalled(SplashWebActivity.this)) {
                        mPresenter.getWechatPayInfo(userToken, BANK_CODE_WEIXIN, webBean.getData().getActivity_id(), SignUtils.sign("bank_code=" + BANK_CODE_WEIXIN + "&user_token=" + userToken + "&id=" + webBean.getData().getActivity_id()), PAY_TYPE_CODE);
                        ToastUtil.showToast(SplashWebActivity.this, "正在唤起微信支付，请稍后...");
                    } else {
                        ToastUtil.showToast(SplashWebActivity.this, getString(R.string.weixin_no_avilible));
                    }
                }
            });

            // The close icon uses this class's onClick rather than a lambda.
            closeBtn.setOnClickListener(this);


            return dialog;
        }

        @Override
        public void onClick(View v) {
            // Only close_pay is handled, and closing does not reply to the page.
            switch (v.getId()){
                case R.id.close_pay:
                    dialog.dismiss();
                    break;
            }

        }
    }
}
