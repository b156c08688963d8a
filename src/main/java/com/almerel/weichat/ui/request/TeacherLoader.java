/*
 * Runs five teacher-side requests, each a POST through xUtils, and reports them to one
 * TeacherCallback. The callback's hooks are grouped per request into raw, error, success and
 * failure. Four requests put their ids in the URL as slash-separated path segments.
 * submitTeacherSchedule instead puts only the teacher id in the path and sends the schedule fields
 * as form body parameters. Replies are read with fastjson, and a resultCode equal to the text "1"
 * means success. The list requests re-parse data into a JSONArray, while loadTeacherTk and
 * submitTeacherSchedule pass data on as text. Those two also take an int position and a View and
 * hand them back unchanged to their success hooks. Every request sits between showProgress and
 * hideProgress.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TeacherLoader extends BaseRequestPresenter {

    /**
     * One callback serves all five requests. Each request has its own hooks, so replies from
     * overlapping calls arrive through different methods.
     */
    private TeacherCallback callback;
    private String tag = "";

    public interface TeacherCallback {
        void onTeacherCourses(JSONArray array);
        void onTeacherClasses(JSONArray array);
        void onCourseClasses(JSONArray array);

        void onTeacherCoursesFailure();
        void onSubmitFailure();
        void onTeacherClassesFailure();
        void onCourseClassesFailure();

        void onTeacherCoursesRaw(String rawResponse);
        void onTeacherCoursesError(String error);
        void onSubmitRaw(String rawResponse);
        void onSubmitError(String error);
        void onTeacherClassesRaw(String rawResponse);
        void onTeacherClassesError(String error);
        void onCourseClassesRaw(String rawResponse);
        void onCourseClassesError(String error);
        void onTkRaw(String rawResponse);
        void onTkFailure(String msg);
        void onTkError(String error);

        void onSubmitSuccess(String msg, int position, View itemView);
        void onTkSuccess(String msg, int position, View itemView);
    }

    public TeacherLoader(FragmentActivity activity, TeacherCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    public void loadTeacherCourses(String schoolid, String termid, String teacherid) {
        // The path is school, term, teacher; for example, 1, 7 and 42 give TEACHER_COURSES_URL +
        // "1/7/42". The request is a POST even though no body parameters are added.
        RequestParams get = new RequestParams(ApiUrls.TEACHER_COURSES_URL + schoolid + "/" + termid + "/" + teacherid);
        showProgress();
        Log.e("showProgressDialog52", "============");
        x.http().post(get, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onTeacherCoursesError(ex.toString());
                Log.e("出错567z2", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                callback.onTeacherCoursesRaw(result);
                Gson gson = new Gson();
                Log.e("成功TEACHER", result);
                JSONObject jsonObject = JSON.parseObject(result);
                // The data array is serialised and parsed again into a separate JSONArray. This
                // happens before resultCode is checked, so failure replies are parsed too.
                String data = String.valueOf(jsonObject.getJSONArray("data"));
                JSONArray done = JSONArray.parseArray(data);
                String res = jsonObject.getString("resultCode");
                // With the constant first, a missing resultCode counts as failure instead of
                // throwing. Success hands over the array, and failure hands over nothing.
                if ("1".equals(res)) callback.onTeacherCourses(done);
                else callback.onTeacherCoursesFailure();
                hideProgress();
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }

    public void loadCourseClasses(String schoolid, String gradeid, String courseid) {
        // The path is school, grade, course. The reply handling below matches loadTeacherCourses
        // but reports through the course-class hooks.
        RequestParams get = new RequestParams(ApiUrls.COURSE_CLASSES_URL + schoolid + "/" + gradeid + "/" + courseid);
        showProgress();
        Log.e("showProgressDialog53", "============");
        x.http().post(get, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onCourseClassesError(ex.toString());
                Log.e("出错567z3", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                callback.onCourseClassesRaw(result);
                Gson gson = new Gson();
                Log.e("成功getcourseclasses", result);
                JSONObject jsonObject = JSON.parseObject(result);
                String data = String.valueOf(jsonObject.getJSONArray("data"));
                JSONArray done = JSONArray.parseArray(data);
                String res = jsonObject.getString("resultCode");
                if ("1".equals(res)) callback.onCourseClasses(done);
                else callback.onCourseClassesFailure();
                hideProgress();
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }

    /**
     * position and itemView are not sent. The anonymous callback captures them and passes them
     * unchanged to onTkSuccess when the reply arrives.
     */
    public void loadTeacherTk(String schoolid, String termid, String courseid, String classid, String teacherid, String date, String course, int position, View itemView) {
        // Seven path segments go in the fixed order school, term, course id, class, teacher, date,
        // course, and the arguments must be supplied in that order.
        RequestParams get = new RequestParams(ApiUrls.TEACHER_TK_URL + schoolid + "/" + termid + "/" + courseid + "/" + classid + "/" + teacherid + "/" + date + "/" + course);
        showProgress();
        Log.e("showProgressDialog54", "============");
        x.http().post(get, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onTkError(ex.toString());
                Log.e("出错567z4", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                callback.onTkRaw(result);
                Gson gson = new Gson();
                Log.e("成功gettkteacher", result);
                JSONObject jsonObject = JSON.parseObject(result);
                String data = jsonObject.getString("data");
                String stateToday = jsonObject.getString("resultCode");
                // Unlike the list requests, failure here still passes the data text, to
                // onTkFailure. Success passes the same text plus the captured position and view.
                if ("1".equals(stateToday)) callback.onTkSuccess(data, position, itemView);
                else callback.onTkFailure(data);
                hideProgress();
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }

    public void submitTeacherSchedule(String teacherid, String onedate, String onecourse, String twodate, String twocourse, String classid, String dktype, int position, View itemView) {
        // Only the teacher id is in the path. The two date/course pairs, the class and dktype are
        // sent as form fields under the names shown.
        RequestParams teacherti = new RequestParams(ApiUrls.TEACHER_SCHEDULE_URL + teacherid);
        teacherti.addBodyParameter("onedate", onedate);
        teacherti.addBodyParameter("onecourse", onecourse);
        teacherti.addBodyParameter("twodate", twodate);
        teacherti.addBodyParameter("twocourse", twocourse);
        teacherti.addBodyParameter("classid", classid);
        teacherti.addBodyParameter("dktype", dktype);
        showProgress();
        x.http().post(teacherti, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onSubmitError(ex.toString());
                Log.e("出错567x1", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                callback.onSubmitRaw(result);
                Gson gson = new Gson();
                Log.e("成功TEACHERTIAO", result);
                JSONObject jsonObject = JSON.parseObject(result);
                String data = jsonObject.getString("data");
                String stateToday = jsonObject.getString("resultCode");
                // On success the data text and the captured position and view go to
                // onSubmitSuccess. Failure calls onSubmitFailure with no payload, unlike
                // loadTeacherTk.
                if ("1".equals(stateToday)) callback.onSubmitSuccess(data, position, itemView);
                else callback.onSubmitFailure();
                hideProgress();
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }

    public void loadTeacherClasses(String schoolid, String gradeid) {
        // The path is school then grade. The reply is handled like loadTeacherCourses and reported
        // through the teacher-class hooks.
        RequestParams get = new RequestParams(ApiUrls.TEACHER_CLASSES_URL + schoolid + "/" + gradeid);
        showProgress();
        Log.e("showProgressDialog54", "============");
        x.http().post(get, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onTeacherClassesError(ex.toString());
                Log.e("出错567x2", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                callback.onTeacherClassesRaw(result);
                Gson gson = new Gson();
                Log.e("成功TEACHERclass", result);
                JSONObject jsonObject = JSON.parseObject(result);
                String data = String.valueOf(jsonObject.getJSONArray("data"));
                JSONArray done = JSONArray.parseArray(data);
                String res = jsonObject.getString("resultCode");
                if ("1".equals(res)) callback.onTeacherClasses(done);
                else callback.onTeacherClassesFailure();
                hideProgress();
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }
}
