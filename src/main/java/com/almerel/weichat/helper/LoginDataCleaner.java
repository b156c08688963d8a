/*
 * Reports which of three login states the app is in and clears the login data saved in myPref.
 */
package com.almerel.weichat.helper;

import android.content.Context;

import com.pelveno.lqz.ui.base.CoreManager;

public class LoginDataCleaner {
    /** 没有用户，需要登录 */
    public static final int STATUS_NO_USER = 0;
    /** 有用户但登录已失效，需要重新登录 */
    public static final int STATUS_USER_EXPIRED = 1;
    /** 已登录 */
    public static final int STATUS_LOGGED_IN = 2;

    public static int getLoginStatus(Context context, CoreManager coreManager) {
        // The missing-user check comes first, so isLogin only decides between logged in and
        // expired.
        if (coreManager.getSelf() == null) {
            return STATUS_NO_USER;
        }
        return coreManager.isLogin() ? STATUS_LOGGED_IN : STATUS_USER_EXPIRED;
    }

    /**
     * 清除登录时保存的用户信息（myPref），下次登录时重新写入
     */
    public static void clean(Context context) {
        // Removes every key in myPref, including the workId that AddMucFileActivity1 reads. apply
        // writes in the background and returns at once.
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
