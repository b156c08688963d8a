/*
 * Looks up a string resource by its name at runtime through the context returned by
 * MyApplication.getContext.
 */
package com.pelveno.lqz.db;

import android.content.Context;

import com.pelveno.lqz.MyApplication;

/**
 * 按键名取界面文字（res/values/strings.xml）
 */
public class InternationalizationHelper {

    public static String getString(String key) {
        Context context = MyApplication.getContext();
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        // getIdentifier returns 0 when no resource has that name, and then the key itself is
        // returned: getString("no_such_key") yields "no_such_key".
        return id == 0 ? key : context.getString(id);
    }
}
