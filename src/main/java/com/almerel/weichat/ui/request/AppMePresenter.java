/*
 * Posts a number to the app-info endpoint and reports the reply, parsed with Gson into an AppBean,
 * to an AppMeCallback listener. Unlike the other presenters here it takes no activity and shows no
 * progress dialog. The raw text is delivered first. The parsed bean then goes to the loaded or
 * rejected method depending on its integer result code, and transport errors reach onFailure as
 * the exception text.
 */
package com.almerel.weichat.ui.request;

import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.AppBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * [应用信息网络请求Presenter]
 *
 */
public class AppMePresenter{
    private String defaultValue = "";
    private AppMeCallback callback = null;

    // 网络请求结果回调接口
    public interface AppMeCallback {
        void onAppMeLoaded(AppBean appBean);
        void onRawResponse3(String result);
        void onAppMeRejected(AppBean appBean);
        void onFailure(String msg);
    }


    public AppMePresenter(AppMeCallback callback) {
        this.callback = callback;
    }

    // [网络请求]请求应用信息
    public void loadAppMe(String UIP) {
        RequestParams params = new RequestParams(ApiUrls.APP_ME_URL);
        params.addBodyParameter("number", UIP);
        // Gives up connecting after 3000 milliseconds, so an unreachable server surfaces through
        // onError instead of waiting out the library default.
        params.setConnectTimeout(3000);
        Log.e("showProgressDialog3", "============");
        // [配置各种回调方法]
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse3(result);
                Gson gson = new Gson();
                Log.e("成功appme", result);
                AppBean mbappme = gson.fromJson(result, AppBean.class);
                // The result code is compared as an int. A bean whose code is 1 reaches
                // onAppMeLoaded, and one whose code is 0 reaches onAppMeRejected with the same
                // bean.
                if (mbappme.getResultCode() == 1) {
                    callback.onAppMeLoaded(mbappme);
                } else {
                    callback.onAppMeRejected(mbappme);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //onFailure错误回调
                callback.onFailure(ex.toString());
                Log.e("出错567ww", ex.toString());
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
            @Override
            public void onFinished() {
                Log.e("wancheng", "11");
            }
        });
    }
}
