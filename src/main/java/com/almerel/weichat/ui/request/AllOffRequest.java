/*
 * Posts to the all-off endpoint with no parameters and reports the outcome through AllOffCallback
 * while a progress indicator is shown. On success the raw body goes to onRaw first, then Gson
 * turns it into an AllOffBean, and the result code decides between onOffLoaded and onOffRejected
 * before progress is hidden. A transport failure hides progress and passes the exception text to
 * onError.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.AllOffBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AllOffRequest extends BaseRequestPresenter {

    private String message = "";

    /**
     * The callback is stored before the activity is attached and must be non-null, because every
     * response path calls it without a check.
     */
    public AllOffRequest(final FragmentActivity activity, AllOffCallback callback) {
        this.callback = callback;

        attachActivity(activity);
    }

    private AllOffCallback callback;

    public interface AllOffCallback {
        void onRaw(String responseString);

        void onOffLoaded(AllOffBean bean);

        void onEmpty();

        void onOffRejected(AllOffBean bean);

        void onError(String ex);
    }

    public void fetchAllOff() {
        RequestParams paramsAllOff = new RequestParams(ApiUrls.ALL_OFF_URL);
        showProgress();
        Log.e("showProgressDialog36", "============");
        x.http().post(paramsAllOff, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onRaw(result);
                Gson gson = new Gson();
                Log.e("成功1dfxsd", result);
                AllOffBean bean = gson.fromJson(result, AllOffBean.class);
                // Only resultCode 1 counts as success; a code such as 0 or -1 sends the same
                // parsed bean to onOffRejected so the caller can read its details.
                if (bean.getResultCode() == 1) {

                    callback.onOffLoaded(bean);

                }
                else {
                    callback.onOffRejected(bean);
                }
                // Progress is hidden only after the callback returns, so the indicator stays
                // visible while the callback handles the response.
                hideProgress();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();

                callback.onError(ex.toString());
                Log.e("出错567r1", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng", "11");

            }


        });
    }
}
