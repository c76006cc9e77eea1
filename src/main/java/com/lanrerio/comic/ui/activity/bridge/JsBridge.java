package com.lanrerio.comic.ui.activity.bridge;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The app's web-page bridge under the name its web screens use: a WebViewJavascriptBridge whose
 * page messages go to a JsCallback, with a JsResponder that answers the page.
 */
public class JsBridge extends WebViewJavascriptBridge {

    /** Receives each message the page sends; responder is null when the page wants no answer. */
    public interface JsCallback {
        void handleJsAction(String message, JsResponder responder);
    }

    /** Answers the page's message. */
    public interface JsResponder {
        void respond(String data);
    }

    public JsBridge(Activity activity, WebView webView, JsCallback callback) {
        // The page calls in on its own thread; the screens handle each message on the UI thread.
        super(activity, webView, (message, response) -> activity.runOnUiThread(() ->
                callback.handleJsAction(message, response == null ? null : response::onResponse)));
    }
}
