package com.lanrerio.comic.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active network's type: -1 with no connection, else ConnectivityManager's TYPE_MOBILE (0),
 * TYPE_WIFI (1), ...
 */
public class NetworkUtils {

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
