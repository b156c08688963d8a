/*
 * Loads the school list by putting the address, the school type id and a third value into the
 * request path, and hands the data array to a SchoolCallback listener. fastjson reads the reply,
 * and the raw text is passed on first. The array is then delivered when resultCode is "1", and a
 * bare rejection is signalled otherwise. The base class shows a progress dialog before the post
 * and hides it after the listener returns or an error arrives.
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
 * [学院列表网络请求Presenter]
 *
 */
public class SchoolPresenter extends BaseRequestPresenter {
    private String defaultValue = "";
    private SchoolCallback callback = null;
    // 网络请求结果回调接口
    public interface SchoolCallback {
        void onSchoolListLoaded(JSONArray jsonArray);
        void onSchoolListRejected();
        void onFailure(String msg);
        void onRawResponse(String result);
    }

    public SchoolPresenter(FragmentActivity activity, SchoolCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    // [网络请求]请求学院列表
    public void loadSchoolList(String ip, String schoolTypeID,String f) {
        // SCHOOL_URL is followed directly by ip, then schoolTypeID and f as slash-separated
        // segments. For example, ip "a", type "2" and f "1" give "a/2/1" after the base.
        RequestParams params = new RequestParams(ApiUrls.SCHOOL_URL + ip + "/" + schoolTypeID+"/"+f);
        showProgress();
        Log.e("showProgressDialog61", "============");
        // [配置各种回调方法]
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse(result);
                Gson gson = new Gson();
                Log.e("成功xueyuan", result);
                JSONObject jsonObject = JSON.parseObject(result);
                // A missing data field becomes the text "null" through String.valueOf before it is
                // parsed again as an array.
                JSONArray data = JSONArray.parseArray(String.valueOf(jsonObject
                        .getJSONArray("data")));
                // The array is parsed before the code is checked but is used only on "1". The
                // rejection method receives no details.
                if ("1".equals(jsonObject.getString("resultCode"))) {
                    callback.onSchoolListLoaded(data);
                } else {
                    callback.onSchoolListRejected();
                }
                hideProgress();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The dialog is closed before the listener hears of the failure.
                hideProgress();
                //onFailure错误回调
                callback.onFailure(ex.toString());
                Log.e("出错567c3", ex.toString());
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
