/*
 * Posts a work id with two further values to the MAC endpoint and hands the unparsed response to
 * WorkMacCallback. Unlike the other requests it builds on BaseUIP, attaches the activity with
 * setActivity and uses showProgressDialog and dismissProgressDialog for the indicator. On success
 * it does no parsing or status check: onRaw gets the body, then the dialog is dismissed. A
 * transport failure dismisses the dialog and passes the exception text to onError.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.pelveno.lqz.ui.uip.BaseUIP;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WorkMacRequest extends BaseUIP {

    private String message = "";

    public WorkMacRequest(final FragmentActivity activity, WorkMacCallback callback) {
        this.callback = callback;

        setActivity(activity);
    }

    private WorkMacCallback callback;

    public interface WorkMacCallback {
        void onRaw(String responseString);

        void onListLoaded(JSONArray dataList);

        void onError(String ex);

        void onNoData();
    }

    /**
     * The second argument is posted under "mac" and the third under "ip", next to workId as
     * "workid", so callers must pass them in that order.
     */
    public void submitWorkMac( String workId, String tablename, String macs) {
        RequestParams paramsMac = new RequestParams(Urlutils.MAC);
        paramsMac.addBodyParameter("workid", workId);
        paramsMac.addBodyParameter("mac", tablename);
        paramsMac.addBodyParameter("ip", macs);


        showProgressDialog();
        Log.e("showProgressDialog33", "============");
        x.http().post(paramsMac, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onRaw(result);
                new Gson();
                Log.e("成功MAC", result);
                // The dialog is dismissed after onRaw returns, so it stays visible while the
                // caller handles the body.
                dismissProgressDialog();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissProgressDialog();
                callback.onError(ex.toString());
                Log.e("出错567e4", ex.toString());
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
