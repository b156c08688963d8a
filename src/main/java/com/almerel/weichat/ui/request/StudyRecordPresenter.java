/*
 * Records the start of study and fetches the last study record for a work item, reporting each to
 * the StudyRecordView passed at construction. It builds on BaseUIP rather than the base class of
 * its sibling presenters, using setActivity and the showProgressDialog and dismissProgressDialog
 * pair. Both calls POST workId and itemId to a fixed URL, hand the raw reply to the view, parse it
 * with Gson into a GetlastBean and branch on code. Neither depends on the other, so they can be
 * called in any order.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.GetlastBean;
import com.pelveno.lqz.ui.uip.BaseUIP;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StudyRecordPresenter extends BaseUIP {

    /**
     * Success callbacks carry no data; only the error ones receive the parsed bean, so a view that
     * needs the reply's fields on success must read the raw response delivered just before.
     */
    public interface StudyRecordView {
        void showStartResponse(String resp);

        void showStartComplete();

        void showStartError(GetlastBean data);

        void showStartFailure(String message);

        void showLastResponse(String resp);

        void showLastComplete();

        void showLastError(GetlastBean data);

        void showLastFailure(String message);
    }

    private StudyRecordView callback;
    private String defaultValue = "";

    public StudyRecordPresenter(FragmentActivity activity, StudyRecordView callback) {
        this.callback = callback;
        setActivity(activity);
    }

    /**
     * Sends the same two form fields as loadLastRecord, differing only in the target URL and the
     * callbacks used.
     */
    public void loadStartRecord(String workid, String itemId) {

        RequestParams params = new RequestParams(Urlutils.STARTRECORD);
        params.addBodyParameter("workId", workid);
        params.addBodyParameter("itemId", itemId);
        showProgressDialog();
        Log.e("showProgressDialog24","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.showStartResponse(result);
                Gson gson = new Gson();//用于解析json串
                Log.e("成功start",result);
                GetlastBean info = gson.fromJson(result, GetlastBean.class);
                // Code 1 reports completion; any other code passes the bean to showStartError, and
                // the dialog is dismissed after either branch.
                if (info.getCode()==1) {
                    callback.showStartComplete();
                } else {
                    callback.showStartError(info);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissProgressDialog();
                callback.showStartFailure(ex.toString());
                Log.e("出错567", ex.toString());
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
     * Mirrors loadStartRecord but targets LASTRECORD; on a transport error the dialog is dismissed
     * before showLastFailure receives the exception text.
     */
    public void loadLastRecord(String workid, String itemId) {

        RequestParams params = new RequestParams(Urlutils.LASTRECORD);
        params.addBodyParameter("workId", workid);
        params.addBodyParameter("itemId", itemId);
        showProgressDialog();
        Log.e("showProgressDialog25","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.showLastResponse(result);
                Gson gson = new Gson();//用于解析json串
                Log.e("成功last",result);
                GetlastBean info = gson.fromJson(result, GetlastBean.class);
                if (info.getCode()==1) {
                    callback.showLastComplete();
                } else {
                    callback.showLastError(info);
                }
                 dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissProgressDialog();
                callback.showLastFailure(ex.toString());
                Log.e("出错567", ex.toString());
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
