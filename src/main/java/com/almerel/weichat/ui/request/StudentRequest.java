/*
 * Looks up students by name through two GET endpoints and returns the "data" array through
 * StudentCallback while progress is shown. Each response is parsed twice: fastjson extracts the
 * data array, and Gson maps the same body into a PpoBean whose integer resultCode decides the
 * outcome. Code 1 delivers the list and any other code reports an empty result. The two lookups
 * have separate list and empty methods but share onRaw and onError, so raw bodies and failures
 * alone do not show which lookup produced them.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.almerel.weichat.bean.PpoBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StudentRequest extends BaseRequestPresenter {

    public StudentRequest(final FragmentActivity activity, StudentCallback callback) {
        this.callback = callback;

        attachActivity(activity);
    }

    private StudentCallback callback;

    public interface StudentCallback {
        void onRaw(String responseString);

        void onListLoaded(JSONArray dataList);

        void onAltListLoaded(JSONArray dataList);

        void onError(String ex);

        void onEmpty();

        void onAltEmpty();
    }

    /**
     * urlMethod1 is appended directly to STUDENT_URL with no separator, and the name to search for
     * travels as the parameter "stuName".
     */
    public void fetchStudentPpo(String urlMethod1,String key) {
        RequestParams params = new RequestParams(ApiUrls.STUDENT_URL+urlMethod1);
        params.addBodyParameter("stuName", key);
        showProgress();
        Log.e("showProgressDialog43", "============");
        x.http().get(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onRaw(result);
                Gson gson = new Gson();
                Log.e("wanchengresult", result + "");
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(result);
                PpoBean ppoBean = gson.fromJson(result, PpoBean.class);
                JSONArray dataList = JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("data")));
                // The decision uses the Gson bean's integer resultCode, not the fastjson object; 1
                // loads the list, 0 or any other value calls onEmpty.
                if (ppoBean.getResultCode() == 1) {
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
                Log.e("出错567231", ex.toString());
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

    /**
     * Same request shape as fetchStudentPpo, but against STUDENT_ALT_URL, with results routed to
     * onAltListLoaded or onAltEmpty.
     */
    public void fetchStudentPpoAlt(String urlMethod2,String key) {
        RequestParams paramsAlt = new RequestParams(ApiUrls.STUDENT_ALT_URL+urlMethod2);
        paramsAlt.addBodyParameter("stuName", key);
        showProgress();
        Log.e("showProgressDialog44", "============");
        x.http().get(paramsAlt, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onRaw(result);
                Gson gson = new Gson();
                Log.e("wanchengresult", result + "");
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(result);
                PpoBean ppoBean = gson.fromJson(result, PpoBean.class);
                JSONArray dataList = JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("data")));
                if (ppoBean.getResultCode() == 1) {
                    callback.onAltListLoaded(dataList);
                } else {
                    callback.onAltEmpty();
                }
                hideProgress();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                // Failures of the alternative lookup share the same onError as the primary one.
                callback.onError(ex.toString());
                Log.e("出错567232", ex.toString());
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
