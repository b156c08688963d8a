/*
 * Shows a video file's thumbnail in an ImageView. displayVideoThumb tags and clears the view, runs
 * makeThumb in an AsyncUtils task, and posts the bitmap back through uiThread. makeThumb decodes a
 * frame only when the application memory cache, keyed by path, has no usable bitmap.
 */
package com.pelveno.lqz.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.util.AsyncUtils;

public class ThumbnailHelper {

    private static final int KEY_TAG = R.id.thumb_request;

    /**
     * 显示视频缩略图
     */
    public static void displayVideoThumb(Context activity, final String videoFilePath, final ImageView image) {
        if (videoFilePath == null)
            return;

        // The path is recorded first so that the check below can drop a result for a view that has
        // since been rebound to another video, such as a reused list row.
        image.setTag(KEY_TAG, videoFilePath);
        // Clears the old image while loading; if no thumbnail is made, the view stays empty.
        image.setImageDrawable(null);

        AsyncUtils.doAsync(
                activity,
                throwable -> image.setImageResource(R.drawable.image_download_fail_icon),
                asyncCtx -> {
                    final Bitmap bitmap = makeThumb(videoFilePath);
                    if (bitmap != null) {
                        asyncCtx.uiThread(wqActivity -> {
                            // Sets the bitmap only if the view's tag still holds this path;
                            // otherwise a newer request owns the view.
                            if (videoFilePath.equals(image.getTag(KEY_TAG))) {
                                image.setImageBitmap(bitmap);
                            }
                        });
                    }
                });
    }

    /**
     * 先查找缓存，若没有缓存，则生成视频帧缩略图并加入缓存
     */
    private static Bitmap makeThumb(final String video) {
        if (TextUtils.isEmpty(video))
            return null;
        Bitmap bitmap = MyApplication.getInstance().getBitmapFromMemCache(video);
        // A recycled cached bitmap can't be drawn, so it counts as a miss.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = ThumbnailUtils.createVideoThumbnail(video, MediaStore.Video.Thumbnails.MINI_KIND);
            if (bitmap != null)
                MyApplication.getInstance().addBitmapToMemoryCache(video, bitmap);
        }
        return bitmap;
    }

}
