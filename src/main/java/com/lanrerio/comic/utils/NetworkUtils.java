/*
 * Maps the active connection to a small code in one pass: no network or an unconnected one first,
 * then non-mobile types returned as they are, then the mobile subtype grouped by generation.
 */
package com.lanrerio.comic.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The active network as the app's screens read it: -1 with no connection, 1 Wi-Fi, and for mobile
 * data its generation, 2 (2G), 3 (3G) or 4 (4G and later); other kinds keep ConnectivityManager's
 * type number.
 */
public class NetworkUtils {

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            // TYPE_WIFI is 1 in ConnectivityManager, which is how Wi-Fi yields 1; other types such
            // as Ethernet return their own numbers.
            return info.getType();
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            default:
                // Every subtype not listed, including UMTS, HSPA and unknown ones, counts as 3.
                return 3;
        }
    }
}
