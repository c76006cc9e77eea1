/*
 * Level-gated wrappers around android.util.Log that share one global threshold and default tag. A
 * message is printed only when logLevel is at or below that method's level. With the default
 * LEVEL_NONE every check fails, so nothing is logged until setLogConfig lowers the level.
 */
package com.lanrerio.comic.utils;

import android.util.Log;

public class LogUtils {

    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;
    public static final int LEVEL_NONE = 6;

    /**
     * Public mutable state read by every method. Example: after setLogConfig(LEVEL_INFO, t), info,
     * warn and error messages print, while debug (2) and verbose (1) do not, because 3 <= 2 and 3
     * <= 1 are false.
     */
    public static int logLevel = LEVEL_NONE;
    public static String tag = "Ecomic";

    public static void setLogConfig(int logLevel, String tag) {
        LogUtils.logLevel = logLevel;
        LogUtils.tag = tag;
    }

    public static void logError(String msg) {
        if (logLevel <= LEVEL_ERROR)
            Log.e(tag, msg);
    }

    public static void logInfo(String msg) {
        if (logLevel <= LEVEL_INFO)
            Log.i(tag, msg);
    }

    public static void logVerbose(String msg) {
        if (logLevel <= LEVEL_VERBOSE)
            Log.v(tag, msg);
    }

    public static void logWarn(String msg) {
        if (logLevel <= LEVEL_WARN)
            Log.w(tag, msg);
    }

    public static void logDebug(String msg) {
        if (logLevel <= LEVEL_DEBUG)
            Log.d(tag, msg);
    }

    /**
     * In these overloads the tag parameter shadows the static field, so the caller's tag is used
     * while the level check still reads the shared logLevel.
     */
    public static void logError(String tag, String msg) {
        if (logLevel <= LEVEL_ERROR)
            Log.e(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        if (logLevel <= LEVEL_INFO)
            Log.i(tag, msg);
    }

    public static void logVerbose(String tag, String msg) {
        if (logLevel <= LEVEL_VERBOSE)
            Log.v(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        if (logLevel <= LEVEL_WARN)
            Log.w(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        if (logLevel <= LEVEL_DEBUG)
            Log.d(tag, msg);
    }


}
