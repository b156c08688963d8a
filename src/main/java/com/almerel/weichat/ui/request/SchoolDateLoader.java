/*
 * Loads school date data with a GET request that takes no parameters and reports it to a
 * SchoolDateCallback. The constructor attaches the activity to the base presenter, and each load
 * sits between showProgress and hideProgress. Success is decided by the bean's boolean isSuccess
 * flag, not by a numeric code as in the sibling loaders. The raw body reaches onRawResponse before
 * that check.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.SchooldateBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SchoolDateLoader extends BaseRequestPresenter {

    private SchoolDateCallback callback;

    public interface SchoolDateCallback {
        void onSchoolDates(SchooldateBean schoolbean);

        void onSchoolDatesFailure(SchooldateBean schoolbean);

        void onRawResponse(String rawResponse);

        void onError(String error);
    }

    public SchoolDateLoader(FragmentActivity activity, SchoolDateCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    public void loadSchoolDates() {
        RequestParams schooldate = new RequestParams(ApiUrls.SCHOOL_DATE_URL);
        showProgress();
        Log.e("showProgressDialog47", "============");
        x.http().get(schooldate, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onError(ex.toString());
                Log.e("出错567d1", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse(result);
                Gson gson = new Gson();
                Log.e("成功schooldate", result);
                SchooldateBean entity = gson.fromJson(result, SchooldateBean.class);
                // A false flag sends the bean to onSchoolDatesFailure, which still receives the
                // parsed data. hideProgress follows either hook.
                boolean isSuccess = entity.isSuccess();
                if (isSuccess) callback.onSchoolDates(entity);
                else callback.onSchoolDatesFailure(entity);
                hideProgress();
            }
            @Override
            public void onFinished() { Log.e("wancheng", "11"); }
            @Override
            public void onCancelled(Callback.CancelledException cex) {}
        });
    }
}
