/*
 * Submits an approve action for one task and reports the outcome through AgreeCallback. The caller
 * builds an AgreeRequest with its activity and callback, then calls submitAgree. submitAgree posts
 * form fields to a URL built from the staff, process and task ids. On a reply the raw body is
 * passed on first, then it is parsed into a DaibanagreeBean whose result code picks onSuccess or
 * onFailure; a failed request goes to onError as text. The inherited progress display is shown
 * before posting and hidden in both the success and error handlers.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.almerel.weichat.bean.DaibanagreeBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AgreeRequest extends BaseRequestPresenter {

    private String placeholder = "";
    private AgreeCallback listener;

    /**
     * For each reply, onRawResponse comes first, then one of onSuccess or onFailure; onError
     * replaces all three when the request itself fails.
     */
    public interface AgreeCallback {
        void onSuccess(DaibanagreeBean bean);
        void onFailure(DaibanagreeBean bean);
        void onRawResponse(String result);
        void onError(String error);
    }

    public AgreeRequest(FragmentActivity activity, AgreeCallback callback) {
        this.listener = callback;
        attachActivity(activity);
    }

    /**
     * Path example: staffId "7", processId "p1", taskId "t2" gives AGREE_URL followed by
     * "7/p1/t2". changeclass is always sent, while dormfee and jcfee are sent only when not empty,
     * so "" means the field is left out.
     */
    public void submitAgree(String staffId, String processId, String taskId, String changeclass, String dormfee, String jcfee) {
        String url = ApiUrls.AGREE_URL + staffId + "/" + processId + "/" + taskId;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("changeclass", changeclass);
        if (!dormfee.equals("")) {
            params.addBodyParameter("dormfee", dormfee);
        }
        if (!jcfee.equals("")) {
            params.addBodyParameter("jcfee", jcfee);
        }
        showProgress();
        Log.e("showProgressDialog14","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onRawResponse(result);
                com.google.gson.Gson gSon8 = new com.google.gson.Gson();
                Log.e("成功agree",result);
                DaibanagreeBean baseactivity7 = gSon8.fromJson(result, DaibanagreeBean.class);
                // The result code is a string here, and only exactly "1" counts as success; any
                // other value, including null, goes to onFailure.
                if ("1".equals(baseactivity7.getResultCode())) {
                    listener.onSuccess(baseactivity7);
                } else {
                    listener.onFailure(baseactivity7);
                }
                hideProgress();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                listener.onError(ex.toString());
                Log.e("出错567", ex.toString());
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
