/*
 * Sends a GET for a URL through OkHttpUtil and passes the outcome to the caller's HttpCallback.
 */
package com.almerel.weichat.util;

import com.pelveno.lqz.util.OkHttpUtil;

import okhttp3.Request;

/**
 * 简单的 GET 请求；结果在主线程回调（OkHttpUtil）。
 */
public class HttpUtil {

    public interface HttpCallback {
        void onFailure(Request request, Exception e);

        void onResponse(Object response);
    }

    /**
     * 请求参数；调用方只传空数组
     */
    public static class HttpParam {
    }

    public static void request(String url, final HttpCallback callback, HttpParam... params) {
        // The request carries only the URL, so OkHttp's default GET is used. onError is forwarded
        // as onFailure, and onResponse is passed on unchanged.
        OkHttpUtil.enqueue(new Request.Builder().url(url).build(), new OkHttpUtil.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(Object response) {
                callback.onResponse(response);
            }
        });
    }
}
