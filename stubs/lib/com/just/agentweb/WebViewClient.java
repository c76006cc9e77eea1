/*
 * Replacement for com.just.agentweb.WebViewClient (AgentWeb, not served by any registry here):
 * a plain android.webkit.WebViewClient the app subclasses.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
