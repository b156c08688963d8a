/*
 * Runs two calls around course work, built on BaseUIP with its setActivity, showProgressDialog and
 * dismissProgressDialog. submitCourseSelection posts a course, a work id and an optional selected
 * item, and on code 1 hands back the whole raw reply. loadCourseItem posts an item and a work id,
 * and hands back the parsed "data" object together with the item id it was asked for. Both read an
 * integer "code" field with fastjson instead of mapping to a bean. Only submitCourseSelection
 * shows the progress dialog before posting.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelveno.lqz.ui.uip.BaseUIP;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CourseRequest extends BaseUIP {

    private String placeholder = "";
    private CourseCallback listener;

    /**
     * The Course* methods belong to submitCourseSelection and the Item* methods to loadCourseItem.
     * In each group the raw response comes first, then the success or failed callback, and the
     * error callback is used when the request fails.
     */
    public interface CourseCallback {
        void onItemSuccess(JSONObject json, String itemId);
        void onCourseRawResponse(String result);
        void onCourseFailed();
        void onCourseSuccess(String result);
        void onCourseError(String error);
        void onItemFailed();
        void onItemRawResponse(String result);
        void onItemError(String error);
    }

    public CourseRequest(FragmentActivity activity, CourseCallback callback) {
        this.listener = callback;
        setActivity(activity);
    }

    /**
     * The URL is fixed; an empty selectedItemId sends only courseId and workId.
     */
    public void submitCourseSelection(String workId, String courseId, String selectedItemId) {
        RequestParams params = new RequestParams(Urlutils.STUDYXIANGQING);
        params.addBodyParameter("courseId", courseId);
        params.addBodyParameter("workId", workId);
        if (!selectedItemId.equals("")) {
            params.addBodyParameter("selectedItemId", selectedItemId);
        }
        Log.e("成功1course2", courseId);
        showProgressDialog();
        Log.e("showProgressDialog12","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onCourseRawResponse(result);
                Log.e("成功1course",result);
                // getInteger returns an Integer, which == 1 unboxes, so code 1 passes the raw text
                // to onCourseSuccess for the caller to read, and any other code calls
                // onCourseFailed with no details.
                if ( com.alibaba.fastjson.JSON.parseObject(result).getInteger("code") == 1) {
                    listener.onCourseSuccess(result);
                } else {
                    listener.onCourseFailed();
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissProgressDialog();
                listener.onCourseError(ex.toString());
                Log.e("出错567", ex.toString());
            }

            @Override
            public void onFinished() {
                Log.e("wancheng", "11");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }

    /**
     * No progress dialog is shown for this call, unlike submitCourseSelection.
     */
    public void loadCourseItem(String workId, String itemId) {
        RequestParams params = new RequestParams(Urlutils.COURSELIST);
        params.addBodyParameter("itemId", itemId);
        params.addBodyParameter("workId", workId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onItemRawResponse(result);
                com.google.gson.Gson gSon = new com.google.gson.Gson();
                Log.e("成功1course222",result);
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(result);
                // getString turns the "data" value into text, and a nested object comes back as
                // its JSON, so re-parsing yields a standalone JSONObject of the data part. This
                // happens before the code is checked.
                JSONObject dataInfo = com.alibaba.fastjson.JSON.parseObject(String.valueOf(jsonObject.getString("data")));
                if (jsonObject.getInteger("code") == 1) {
                    // The itemId passed in is handed back unchanged, letting the caller match each
                    // reply to the item it asked for when several loads are running.
                    listener.onItemSuccess(dataInfo, itemId);
                } else {
                    listener.onItemFailed();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissProgressDialog();
                listener.onItemError(ex.toString());
                Log.e("出错567", ex.toString());
            }

            @Override
            public void onFinished() {
                Log.e("wancheng", "11");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }
}
