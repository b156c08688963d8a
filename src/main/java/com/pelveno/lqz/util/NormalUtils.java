/*
 * Static helpers for Android screens: an alert dialog with a custom layout, downsampled bitmap
 * decoding, logging and toasts, saving a bitmap as JPEG, and a login check that tests for a stored
 * non-empty token. The only shared state is the public static locLayerIndex.
 */
package com.pelveno.lqz.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NormalUtils {
    /**
     * 当前所处的图层索引
     */
    public static int locLayerIndex = 4;


    /**
     * 弹出对话框
     * Context context 当前activity上下文
     * int viewid 显示布局id
     */
    public static AlertDialog showAlertDialog(Context context, int viewid) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog ad = builder.create();
        Window dialogWindow = ad.getWindow();
        // The dialog installs its own layout when it is first shown, so setting the window content
        // after show() makes viewid replace that layout instead of being overwritten by it.
        ad.show();
        dialogWindow.setContentView(viewid);

        return ad;
    }


    /**
     * @param path 图片路径
     * @param size 缩放的大小
     */
    public static Bitmap picCompress(String path, int size) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The decoder keeps about one pixel in size per axis, e.g. size 4 turns a 4000x3000 image
        // into about 1000x750; values of 1 or less decode at full size.
        opts.inSampleSize = size;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     *
     * @param message 打印文本
     *
     */
    public static void E(String message) {
        Log.e("@@@@@@@@@@@@@", message);
    }

    /**
     *
     * @param context  上下文
     * @param message  输出文本
     *
     */
    public static void TS(Context context,String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     *
     * @param context  上下文
     * @param message  输出文本
     */
    public static void TL(Context context,String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 将位图保存到指定文件下
     *
     * @param bitmap 位图
     * @param file   指定文件
     * @throws IOException 文件操作时的异常
     */
    public static void saveBitmapToFile(Bitmap bitmap, File file) throws IOException {
        // FileOutputStream truncates an existing file, so its old content is replaced.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos); // 将位图信息写入到压缩到指定输出流中
        bos.flush(); // 将缓存中数据全部写出
        bos.close(); // 关闭流,释放占用的资源
    }





    /**
     *判断用户是否登录
     */
    public static boolean hasLogin(Context context) {
        // Reads the default SharedPreferences through the application context; a missing token
        // defaults to "", which counts as not logged in.
        String token = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("token", "");
        if (!token.equals("")){
            return true;
        }
        return false;
    }



}
