/*
 * Posts a new Date entry on behalf of opuser, with a title, content, start and end time and an
 * urgency flag, to the fixed DATE_NEW_URL. The inherited progress display is shown while the
 * request runs. A reply is passed on raw, then parsed into a DatenewBean whose code "1" picks
 * onSuccess, otherwise onFailure; a failed request goes to onError.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.almerel.weichat.bean.DatenewBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DateNewRequest extends BaseRequestPresenter {

    private String placeholder = "";
    private DateNewCallback listener;

    /**
     * For each reply, onRawResponse comes first, then one of onSuccess or onFailure; onError is
     * used when the request fails.
     */
    public interface DateNewCallback {
        void onSuccess(DatenewBean bean);
        void onRawResponse(String result);
        void onFailure(DatenewBean baseactivity);
        void onError(String error);
    }

    public DateNewRequest(FragmentActivity activity, DateNewCallback callback) {
        this.listener = callback;
        attachActivity(activity);
    }

    /**
     * All six values go as form fields, and the times are passed through in whatever string format
     * the caller supplies. isurgent is turned into text, so 1 is sent as "1" and 0 as "0".
     */
    public void submitNewDate(String opuser, String title, String content, String startTime, String endTime, int isurgent) {
        RequestParams params = new RequestParams(ApiUrls.DATE_NEW_URL);
        params.addBodyParameter("opuser", opuser);
        params.addBodyParameter("title", title);
        params.addBodyParameter("content", content);
        params.addBodyParameter("startTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("isurgent", String.valueOf(isurgent));
        showProgress();
        Log.e("showProgressDialog21","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onRawResponse(result);
                com.google.gson.Gson gSon6 = new com.google.gson.Gson();
                Log.e("成功datenew",result);
                DatenewBean baseactivity5 = gSon6.fromJson(result, DatenewBean.class);
                // Here the code is a string, and only exactly "1" counts as success.
                if ("1".equals(baseactivity5.getCode())) {
                    listener.onSuccess(baseactivity5);
                } else {
                    listener.onFailure(baseactivity5);
                }
                hideProgress();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                listener.onError(ex.toString());
                Log.e("出错567w2", ex.toString());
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
