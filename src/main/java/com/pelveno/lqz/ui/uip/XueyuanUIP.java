/*
 * Requests one list from the server and hands it to a XueyuanUIPface. xueyuan puts its three
 * arguments into the URL path after Urlutils.XUEYUAN, shows the BaseUIP progress dialog and posts.
 * The raw reply goes to xueyuanInfo, and fastjson extracts the data array. A resultCode of "1"
 * passes that array to xueyuansuccess, while any other value calls xueyuanfailed with nothing.
 * Transport errors reach xueyuancook as text.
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

public class XueyuanUIP extends BaseUIP {

    private XueyuanUIPface face;

    private String emptyText = "";

    public XueyuanUIP(FragmentActivity activity, XueyuanUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    public void xueyuan(String worknumber, String biaoformid, String xibuid) {
        // Path order is worknumber, biaoformid, xibuid; for "7", "3" and "9" the URL is
        // Urlutils.XUEYUAN + "7/3/9".
        RequestParams params = new RequestParams(Urlutils.XUEYUAN + worknumber+"/"+biaoformid+"/"+xibuid);

        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                face.xueyuanInfo(result);
                Gson gson = new Gson();
                Log.e("成功xueyuan", result);
                JSONObject object = JSON.parseObject(result);
                // The array is parsed before the code is checked, but it is handed on only when
                // resultCode is "1".
                JSONArray data = JSONArray.parseArray(String.valueOf(object.getJSONArray("data")));
                if ("1".equals(object.getString("resultCode"))) {
                    face.xueyuansuccess(data);

                } else {
                    face.xueyuanfailed();

                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.xueyuancook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567", ex.toString());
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


    public interface XueyuanUIPface {
        public void xueyuanInfo(String result);

        public void xueyuansuccess(JSONArray result);

        public void xueyuanfailed();

        public void xueyuancook(String result);



    }


}
