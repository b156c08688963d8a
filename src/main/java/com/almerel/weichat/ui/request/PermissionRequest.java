/*
 * Submits a form id and username to the permission endpoint and hands the parsed JSON back through
 * PermissionCallback while progress is shown. Unlike the other requests, it makes no status check:
 * every successful HTTP response is parsed with fastjson into a JSONObject and passed on whole.
 * onPermissionRaw still receives the unparsed body first. A transport failure hides progress and
 * reports the exception text to onPermissionError.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.almerel.weichat.bean.PictureBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PermissionRequest extends BaseRequestPresenter {

    public PermissionRequest(final FragmentActivity activity, PermissionCallback callback) {
        this.callback = callback;

        attachActivity(activity);
    }

    private PermissionCallback callback;

    public interface PermissionCallback {
        void onPermissionRaw(String responseString);

        void onPermissionError(String ex);

        void onPermissionLoaded(JSONObject jsonObject);

        void onPictureLoaded(PictureBean bean);

    }

    /**
     * formId travels under the form field "biformid" and username under "username".
     */
    public void submitPermission(final String formId,final String username) {
        RequestParams params = new RequestParams(ApiUrls.PERMISSION_URL);
        params.addBodyParameter("biformid", formId);
        params.addBodyParameter("username", username);
        showProgress();
        Log.e("showProgressDialog37", "============");
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onPermissionRaw(result);
                new Gson();
                Log.e("成功permiss", result);
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(result);
                // Any server-side result code stays inside this object, so the receiver must read
                // it to tell acceptance from refusal.
                callback.onPermissionLoaded(jsonObject);




                hideProgress();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onPermissionError(ex.toString());
                Log.e("出错567vv", ex.toString());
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
