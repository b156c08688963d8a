/*
 * Posts an access token to a URL chosen by the caller, not built from ApiUrls, and returns the
 * reply as raw text. The inherited progress display is shown before posting and hidden after
 * either outcome. On a reply, only onRawResponse is called before the progress display is hidden;
 * a failed request reports its exception text through onError.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.almerel.weichat.bean.HandledcontentBean;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HandledRequest extends BaseRequestPresenter {

    private String placeholder = "";
    private HandledCallback listener;

    public interface HandledCallback {
        void onSuccess(HandledcontentBean bean);
        void onRawResponse(String result);
        void onFailure(HandledcontentBean baseactivity4);
        void onError(String error);
    }

    public HandledRequest(FragmentActivity activity, HandledCallback callback) {
        this.listener = callback;
        attachActivity(activity);
    }

    /**
     * The url is used exactly as given, and the token goes as the access_token form field; for
     * example, submitHandled(u, "abc") posts access_token=abc to u.
     */
    public void submitHandled(String url, String accessToken) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("access_token", accessToken);
        showProgress();
        Log.e("showProgressDialog20","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // No result code is checked here, so every reply that arrives, whatever its
                // content, reaches onRawResponse as the only result.
                listener.onRawResponse(result);
                com.google.gson.Gson gSon5 = new com.google.gson.Gson();
                Log.e("成功data",result);
                hideProgress();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                listener.onError(ex.toString());
                Log.e("出错567w1", ex.toString());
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
