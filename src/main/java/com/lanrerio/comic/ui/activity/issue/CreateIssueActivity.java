/*
 * Hosts a web page in a WebView and answers the page's bridge requests. initView opens address
 * with cartoonId as a query value. A JsBridge hands each page message to JsMessageHandler, which
 * logs in, shares, saves an image, opens the wallet or shows a toast. The latest responder is kept
 * so later EventBus events for login or share success can reply to the page. The user cookie is
 * sent only while isTrustedPage finds the page on address's host. The activity registers on
 * EventBus in initView and unregisters in onDestroy.
 */
package com.lanrerio.comic.ui.activity.issue;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.PrePurchaseBean;
import com.lanrerio.comic.data.entity.SplashWebBean;
import com.lanrerio.comic.presenter.GenericPresenter;
import com.lanrerio.comic.view.TypedPlainView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.activity.bridge.JsBridge;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.ui.layout.SaveImagePopup;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.RouteNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;
import com.lxj.xpopup.XPopup;

@Route(path = "/ui/createIssue")
public class CreateIssueActivity extends BaseActivity<GenericPresenter>
        implements TypedPlainView {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.title)
    TextView mTitle;

    @Autowired(name = "address")
    String address;

    @Autowired(name = "id")
    String cartoonId;

    @Autowired(name = "title")
    String title;

    private JsBridge webBridge;
    /**
     * Holds the last non-null responder the page supplied. getEventMessage answers through it, so
     * a newer page message changes where those answers go.
     */
    private JsBridge.JsResponder responder;

    /**
     * Sticky, so a success event posted before registration is still delivered. The event is
     * removed only after it is answered; with no responder it stays for later.
     */
    @Subscribe(sticky = true , threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageWrap message) {
        // Re-read on each event so a cookie stored by a just-finished login is the one sent.
        userCookie = Hawk.get("user_cookie", "");
        if (message.message.equals("login_success") && responder != null && isTrustedPage()) {
            responder.respond(userCookie);
            EventBus.getDefault().removeStickyEvent(message);
        } else if (message.message.equals("share_success") && responder != null) {
            // A share always reports isSuccess 1. The token is added only for a trusted page, and
            // the bean goes to the page as a JSON string.
            PrePurchaseBean prePurchaseBean = new PrePurchaseBean();
            prePurchaseBean.setIsSuccess("1");
            if (isTrustedPage()) {
                prePurchaseBean.setToken(userCookie);
            }
            responder.respond(com.alibaba.fastjson.JSON.toJSONString(prePurchaseBean));
            EventBus.getDefault().removeStickyEvent(message);
        }
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new GenericPresenter(this, this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        mLoading.playAnimation();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        WebSettings settings = mWebView.getSettings();
        // With no caching, each visit fetches the page from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String defaultUA = settings.getUserAgentString(); // 获取系统默认的userAgent
        String newUA = defaultUA + ";"+"isApp"; // 拼接后的userAgent
        settings.setUserAgentString(newUA); // 设置拼接后的userAgent
        settings.setJavaScriptEnabled(true);//启用js
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);//启用地理定位

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
                // Every certificate error cancels the load without asking the user.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links stay inside this WebView, so toFinish and onBackPressed can walk back
                // through them.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){

            //这个方法在UI线程里，返回值为true，则表示你需要处理这个Alert，窗口是你自己弹出的。return false，则系统会弹出一个默认的Alert
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Cancelling the result tells the page the alert is closed, and the message
                // appears as a toast instead.
                result.cancel();
                ToastUtil.showToast(CreateIssueActivity.this, message);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only full progress hides the cover, so a load that stops short of 100 keeps it
                // showing.
                if (newProgress == 100) {
                    mLoadView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String t) {
                super.onReceivedTitle(view, t);
                // Each page's title replaces the header text; a null title keeps the previous one.
                if (t != null) {
                    mTitle.setText(t);
                }
            }

        });
        // For example, an address of a/b with cartoonId 12 loads a/b?cartoon_id=12. A null
        // cartoonId appears as the text null.
        mWebView.loadUrl(address + "?cartoon_id=" + cartoonId);
        Log.e("url", address + "?cartoon_id=" + cartoonId);
        // Messages that reach this bridge go to a new JsMessageHandler.
        webBridge = new JsBridge(this, mWebView, new JsMessageHandler());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_issue;
    }

    /**
     * Goes back through the WebView history first and closes only when there is none, the same as
     * onBackPressed.
     */
    @OnClick(R.id.back)
    public void toFinish() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Opens the h5 route with the createIssue type and records an analytics event.
     */
    @OnClick(R.id.create_issue_ask)
    public void toCreateIssueActivity() {
        RouteNavigator.openTypeList("/ui/h5", "createIssue");
        MobclickAgent.onEvent(this, "A0902");
    }

    @Override
    public void ShowToast(String msg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share API so that a share started from this screen can
        // report its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Parses msg from JSON into SplashWebBean and uses its objective to pick an action. An unknown
     * objective does nothing. A null objective makes equals throw, and actions that read data fail
     * if data is missing.
     */
    class JsMessageHandler implements JsBridge.JsCallback {

        @Override
        public void handleJsAction(String msg, JsBridge.JsResponder jsResponder) {
            // A null responder keeps the previous one, so event replies still reach the last
            // request that supplied a responder.
            if (jsResponder != null) {
                responder = jsResponder;
            }
            SplashWebBean bean = CommonUtils.fromJson(msg, SplashWebBean.class);
            if (bean.getObjective().equals("login")) {
                // userCookie holds whatever it was last set to; in this class only getEventMessage
                // reads it from Hawk. An empty value opens quick login, whose login_success event
                // later answers through responder.
                if (TextUtils.isEmpty(userCookie)) {
                    RouteNavigator.openRoute("/ui/quickLogin");
                } else if (jsResponder != null && isTrustedPage()) {
                    jsResponder.respond(userCookie);
                }
            } else if (bean.getObjective().equals("loginType") && jsResponder != null && isTrustedPage()) {
                jsResponder.respond(userCookie);
            } else if (bean.getObjective().equals("share")) {
                // The popup's content comes from the page's data. The analytics event is recorded
                // when the popup opens, not when a share succeeds.
                new XPopup.Builder(CreateIssueActivity.this)
                        .asCustom(new SharePopup(CreateIssueActivity.this, bean.getData().getTitle(),
                                bean.getData().getImg(), bean.getData().getUrl(), bean.getData().getDesc(), bean.getData().getActivity_id(), "2"))
                        .show();
                MobclickAgent.onEvent(CreateIssueActivity.this, "A0905");
            } else if (bean.getObjective().equals("downloadImg")) {
                new XPopup.Builder(CreateIssueActivity.this)
                        .asCustom(new SaveImagePopup(CreateIssueActivity.this, bean.getData().getDownloadImg()))
                        .show();
            } else if (bean.getObjective().equals("wallet")) {
                RouteNavigator.openRoute("/ui/wallet");
                MobclickAgent.onEvent(CreateIssueActivity.this, "A0906");
            } else if (bean.getObjective().equals("showToast")) {
                ToastUtil.showToast(CreateIssueActivity.this, bean.getData().getDesc());
            }
        }
    }

    /**
     * Returns true only when the WebView's current URL has the same host as address. For example,
     * address on host h1 and a current page h1/x give true, while host h2 or a null host give
     * false. Scheme, port and path are ignored, and the comparison is case-sensitive.
     */
    private boolean isTrustedPage() {
        String current = mWebView.getUrl();
        if (current == null || address == null) {
            return false;
        }
        String host = Uri.parse(current).getHost();
        return host != null && host.equals(Uri.parse(address).getHost());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later events from reaching this destroyed activity and its WebView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
