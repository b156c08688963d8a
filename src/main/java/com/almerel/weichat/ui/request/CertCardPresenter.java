/*
 * Sends two POST requests, one for a certificate card and one for a certificate list, each to a
 * path built from the caller's identifiers, and reports each outcome to the CertCardView given at
 * construction. Each request shows progress and hands the raw reply to the view. It then reads
 * resultCode and the data array with fastjson and picks an array or empty callback before hiding
 * progress. Transport errors hide progress first and then go to the matching error callback. The
 * two loads share only the view and the progress helpers from BaseRequestPresenter, so they can
 * run in either order.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CertCardPresenter extends BaseRequestPresenter {

    /**
     * Each request has its own group of four callbacks: the raw reply, the parsed array on
     * success, an empty signal, and the error text.
     */
    public interface CertCardView {
        void showCertResponse(String resp);

        void showCertArray(JSONArray data);

        void showCertEmpty();

        void showCertError(String message);

        void showListResponse(String resp);

        void showListArray(JSONArray data);

        void showListEmpty();

        void showListError(String message);
    }

    private CertCardView callback;
    private String defaultValue = "";

    public CertCardPresenter(FragmentActivity activity, CertCardView callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    /**
     * Identifiers are appended verbatim as path segments, so coun "a", soui "b" and healthId "c"
     * request CERT_CARD_URL followed by "a/b/c"; the card value travels in the POST body as
     * certcard.
     */
    public void loadCertCard(String coun,String soui,String healthId,String certCard) {
        RequestParams params = new RequestParams(ApiUrls.CERT_CARD_URL+coun+"/"+soui+"/"+healthId);
        params.addBodyParameter("certcard", certCard);
        showProgress();
        Log.e("showProgressDialog26","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.showCertResponse(result);
                Gson gson = new Gson();
                Log.e("成功glass",result);
                JSONObject info = JSON.parseObject(result);
                JSONArray msg = JSONArray.parseArray(String.valueOf(info.getJSONArray("data")));
                 // getString turns a numeric 1 into "1", so both resultCode 1 and "1" count as
                 // success; any other code, or a missing one, goes to showCertEmpty and the parsed
                 // array is dropped.
                 if ("1".equals(info.getString("resultCode"))) {
                    callback.showCertArray(msg);
                } else {
                    callback.showCertEmpty();
                }
                hideProgress();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.showCertError(ex.toString());
                Log.e("出错567w3", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng","11");
            }
        });
    }
    /**
     * Same flow as loadCertCard but with no body parameter, reporting through the list callbacks.
     */
    public void loadCertList(String coun,String soui,String healthId) {
        RequestParams params = new RequestParams(ApiUrls.CERT_LIST_URL+coun+"/"+soui+"/"+healthId);
        showProgress();
        Log.e("showProgressDialog27","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.showListResponse(result);
                Gson gson = new Gson();
                Log.e("成功ccclass",result);
                JSONObject info = JSON.parseObject(result);
                JSONArray msg = JSONArray.parseArray(String.valueOf(info.getJSONArray("data")));
                if ("1".equals(info.getString("resultCode"))) {
                    callback.showListArray(msg);
                } else {
                    callback.showListEmpty();
                }
                hideProgress();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.showListError(ex.toString());
                Log.e("出错567w4", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng","11");
            }
        });
    }
}
