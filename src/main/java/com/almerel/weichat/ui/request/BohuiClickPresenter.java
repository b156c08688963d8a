/*
 * Sends a reject action whose five arguments are joined into the request path, and reports the
 * Gson-parsed BohuiclickBean to a BohuiClickCallback listener. The base class supplies the
 * progress dialog, shown before the post and hidden after the listener has handled either the
 * reply or a transport error. The raw reply reaches the listener before parsing, so a listener can
 * inspect text that does not map cleanly onto the bean.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.BohuiclickBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * [驳回网络请求Presenter]
 *
 */
public class BohuiClickPresenter extends BaseRequestPresenter {
    private String defaultValue = "";
    private BohuiClickCallback callback = null;
    // 网络请求结果回调接口
    public interface BohuiClickCallback {
        void onBohuiClickLoaded(BohuiclickBean bohuiclickBean);
        void onBohuiClickRejected(BohuiclickBean bohuiclickBean);
        void onRawResponse(String result);
        void onFailure(String msg);
    }

    public BohuiClickPresenter(FragmentActivity activity, BohuiClickCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    public void loadBohuiClick(String uip, String userToken, String workID, String ThingTypeID, String contractCheck) {
        // No separator is added between BOHUI_CLICK_URL and uip, so any separator has to come from
        // the constant. The other four values follow as slash-separated segments: uip "a", token
        // "t", workID "7", type "3" and check "0" give "a/t/7/3/0" after the base.
        RequestParams params = new RequestParams(ApiUrls.BOHUI_CLICK_URL + uip + "/" + userToken + "/" + workID + "/" + ThingTypeID + "/" + contractCheck);
        showProgress();
        Log.e("showProgressDialog7", "============");
        // [配置各种回调方法]
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse(result);
                Gson gson = new Gson();
                Log.e("成功" + "CLICKBO", result);
                BohuiclickBean bohuiclickBean = gson.fromJson(result, BohuiclickBean.class);
                // The result code is a string here. Only exactly "1" counts as loaded; anything
                // else, including null, goes to the rejected method with the same bean.
                if ("1".equals(bohuiclickBean.getResultCode())) {
                    callback.onBohuiClickLoaded(bohuiclickBean);
                } else {
                    callback.onBohuiClickRejected(bohuiclickBean);
                }
                // Runs after the listener returns, so the dialog stays up while the listener
                // works.
                hideProgress();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                //onFailure错误回调
                callback.onFailure(ex.toString());
                Log.e("出错5672" + "38", ex.toString());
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
