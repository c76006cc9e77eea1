/*
 * Replacement for com.just.agentweb.WebViewClient (AgentWeb, not served by any registry here)
 * under the obfuscated name n1: a plain android.webkit.WebViewClient the app subclasses.
 */
package com.just.agentweb;

public class n1 extends android.webkit.WebViewClient {
}
