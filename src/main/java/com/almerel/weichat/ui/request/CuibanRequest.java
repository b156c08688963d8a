/*
 * Sends a Cuiban action for one task and reports the outcome through CuibanCallback. sendReminder
 * builds the URL from the staff, process and task ids, posts with no body fields, and shows the
 * inherited progress display while waiting. A reply is passed on raw, then parsed into a
 * CuibanBean whose result code "1" picks onSuccess, otherwise onFailure; a failed request goes to
 * onError.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.almerel.weichat.bean.CuibanBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CuibanRequest extends BaseRequestPresenter {

    private String placeholder = "";
    private CuibanCallback listener;

    /**
     * For each reply, onRawResponse comes first, then one of onSuccess or onFailure; onError is
     * used when the request fails.
     */
    public interface CuibanCallback {
        void onSuccess(CuibanBean bean);
        void onFailure(CuibanBean bean);
        void onRawResponse(String result);
        void onError(String error);
    }

    public CuibanRequest(FragmentActivity activity, CuibanCallback callback) {
        this.listener = callback;
        attachActivity(activity);
    }

    /**
     * Path example: staffId "7", processId "p1", taskId "t2" gives CUIBAN_URL followed by
     * "7/p1/t2".
     */
    public void sendReminder(String staffId, String processId, String taskId) {
        String url = ApiUrls.CUIBAN_URL + staffId + "/" + processId + "/" + taskId;
        RequestParams params = new RequestParams(url);
        showProgress();
        Log.e("showProgressDialog13","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onRawResponse(result);
                com.google.gson.Gson gSon2 = new com.google.gson.Gson();
                Log.e("成功cuiban",result);
                CuibanBean baseactivity1 = gSon2.fromJson(result, CuibanBean.class);
                // The result code is a string, and only exactly "1" is success; anything else,
                // including null, goes to onFailure.
                if ("1".equals(baseactivity1.getResultCode())) {
                    listener.onSuccess(baseactivity1);
                } else {
                    listener.onFailure(baseactivity1);
                }
                hideProgress();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                listener.onError(ex.toString());
                Log.e("出错567q4", ex.toString());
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
