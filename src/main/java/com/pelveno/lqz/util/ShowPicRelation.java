/*
 * Connects a WebView page to the full-screen image viewer: the page's script first hands over all
 * image addresses, then reports which one was tapped, and the viewer opens on that image within
 * the list.
 */
package com.pelveno.lqz.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 网页中的图片：页面把全部图片地址交来，点击一张时全屏翻看
 */
public class ShowPicRelation {
    private final Context context;
    private final List<String> images = new ArrayList<>();

    public ShowPicRelation(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void getImgArray(String imgList) {
        images.clear();
        // The addresses come joined by ';' and empty pieces are skipped, e.g. "a.jpg;;b.jpg;"
        // gives two images.
        for (String src : Arrays.asList(imgList.split(";"))) {
            if (!src.isEmpty()) {
                images.add(src);
            }
        }
    }

    @JavascriptInterface
    public void openImg(final String src) {
        // Script calls arrive off the main thread, so the viewer is opened on the main looper; the
        // context must be an Activity for the cast.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An address not in the list gives index -1, and the viewer then opens at the
                // first image.
                ImagePreviewManager.getInstance().showPreview((Activity) context, null, images,
                        Math.max(0, images.indexOf(src)), null);
            }
        });
    }
}
