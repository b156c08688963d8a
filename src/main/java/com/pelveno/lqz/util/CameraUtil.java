/*
 * Static helpers for getting an image. They create a timestamped file URI in app storage, start
 * the camera, the gallery picker or the crop action for a result, and turn a returned URI into a
 * file path. The caller passes the URI it created to capture or crop, then reads the result in
 * onActivityResult under its own request code.
 */
package com.pelveno.lqz.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照、从相册选图和裁剪图片
 */
public class CameraUtil {
    public static final int MEDIA_TYPE_IMAGE = 1;

    /**
     * 新建一个用于保存图片的文件，返回它的 Uri
     */
    public static Uri getOutputMediaFileUri(Activity activity, int type) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // Falls back to internal storage when external storage is unavailable and
            // getExternalFilesDir returns null.
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        // Any other type gets a file name with no extension.
        String suffix = type == MEDIA_TYPE_IMAGE ? ".jpg" : "";
        // The name is IMG_ followed by the current time in milliseconds and .jpg.
        return Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + suffix));
    }

    public static void captureImage(Activity activity, Uri outputUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void pickImageSimple(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪图片，结果写入 outputUri
     */
    public static void cropImage(Activity activity, Uri srcUri, Uri outputUri, int requestCode,
                                 int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // Setting return-data to false together with EXTRA_OUTPUT asks the crop activity to write
        // the image to outputUri instead of returning a bitmap in the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 图片的文件路径：file:// 直接取路径，content:// 从媒体库查询
     */
    public static String getImagePathFromUri(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Queries only the DATA column, which holds the file path in the media store.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // When the resolver returns no cursor, or an empty one, the URI's own path is returned
        // instead.
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            // Closed in finally so the cursor is released even when reading throws.
            cursor.close();
        }
    }
}
