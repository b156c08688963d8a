/*
 * Runs two GET lookups for a student, each built from slash-joined path segments, and reports both
 * to one StudentInfoCallback. loadStudentBasic looks up by school, grade and phone and returns
 * only the reply's data field as a JSON string. loadStudentDetail also needs class and term ids,
 * and returns the parsed BiaodanbeifenBean together with its data array. Both read fields with
 * fastjson and sit between showProgress and hideProgress from the base presenter. The raw body
 * reaches onRawResponse before the success check, and both failure hooks carry no payload.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.almerel.weichat.bean.BiaodanbeifenBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StudentInfoLoader extends BaseRequestPresenter {

    private StudentInfoCallback callback;

    public interface StudentInfoCallback {
        void onStudentBasic(String jsonStudent);

        void onStudentDetail(BiaodanbeifenBean stu, JSONArray events);

        void onStudentBasicFailure();

        void onStudentDetailFailure();

        void onRawResponse(String rawResponse);

        void onError(String error);
    }

    public StudentInfoLoader(FragmentActivity activity, StudentInfoCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    public void loadStudentBasic(String schoolid, String gradeid, String phone) {
        // Segments are joined in the order school, grade, phone; for example, 5, 2 and a phone p
        // give STUDENT_INFO_URL + "5/2/p".
        RequestParams stuid = new RequestParams(ApiUrls.STUDENT_INFO_URL + schoolid + "/" + gradeid + "/" + phone);
        showProgress();
        Log.e("showProgressDialog48", "============");
        x.http().get(stuid, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onError(ex.toString());
                Log.e("出错567", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse(result);
                Gson gson = new Gson();
                Log.e("成功stuid", result);
                JSONObject jsonObject = JSON.parseObject(result);
                // getString returns data as text whatever its JSON type, so an object or array
                // reaches the caller serialised and must be parsed there.
                String data = jsonObject.getString("data");
                String state = jsonObject.getString("resultCode");
                // resultCode is read as text, so both a numeric 1 and the string "1" pass. Any
                // other value calls onStudentBasicFailure with nothing attached.
                if (state.equals("1")) callback.onStudentBasic(data);
                else callback.onStudentBasicFailure();
                hideProgress();
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }

    public void loadStudentDetail(String schoolid, String gradeid, String classid, String termid, String phone) {
        RequestParams stuidinfo = new RequestParams(ApiUrls.STUDENT_DETAIL_URL + schoolid + "/" + gradeid + "/" + classid + "/" + termid + "/" + phone);
        // The logged URL is built the same way as the request URL, in the order school, grade,
        // class, term, phone.
        Log.e("成功stuidinfo", ApiUrls.STUDENT_DETAIL_URL + schoolid + "/" + gradeid + "/" + classid + "/" + termid + "/" + phone);
        showProgress();
        Log.e("showProgressDialog49", "============");
        x.http().get(stuidinfo, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onError(ex.toString());
                Log.e("出错567", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse(result);
                Gson gson = new Gson();
                Log.e("成功stuidinfo1", result);
                BiaodanbeifenBean entity = gson.fromJson(result, BiaodanbeifenBean.class);
                JSONObject jsonObject = JSON.parseObject(result);
                // The data array is serialised and parsed again. This gives a JSONArray separate
                // from the one inside jsonObject, and that copy is what onStudentDetail receives.
                String check = String.valueOf(jsonObject.getJSONArray("data"));
                JSONArray done = JSONArray.parseArray(check);
                String data = jsonObject.getString("data");
                // Success is read from the Gson bean's resultCode, while the array comes from the
                // fastjson parse of the same body. Only 1 counts as success.
                int state = entity.getResultCode();
                if (state == 1) callback.onStudentDetail(entity, done);
                else callback.onStudentDetailFailure();
                hideProgress();
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }
}
