/*
 * Carries actions from a web page in a WebView to the app and carries answers back into the page.
 * The constructor turns on JavaScript and registers the bridge under the name JsBridge.
 * postMessage builds a responder only for a well-formed callback name and passes the action to the
 * JsCallback. Each respond call then goes through answer, which runs the page's callback with the
 * data as a string argument.
 */
package com.lanrerio.comic.ui.activity.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The bridge between a campaign page and the app. The page calls
 * {@code window.JsBridge.postMessage(action, callback)}: action is the JSON text of one action
 * ({"objective": ..., "data": {...}}), callback the name of the page's function that takes the
 * app's answers (empty when the page wants none). Each action reaches the JsCallback on the main
 * thread; each answer given through its JsResponder calls {@code callback(answer)} in the page.
 * The WebView's own WebViewClient is left as the screen set it.
 */
public class JsBridge {
    private final Activity activity;
    private final WebView webView;
    private final JsCallback callback;

    public JsBridge(Activity activity, WebView webView, JsCallback callback) {
        this.activity = activity;
        this.webView = webView;
        this.callback = callback;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "JsBridge");
    }

    /**
     * Called by the page (on the WebView's JavaScript thread).
     */
    @JavascriptInterface
    public void postMessage(String action, String callbackName) {
        // Only a plain function name is called back, so an answer can never run other script.
        final JsResponder responder = TextUtils.isEmpty(callbackName) || !callbackName.matches("[A-Za-z_$][\\w$.]*")
                ? null : data -> answer(callbackName, data);
        // The page calls in on a background JavaScript thread, so this hop to the UI thread lets
        // handlers touch views. A null responder tells the handler that the page wants no answer.
        activity.runOnUiThread(() -> callback.handleJsAction(action, responder));
    }

    private void answer(String callbackName, String data) {
        // For example, callback onAnswer and data {"ok":1} give onAnswer("{\"ok\":1}"). The page
        // gets the answer as a quoted string and must parse it itself.
        String script = callbackName + "(" + JSONObject.quote(data) + ")";
        // evaluateJavascript has to run on the UI thread, and respond may be called later from
        // elsewhere, so the call is posted again.
        activity.runOnUiThread(() -> webView.evaluateJavascript(script, null));
    }

    /**
     * Receives the page's actions.
     */
    public interface JsCallback {
        void handleJsAction(String actionInfo, JsResponder jsResponder);
    }

    /**
     * Answers the page that sent an action; it may be called more than once, also later.
     */
    public interface JsResponder {
        void respond(String data);
    }
}
