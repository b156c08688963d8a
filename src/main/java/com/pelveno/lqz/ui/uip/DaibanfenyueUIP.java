/*
 * Runs two similar POST requests, daibanfen and banlifen, and reports both through one
 * DaibanfenyueUIPface. Both methods put their parameters in the URL path and parse replies into
 * the same DaibanfenyueBean type. Each one calls its own group of Info, success, failed and cook
 * callbacks. A numeric resultCode of 1 selects success. Both methods show the inherited progress
 * dialog before posting and dismiss it in their success and error handlers.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.DaibanfenyueBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DaibanfenyueUIP extends BaseUIP {

    private String defaultText = "";

    //通过接口回调的方式回传数据
    public interface DaibanfenyueUIPface {

        /**
         * daibanfenInfo through daibanfenfailed answer daibanfen(), and banlifenInfo through
         * banlifailed answer banlifen(). Because both groups receive the same bean type, the
         * caller tells the replies apart only by which callback fires.
         */
        public void daibanfenInfo(String result);

        public void daibanfencook(String result);

        public void daibanfensuccess(DaibanfenyueBean data);

        public void daibanfenfailed(DaibanfenyueBean field);

        public void banlifenInfo(String result);

        public void banlicook(String result);

        public void banlisuccess(DaibanfenyueBean data);

        public void banlifailed(DaibanfenyueBean field);
    }

    // 声明该回调接口
    private DaibanfenyueUIPface face;

    public DaibanfenyueUIP(FragmentActivity activity,
                           DaibanfenyueUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * The path is built as worknumber/taskid/taskhistoryid/type after DAIBANFENYUE. For example,
     * "A01", "9", "4" and "1" give DAIBANFENYUE + "A01/9/4/1".
     */
    public void daibanfen(String worknumber, String taskid, String taskhistoryid, String type) {
        RequestParams requestParams = new RequestParams(Urlutils.DAIBANFENYUE + worknumber + "/" + taskid + "/" + taskhistoryid + "/" + type);
        showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                DaibanfenyueUIP.this.face.daibanfenInfo(result);
                Gson gson = new Gson();
                Log.e("成功daibanfen", result);
                DaibanfenyueBean l = gson.fromJson(result, DaibanfenyueBean.class);
                // Only a resultCode of exactly 1 reaches daibanfensuccess. Any other value goes to
                // daibanfenfailed with the parsed bean.
                if (l.getResultCode() == 1) {
                    DaibanfenyueUIP.this.face.daibanfensuccess(l);
                } else {
                    DaibanfenyueUIP.this.face.daibanfenfailed(l);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DaibanfenyueUIP.this.face.daibanfencook(ex.toString());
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
     * Has the same shape as daibanfen(), but uses BANLIENYUE as the base and applyid in place of
     * taskid. For example, "A01", "20", "4" and "1" give BANLIENYUE + "A01/20/4/1".
     */
    public void banlifen(String worknumber, String applyid, String taskhistoryid, String type) {
        RequestParams requestParams = new RequestParams(Urlutils.BANLIENYUE + worknumber + "/" + applyid + "/" + taskhistoryid + "/" + type);
        showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                DaibanfenyueUIP.this.face.banlifenInfo(result);
                Gson gson = new Gson();
                Log.e("成功banlifen", result);
                DaibanfenyueBean l = gson.fromJson(result, DaibanfenyueBean.class);
                // Applies the same numeric rule as daibanfen(), but routes to the banli callbacks.
                if (l.getResultCode() == 1) {
                    DaibanfenyueUIP.this.face.banlisuccess(l);
                } else {
                    DaibanfenyueUIP.this.face.banlifailed(l);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DaibanfenyueUIP.this.face.banlicook(ex.toString());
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
