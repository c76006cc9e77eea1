/*
 * Replacement for AgentWeb (com.just.agentweb; not served by any registry here) under the
 * obfuscated name c_2 that NftWebViewActivity uses for com.just.agentweb.AgentWeb:
 * c_2.a(activity) = AgentWeb.with(activity); the chain ends in a c_2.
 */
package com.just.agentweb;

import android.app.Activity;

public class c_2 extends AgentWeb {

    protected c_2(AgentBuilder<?> builder) {
        super(builder);
    }

    public static AgentBuilder<c_2> a(Activity activity) {
        return new AgentBuilder<>(activity, c_2::new);
    }
}
