/*
 * Sends a handle action by placing the address, user token and work id in the request path, then
 * routes the JSON reply to one of three BanliClickCallback outcomes. The reply is read twice.
 * fastjson pulls out the data and resultCode fields for branching, and Gson builds a
 * BanliclickBean for the outcomes that need the whole object. A progress dialog from the base
 * class covers the request and is hidden after the listener has been called or after an error.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.almerel.weichat.bean.BanliclickBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * [办理网络请求Presenter]
 *
 */
public class BanliClickPresenter extends BaseRequestPresenter {
    private String defaultValue = "";
    private BanliClickCallback callback = null;
    // 网络请求结果回调接口
    public interface BanliClickCallback {
        void onBanliClickSuccess(BanliclickBean banliclickBean, String data);
        void onBanliClickWarning(String data);
        void onBanliClickFallback(BanliclickBean banliclickBean);
        void onFailure(String msg);
        void onRawResponse(String result);
    }

    public BanliClickPresenter(FragmentActivity activity, BanliClickCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    // [网络请求]办理
    public void loadBanliClick(String uip, String userToken, String workID) {
        // The three values become slash-separated path segments. For uip "a", token "t" and workID
        // "7", the URL is BANLI_CLICK_URL followed by "/a/t/7".
        RequestParams params = new RequestParams(ApiUrls.BANLI_CLICK_URL + "/" + uip + "/" + userToken + "/" + workID);

        showProgress();
        Log.e("showProgressDialog6", "============");
        // [配置各种回调方法]
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse(result);
                Gson gson = new Gson();
                Log.e("成功banliclick", result);
                JSONObject jsonObject = JSON.parseObject(result);
                // data is read as a string whether it holds text or a nested object. It is passed
                // alongside the bean on success and alone on code "2".
                String data = jsonObject.getString("data");
                String resultCode = jsonObject.getString("resultCode");
                // resultCode is compared as text. "1" means success, "2" is a warning that carries
                // only data, and any other value, including a missing field, falls back with the
                // full bean.
                if ("1".equals(resultCode)) {
                    BanliclickBean banliclickBean = gson.fromJson(result, BanliclickBean.class);
                    callback.onBanliClickSuccess(banliclickBean, data);
                }else if ("2".equals(resultCode)) {
                    callback.onBanliClickWarning(data);
                } else {
                    BanliclickBean banliclickBean = gson.fromJson(result, BanliclickBean.class);
                    callback.onBanliClickFallback(banliclickBean);
                }
                // Hidden only after the chosen listener method has returned.
                hideProgress();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The dialog is closed before the listener hears of the failure.
                hideProgress();
                //onFailure错误回调
                callback.onFailure(ex.toString());
                Log.e("出错567237", ex.toString());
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
