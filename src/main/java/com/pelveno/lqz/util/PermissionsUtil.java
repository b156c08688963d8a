/*
 * Each method checks one runtime permission on the given Activity and returns whether it is
 * already granted. All of them except permissphone also ask the user for it when it is not
 * granted. The answer to that request arrives later through the Activity's permission-result
 * callback, so a false return may only mean the prompt is still pending.
 */
package com.pelveno.lqz.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionsUtil {


    /**
     * 描述： 向手机申请文件读写权限
     */
    public static boolean permissfile(Activity context){
        boolean packageInfo = false;
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            packageInfo = true;
        }

        if (!packageInfo){
            // Every request in this class uses request code 1, so the result callback has to tell
            // requests apart by the permission names it receives.
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        return packageInfo;
    }

    /**
     * 描述： 向手机申请相机权限
     */
    public static boolean permisscamera(Activity context){
        boolean packageInfo = false;
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            packageInfo = true;
        }

        if (!packageInfo){
            ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.CAMERA},1);
        }

        return packageInfo;
    }

    /**
     * 描述： 向手机申请录音权限
     */
    public static boolean permissrecord(Activity context){
        boolean packageInfo = false;
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            packageInfo = true;
        }

        if (!packageInfo){
            ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.RECORD_AUDIO},1);
        }

        return packageInfo;
    }

    /**
     * 描述：查看手机信息是否有权限
     */
    public static boolean permissphone(Activity context){
        boolean packageInfo = false;
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            packageInfo = true;
        }

        return packageInfo;
    }

    /**
     * 描述： 向手机申请定位权限
     */
    public static boolean permisslocation(Activity context){
        // Only ACCESS_FINE_LOCATION is checked and requested; coarse location is not involved.
        boolean packageInfo = false;
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            packageInfo = true;
        }

        if (!packageInfo){
            ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
        }

        return packageInfo;
    }

    /**
     * 描述： 向手机申请读取手机信息权限
     */
    public static boolean permissreadphone(Activity context){
        boolean packageInfo = false;
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            packageInfo = true;
        }

        if (!packageInfo){
            ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.READ_PHONE_STATE},1);
        }

        return packageInfo;
    }
}
