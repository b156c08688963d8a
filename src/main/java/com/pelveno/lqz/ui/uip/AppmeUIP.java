/*
 * Posts a work number as the number form field to the APPME endpoint and reports the result to the
 * listener given at construction. The progress dialog is shown before the asynchronous post. On a
 * response, the raw text goes to appmeInfo, then Gson maps it to AppBean; a result code equal to 1
 * selects appmesuccess and any other value selects appmefailed. Transport errors reach appmecook
 * as text, and the dialog is dismissed on both paths.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.AppBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AppmeUIP extends BaseUIP {
    private AppmeUIPface face;
    private String emptyText = "";

    public AppmeUIP(FragmentActivity activity, AppmeUIPface face) {
        this.face = face;
        setActivity(activity);
}
    /**
     * 发送请求
     */
    public void appme(String worknumber) {
        RequestParams requestParams = new RequestParams(Urlutils.APPME);
            requestParams.addBodyParameter("number", worknumber);
                showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                face.appmeInfo(result);
                Gson gson = new Gson();
                Log.e("成功appme", result);
                AppBean loginBean = gson.fromJson(result, AppBean.class);
                // The result code is compared as a number here, whereas the neighbouring
                // presenters compare it with the string "1".
                if (loginBean.getResultCode() == 1) {
                    face.appmesuccess(loginBean);
                } else {
                    face.appmefailed(loginBean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.appmecook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567ww", ex.toString());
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
public interface AppmeUIPface{
    void appmesuccess(AppBean bean);
    void appmefailed(AppBean bean);
    void appmecook(String error);
    void appmeInfo(String result);
}
}
