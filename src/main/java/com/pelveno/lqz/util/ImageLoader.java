/*
 * A cache hit calls the listener at once on the calling thread, without posting. Each instance
 * owns its own HTTP client and pool, so reusing one instance keeps the number of threads bounded.
 */
package com.pelveno.lqz.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelveno.lqz.MyApplication;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 按网址加载图片：先查应用的内存缓存，没有则在后台下载解码、放入缓存，再在主线程交给监听
 */
public class ImageLoader {
    private static final String TAG = "ImageLoader";

    private final OkHttpClient client = new OkHttpClient();
    /**
     * At most three downloads run at a time; further requests wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public interface ImageLoadListener {
        void loadImage(Bitmap bmp);
    }

    public void loadImage(final String url, final ImageLoadListener listener) {
        Bitmap cached = MyApplication.getInstance().getBitmapFromMemCache(url);
        if (cached != null) {
            listener.loadImage(cached);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                // When a download fails the listener is never called, so callers keep whatever
                // they were already showing.
                if (bitmap == null) {
                    return;
                }
                // The bitmap is cached before delivery, so a later request for the same URL is a
                // cache hit.
                MyApplication.getInstance().addBitmapToMemoryCache(url, bitmap);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadImage(bitmap);
                    }
                });
            }
        });
    }

    private Bitmap download(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                Log.e(TAG, url + ": " + response.code());
                return null;
            }
            InputStream in = response.body().byteStream();
            // decodeStream gives null for data that is not an image, which takes the same silent
            // path as a failed download.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e(TAG, url, e);
            return null;
        }
    }
}
