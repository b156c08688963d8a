package com.pelveno.lqz.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 封装的打印和显示工具 <br>
 * 注意：发布时要设置为FALSE
 */
public class ShowUtils {

    /**
     * This is public and mutable. Setting it to false turns off both the log lines and the toasts
     * below.
     */
    public static boolean DEBUG = true; // 调试模式

    /**
     * 打印信息
     *
     * @param obj
     */
    public static void e(Object obj) {
        if (DEBUG) {
            // Concatenating obj directly turns a null obj into the text "null" instead of
            // throwing.
            Log.e("TAG", "打印：------      " + obj);
        }
    }

    /**
     * 打印信息
     *
     * @param num
     */
    public static void e(int num) {
        if (DEBUG) {
            Log.e("TAG", "打印：------      " + num);
        }
    }

    /**
     * 打印信息
     *
     * @param num
     */
    public static void e(float num) {
        if (DEBUG) {
            Log.e("TAG", "打印：------      " + num);
        }
    }

    /**
     * 打印信息
     *
     * @param isTrue
     */
    public static void e(boolean isTrue) {
        if (DEBUG) {
            Log.e("TAG", "打印：------      " + isTrue);
        }
    }

    /**
     * 显示Toast
     *
     * @param context
     * @param obj
     */
    public static void ts(Context context, Object obj) {
        if (DEBUG) {
            // Concatenating with "" turns a null obj into the text "null" instead of throwing.
            Toast.makeText(context, "" + obj, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示长时间的Toast
     *
     * @param context
     * @param obj
     */
    public static void tsl(Context context, Object obj) {
        if (DEBUG) {
            Toast.makeText(context, "" + obj, Toast.LENGTH_LONG).show();
        }
    }

}
