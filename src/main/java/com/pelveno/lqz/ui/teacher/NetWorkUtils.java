/*
 * Reports the network as available whenever NetUtil's state is anything other than NETWORK_NONE.
 */
package com.pelveno.lqz.ui.teacher;

import android.content.Context;

import com.pelveno.lqz.util.NetUtil;

/**
 * 网络状态
 */
public class NetWorkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetUtil.getNetWorkStart(context) != NetUtil.NETWORK_NONE;
    }
}
