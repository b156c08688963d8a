/*
 * Posts to the BOHUICLICK endpoint with a work number, task id, backactid, an opinion and a type
 * as path segments, and reports the outcome through the listener. The response text goes to
 * bohuiclicksendInfo and is mapped by Gson to BohuiclickBean. A result code equal to the string
 * "1" selects bohuiclicksuccess; any other value selects bohuiclickfailed. Errors reach
 * bohuiclickcook as text, and the dialog is closed on both paths.
 */
package com.pelveno.lqz.ui.uip;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.BohuiclickBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BohuiclickUIP extends BaseUIP {
    private BohuiclickUIPface face;
    private String emptyText = "";

    public BohuiclickUIP(FragmentActivity activity, BohuiclickUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 发送请求
     */
    public void bohuiclick(String worknumber, String taskid, String backactid, String opinon, String type) {
        // Only the opinion goes through Uri.encode, which turns a space into %20 and a slash into
        // %2F, so free text stays a single path segment. The other segments are inserted
        // unchanged.
        RequestParams requestParams = new RequestParams(Urlutils.BOHUICLICK + worknumber + "/" + taskid + "/" + backactid
                + "/" + Uri.encode(opinon) + "/" + type);
        showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                face.bohuiclicksendInfo(result);
                Gson gson = new Gson();
                Log.e("成功CLICKBO", result);
                BohuiclickBean bohuiclickBean = gson.fromJson(result, BohuiclickBean.class);
                if ("1".equals(bohuiclickBean.getResultCode())) {
                    face.bohuiclicksuccess(bohuiclickBean);
                } else {
                    face.bohuiclickfailed(bohuiclickBean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.bohuiclickcook(ex.toString());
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

    public interface BohuiclickUIPface {
        void bohuiclicksuccess(BohuiclickBean bean);

        void bohuiclickfailed(BohuiclickBean bean);

        void bohuiclickcook(String error);

        void bohuiclicksendInfo(String result);
    }
}
