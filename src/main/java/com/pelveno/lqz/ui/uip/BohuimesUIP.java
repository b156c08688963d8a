/*
 * Posts to the BOHUIMSG endpoint with a work number, task id and type as path segments, and passes
 * on the blackMap value nested in the reply's data object. The reply is parsed twice. fastjson
 * extracts data and then blackMap from it, while Gson maps the whole text to BohuiBean only to
 * read its result code. Code "1" sends blackMap as text to bohuimsgsuccess, and any other code
 * sends the bean to bohuimsgfailed. Unlike the other presenters, bohuimsgsendInfo receives the raw
 * text after data has been parsed rather than before.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pelveno.lqz.bean.BohuiBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BohuimesUIP extends BaseUIP {
    private BohuimesUIPface face;
    private String emptyText = "";

    public BohuimesUIP(FragmentActivity activity, BohuimesUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 发送请求
     */
    public void bohuimsg(String worknumber, String taskid, String type) {
        RequestParams requestParams = new RequestParams(Urlutils.BOHUIMSG + worknumber + "/" + taskid + "/" + type);
        showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //创建json对象
                JSONObject jsonObject = JSON.parseObject(result);
                String action = jsonObject.getString("data");
                // data is parsed as an object of its own; when data is absent, parseObject returns
                // null and the guard on the next line leaves blackMap null.
                JSONObject jsonObjecttwo = JSON.parseObject(action);
                String blackMap = jsonObjecttwo == null ? null : jsonObjecttwo.getString("blackMap");
                face.bohuimsgsendInfo(result);
                Gson gson = new Gson();
                Log.e("成功msgbo", "" + blackMap);
                BohuiBean bohuiBeans = gson.fromJson(result, BohuiBean.class);
                if ("1".equals(bohuiBeans.getResultCode())) {
                    // Success passes only the blackMap text, so the listener gets null when data
                    // or its blackMap field is missing.
                    face.bohuimsgsuccess(blackMap);
                } else {
                    face.bohuimsgfailed(bohuiBeans);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.bohuimsgcook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng", "11");
            }
        });

    }

    public interface BohuimesUIPface {
        void bohuimsgsuccess(String blackMap);

        void bohuimsgfailed(BohuiBean bean);

        void bohuimsgcook(String error);

        void bohuimsgsendInfo(String result);
    }
}
