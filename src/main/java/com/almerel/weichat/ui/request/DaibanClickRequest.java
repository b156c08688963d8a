/*
 * Loads the detail for one Daiban task, identified by staff, process and task ids in the URL, and
 * routes the reply by its result code. There is no raw-response callback. Instead, the reply is
 * first read with fastjson to pull out "data" and "resultCode" as text, and only the branches that
 * need it map the body onto a DaibanclickBean with Gson. The inherited progress display is shown
 * before posting and hidden after either outcome.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.almerel.weichat.bean.DaibanclickBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DaibanClickRequest extends BaseRequestPresenter {

    private String placeholder = "";
    private DaibanClickCallback listener;

    /**
     * Mapping: a result code of "1" calls onSuccessWithData, "2" calls onSpecialResult, any other
     * code calls onSuccess, and a failed request calls onError.
     */
    public interface DaibanClickCallback {
        void onSuccess(DaibanclickBean data);
        void onSuccessWithData(DaibanclickBean data, String extra);
        void onSpecialResult(String message);
        void onError(String error);
    }

    public DaibanClickRequest(FragmentActivity activity, DaibanClickCallback callback) {
        this.listener = callback;
        attachActivity(activity);
    }

    public void loadDaibanDetail(String staffId, String processId, String taskId) {
        String url = ApiUrls.DAIBAN_CLICK_URL + staffId + "/" + processId + "/" + taskId;
        RequestParams params = new RequestParams(url);
        Log.e("dddddddddddddddddsa",ApiUrls.DAIBAN_CLICK_URL + staffId + "/" + processId + "/" + taskId);
        showProgress();
        Log.e("showProgressDialog16","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                com.google.gson.Gson gSon4 = new com.google.gson.Gson();
                Log.e("成功click","" + result);
                JSONObject jsonObject2 = com.alibaba.fastjson.JSON.parseObject(result);
                // getString gives data as text whatever its JSON type, so a nested object arrives
                // as its JSON text.
                String data = jsonObject2.getString("data");
                String resultCode = jsonObject2.getString("resultCode");
                // A numeric code 1 in the JSON is also read as "1" by getString. Example:
                // {"resultCode":"2","data":"x"} skips bean parsing and hands only "x" to
                // onSpecialResult.
                if (resultCode.equals("1")) {
                    DaibanclickBean baseactivity3 = gSon4.fromJson(result, DaibanclickBean.class);
                    listener.onSuccessWithData(baseactivity3, data);
                } else if (resultCode.equals("2")) {
                    listener.onSpecialResult(data);
                } else {
                    // Any code other than "1" or "2" still parses the full bean and goes to
                    // onSuccess rather than to a failure callback, so the listener has to inspect
                    // the bean itself.
                    DaibanclickBean baseactivity3 = gSon4.fromJson(result, DaibanclickBean.class);
                    listener.onSuccess(baseactivity3);
                }
                hideProgress();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                listener.onError(ex.toString());
                Log.e("出错567zz", ex.toString());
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
