/*
 * Sends two POST lookups, each keyed by a work id, a biformid and a xibuid, and reports the
 * results to one listener. The global query also sends certcard in the body; the class query sends
 * nothing in the body. Responses are parsed with fastjson. The "data" array is pulled out and
 * re-parsed into a JSONArray, and resultCode, read as text, chooses between success (which
 * receives the array) and failed (which receives no argument). The progress dialog opens before
 * each request and closes in its success or error handler.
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
 * 描述:全局 分类 事项
 */

public class GlassUIP extends BaseUIP {
    private String placeholder = "";
    /**
     * Each query has a raw-body callback, a success callback that takes the array, a failed
     * callback with no argument and an error-text callback.
     */
    public interface GlassUIPface {
        /**  全局 **/
        void glassInfo(String data);
        void glasssuccess(JSONArray data);
        void glassfailed();
        void glasscook(String data);
        /**  分类 **/
        void classInfo(String data);
        void classsuccess(JSONArray data);
        void classfailed();
        void classcook(String data);

    }
    private GlassUIPface face;
    public GlassUIP(FragmentActivity activity, GlassUIPface list) {
        this.face = list;
        this.setActivity(activity);
    }
    //全局
    public void glass(String workid,String biformid,String xibuid,String certcard) {
        // The path is GLASS + workid/biformid/xibuid; for example "7", "f2" and "x9" give GLASS +
        // "7/f2/x9". Only certcard travels in the POST body.
        RequestParams params=new RequestParams(Urlutils.GLASS+workid+"/"+biformid+"/"+xibuid);
        params.addBodyParameter("certcard", certcard);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The raw body goes out first, so the listener has it whatever the parse or result
                // code turns out to be.
                face.glassInfo(data);
                Gson gson = new Gson();
                Log.e("成功glass",data);
                final JSONObject jsonObject=JSON.parseObject(data);
                // The "data" array is turned back into text with String.valueOf and parsed again,
                // so the listener receives a new JSONArray built from the same content.
                JSONArray array= JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("data")));
                // Comparing from the literal side means a missing resultCode goes to glassfailed
                // instead of throwing.
                if ("1".equals(jsonObject.getString("resultCode")))
                {
                    face.glasssuccess(array);
                }else {
                    // The failure callback carries no payload; the raw body has already gone to
                    // glassInfo.
                    face.glassfailed();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network or server errors reach the listener only as the throwable's text.
                face.glasscook(throwable.toString());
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
    //分类
    public void headTeacher(String workid,String biformid,String xibuid){
        // Uses the same path shape as glass but on CLASS, and adds no body parameters.
        RequestParams params=new RequestParams(Urlutils.CLASS+workid+"/"+biformid+"/"+xibuid);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                face.classInfo(data);
                Gson gson = new Gson();
                Log.e("成功ccclass",data);
                final JSONObject jsonObject=JSON.parseObject(data);
                JSONArray array= JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("data")));
                // Only the text "1" counts as success, read the same way as in glass.
                if ("1".equals(jsonObject.getString("resultCode")))
                {
                    face.classsuccess(array);
                }else {
                    face.classfailed();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                face.classcook(throwable.toString());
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
