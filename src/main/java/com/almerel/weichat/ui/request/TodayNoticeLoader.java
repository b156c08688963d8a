/*
 * Sends delete and save requests for a today notice as form POSTs and reports each through its own
 * hooks on one TodayNoticeCallback. The class has no base presenter, and neither method shows
 * progress. Both replies are parsed into TodaydeleteBean, whose code is a string here and is
 * compared with "1" to choose success or failure. In both methods the raw body is delivered before
 * that check.
 */
package com.almerel.weichat.ui.request;

import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.TodaydeleteBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TodayNoticeLoader {

    private TodayNoticeCallback callback;
    private String tag = "";

    public interface TodayNoticeCallback {
        void onDeleteSuccess(TodaydeleteBean bean);

        void onDeleteFailure(TodaydeleteBean bean);

        void onWriteSuccess(TodaydeleteBean bean);

        void onWriteFailure(TodaydeleteBean bean);

        void onDeleteRaw(String rawResponse);

        void onDeleteError(String error);

        void onWriteRaw(String rawResponse);

        void onWriteError(String error);
    }

    public TodayNoticeLoader(TodayNoticeCallback callback) {
        this.callback = callback;
    }

    public void deleteTodayNotice(String id) {
        // The id is the only value sent, as a form field; the URL carries no parameters.
        RequestParams todaydelete = new RequestParams(ApiUrls.TODAY_DELETE_URL);
        todaydelete.addBodyParameter("id", id);
        Log.e("showProgressDialog58", "============");
        x.http().post(todaydelete, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onDeleteError(ex.toString());
                Log.e("出错567x3", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                callback.onDeleteRaw(result);
                Gson gson = new Gson();
                Log.e("成功todaydelete", result);
                TodaydeleteBean entity = gson.fromJson(result, TodaydeleteBean.class);
                String code = entity.getCode();
                // code is compared as text, so only the exact string "1" succeeds; for example,
                // "0" or " 1" go to onDeleteFailure with the parsed bean.
                if (code.equals("1")) callback.onDeleteSuccess(entity);
                else callback.onDeleteFailure(entity);
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }

    /**
     * Every argument is sent as a form body parameter under its own name, isurgent included. Flags
     * and times must therefore reach this method already as strings.
     */
    public void saveTodayNotice(String id, String title, String content,
                                String startTime, String endTime, String url, String isurgent) {
        RequestParams todaywrite = new RequestParams(ApiUrls.TODAY_WRITE_URL);
        todaywrite.addBodyParameter("id", id);
        todaywrite.addBodyParameter("title", title);
        todaywrite.addBodyParameter("content", content);
        todaywrite.addBodyParameter("startTime", startTime);
        todaywrite.addBodyParameter("endTime", endTime);
        todaywrite.addBodyParameter("url", url);
        todaywrite.addBodyParameter("isurgent", isurgent);
        Log.e("showProgressDialog59", "============");
        x.http().post(todaywrite, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onWriteError(ex.toString());
                Log.e("出错567x4", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                callback.onWriteRaw(result);
                Gson gson = new Gson();
                Log.e("成功todaywrite", result);
                // The save reply is parsed into TodaydeleteBean as well, so it is read through the
                // same code field as a delete reply.
                TodaydeleteBean entity = gson.fromJson(result, TodaydeleteBean.class);
                String code = entity.getCode();
                // This uses the same text comparison as the delete reply; any code other than "1"
                // sends the bean to onWriteFailure.
                if (code.equals("1")) callback.onWriteSuccess(entity);
                else callback.onWriteFailure(entity);
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }
}
