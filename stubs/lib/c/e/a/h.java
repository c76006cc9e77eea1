/*
 * Stand-in for the obfuscated name c.e.a.h (same letters as c.e.a.h_2), which the code uses for Hawk
 * (com.orhanobut.hawk.Hawk 2.0.1, served): hands on to the real Hawk; only the members this app calls.
 */
package c.e.a;

import com.orhanobut.hawk.Hawk;

public final class h {

    private h() {
    }

    /** Hawk.get(key, defaultValue). */
    public static <T> T a(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    /** Hawk.put(key, value). */
    public static <T> boolean b(String key, T value) {
        return Hawk.put(key, value);
    }
}
