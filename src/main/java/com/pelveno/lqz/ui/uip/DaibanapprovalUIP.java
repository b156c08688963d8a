/*
 * Requests one page of daiban approval items by POST, with the worker, page and page size in the
 * URL path and no body fields. The raw reply goes to daibansendInfo first. It is then parsed by
 * Gson into a DaibanApprovalBean and routed by a numeric resultCode, where 1 means success and any
 * other value means failure. A transport error sends the exception text to daibancook. The
 * inherited progress dialog is shown before the post and dismissed in both handlers.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.DaibanApprovalBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DaibanapprovalUIP extends BaseUIP{

    private String defaultText = "";

    //通过接口回调的方式回传数据
    public interface DaibanapprovalUIPface {

        /**
         * daibansendInfo precedes either daibansuccess or daibanfailed for the same reply.
         * daibancook replaces all three on an error.
         */
        public void daibansendInfo(String result);

        public void daibancook(String result);

        public void daibansuccess(DaibanApprovalBean data);

        public void daibanfailed(DaibanApprovalBean field);
    }

    // 声明该回调接口
    private DaibanapprovalUIPface face;

    public DaibanapprovalUIP(FragmentActivity activity,
                                     DaibanapprovalUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    public void daibanapproval(String worknumber, int page, int pagesize) {
        // The ints are turned into text by concatenation. For example, page 1 and pagesize 10 give
        // DAIBANAPPROVAL + worknumber + "/1/10".
        RequestParams requestParams = new RequestParams(Urlutils.DAIBANAPPROVAL + worknumber + "/" + page + "/" + pagesize);
        showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                DaibanapprovalUIP.this.face.daibansendInfo(result);
                Gson gson = new Gson();
                Log.e("成功1ooood", result);
                DaibanApprovalBean l = gson.fromJson(result, DaibanApprovalBean.class);
                // This is a numeric comparison, so only a resultCode of exactly 1 reaches
                // daibansuccess.
                if ( l.getResultCode()==1) {
                    DaibanapprovalUIP.this.face.daibansuccess(l);
                } else {
                    DaibanapprovalUIP.this.face.daibanfailed(l);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DaibanapprovalUIP.this.face.daibancook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567qq", ex.toString());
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
