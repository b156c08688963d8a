/*
 * Sends a form either for submission or for rejection, with both operations sharing one callback
 * and one bean type, BiaodanisshiBean. Each method appends a caller-given string to a fixed base
 * URL and posts the JSON object, serialized, as the whole request body. It also shows the
 * inherited progress display. A reply is passed on raw, then parsed, and a result code of "1"
 * picks onSuccess, otherwise onFailure. Because both operations report through the same callback
 * methods, a caller running both at once cannot tell the replies apart from the callback alone.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.almerel.weichat.bean.BiaodanisshiBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BiaodanRequest extends BaseRequestPresenter {

    private String placeholder = "";
    private BiaodanCallback listener;

    /**
     * For each reply, onRawResponse comes first, then one of onSuccess or onFailure; onError is
     * used when the request fails.
     */
    public interface BiaodanCallback {
        void onSuccess(BiaodanisshiBean bean);
        void onFailure(BiaodanisshiBean bean);
        void onRawResponse(String result);
        void onError(String error);
        void onProgressHidden();
    }

    public BiaodanRequest(FragmentActivity activity, BiaodanCallback callback) {
        this.listener = callback;
        attachActivity(activity);
    }

    /**
     * requestString is appended directly to FORM_SUBMIT_URL, so it must already carry any
     * separator or path the server expects. setBodyContent sends the JSON text as the raw body
     * instead of form fields.
     */
    public void submitBiaodan(String requestString, com.alibaba.fastjson.JSONObject jsonObject) {
        String url = ApiUrls.FORM_SUBMIT_URL + requestString;
        RequestParams requestParams = new RequestParams(url);
        requestParams.setBodyContent(jsonObject.toJSONString());
        Log.e("成功1yufou", jsonObject.toJSONString());
        showProgress();
        Log.e("showProgressDialog9","============");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onRawResponse(result);
                com.google.gson.Gson gSon = new com.google.gson.Gson();
                Log.e("成功1yufou1",result);
                BiaodanisshiBean baseactivity = gSon.fromJson(result, BiaodanisshiBean.class);
                // Only the exact string "1" counts as success; any other result code, including
                // null, goes to onFailure.
                if ("1".equals(baseactivity.getResultCode())) {
                    listener.onSuccess(baseactivity);
                } else {
                    listener.onFailure(baseactivity);
                }
                hideProgress();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                listener.onError(ex.toString());
                Log.e("出错56722", ex.toString());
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

    /**
     * Same flow as submitBiaodan, but against FORM_REJECT_URL. Success is still judged by a result
     * code of "1".
     */
    public void submitRejection(String requestString, com.alibaba.fastjson.JSONObject jsonObject) {
        String url = ApiUrls.FORM_REJECT_URL + requestString;
        RequestParams requestParams = new RequestParams(url);
        requestParams.setBodyContent(jsonObject.toJSONString());
        showProgress();
        Log.e("showProgressDialog10","============");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onRawResponse(result);
                com.google.gson.Gson gSon5 = new com.google.gson.Gson();
                Log.e("成功bohui00",result);
                BiaodanisshiBean baseactivity2 = gSon5.fromJson(result, BiaodanisshiBean.class);
                if ("1".equals(baseactivity2.getResultCode())) {
                    listener.onSuccess(baseactivity2);
                } else {
                    listener.onFailure(baseactivity2);
                }
                hideProgress();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Here the listener hears the error before the progress display is hidden, the
                // reverse of the order in submitBiaodan's error handler.
                listener.onError(ex.toString());
                hideProgress();
                Log.e("出错567q1", ex.toString());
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
