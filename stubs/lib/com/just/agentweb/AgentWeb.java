/*
 * Replacement for AgentWeb 4.x (com.just.agentweb; not served by any registry here): only the
 * members this app calls. It wraps a plain android.webkit.WebView with JavaScript enabled, added to
 * the given parent together with a thin progress indicator.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    /** Makes the AgentWeb object (or its subclass) once the builder has everything. */
    public interface Factory<W extends AgentWeb> {
        W create(AgentBuilder<W> builder);
    }

    private final Activity activity;
    private final FrameLayout container;
    private final WebView webView;
    private final ProgressBar indicator;
    private final UrlLoader urlLoader;
    private final WebCreator webCreator;

    protected AgentWeb(AgentBuilder<?> builder) {
        this.activity = builder.activity;
        container = new FrameLayout(activity);
        webView = new WebView(activity);
        container.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.indicatorEnabled) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            int heightPx = Math.max(1, Math.round(builder.indicatorHeightDp
                    * activity.getResources().getDisplayMetrics().density));
            container.addView(indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        } else {
            indicator = null;
        }
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
                }
            }
        });
        if (builder.parent != null) {
            ViewGroup.LayoutParams lp = builder.layoutParams != null ? builder.layoutParams
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            builder.parent.addView(container, lp);
        }
        urlLoader = new UrlLoader(webView);
        webCreator = new WebCreator(webView);
    }

    public static AgentBuilder<AgentWeb> with(Activity activity) {
        return new AgentBuilder<>(activity, AgentWeb::new);
    }

    @SuppressLint("SetJavaScriptEnabled")
    void applySettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    public Activity getActivity() {
        return activity;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /** Chain started by with(Activity): parent, indicator, client, then createAgentWeb(). */
    public static class AgentBuilder<W extends AgentWeb> {
        final Activity activity;
        private final Factory<W> factory;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicatorEnabled;
        int indicatorColor;
        int indicatorHeightDp;
        WebViewClient webViewClient;

        public AgentBuilder(Activity activity, Factory<W> factory) {
            this.activity = activity;
            this.factory = factory;
        }

        /**
         * Returns this same AgentBuilder, where AgentWeb 4.x returns an IndicatorBuilder here and
         * a CommonBuilder from useDefaultIndicator; a chain of with, setAgentWebParent,
         * useDefaultIndicator, setWebViewClient and createAgentWeb still reads the same.
         */
        public AgentBuilder<W> setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** color: indicator colour; height: indicator height in dp. */
        public AgentBuilder<W> useDefaultIndicator(int color, int height) {
            indicatorEnabled = true;
            indicatorColor = color;
            indicatorHeightDp = height;
            return this;
        }

        public AgentBuilder<W> setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        /** Makes the WebView and adds it to the parent. */
        public PreAgentWeb<W> createAgentWeb() {
            return new PreAgentWeb<>(factory.create(this));
        }
    }

    /** Built but not yet loading: ready() applies the settings, go(url) loads. */
    public static class PreAgentWeb<W extends AgentWeb> {
        private final W agentWeb;
        private boolean ready;

        PreAgentWeb(W agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb<W> ready() {
            if (!ready) {
                agentWeb.applySettings();
                ready = true;
            }
            return this;
        }

        /** Loads url (an empty or null url loads nothing). */
        public W go(String url) {
            ready();
            if (!TextUtils.isEmpty(url)) {
                agentWeb.getUrlLoader().loadUrl(url);
            }
            return agentWeb;
        }
    }

    /** What getUrlLoader() returns. */
    public static class UrlLoader {
        private final WebView webView;

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void loadData(String data, String mimeType, String encoding) {
            webView.loadData(data, mimeType, encoding);
        }

        public void reload() {
            webView.reload();
        }
    }

    /** What getWebCreator() returns. */
    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }
}
