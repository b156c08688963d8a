/*
 * Sends a transfer request whose four arguments are joined into the URL path, and reports the
 * Gson-parsed ZhuanbanBean to a TransferCallback listener. The base class's progress dialog is
 * shown before the post and hidden once the reply has been handed over or an error has been
 * reported. The raw reply text reaches the listener before parsing. The bean's string result code
 * then selects between the loaded and rejected methods.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.ZhuanbanBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * [转办网络请求Presenter]
 *
 */
public class TransferPresenter extends BaseRequestPresenter {
    private String defaultValue = "";
    private TransferCallback callback = null;
    // 网络请求结果回调接口
    public interface TransferCallback {
        void onTransferLoaded(ZhuanbanBean zhuanbanBean);
        void onTransferRejected(ZhuanbanBean zhuanbanBean);
        void onFailure(String msg);
        void onRawResponse(String result);
    }

    public TransferPresenter(FragmentActivity activity, TransferCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    // [网络请求]转办
    public void loadTransfer(String menu, String menuCode, String type,String id) {

        // TRANSFER_URL is followed directly by menu, then menuCode, type and id as slash-separated
        // segments. For example, "m", "c", "2" and "9" give "m/c/2/9" after the base.
        RequestParams params = new RequestParams(ApiUrls.TRANSFER_URL + menu + "/" + menuCode + "/" + type + "/" + id);
        showProgress();
        Log.e("showProgressDialog60", "============");
        // [配置各种回调方法]
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse(result);
                Gson gson = new Gson();
                Log.e("成功transfer", result);
                ZhuanbanBean zhuanbanBean = gson.fromJson(result, ZhuanbanBean.class);
                // Only exactly "1" counts as loaded. Any other code, including a missing one,
                // passes the same bean to onTransferRejected.
                if ("1".equals(zhuanbanBean.getResultCode())) {
                    callback.onTransferLoaded(zhuanbanBean);
                } else {
                    callback.onTransferRejected(zhuanbanBean);
                }
                // Runs after the listener returns, so the dialog stays up while the result is
                // handled.
                hideProgress();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The dialog is closed before the listener hears of the failure.
                hideProgress();
                //onFailure错误回调
                callback.onFailure(ex.toString());
                Log.e("出错567c2", ex.toString());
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
