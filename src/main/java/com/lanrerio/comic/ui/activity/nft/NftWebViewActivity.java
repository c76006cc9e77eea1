/*
 * Shows a web page in an AgentWeb view inside a screen with a back button, reached at route
 * /ui/nftWeb. initView first injects the intent extras through ARouter, then loads webUrl into
 * mLinearLayout. The WebViewClient makes that container visible 100 ms after each page finishes.
 * handler is shared by initView, the client and onDestroy.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.activity.base.BaseSimpleActivity;

@Route(path = "/ui/nftWeb")
public class NftWebViewActivity extends BaseSimpleActivity {

    private com.just.agentweb.AgentWeb agentWeb;
    @BindView(R.id.layout)
    LinearLayout mLinearLayout;
    private Handler handler;

    @Autowired(name = "web_url")
    String webUrl;

    @Autowired(name = "title")
    String title;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {}

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onDestroy sets handler to null, so a page that finishes after destruction skips the
            // post.
            if (handler != null) {
                handler.postDelayed(() -> mLinearLayout.setVisibility(View.VISIBLE), 100);
            }
        }
    };

    @Override
    protected void initView() {
        // This must run before go(webUrl) below; otherwise webUrl would still be null.
        ARouter.getInstance().inject(this);
        // Created before the AgentWeb so that onPageFinished already has a handler to post to; it
        // uses the calling thread's looper.
        handler = new Handler();
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout,new LinearLayout.LayoutParams(-1,-1))
                .useDefaultIndicator(getColor(R.color.colorTrans), 3)
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(webUrl);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_nft_web;
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
    }
}
