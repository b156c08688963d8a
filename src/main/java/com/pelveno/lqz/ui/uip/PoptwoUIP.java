/*
 * Runs a GET against POPTWO with a work number and a second value appended as path segments, and
 * reads the reply with fastjson rather than a bean class. The reply's data array goes to
 * popsuccess when resultCode reads as "1"; otherwise popfailed is called with no arguments. Errors
 * go to popcook as text.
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

public class PoptwoUIP extends BaseUIP {


    public interface PoptwoUIPface {
        void popInfo(String str);

        void popcook(String str);

        void popfailed();

        void popsuccess(JSONArray jsonArray);
    }

    private PoptwoUIPface face;

    public PoptwoUIP(FragmentActivity activity, PoptwoUIPface poptwoUIPface) {
        this.face = poptwoUIPface;
        setActivity(activity);
    }

    public void poptwo(String worknumber, String studata) {
        // The arguments are concatenated as given, so worknumber "1001" and studata "x" request
        // POPTWO + "1001/x".
        RequestParams params = new RequestParams(Urlutils.POPTWO + worknumber + "/" + studata);
        showProgressDialog();
        x.http().get(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                PoptwoUIP.this.face.popInfo(result);
                Gson gson = new Gson();
                Log.e("wanchengresult" + "111", result + "");
                JSONObject jsonObject = JSON.parseObject(result);
                // data is read and converted to an array before resultCode is checked, so this
                // also runs on the failure path, where the array is then dropped.
                JSONArray jsonArray = JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("data")));
                // getString yields text for a numeric field too, so both "resultCode":1 and
                // "resultCode":"1" count as success.
                if(jsonObject.getString("resultCode").equals("1")){
                    face.popsuccess(jsonArray);
                }
                else{
                    face.popfailed();
                }
                dismissProgressDialog();
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                PoptwoUIP.this.face.popcook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567", ex.toString());
            }

            public void onCancelled(Callback.CancelledException cex) {
            }

            public void onFinished() {
                Log.e("wancheng", "11");
            }
        });
    }
}
