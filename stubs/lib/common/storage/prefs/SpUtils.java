/*
 * Stand-in for the key-value store that the code reaches under several made-up names
 * (common.storage.prefs.SpUtils, lib.storage.prefs.SpUtils, com.prefs.storage.PreferenceUtils,
 * app.storage.prefs.KeyValueStore, ...; all now import this one class). It is the same store as
 * Hawk (same keys), so it hands on to com.orhanobut.hawk.Hawk 2.0.1; only the members this app calls.
 */
package common.storage.prefs;

import com.orhanobut.hawk.Hawk;

public final class SpUtils {

    private SpUtils() {
    }

    public static <T> boolean put(String key, T value) {
        return Hawk.put(key, value);
    }

    public static <T> T get(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    /** The stored value as text, or defaultValue when the key is absent. */
    public static String getString(String key, String defaultValue) {
        Object value = Hawk.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    /** The stored value, or null when the key is absent. */
    public static <T> T getValue(String key) {
        return Hawk.get(key);
    }
}
