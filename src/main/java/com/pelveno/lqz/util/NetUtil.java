/*
 * Sorts the active connection into Wi-Fi, none or mobile, for callers deciding whether to load
 * over the network.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    public static final int NETWORK_WIFI = 0;
    public static final int NETWORK_NONE = 1;
    public static final int NETWORK_MOBILE = 2;

    public static int getNetWorkStart(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type that is not Wi-Fi, ethernet included, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
