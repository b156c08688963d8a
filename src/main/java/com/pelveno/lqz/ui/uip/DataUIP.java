/*
 * Posts an access_token to an address chosen by the caller and returns the reply as raw text.
 * Unlike the other requests, the reply is not parsed here. onSuccess hands the string only to
 * dataInfo, and errors go to datacook as the exception text. The progress dialog is shown before
 * the post and dismissed in both handlers.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.HandledcontentBean;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DataUIP extends BaseUIP {

    private String defaultText = "";

    //通过接口回调的方式回传数据
    public interface DataUIPface {

        /**
         * In this class only dataInfo and datacook are called. datasuccess and datafailed are not
         * called from the code shown.
         */
        public void dataInfo(String result);

        public void datacook(String result);

        public void datasuccess(HandledcontentBean data);

        public void datafailed(HandledcontentBean field);
    }

    // 声明该回调接口
    private DataUIPface face;

    public DataUIP(FragmentActivity activity,
                   DataUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * apiaddress is the full request URL and no base is prepended. access_token is sent as a body
     * field, even when empty.
     */
    public void datas(String apiaddress, String access_token) {
        RequestParams params = new RequestParams(apiaddress);
        params.addBodyParameter("access_token", access_token);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The caller receives the unparsed reply and must interpret it itself.
                DataUIP.this.face.dataInfo(result);
                Gson gson = new Gson();
                Log.e("成功data", result);
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DataUIP.this.face.datacook(ex.toString());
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
