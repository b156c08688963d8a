/*
 * Runs requests on OkHttp's threads through one shared client. A reply body reaches onResponse as
 * a String; network failures and non-2xx replies both reach onError along with the original
 * request.
 */
package com.pelveno.lqz.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 异步请求，结果在主线程交给回调
 */
public class OkHttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public abstract static class ResultCallback {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(Object response);
    }

    public static void postDataAsync(String url, final ResultCallback callback) {
        // Posts an empty form, so any parameters must already be in the URL.
        enqueue(new Request.Builder().url(url).post(new FormBody.Builder().build()).build(), callback);
    }

    public static void enqueue(final Request request, final ResultCallback callback) {
        // Bound to the main looper, so callbacks run on the UI thread whichever thread called
        // enqueue.
        final Handler handler = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status such as 404 becomes an IOException, so it takes the
                        // same error path as a network failure.
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is read here on the background thread, and only the string is
                    // passed to the main thread.
                    final String body = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    // Closed in finally so the connection is freed on both success and error.
                    response.close();
                }
            }
        });
    }
}
