/*
 * Loads a list of records with an HTTP GET and hands the "data" array to RecordCallback while a
 * progress indicator is shown. The two caller-supplied values become path segments of the URL. The
 * body is parsed with fastjson, and a string resultCode of "1" delivers the list while any other
 * code calls onEmpty. A transport failure hides progress and passes the exception text to onError.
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

public class RecordRequest extends BaseRequestPresenter {

    public RecordRequest(final FragmentActivity activity, RecordCallback callback) {
        this.callback = callback;

        attachActivity(activity);
    }

    private RecordCallback callback;

    public interface RecordCallback {
        void onRaw(String responseString);

        void onError(String ex);

        void onListLoaded(JSONArray dataList);

        void onEmpty();
    }

    public void fetchRecords(String pathUrl1,String pathUrl2) {
        // No separator is added before pathUrl1, so RECORD_URL must end with one; "a" and "b" give
        // RECORD_URL + "a/b".
        RequestParams params = new RequestParams(ApiUrls.RECORD_URL + pathUrl1+"/"+pathUrl2);
        showProgress();
        Log.e("showProgressDialog42", "============");
        // Unlike most requests here this uses GET, so nothing is posted and every input travels in
        // the URL.
        x.http().get(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onRaw(result);
                new Gson();

                Log.e("wanchengresult111", result+"");
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(result);
                JSONArray dataList = JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("data")));
                // resultCode is read as a string; only "1" loads the list, and for other codes the
                // parsed array is discarded.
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
                Log.e("出错567234", ex.toString());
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
