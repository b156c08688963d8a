package com.almerel.weichat.util;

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
 * 简单的 HTTP 请求：有参数时 POST 表单，否则 GET；结果在主线程回调。
 */
public class HttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface HttpCallback {
        void onFailure(Request request, Exception e);

        void onResponse(Object response);
    }

    public static class HttpParam {
        public final String key;
        public final String value;

        public HttpParam(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static void request(String url, final HttpCallback callback, HttpParam... params) {
        Request.Builder builder = new Request.Builder().url(url);
        if (params.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (HttpParam param : params) {
                body.add(param.key, param.value);
            }
            builder.post(body.build());
        }
        final Request request = builder.build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                final boolean ok = response.isSuccessful();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onResponse(body);
                        } else {
                            callback.onFailure(request, new IOException(body));
                        }
                    }
                });
            }
        });
    }
}
