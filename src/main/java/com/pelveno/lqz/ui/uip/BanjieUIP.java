/*
 * Posts to the BANJIE endpoint with the work number, process id and type appended as path segments
 * instead of form fields. After the progress dialog is shown, the response text goes to banjieInfo
 * and Gson maps it to CuibanBean. A result code equal to the string "1" selects banjiesuccess, and
 * any other value selects banjiefailed. Transport errors go to banjiecook, and the dialog is
 * closed on both paths.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.CuibanBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BanjieUIP extends BaseUIP {
    private BanjieUIPface face;
    private String emptyText = "";

    public BanjieUIP(FragmentActivity activity, BanjieUIPface face) {
        this.face = face;
        setActivity(activity);
}
    /**
     * 发送请求
     */
    public void banjie(String worknumber,String  processId,String type) {
        // The segments are joined with slashes, none of them encoded, and no slash is added after
        // BANJIE itself; worknumber A1, processId 7 and type 2 give BANJIE followed by A1/7/2.
        RequestParams requestParams = new RequestParams(Urlutils.BANJIE+worknumber+"/"+processId+"/"+type);
        Log.e("FFFFFFFFFFFFFFFFAS",Urlutils.BANJIE+worknumber+"/"+processId+"/"+type);

            showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                face.banjieInfo(result);
                Gson gson = new Gson();
                Log.e("成功banjie", result);
                CuibanBean loginBean = gson.fromJson(result, CuibanBean.class);
                if ("1".equals(loginBean.getResultCode())) {
                    face.banjiesuccess(loginBean);
                } else {
                    face.banjiefailed(loginBean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.banjiecook(ex.toString());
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
public interface BanjieUIPface{
    void banjiesuccess(CuibanBean bean);
    void banjiefailed(CuibanBean bean);
    void banjiecook(String error);
    void banjieInfo(String result);
}
}
