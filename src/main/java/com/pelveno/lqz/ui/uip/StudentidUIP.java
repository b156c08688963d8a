/*
 * Runs two GET lookups that share the StudentidUIPface given at construction, with every argument
 * joined into the address path. stuid passes the raw text to stuidInfo, then passes the data field
 * as a string to stuidsuccess when resultCode reads as "1", or calls stuidfailed. studentinfo
 * parses the same reply twice: once with Gson into a BiaodanbeifenBean and once with fastjson for
 * its data array. It passes both to studentinfosuccess when the bean's resultCode is 1 and
 * otherwise calls studentinfofailed. Both methods send raw text to stuidInfo and errors to
 * stuidcook, so those two callbacks alone cannot tell the requests apart.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pelveno.lqz.bean.BiaodanbeifenBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StudentidUIP extends BaseUIP {
    private StudentidUIPface face;

    public interface StudentidUIPface {
        void studentinfofailed();

        void studentinfosuccess(BiaodanbeifenBean biaodanbeifenBean, JSONArray jsonArray);

        void stuidInfo(String str);

        void stuidcook(String str);

        void stuidfailed();

        void stuidsuccess(String str);
    }

    public StudentidUIP(FragmentActivity activity, StudentidUIPface studentidUIPface) {
        this.face = studentidUIPface;
        setActivity(activity);
    }

    public void stuid(String worknumber, String classid, String type) {
        // Segments are joined in the order worknumber, classid, type, so "1001", "7" and "2"
        // request STUDENTID + "1001/7/2".
        RequestParams params = new RequestParams(Urlutils.STUDENTID + worknumber + "/" + classid + "/" + type);
        showProgressDialog();
        x.http().get(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                StudentidUIP.this.face.stuidInfo(result);
                Gson gson = new Gson();
                Log.e("成功stuid", result);
                JSONObject jsonObject = JSON.parseObject(result);
                // data is taken as text whatever its JSON type, so an object or array arrives at
                // stuidsuccess as its JSON string.
                String action = jsonObject.getString("data");
                // Comparing text lets a numeric 1 and a string "1" both count as success.
                if (jsonObject.getString("resultCode").equals("1")) {
                    face.stuidsuccess(action);
                } else {
                    face.stuidfailed();
                }
                dismissProgressDialog();
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                StudentidUIP.this.face.stuidcook(ex.toString());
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

    public void studentinfo(String worknumber, String certcard, String classid, String biformid, String type) {
        // The five segments go in a fixed order: worknumber, certcard, classid, biformid, type.
        // Nothing checks them, so swapping two arguments requests a different path.
        RequestParams params = new RequestParams(Urlutils.STUDENTINFO + worknumber + "/" + certcard + "/" + classid + "/" + biformid + "/" + type);
        Log.e("成功stuidinfo", Urlutils.STUDENTINFO + worknumber + "/" + certcard + "/" + classid + "/" + biformid + "/" + type);
        showProgressDialog();
        x.http().get(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                StudentidUIP.this.face.stuidInfo(result);
                Gson gson = new Gson();
                Log.e("成功stuidinfo1", result);
                // The bean supplies the result code and typed fields, while the fastjson pass
                // below supplies data as a JSONArray, so the listener receives both views of one
                // reply.
                BiaodanbeifenBean studentInfo = gson.fromJson(result, BiaodanbeifenBean.class);
                JSONObject jsonObject = JSON.parseObject(result);
                JSONArray jsonArray = JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("data")));
                jsonObject.getString("data");
                // Here resultCode comes from the Gson bean, whereas stuid reads it through
                // fastjson; both treat 1 as success.
                if (studentInfo.getResultCode() == 1) {
                    face.studentinfosuccess(studentInfo, jsonArray);
                } else {
                    face.studentinfofailed();
                }
                dismissProgressDialog();
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                StudentidUIP.this.face.stuidcook(ex.toString());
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
