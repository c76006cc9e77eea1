/*
 * Stand-in for the obfuscated name com.a.a.h, which the code uses for Hawk
 * (com.orhanobut.hawk.Hawk 2.0.1, served) with its own letters: a(k, v) = put, b(k, def) = get,
 * a(k) = get, a(context).g() = init(context).build(). Hands on to the real Hawk; only the members
 * this app calls.
 */
package com.a.a;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;

public final class h {

    private h() {
    }

    /** Hawk.put(key, value). */
    public static <T> boolean a(String key, T value) {
        return Hawk.put(key, value);
    }

    /** Hawk.get(key, defaultValue). */
    public static <T> T b(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    /** Hawk.get(key): null when the key is absent. */
    public static <T> T a(String key) {
        return Hawk.get(key);
    }

    /** Hawk.init(context); the store is ready once g() is called on the result. */
    public static Builder a(Context context) {
        return new Builder(Hawk.init(context));
    }

    /** The HawkBuilder under the app's letter: g() = build(). */
    public static final class Builder {
        private final HawkBuilder builder;

        Builder(HawkBuilder builder) {
            this.builder = builder;
        }

        public void g() {
            builder.build();
        }
    }
}
