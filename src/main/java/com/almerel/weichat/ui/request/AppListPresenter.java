/*
 * Posts a username and an address to the app-list endpoint and turns the JSON reply into calls on
 * an AppListCallback listener. The activity given to the constructor is attached through the base
 * class, which also supplies the progress dialog shown while the request is in flight. On a reply
 * the raw text is passed on first. The data array is then delivered when the res field equals "1",
 * and a rejection is signalled otherwise. Transport errors go to onFailure.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * [应用列表网络请求Presenter]
 *
 */
public class AppListPresenter extends BaseRequestPresenter {
    private String defaultValue = "";
    /**
     * Listener for every outcome. It is set once in the constructor and read from the asynchronous
     * callbacks.
     */
    private AppListCallback callback = null;
    // 网络请求结果回调接口
    public interface AppListCallback {
        void onAppListLoaded(JSONArray jsonArray);
        void onAppListRejected();
        void onRawResponse(String result);
        void onFailure(String msg);
    }

    public AppListPresenter(FragmentActivity activity, AppListCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    // [网络请求]请求应用列表
    public void loadAppList(String username, String ip) {
        RequestParams params = new RequestParams(ApiUrls.APP_LIST_URL);
        params.addBodyParameter("username", username);
        // The ip argument is sent under the body key "id".
        params.addBodyParameter("id", ip);
        showProgress();
        Log.e("showProgressDialog4", "============");
        // [配置各种回调方法]
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse(result);
                Gson gson = new Gson();
                Log.e("成功AppyyUIP", result);
                JSONObject jsonObject = JSON.parseObject(result);
                // If data is absent, String.valueOf turns the null into the text "null" before it
                // is parsed again as an array.
                JSONArray data = JSONArray.parseArray(String.valueOf(jsonObject
                        .getJSONArray("data")));
                // The constant is compared against the field, so a missing res takes the rejection
                // branch instead of throwing.
                if ("1".equals(jsonObject.getString("res"))) {
                    callback.onAppListLoaded(data);
                } else {
                    callback.onAppListRejected();
                }
                // Runs after the listener returns, so the dialog stays up while the listener
                // handles the result.
                hideProgress();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a transport error the dialog is closed first, and then the listener gets the
                // exception text.
                hideProgress();
                //onFailure错误回调
                callback.onFailure(ex.toString());
                Log.e("出错56711", ex.toString());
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
