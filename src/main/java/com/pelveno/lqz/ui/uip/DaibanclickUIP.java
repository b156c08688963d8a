/*
 * Opens one pending daiban item by POST and routes the reply three ways according to its
 * resultCode. The reply is read twice: fastjson pulls out data and resultCode as strings, and Gson
 * builds a DaibanclickBean only for the branches that need it. Code "1" delivers the bean together
 * with the data string. Code "2" delivers only the data string. Any other code delivers the bean
 * as a failure, and a transport error goes to daibanclickcook.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pelveno.lqz.bean.DaibanclickBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DaibanclickUIP extends BaseUIP {

    private String defaultText = "";

    //通过接口回调的方式回传数据
    public interface DaibanclickUIPface {

        /**
         * Unlike the other interfaces, daibanclicksendInfo receives the reply's data field rather
         * than the raw response, and only when resultCode is "2".
         */
        public void daibanclicksendInfo(String result);

        public void daibanclickcook(String result);

        public void daibanclicksuccess(DaibanclickBean data, String action);

        public void daibanclickfailed(DaibanclickBean field);
    }

    // 声明该回调接口
    private DaibanclickUIPface face;

    public DaibanclickUIP(FragmentActivity activity,
                          DaibanclickUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    public void daibanclickapproval(String worknumber, String taskid, String pendingThingsId) {

        // For example, worknumber "A01", taskid "9" and pendingThingsId "3" give
        // DAIBANACLICKPPROVAL + "A01/9/3". The same string is logged on the next line.
        RequestParams requestParams = new RequestParams(Urlutils.DAIBANACLICKPPROVAL + worknumber + "/" + taskid + "/" + pendingThingsId);

        Log.e("dddddddddddddddddsa", Urlutils.DAIBANACLICKPPROVAL + worknumber + "/" + taskid + "/" + pendingThingsId);
        showProgressDialog();

        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Log.e("成功click", result + "");

                // fastjson's getString returns a field as text, so if data is an object or array,
                // action holds its JSON text.
                JSONObject jsonObject = JSON.parseObject(result);
                String action = jsonObject.getString("data");
                String resultCode = jsonObject.getString("resultCode");

                // The string comparisons are checked in order. "1" goes to success with both the
                // bean and action, "2" goes to daibanclicksendInfo with action only and builds no
                // bean, and anything else goes to daibanclickfailed.
                if (resultCode.equals("1")) {
                    DaibanclickBean l = gson.fromJson(result, DaibanclickBean.class);
                    DaibanclickUIP.this.face.daibanclicksuccess(l, action);
                } else if (resultCode.equals("2")) {
                    DaibanclickUIP.this.face.daibanclicksendInfo(action);
                }else{
                    DaibanclickBean l = gson.fromJson(result, DaibanclickBean.class);
                    DaibanclickUIP.this.face.daibanclickfailed(l);
                }
                dismissProgressDialog();
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DaibanclickUIP.this.face.daibanclickcook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567zz", ex.toString());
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
