/*
 * Fetches one page of the approval list for a staff member and reports it through
 * ApprovalCallback. loadApproval puts the staff id, page and limit into the URL path, posts with
 * no body fields, and shows the inherited progress display while waiting. A reply is passed on
 * raw, then parsed into a DaibanApprovalBean whose numeric result code picks onSuccess or
 * onFailure; a failed request goes to onError2.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.almerel.weichat.bean.DaibanApprovalBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ApprovalRequest extends BaseRequestPresenter {

    private String placeholder = "";
    private ApprovalCallback listener;

    /**
     * For each reply, onRawResponse comes first, then one of onSuccess or onFailure; onError2
     * replaces them when the request fails.
     */
    public interface ApprovalCallback {
        void onSuccess(DaibanApprovalBean bean);
        void onFailure(DaibanApprovalBean bean);
        void onRawResponse(String result);
        void onError2(String error);
    }

    public ApprovalRequest(FragmentActivity activity, ApprovalCallback callback) {
        this.listener = callback;
        attachActivity(activity);
    }

    /**
     * Example: staffId "7", page 2, limit 10 gives APPROVAL_LIST_URL followed by "7/2/10", because
     * string concatenation turns the ints into text.
     */
    public void loadApproval(String staffId, int page, int limit) {
        String url = ApiUrls.APPROVAL_LIST_URL + staffId + "/" + page + "/" + limit;
        RequestParams params = new RequestParams(url);
        showProgress();
        Log.e("showProgressDialog15","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onRawResponse(result);
                com.google.gson.Gson gSon6 = new com.google.gson.Gson();
                Log.e("成功1ooood",result);
                DaibanApprovalBean baseactivity5 = gSon6.fromJson(result, DaibanApprovalBean.class);
                // The code is compared as a number here, so 1 is success and any other value goes
                // to onFailure.
                if (baseactivity5.getResultCode() == 1) {
                    listener.onSuccess(baseactivity5);
                } else {
                    listener.onFailure(baseactivity5);
                }
                hideProgress();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                // The exception reaches the listener as Throwable.toString(), which is the class
                // name followed by the message when there is one.
                listener.onError2(ex.toString());
                Log.e("出错567qq", ex.toString());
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
