/*
 * Posts a username and an id to the APPYY endpoint and passes the reply's data array to a
 * listener. The reply is read with fastjson rather than mapped to a bean. The res field decides
 * the branch, and the data array is pulled out before that check so it is ready for success. The
 * raw text reaches Info first, errors reach appmecook as text, and the progress dialog shown
 * before the request is dismissed on the response and error paths.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AppyyUIP extends BaseUIP {
    private AppyyUIPface face;
    private String emptyText = "";

    public AppyyUIP(FragmentActivity activity, AppyyUIPface face) {
        this.face = face;
        setActivity(activity);
}
    /**
     * 发送请求
     */
    public void appyy(String username, String id) {
        RequestParams requestParams = new RequestParams(Urlutils.APPYY);
            requestParams.addBodyParameter("username", username);
        requestParams.addBodyParameter("id", id);
                showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                face.Info(result);
                Gson gson = new Gson();
                Log.e("成功AppyyUIP", result);
                JSONObject jsonObject = JSON.parseObject(result);
                // The data array is written back to JSON text and parsed again, so success
                // receives a JSONArray built from the data field.
                JSONArray jsonArray = JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("data")));
                // getString turns both a JSON string "1" and a JSON number 1 into "1", so either
                // form selects success; failed carries no details of the reply.
                if ("1".equals(jsonObject.getString("res"))) {
                    face.success(jsonArray);
                } else {
                    face.failed();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.appmecook(ex.toString());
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

    public interface AppyyUIPface {
        void success(JSONArray array);

        void failed();

        void appmecook(String error);

        void Info(String result);
    }
}
