/*
 * Fetches course detail and course list data from two fixed endpoints with form-encoded POST
 * requests, and reports each outcome through the CourseUIPface handed in at construction. On a
 * reply, each request first passes the raw response string to an Info callback. It then parses the
 * string with Gson into a bean and calls the success callback when the bean's code is 1, or the
 * failed callback otherwise. A transport error instead reaches a cook callback as the exception's
 * text. course() shows the inherited progress dialog before posting and dismisses it in both its
 * success and error handlers.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.CoursedetailBean;
import com.pelveno.lqz.bean.CourselistBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CourseUIP extends BaseUIP {
    private String defaultText = "";

    //通过接口回调的方式回传数据
    public interface CourseUIPface {
        /**
         * The course methods answer course() and the courselist methods answer courselist(). A
         * reply produces an Info call followed by either success or failed, while an error
         * produces a single cook call.
         */
        public void courseInfo(String courseInfo);

        public void coursecook(String courseInfo);

        public void coursesuccess(CoursedetailBean data);

        public void coursefailed(CoursedetailBean field);

        public void courselistInfo(String courseInfo);

        public void courselistcook(String courseInfo);

        public void courselistsuccess(CourselistBean data);

        public void courselistfailed(CourselistBean field);
    }

    // 声明该回调接口
    private CourseUIPface face;

    /**
     * The face stored here is called from every response handler, so it must be set before any
     * request completes.
     */
    public CourseUIP(FragmentActivity activity,
                     CourseUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Posts courseId and workId, and adds selectedItemId only when itemid is non-empty. For
     * example, itemid "" sends two body fields and itemid "7" sends three. Note that worknumber is
     * sent as workId and course as courseId.
     */
    public void course(String worknumber, String course, String itemid) {
        RequestParams requestParams = new RequestParams(Urlutils.STUDYXIANGQING);
        requestParams.addBodyParameter("courseId", course);
        requestParams.addBodyParameter("workId", worknumber);
        if (!itemid.equals("")) {
            requestParams.addBodyParameter("selectedItemId", itemid);
        }
        Log.e("成功1course2", course);

        showProgressDialog();

        // The post returns at once and the reply arrives later through the callback, so course()
        // returns before any data is available.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The raw text is delivered before parsing, so the caller receives the payload
                // even when the code later routes to coursefailed.
                CourseUIP.this.face.courseInfo(result);
                Gson gson = new Gson();
                Log.e("成功1course", result);
                CoursedetailBean l = gson.fromJson(result,
                        CoursedetailBean.class);
                // Only code 1 counts as success. Any other value, such as 0, passes the parsed
                // bean to coursefailed.
                if (l.getCode() == 1) {
                    CourseUIP.this.face.coursesuccess(l);
                } else {
                    CourseUIP.this.face.coursefailed(l);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                CourseUIP.this.face.coursecook(ex.toString());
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

    /**
     * Posts itemId and workId to COURSELIST, and both fields are sent even when empty. Unlike
     * course(), this method does not call showProgressDialog before the request.
     */
    public void courselist(String workId, String itemId) {
        RequestParams requestParams = new RequestParams(Urlutils.COURSELIST);
        requestParams.addBodyParameter("itemId", itemId);
        requestParams.addBodyParameter("workId", workId);

        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                CourseUIP.this.face.courselistInfo(result);
                Gson gson = new Gson();
                Log.e("成功1course222", result);
                CourselistBean l = gson.fromJson(result,
                        CourselistBean.class);
                // Uses the same rule as course(): code 1 goes to courselistsuccess and anything
                // else goes to courselistfailed.
                if (l.getCode() == 1) {
                    CourseUIP.this.face.courselistsuccess(l);
                } else {
                    CourseUIP.this.face.courselistfailed(l);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                CourseUIP.this.face.courselistcook(ex.toString());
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

}
