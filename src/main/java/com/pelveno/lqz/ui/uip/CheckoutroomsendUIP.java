/*
 * Sends a JSON object built by the caller as the raw request body, with the work number appended
 * directly to the endpoint URL, and reports the reply through one shared listener. The two entry
 * points differ only in the endpoint: checkoutsend targets STARTAPPROVALSEND and bohui0 targets
 * BOHUI0. In both, the progress dialog is shown first, the response text goes to sendInfo, and
 * Gson maps the text to BiaodanisshiBean. A result code equal to the string "1" selects success
 * and anything else selects failed; errors go to cook. Because both methods report to the same
 * listener, a caller that runs both has to tell the replies apart itself.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pelveno.lqz.bean.BiaodanisshiBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CheckoutroomsendUIP extends BaseUIP{
    private CheckoutroomsendUIPface face;
    private String emptyText = "";

    public CheckoutroomsendUIP(FragmentActivity activity, CheckoutroomsendUIPface face) {
    this.face = face;
        setActivity(activity);
    }
/**开启流程*/
public void checkoutsend(String worknumber, JSONObject jason){
    // The work number is appended with no separator, so STARTAPPROVALSEND must already end where
    // the work number begins.
    RequestParams requestParams = new RequestParams(Urlutils.STARTAPPROVALSEND+worknumber);
//为请求设置body内容,即json
    requestParams.setBodyContent(jason.toJSONString());
    Log.e("成功1yufou",jason.toJSONString());
    showProgressDialog();
    x.http().post(requestParams, new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            face.sendInfo(result);
            Gson gson = new Gson();
            Log.e("成功1yufou1", result);
            BiaodanisshiBean loginBean = gson.fromJson(result, BiaodanisshiBean.class);
            if ("1".equals(loginBean.getResultCode())) {
                face.success(loginBean);
            } else {
                face.failed(loginBean);
            }
            dismissProgressDialog();
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            face.cook(ex.toString());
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
     * 驳回0
     *
     */
    public void bohui0(String worknumber, JSONObject jason) {
        // Same request shape as checkoutsend, including the raw JSON body and the appended work
        // number; only the endpoint differs.
        RequestParams requestParams = new RequestParams(Urlutils.BOHUI0+worknumber);
        requestParams.setBodyContent(jason.toJSONString());
        showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                face.sendInfo(result);
                Gson gson = new Gson();
                Log.e("成功bohui00", result);
                BiaodanisshiBean loginBean = gson.fromJson(result, BiaodanisshiBean.class);
                if ("1".equals(loginBean.getResultCode())) {
                    face.success(loginBean);
                } else {
                    face.failed(loginBean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.cook(ex.toString());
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
 * Shared by both requests: success and failed receive the parsed bean, cook receives the exception
 * text, and sendInfo receives the raw reply.
 */
public interface CheckoutroomsendUIPface{
    void success(BiaodanisshiBean bean);
    void failed(BiaodanisshiBean bean);
    void cook(String error);
    void sendInfo(String result);
    void zhutieventidtokens();
}
}
