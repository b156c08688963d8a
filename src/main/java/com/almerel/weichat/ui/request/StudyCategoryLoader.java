/*
 * Requests the study category list with a GET to Urlutils.STUDYFENLEI and passes the parsed
 * StudyTuiBean to a StudyCategoryCallback. It extends BaseUIP rather than the presenter the
 * sibling loaders use. So the activity is handed over with setActivity, and the request sits
 * between showProgressDialog and dismissProgressDialog. The raw body goes to onRawResponse first,
 * then resultCode chooses between the success and failure hooks.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.StudyTuiBean;
import com.pelveno.lqz.ui.uip.BaseUIP;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StudyCategoryLoader extends BaseUIP {

    private StudyCategoryCallback callback;

    public interface StudyCategoryCallback {
        void onCategories(StudyTuiBean fenleibean);

        void onCategoriesFailure(StudyTuiBean fenleibean);

        void onRawResponse(String rawResponse);

        void onError(String error);
    }

    public StudyCategoryLoader(FragmentActivity activity, StudyCategoryCallback callback) {
        this.callback = callback;
        setActivity(activity);
    }

    public void loadStudyCategories() {
        RequestParams studyfenlei = new RequestParams(Urlutils.STUDYFENLEI);
        showProgressDialog();
        Log.e("showProgressDialog50", "============");
        x.http().get(studyfenlei, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissProgressDialog();
                callback.onError(ex.toString());
                Log.e("出错567d4", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse(result);
                Gson gson = new Gson();
                Log.e("成功STUDYFENLEI", result);
                StudyTuiBean entity = gson.fromJson(result, StudyTuiBean.class);
                int code = entity.getResultCode();
                // resultCode 1 calls onCategories, and any other value still passes the parsed
                // bean to onCategoriesFailure. The dialog is dismissed only after the chosen hook
                // returns.
                if (code == 1) callback.onCategories(entity);
                else callback.onCategoriesFailure(entity);
                dismissProgressDialog();
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }
}
