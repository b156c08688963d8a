/*
 * Loads a paged list of live sessions and the detail of a single session, reporting each to the
 * LiveView given at construction. Both requests POST form fields to fixed URLs, parse the reply
 * with Gson into LiveBean or LivedetailBean, and branch on its code. Unlike the other presenters
 * here, progress is hidden first on success, so the raw reply and the parsed bean reach the view
 * after progress is gone. Transport errors also hide progress before calling the failure callback.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.LiveBean;
import com.almerel.weichat.bean.LivedetailBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LivePresenter extends BaseRequestPresenter {

    /**
     * Callbacks come in two groups of four, list and detail, each with a raw reply, a success
     * bean, an error bean and failure text.
     */
    public interface LiveView {
        void showLiveResponse(String resp);

        void showLiveSuccess(LiveBean data);

        void showLiveError(LiveBean data);

        void showLiveFailure(String message);

        void showDetailResponse(String resp);

        void showDetailSuccess(LivedetailBean data);

        void showDetailError(LivedetailBean data);

        void showDetailFailure(String message);
    }

    private LiveView callback;
    private String defaultValue = "";

    public LivePresenter(FragmentActivity activity, LiveView callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    public void loadLiveList(int page) {
        RequestParams params = new RequestParams(ApiUrls.LIVE_LIST_URL);
        // companyId is the same fixed value on every call; only page varies, sent as its decimal
        // text, so page 3 posts "3".
        params.addBodyParameter("companyId", "ff8080817006a57b017009769f6e5486");
        params.addBodyParameter("page", String.valueOf(page));
        showProgress();
        Log.e("showProgressDialog31","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                callback.showLiveResponse(result);
                Gson gson = new Gson();//用于解析json串
                Log.e("成功apply",result);
                LiveBean info = gson.fromJson(result, LiveBean.class);
                // Code 1 means success; any other code hands the same bean to showLiveError so the
                // view can read what the server returned.
                if (info.getCode()==1) {
                    callback.showLiveSuccess(info);
                } else {
                    callback.showLiveError(info);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.showLiveFailure(ex.toString());
                Log.e("出错567e2", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng","11");
            }
        });
    }
    /**
     * liveid and workid go in the POST body as liveId and workId; the URL itself does not change
     * between sessions.
     */
    public void loadLiveDetail(String liveid, String workid) {
        RequestParams params = new RequestParams(ApiUrls.LIVE_DETAIL_URL);
        params.addBodyParameter("liveId",liveid);
        params.addBodyParameter("workId",workid);
        showProgress();
        Log.e("showProgressDialog32","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                callback.showDetailResponse(result);
                Gson gson = new Gson();//用于解析json串
                Log.e("成功livelive",result);
                LivedetailBean info = gson.fromJson(result, LivedetailBean.class);
                // Same code-1 rule as the list, routed to the detail callbacks.
                if (info.getCode()==1) {
                    callback.showDetailSuccess(info);
                } else {
                    callback.showDetailError(info);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.showDetailFailure(ex.toString());
                Log.e("出错567e3", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng","11");
            }
        });
    }

}
