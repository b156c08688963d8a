/*
 * Fetches Dangyuan data for one user with a GET request. It takes no activity and shows no
 * progress display, so it can be run without a screen. A reply is passed on raw, then parsed into
 * a DangyuanBean whose numeric code of 1 picks onSuccess, otherwise onFailure; a failed request
 * goes to onError.
 */
package com.almerel.weichat.ui.request;

import android.util.Log;

import com.almerel.weichat.bean.DangyuanBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DangyuanRequest {

    private String placeholder = "";
    private DangyuanCallback listener;

    /**
     * For each reply, onRawResponse comes first, then one of onSuccess or onFailure; onError is
     * used when the request fails.
     */
    public interface DangyuanCallback {
        void onSuccess(DangyuanBean bean);
        void onFailure(DangyuanBean bean);
        void onRawResponse(String result);
        void onError(String error);
    }

    public DangyuanRequest(DangyuanCallback callback) {
        this.listener = callback;
    }

    public void loadDangyuan(String userId) {
        String url = ApiUrls.DANGYUAN_URL + userId;
        RequestParams params = new RequestParams(url);
        // The connect timeout is 3000 ms, that is 3 seconds, and a connection not made within that
        // time ends in onError.
        params.setConnectTimeout(3000);
        Log.e("showProgressDialog19","============");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onRawResponse(result);
                com.google.gson.Gson gSon10 = new com.google.gson.Gson();
                Log.e("成功dangyuan",result);
                DangyuanBean baseactivity9 = gSon10.fromJson(result, DangyuanBean.class);
                // getCode is compared with 1 as a number; any other value goes to onFailure.
                if (baseactivity9.getCode() == 1) {
                    listener.onSuccess(baseactivity9);
                } else {
                    listener.onFailure(baseactivity9);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.onError(ex.toString());
                Log.e("出错567", ex.toString());
            }

            @Override
            public void onFinished() {
                Log.e("wancheng", "11");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }
}
