/*
 * Fetches reject messages for a work item and pulls the blackMap entry out of the nested data
 * object. The reply is decoded twice: fastjson walks data and then blackMap, and Gson maps the
 * whole reply to a BohuiBean whose string result code picks the outcome. On code "1" only the
 * blackMap text reaches the listener; otherwise the full bean does. The base class's progress
 * dialog spans the request and is hidden after either outcome or a transport error.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.almerel.weichat.bean.BohuiBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * [驳回消息网络请求Presenter]
 *
 */
public class MsgBlacklistPresenter extends BaseRequestPresenter {
    private String defaultValue = "";
    private MsgBlacklistCallback callback = null;
    // 网络请求结果回调接口
    public interface MsgBlacklistCallback {
        void onBlacklistLoaded(String msg);
        void onMsgBlacklistRejected(BohuiBean bohuiBean);
        void onRawResponse(String result);
        void onFailure(String msg);
    }

    public MsgBlacklistPresenter(FragmentActivity activity, MsgBlacklistCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    // [网络请求]请求驳回消息
    public void loadMsgBlacklist(String uip, String userToken, String workID) {
        // BOHUI_URL is followed directly by uip with no separator, and then the token and work id
        // follow as slash-separated segments.
        RequestParams params = new RequestParams(ApiUrls.BOHUI_URL + uip + "/" + userToken + "/" + workID);
        showProgress();
        Log.e("showProgressDialog8", "============");
        // [配置各种回调方法]
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Parsing happens before onRawResponse, so the raw text is passed on only after
                // data has been read as a JSON object and blackMap looked up.
                JSONObject jsonObject = JSON.parseObject(result);
                String data = jsonObject.getString("data");
                JSONObject jsonObject2 = JSON.parseObject(data);
                // blackMap is taken as a string, so the listener receives its text form rather
                // than a parsed structure.
                String blackMap = jsonObject2.getString("blackMap");
                callback.onRawResponse(result);
                Gson gson = new Gson();
                Log.e("成功msgbo", "" + blackMap);
                BohuiBean bohuiBean = gson.fromJson(result, BohuiBean.class);
                // Only exactly "1" counts as loaded. Any other code, or none, goes to
                // onMsgBlacklistRejected.
                if ("1".equals(bohuiBean.getResultCode())) {
                    callback.onBlacklistLoaded(blackMap);
                } else {
                    callback.onMsgBlacklistRejected(bohuiBean);
                }
                // Runs after the listener returns, so the dialog stays up while the listener
                // handles the result.
                hideProgress();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                //onFailure错误回调
                callback.onFailure(ex.toString());
                Log.e("出错5672" + "39", ex.toString());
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
