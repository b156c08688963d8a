/*
 * POSTs a paged query for the caller's applications and reports the result to a listener. The raw
 * body is sent first. The body is then parsed with fastjson, its "data" array is re-parsed into a
 * JSONArray, and a resultCode of "1" delivers that array to zhutisuccess. Any other code calls
 * zhutifailed with no argument, and errors reach zhuticook as text. The progress dialog spans the
 * request.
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

/**
 * @name 我的申请
 */


public class MyapplyUIP extends BaseUIP {
    private String placeholder = "";
    /**
     * Success receives the array, failure receives nothing, and the raw body arrives separately
     * through zhutisendInfo.
     */
    public interface MyapplyUIPface {
        /**sendinfo**/
        void zhutisendInfo(String data);
        void zhutisuccess(JSONArray data);
        void zhutifailed();
        void zhuticook(String data);

    }
    private MyapplyUIPface face;
    public MyapplyUIP(FragmentActivity activity, MyapplyUIPface list) {
        this.face = list;
        this.setActivity(activity);
    }
    //主页
    public void myapply(String me,int first,int size) {
        // The path order is me/first/size, so ("u1", 0, 20) becomes MYAPPLY + "u1/0/20".
        RequestParams params=new RequestParams(Urlutils.MYAPPLY+me+"/"+first+"/"+size);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                face.zhutisendInfo(data);
                Gson gson = new Gson();
                Log.e("成功apply",data);
                final JSONObject js = JSON.parseObject(data);
                // The array is turned into text and parsed again, giving the listener a new
                // JSONArray with the same content.
                JSONArray json = JSONArray.parseArray(String.valueOf(js.getJSONArray("data")));

                // Only the text "1" counts as success.
                if( js.getString("resultCode").equals("1")) {
                    face.zhutisuccess(json);
                } else {
                    face.zhutifailed();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The error text is forwarded and then the dialog is closed.
                face.zhuticook(throwable.toString());
                dismissProgressDialog();
                Log.e("出错567",throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng","11");
            }
        });
    }

}
