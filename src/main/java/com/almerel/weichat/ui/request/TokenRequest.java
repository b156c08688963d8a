/*
 * Sends an access token to the message URL taken from AppSettings and passes the "data" array back
 * through TokenCallback while progress is shown. The raw body reaches onRaw before parsing.
 * fastjson parses the body, and a resultCode of "1" delivers the list while any other code calls
 * onEmpty. A transport failure hides progress and reports the exception text to onError.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TokenRequest extends BaseRequestPresenter {

    private String message = "";

    public TokenRequest(final FragmentActivity activity, TokenCallback callback) {
        this.callback = callback;

        attachActivity(activity);
    }

    private TokenCallback callback;

    public interface TokenCallback {
        void onRaw(String responseString);

        void onListLoaded(JSONArray dataList);

        void onError(String ex);

        void onEmpty();
    }

    public void fetchByToken(String accesstoken) {
        // The URL is read from the AppSettings singleton on each call, so a change to messageUrl
        // affects the next request without rebuilding this object.
        RequestParams params = new RequestParams(AppSettings.getInstance().messageUrl);
        params.addBodyParameter("access_token", accesstoken);
        showProgress();
        Log.e("showProgressDialog34", "============");
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onRaw(result);
                new Gson();
                Log.e("成功message", result);
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(result);
                JSONArray dataList = JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("data")));
                // resultCode is compared as a string; only "1" loads the list, and for other codes
                // the parsed array is dropped.
                if (jsonObject.getString("resultCode").equals("1")) {
                    callback.onListLoaded(dataList);
                } else {
                    callback.onEmpty();
                }
                hideProgress();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onError(ex.toString());
                Log.e("出错567e5125", ex.toString());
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
