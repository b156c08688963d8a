/*
 * Builds the server configuration URL from the saved server address.
 */
package com.evmevio.weichat;

import android.content.Context;
import android.text.TextUtils;

import com.pelveno.lqz.AppConfig;
import com.pelveno.lqz.util.PreferenceUtils;

public class ApiConfig {
    public static final String BASE_URL = AppConfig.BASE_RETROFITURL;

    /**
     * 服务端配置的地址：登录页设置的服务器地址，未设置时为平台地址
     */
    public static String getConfigUrl(Context context) {
        String address = PreferenceUtils.getString(context, "server_address");
        if (TextUtils.isEmpty(address)) {
            address = AppConfig.HOSTHEA;
        }
        // "config" is appended with no separator, so the address must end with a slash: an address
        // ending in "/api/" gives one ending in "/api/config".
        return address + "config";
    }
}
