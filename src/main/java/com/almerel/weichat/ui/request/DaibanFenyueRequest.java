/*
 * Carries out two task actions, Fenyue and Banli, which share one callback and one bean type,
 * DaibanfenyueBean. Each action builds a URL from the staff, process and task ids plus a fourth
 * action-specific segment, posts no body fields, and shows the inherited progress display. On a
 * reply it passes the raw text on, then picks success or failure from a numeric result code of 1.
 * The callback names keep the two apart: Fenyue uses onSuccess, onFailure, onFenyueRawResponse and
 * onFenyueError, while Banli uses the onBanli* methods.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.almerel.weichat.bean.DaibanfenyueBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DaibanFenyueRequest extends BaseRequestPresenter {

    private String placeholder = "";
    private DaibanFenyueCallback listener;

    /**
     * Either action fires its own raw callback first, then one of its own success or failure
     * callbacks; its error callback is used when the request fails.
     */
    public interface DaibanFenyueCallback {
        void onSuccess(DaibanfenyueBean baseactivity6);
        void onFailure(DaibanfenyueBean baseactivity6);
        void onBanliSuccess(DaibanfenyueBean baseactivity7);

        void onFenyueRawResponse(String result);
        void onBanliFailure(DaibanfenyueBean baseactivity7);
        void onFenyueError(String error);
        void onBanliRawResponse(String result);
        void onBanliError(String error);
    }

    public DaibanFenyueRequest(FragmentActivity activity, DaibanFenyueCallback callback) {
        this.listener = callback;
        attachActivity(activity);
    }

    // 分阅
    public void submitFenyue(String staffId, String processId, String taskId, String selectedValue) {
        // Example: staffId "7", processId "p1", taskId "t2", selectedValue "x" gives FENYUE_URL
        // followed by "7/p1/t2/x". selectedValue is a path segment and is put in as given.
        String url = ApiUrls.FENYUE_URL + staffId + "/" + processId + "/" + taskId + "/" + selectedValue;
        RequestParams params = new RequestParams(url);
        showProgress();
        Log.e("showProgressDialog17","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onFenyueRawResponse(result);
                com.google.gson.Gson gSon6 = new com.google.gson.Gson();
                Log.e("成功daibanfen",result);
                DaibanfenyueBean baseactivity6 = gSon6.fromJson(result, DaibanfenyueBean.class);
                // The code is compared as a number, so only 1 reaches onSuccess and any other
                // value goes to onFailure.
                if (baseactivity6.getResultCode() == 1) {
                    listener.onSuccess(baseactivity6);
                } else {
                    listener.onFailure(baseactivity6);
                }
                hideProgress();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                listener.onFenyueError(ex.toString());
                Log.e("出错567q6", ex.toString());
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

    // 办理
    public void submitBanli(String staffId, String processId, String taskId, String clickName) {
        // Same pattern with clickName as the last segment: BANLI_URL followed by "7/p1/t2/" and
        // then clickName.
        String url = ApiUrls.BANLI_URL + staffId + "/" + processId + "/" + taskId + "/" + clickName;
        RequestParams params = new RequestParams(url);
        showProgress();
        Log.e("showProgressDialog18","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onBanliRawResponse(result);
                com.google.gson.Gson gSon7 = new com.google.gson.Gson();
                Log.e("成功banlifen",result);
                DaibanfenyueBean baseactivity7 = gSon7.fromJson(result, DaibanfenyueBean.class);
                // Only a numeric code of 1 reaches onBanliSuccess; every other value goes to
                // onBanliFailure.
                if (baseactivity7.getResultCode() == 1) {
                    listener.onBanliSuccess(baseactivity7);
                } else {
                    listener.onBanliFailure(baseactivity7);
                }
                hideProgress();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                listener.onBanliError(ex.toString());
                Log.e("出错567q7", ex.toString());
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
