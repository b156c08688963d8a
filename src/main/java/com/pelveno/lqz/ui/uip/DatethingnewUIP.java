/*
 * Creates a schedule entry by posting six form fields to TUISONGRICHENG and reports the outcome
 * through DatethingnewUIPface. The raw reply goes to datethingnewsendInfo first. It is then parsed
 * with Gson into a DatenewBean and routed to success when its code equals the string "1", or to
 * failed otherwise. A transport error sends the exception text to datethingnewcook. A progress
 * dialog is shown before the post and dismissed in both handlers.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.DatenewBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DatethingnewUIP extends BaseUIP{
    private String defaultText = "";

    //通过接口回调的方式回传数据
    public interface DatethingnewUIPface {

        /**
         * datethingnewsendInfo precedes datethingnewsuccess or datethingnewfailed for the same
         * reply.
         */
        public void datethingnewsendInfo(String result);

        public void datethingnewcook(String result);

        public void datethingnewsuccess(DatenewBean data);

        public void datethingnewfailed(DatenewBean field);
    }

    // 声明该回调接口
    private DatethingnewUIPface face;

    public DatethingnewUIP(FragmentActivity activity, DatethingnewUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * All six fields are always sent, including empty strings. startTime and endTime are passed
     * through as given, with no format check here.
     */
    public void datethingnew(String opuser, String title, String content, String startTime, String endTime, int isurgent) {
        RequestParams requestParams = new RequestParams(Urlutils.TUISONGRICHENG);
        requestParams.addBodyParameter("opuser", opuser);
        requestParams.addBodyParameter("title", title);
        requestParams.addBodyParameter("content", content);
        requestParams.addBodyParameter("startTime", startTime);
        requestParams.addBodyParameter("endTime", endTime);
        // The int is sent as its decimal text, so isurgent 1 becomes "1" and 0 becomes "0".
        requestParams.addBodyParameter("isurgent", String.valueOf(isurgent));
        showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                DatethingnewUIP.this.face.datethingnewsendInfo(result);
                Gson gson = new Gson();
                Log.e("成功datenew", result);
                DatenewBean l = gson.fromJson(result, DatenewBean.class);
                // Only a code equal to the string "1" succeeds. Any other value, including null,
                // goes to datethingnewfailed.
                if ("1".equals(l.getCode())) {
                    DatethingnewUIP.this.face.datethingnewsuccess(l);
                } else {
                    DatethingnewUIP.this.face.datethingnewfailed(l);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DatethingnewUIP.this.face.datethingnewcook(ex.toString());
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
