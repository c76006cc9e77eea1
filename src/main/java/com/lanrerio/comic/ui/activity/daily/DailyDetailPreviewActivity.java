/*
 * Shows a daily article inside a WebView. The route extras are injected into fields, and
 * ArticlePresenter is asked to load the article with them and the stored user cookie. fillData
 * wraps the returned HTML body in a page that fits images to the screen width. A loading animation
 * covers the view until the WebView reports a finished page; with no network the retry layout is
 * shown and no request is made. The back view closes the activity.
 */
package com.lanrerio.comic.ui.activity.daily;

import android.content.Intent;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ArticleBean;
import com.lanrerio.comic.presenter.ArticlePresenter;
import com.lanrerio.comic.view.FieldSimpleView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.hawk.Hawk;

@Route(path = "/ui/dailyDetailPreview")
public class DailyDetailPreviewActivity extends BaseActivity<ArticlePresenter>
        implements FieldSimpleView<ArticleBean> {
    /**
     * The bound views are set by the view binding class from their layout ids and become null
     * again after unbind.
     */
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;

    /**
     * These route fields are filled by the injector from the intent extras named in each
     * annotation, and all seven go unchanged to loadArticle.
     */
    @Autowired(name = "id")
    String articleId;

    @Autowired(name = "id_type")
    String idType;

    @Autowired(name = "view_type")
    String viewType;

    @Autowired(name = "cartoonid")
    String cartoonId;

    @Autowired(name = "focusimg")
    String focusImg;

    @Autowired(name = "title")
    String title;

    @Autowired(name = "content")
    String content;

    /**
     * Builds a minimal page around an article body. The viewport meta ties the width to the device
     * and blocks user scaling, and the img rule caps every image at the page width so wide
     * pictures stay on screen. The data is inserted as is, so a null body appears as the text
     * null.
     */
    private String buildHtml(String data) {
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width:100% !important; width:auto; height:auto;}</style>" +
                "</head><body style:'height:auto;max-width: 100%; width:auto;'>" + data
                + "</body></html>";
        return html;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ArticlePresenter(this, this);
    }

    @Override
    protected void initView() {
        // This must run before loadArticle below, which reads articleId and the other route
        // fields.
        ARouter.getInstance().inject(this);
        mLoading.playAnimation();
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);         //设置支持缩放
//覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为，使网页用WebView打开
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            // Any certificate error stops the load without asking the user.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
                sslErrorHandler.cancel();
            }

            // Any finished page hides both the loading cover and the retry layout, including the
            // page loaded by fillData.
            @Override
            public void onPageFinished(WebView view, String url) {
                mRetryLayout.setVisibility(View.GONE);
                mLoadView.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                // Returning false lets the WebView show its default alert dialog.
                return false;

            }
        });
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);                                   //启用地理定位
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A network type of -1 is the case treated as no connection.
        if (NetworkUtils.getNetworkType(this) != -1) {
            // userCookie is re-read from Hawk storage on every load and falls back to an empty
            // string when nothing is stored.
            userCookie = Hawk.get("user_cookie", "");
            mPresenter.loadArticle(userCookie, articleId, idType, viewType, cartoonId, focusImg, title, content);
        } else {
            ToastUtil.showToast(getApplicationContext(), "无网络");
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_detail_preview;
    }

    /**
     * Bound to the back view; it closes the preview.
     */
    @OnClick(R.id.back)
    public void finishActivity() {
        finish();
    }

    @Override
    public void fillData(ArticleBean data) {
        // The null base URL leaves relative links and image paths in the content with nothing to
        // resolve against. When this page finishes loading, onPageFinished hides the loading
        // cover.
        mWebView.loadDataWithBaseURL(null, buildHtml(data.getContent()), "text/html", "utf-8", null);

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void ShowToast(String msg) {

    }
}
