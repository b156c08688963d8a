/*
 * Submits an agree action by POST, carrying the worker, task and type in the URL path and the
 * remaining choices as body fields. The reply first goes raw to daibanagreesendInfo. It is then
 * parsed with Gson into a DaibanagreeBean and routed to success when resultCode is the string "1",
 * or to failed otherwise. A transport error sends the exception text to daibanagreecook. A
 * progress dialog covers the request from just before the post until either handler finishes.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.DaibanagreeBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DaibanAgreeUIP extends BaseUIP {

    private String defaultText = "";

    //通过接口回调的方式回传数据
    public interface DaibanAgreeUIPface {

        /**
         * The raw reply arrives here before the parsed bean is routed to daibanagreesuccess or
         * daibanagreefailed.
         */
        public void daibanagreesendInfo(String result);

        public void daibanagreecook(String result);

        public void daibanagreesuccess(DaibanagreeBean data);

        public void daibanagreefailed(DaibanagreeBean field);
    }

    // 声明该回调接口
    private DaibanAgreeUIPface face;

    public DaibanAgreeUIP(FragmentActivity activity,
                          DaibanAgreeUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    public void daibanagree(String worknumber, String taskid, String type, String changeclass, String dormfee, String jcfee) {
        // For example, worknumber "A01", taskid "55" and type "1" give DAIBANAGREE + "A01/55/1",
        // with the values appended unencoded.
        RequestParams requestParams = new RequestParams(Urlutils.DAIBANAGREE + worknumber + "/" + taskid + "/" + type);
        // changeclass is always sent. dormfee and jcfee are sent only when non-empty, so passing
        // "" omits a field rather than sending it blank. For example, dormfee "300" with jcfee ""
        // produces a body of changeclass and dormfee.
        requestParams.addBodyParameter("changeclass", changeclass);
        if (!dormfee.equals("")) {
            requestParams.addBodyParameter("dormfee", dormfee);
        }
        if (!jcfee.equals("")) {
            requestParams.addBodyParameter("jcfee", jcfee);
        }
        showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                DaibanAgreeUIP.this.face.daibanagreesendInfo(result);
                Gson gson = new Gson();
                Log.e("成功agree", result);
                DaibanagreeBean l = gson.fromJson(result, DaibanagreeBean.class);
                // Putting the literal first makes a null resultCode fall to daibanagreefailed
                // instead of throwing.
                if ("1".equals(l.getResultCode())) {
                    DaibanAgreeUIP.this.face.daibanagreesuccess(l);
                } else {
                    DaibanAgreeUIP.this.face.daibanagreefailed(l);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DaibanAgreeUIP.this.face.daibanagreecook(ex.toString());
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
