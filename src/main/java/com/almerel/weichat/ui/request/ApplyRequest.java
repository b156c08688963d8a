/*
 * Fetches one page of apply records for a user and hands the parsed data array to ApplyCallback,
 * showing progress until a response or error arrives. The user id and paging values are path
 * segments of the URL. fastjson parses the body, extracts the "data" array and checks resultCode.
 * Code "1" delivers the list, and any other code reports onEmpty. A transport failure hides
 * progress and passes the exception text to onError.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ApplyRequest extends BaseRequestPresenter {

    private String message = "";

    public ApplyRequest(final FragmentActivity activity, ApplyCallback callback) {
        this.callback = callback;

        attachActivity(activity);
    }

    private ApplyCallback callback;

    public interface ApplyCallback {
        void onRaw(String responseString);

        void onListLoaded(JSONArray dataList);

        void onEmpty();

        void onError(String ex);
    }

    public void fetchApplies(String userId, int indexApplies, int intRowApplies) {
        // userId is appended directly to APPLY_LIST_URL, so any separator must already end the
        // base; userId "42", index 1 and rows 10 give APPLY_LIST_URL + "42/1/10".
        RequestParams params = new RequestParams(ApiUrls.APPLY_LIST_URL + userId + "/" + indexApplies + "/" + intRowApplies);
        showProgress();
        Log.e("showProgressDialog35", "============");
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onRaw(result);
                new Gson();
                Log.e("成功apply", result);
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(result);
                JSONArray dataList = JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("data")));
                // resultCode is compared as a string, so only "1" loads the list; for any other
                // code the parsed array is discarded and onEmpty is called instead.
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
                Log.e("出错567e5", ex.toString());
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
