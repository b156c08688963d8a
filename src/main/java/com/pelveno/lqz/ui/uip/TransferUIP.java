/*
 * Sends one transfer request and reports the outcome to a TransferUIPface. The four arguments form
 * the URL path after Urlutils.ZHUANBAN, and the raw reply goes to transfersendInfo. Gson then maps
 * the reply onto ZhuanbanBean, so a resultCode of "1" calls transfersuccess and anything else
 * calls transferfailed, both with the bean.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.ZhuanbanBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TransferUIP extends BaseUIP {

    private TransferUIPface face;

    private String emptyText = "";

    public TransferUIP(FragmentActivity activity, TransferUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    public void transfer(String worknumber, String taskid, String userid, String type) {
        // Arguments are joined as given in the order worknumber, taskid, userid, type: "7", "3",
        // "9", "x" give Urlutils.ZHUANBAN + "7/3/9/x".
        RequestParams params = new RequestParams(Urlutils.ZHUANBAN + worknumber+"/"+taskid+"/"+userid+"/"+type);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                face.transfersendInfo(result);
                Gson gson = new Gson();
                Log.e("成功transfer", result);
                ZhuanbanBean loginBeans = gson.fromJson(result, ZhuanbanBean.class);
                // The literal-first comparison sends a null resultCode to transferfailed instead
                // of throwing.
                if ("1".equals(loginBeans.getResultCode())) {
                    face.transfersuccess(loginBeans);
                } else {
                    face.transferfailed(loginBeans);

                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.transfercook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567", ex.toString());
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

    public interface TransferUIPface {
        public void transfersendInfo(String result);

        public void transfersuccess(ZhuanbanBean bean);

        public void transferfailed(ZhuanbanBean bean);

        public void transfercook(String result);


    }
}
