/*
 * Reports the device's current Wi-Fi address as dotted text.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.pelveno.lqz.lh.Utils4ip;

public class IPUtil {

    /**
     * 当前 Wi-Fi 的 IP 地址，未连接时为 0.0.0.0
     */
    public static String getIP(Context context) {
        // Using the application context keeps the WifiManager from holding on to an activity.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return Utils4ip.intToInet(wifiManager.getConnectionInfo().getIpAddress()).getHostAddress();
    }
}
