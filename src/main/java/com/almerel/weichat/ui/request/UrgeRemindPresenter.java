/*
 * Sends an urge reminder for a work item and reports the Gson-parsed CuibanBean to an
 * UrgeRemindCallback listener. The address, user token and work id go into the request path as
 * segments. The base class supplies the progress dialog, shown before the post and hidden after
 * the listener has handled the reply or a transport error. The raw text is passed on before
 * parsing, and the bean's string result code picks between the loaded and rejected methods.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.CuibanBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * [催办网络请求Presenter]
 *
 */
public class UrgeRemindPresenter extends BaseRequestPresenter {
    private String defaultValue = "";
    private UrgeRemindCallback callback = null;
    // 网络请求结果回调接口
    public interface UrgeRemindCallback {
        void onUrgeLoaded(CuibanBean cuibanBean);
        void onUrgeRejected(CuibanBean cuibanBean);
        void onRawResponse(String result);
        void onFailure(String msg);
    }

    public UrgeRemindPresenter(FragmentActivity activity, UrgeRemindCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    // [网络请求]催办
    public void loadUrgeReminders(String uip, String userToken, String workID) {
        // URGE_URL is followed directly by uip with no separator, and then the token and work id
        // follow as slash-separated segments.
        RequestParams params = new RequestParams(ApiUrls.URGE_URL + uip + "/" + userToken + "/" + workID);
        // The logged URL puts asterisks where the token segment goes, so the log shows the same
        // path shape without the token value.
        Log.e("FFFFFFFFFFFFFFFFAS",ApiUrls.URGE_URL + uip + "/***/" + workID);
        showProgress();
        Log.e("showProgressDialog5", "============");
        // [配置各种回调方法]
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse(result);
                Gson gson = new Gson();
                Log.e("成功banjie", result);
                CuibanBean cuibanBean = gson.fromJson(result, CuibanBean.class);
                // Only exactly "1" counts as loaded. Any other value, or none, reaches
                // onUrgeRejected with the same bean.
                if ("1".equals(cuibanBean.getResultCode())) {
                    callback.onUrgeLoaded(cuibanBean);
                } else {
                    callback.onUrgeRejected(cuibanBean);
                }
                // Hidden after the listener returns, so the dialog stays up while the result is
                // handled.
                hideProgress();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The dialog is closed before the listener receives the exception text.
                hideProgress();
                //onFailure错误回调
                callback.onFailure(ex.toString());
                Log.e("出错567235", ex.toString());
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
