/*
 * Sends the teacher requests through the xUtils HTTP client and reports each outcome to the one
 * TeacherUIPface given at construction. Each public method builds a RequestParams, shows the
 * BaseUIP progress dialog, posts asynchronously and returns at once; the reply arrives later in a
 * CommonCallback. On success the raw body goes first to the matching Info callback. Fastjson then
 * reads resultCode, and the string "1" selects the success callback while any other value, or no
 * code, selects the failed one. Transport errors reach the matching cook callback as the
 * exception's text.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TeacherUIP extends BaseUIP {

    /**
     * Receiver for every callback below; the callbacks call it without a null check, so the
     * constructor's face argument must not be null.
     */
    private TeacherUIPface face;

    private String emptyText = "";

    public TeacherUIP(FragmentActivity activity, TeacherUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    public void teacher(String worknumber, String date, String title) {
        // Arguments go into the URL path, not the body, joined as given: worknumber "7", date
        // "d1", title "x" give Urlutils.TEACHER + "7/d1/x", and an empty date gives "7//x".
        RequestParams params = new RequestParams(Urlutils.TEACHER + worknumber+"/"+date+"/"+title);

        // The dialog is closed again in onSuccess and onError, so it stays up until the request
        // settles.
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                // The raw body is delivered before any parsing, so the listener sees it even when
                // the check below takes the failed path.
                face.teacherInfo(result);
                Gson gson = new Gson();
                Log.e("成功TEACHER", result);
                JSONObject object = JSON.parseObject(result);
                // The data array is turned back into text and parsed again into a new JSONArray.
                // This runs before resultCode is checked, but the array reaches the listener only
                // on success.
                JSONArray data = JSONArray.parseArray(String.valueOf(object.getJSONArray("data")));
                // Putting the literal "1" first means a missing resultCode falls into the failed
                // branch rather than throwing.
                if ("1".equals(object.getString("resultCode"))) {
                    face.teachersuccess(data);

                } else {
                    face.teacherfailed();

                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.teachercook(ex.toString());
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

    /**
     * Same flow as teacher(), with section as the third path segment after
     * Urlutils.TEACHERCOURSECLASS, and results routed to the getcourseclasses callbacks.
     */
    public void getcourseclasses(String worknumber, String date, String section) {
        RequestParams params = new RequestParams(Urlutils.TEACHERCOURSECLASS + worknumber+"/"+date+"/"+section);

        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                face.getcourseclassesInfo(result);
                Gson gson = new Gson();
                Log.e("成功getcourseclasses", result);
                JSONObject object = JSON.parseObject(result);
                JSONArray data = JSONArray.parseArray(String.valueOf(object.getJSONArray("data")));
                if ("1".equals(object.getString("resultCode"))) {
                    face.getcourseclassessuccess(data);

                } else {
                    face.getcourseclassesfailed();

                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.getcourseclassescook(ex.toString());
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

    /**
     * Seven path segments are joined in the fixed order worknumber, onedate, onesection, twodate,
     * twosection, type, classname. position and v are final so the callback can capture them and
     * hand them back unchanged, which lets the caller tell which row started the request.
     */
    public void gettkteacher(String worknumber, String onedate, String onesection, String twodate, String twosection, String type, String classname, final int position, final View v) {

        RequestParams params = new RequestParams(Urlutils.GETTKTEACHER + worknumber+"/"+onedate+"/"+onesection+"/"+twodate+"/"+twosection+"/"+type+"/"+classname);

        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                face.gettkteacherInfo(result);
                Gson gson = new Gson();
                Log.e("成功gettkteacher", result);
                JSONObject object = JSON.parseObject(result);
                // Here data is read as a plain string rather than an array, and it is passed to
                // the failed callback as well, so the listener gets the server's text on both
                // branches.
                String data = object.getString("data");
                if ("1".equals(object.getString("resultCode"))) {

                    face.gettkteachersuccess(data,position,v);
                } else {
                    face.gettkteacherfailed(data);

                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.gettkteacherscook(ex.toString());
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

    /**
     * Only worknumber goes in the path after Urlutils.TEACHERTIAO. The other six values travel as
     * named body parameters, so unlike gettkteacher they are not joined into the URL.
     */
    public void tiaoteacher(String worknumber, String onedate, String onecourse, String twodate, String twocourse, String classid,String dktype, final int position, final View v) {

        RequestParams params = new RequestParams(Urlutils.TEACHERTIAO + worknumber);

        params.addBodyParameter("onedate", onedate);
        params.addBodyParameter("onecourse", onecourse);
        params.addBodyParameter("twodate", twodate);
        params.addBodyParameter("twocourse", twocourse);
        params.addBodyParameter("classid", classid);

        params.addBodyParameter("dktype", dktype);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                face.teachertiaoInfo(result);
                Gson gson = new Gson();
                Log.e("成功TEACHERTIAO", result);
                JSONObject object = JSON.parseObject(result);
                String data = object.getString("data");
                if ("1".equals(object.getString("resultCode"))) {
                    // position and v come back unchanged alongside the data string; the failed
                    // callback gets neither the data nor the row.
                    face.teachertiaosuccess(data,position,v);
                } else {
                    face.teachertiaofailed();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.teachertiaocook(ex.toString());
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
    /**
     * Callbacks come in groups of four, one group per request: Info gets the raw body, success the
     * parsed data, failed is called when resultCode is not "1", and cook gets the exception text.
     * A reply fires Info and then success or failed; a transport error fires cook alone.
     */
    public interface TeacherUIPface {
        public void teacherInfo(String result);

        public void teachersuccess(JSONArray result);

        public void teacherfailed();

        public void teachercook(String result);

        //获取课程班级
        public void getcourseclassesInfo(String result);

        public void getcourseclassessuccess(JSONArray result);

        public void getcourseclassesfailed();

        public void getcourseclassescook(String result);

        //调课
        public void gettkteacherInfo(String result);

        public void gettkteachersuccess(String result, int i, View v);

        public void gettkteacherfailed(String result);

        public void gettkteacherscook(String result);

        //调课
        public void teachertiaoInfo(String result);

        public void teachertiaosuccess(String data, int position, View v);

        public void teachertiaofailed();

        public void teachertiaocook(String result);

        public void teacherclassInfo(String result);

        public void teacherclasssuccess(JSONArray result);

        public void teacherclassfailed();

        public void teacherclasscook(String result);


    }

    /**
     * Same flow as teacher(), with two path segments, worknumber and information, after
     * Urlutils.TEACHERCLASS; its callbacks are the last group of the interface.
     */
    public void teacherclass(String worknumber, String information) {
        RequestParams params = new RequestParams(Urlutils.TEACHERCLASS + worknumber + "/" + information);

        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                face.teacherclassInfo(result);
                Gson gson = new Gson();
                Log.e("成功TEACHERclass", result);
                JSONObject object = JSON.parseObject(result);
                JSONArray data = JSONArray.parseArray(String.valueOf(object.getJSONArray("data")));
                if ("1".equals(object.getString("resultCode"))) {
                    face.teacherclasssuccess(data);
                } else {
                    face.teacherclassfailed();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.teacherclasscook(ex.toString());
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

}
