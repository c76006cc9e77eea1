/*
 * Connects Java code to the web page shown in a WebView by passing JSON string messages in both
 * directions. After every page load it injects a script read from a raw resource, and the page
 * calls back into _handleMessageFromJs through the interface registered as
 * "_WebViewJavascriptBridge". Outgoing messages are built as maps, given a "java_cb_" id when a
 * reply is wanted, and delivered by loading a javascript: URL on the UI thread. Incoming messages
 * either complete a stored reply or go to a handler from registerHandler or the default handler,
 * which can answer through a ResponseSender.
 */
package com.lanrerio.comic.ui.activity.bridge;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrerio.comic.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

public class WebViewJavascriptBridge implements Serializable {
    PageLoadListener pageLoadListener;
    Activity activity;

    WebView webView;
    Map<String, MessageHandler> handlers;
    /**
     * Pending replies keyed by callback id; each entry is removed once the page answers it, so an
     * id completes at most once.
     */
    Map<String, ResponseHandler> responseCallbacks;
    MessageHandler defaultHandler;
    /**
     * Pre-incremented in sendMessage, so the first id issued is "java_cb_1".
     */
    long uniqueId;

    public WebViewJavascriptBridge(Activity activity, WebView webView, MessageHandler defaultHandler) {
        this.activity = activity;
        this.webView = webView;
        this.defaultHandler = defaultHandler;
        this.handlers = new HashMap<>();
        this.responseCallbacks = new HashMap<>();
        uniqueId = 0;

        // JavaScript must be enabled and the interface added before pages run, or the injected
        // script has nothing to call into.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "_WebViewJavascriptBridge");
        // A WebView holds one client, so callers learn of page loads through setPageLoadListener
        // rather than their own client.
        webView.setWebViewClient(new BridgeWebViewClient());
    }

    private class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            Log.d("test", "onPageFinished");
            // Runs on every finished load because a new page starts without the earlier script; it
            // is injected before onLoad so the listener can send at once.
            injectBridge(webView);
            if(pageLoadListener!=null){
                pageLoadListener.onLoad();
            }
        }
    }

    private void injectBridge(WebView webView) {
        InputStream in = activity.getResources().openRawResource(R.raw.webviewjavascriptbridge);
        String js = readStream(in);

        // evaluateJavascript exists from API 19; older devices run the script as a javascript: URL
        // instead.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    logValue(s);
                }

                public void logValue(String s) {
                    Log.v("", "");
                }
            });

        } else {
            webView.loadUrl("javascript:" + js);
        }
    }

    public static String readStream(InputStream is) {
        String result = "";
        try {
            // The "\A" delimiter matches only at the start of input, so the whole stream comes
            // back as one token; an empty stream leaves "".
            Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");
            if (s.hasNext()) result = s.next();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setPageLoadListener(PageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    public void registerHandler(String handlerName, MessageHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Replies to a page message: responseId carries the page's own callbackId so the script can
     * match it.
     */
    private void sendResponse(String message, String cbid) {
        Map<String, String> arguments = new HashMap<String, String>();
        arguments.put("responseId", cbid);
        arguments.put("responseData", message);

        dispatchToJs(arguments);
    }

    /**
     * Called by page script on a WebView background thread, which is why replies go through
     * dispatchToJs and its UI-thread post.
     */
    @JavascriptInterface
    public void _handleMessageFromJs(String msg, String responseId, String responseData, String callbackId, String handlerName) {
        // A non-null responseId marks a reply to a message sent earlier with a callback.
        if (responseId != null) {
            ResponseHandler h = responseCallbacks.get(responseId);
            h.onResponse(responseData);
            responseCallbacks.remove(responseId);

        } else {
            ResponseHandler callback = null;
            // Handlers get a null callback when the page asked for no reply.
            if (callbackId != null) {
                callback = new ResponseSender(callbackId);
            }

            MessageHandler handler;
            if (handlerName != null) {
                handler = handlers.get(handlerName);
                // An unknown handler name drops the message after logging, so no reply is ever
                // sent.
                if (handler == null) {
                    Log.e("test", "WVJB Warning: No handler for " + handlerName);
                    return;
                }
            } else {
                handler = defaultHandler;
            }

            // Exceptions are caught and logged so they do not propagate back into the page's call.
            try {
                handler.handle(msg, callback);
            } catch (Exception e) {
                Log.e("test", "WebViewJavascriptBridge: WARNING: java handler threw. " + e.getMessage());
            }
        }
    }

    public void send(String data) {
        sendWithCallback(data, null);
    }

    public void sendWithCallback(String data, ResponseHandler callback) {
        sendMessage(data, callback, null);
    }

    private void sendMessage(String data, ResponseHandler callback, String handlerName) {
        Map<String, String> arguments = new HashMap<String, String>();
        arguments.put("data", data);

        if (callback != null) {
            // With two earlier callbacks, uniqueId goes 2 to 3 and the page gets callbackId
            // "java_cb_3".
            String cbid = "java_cb_" + (++uniqueId);
            responseCallbacks.put(cbid, callback);

            arguments.put("callbackId", cbid);
        }

        if (handlerName != null) {
            arguments.put("handlerName", handlerName);
        }

        dispatchToJs(arguments);
    }

    private void dispatchToJs(Map<String, String> arguments) {
        String message = new JSONObject(arguments).toString();
        Log.d("test", "sending:" + message);

        // The JSON is placed inside single quotes in the URL, so escapeJs must first neutralize
        // quotes and line breaks.
        String js = String.format("javascript:WebViewJavascriptBridge._handleMessageFromJava('%s');", escapeJs(message));

        // WebView methods must be called on the UI thread, whichever thread sent the message.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(js);
            }
        });
    }

    /**
     * Passes no handler name and no callback, so it reaches sendMessage exactly as send does.
     */
    public void sendRaw(String data) {
        callHandlerWithCallback(null, data, null);
    }

    public void callHandler(String handlerName, String data) {
        callHandlerWithCallback(handlerName, data, null);
    }

    public void callHandlerWithCallback(String handlerName, String data, ResponseHandler callback) {
        sendMessage(data, callback, handlerName);
    }

    private String escapeJs(String message) {
        // Backslashes are doubled first so the backslashes added by later replacements are not
        // doubled again; a message containing it's becomes it\'s.
        message = message.replace("\\", "\\\\");
        message = message.replace("\"", "\\\"");
        message = message.replace("'", "\\'");
        message = message.replace("\n", "\\n");
        message = message.replace("\r", "\\r");
        message = message.replace("\f", "\\f");
        return message;
    }

    public interface PageLoadListener {
        public void onLoad();
    }

    public interface MessageHandler {
        public void handle(String message, WebViewJavascriptBridge.ResponseHandler responseCallback);
    }

    public interface ResponseHandler {
        public void onResponse(String message);
    }

    /**
     * Wraps a page callbackId so a Java handler's reply is sent back as a response message.
     */
    private class ResponseSender implements ResponseHandler {
        private final String responseId;

        public ResponseSender(String responseId) {
            this.responseId = responseId;
        }

        @Override
        public void onResponse(String responseData) {
            sendResponse(responseData, responseId);
        }
    }
}
