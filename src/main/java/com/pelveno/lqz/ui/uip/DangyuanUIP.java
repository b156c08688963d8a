/*
 * Loads dangyuan data for a parent value with a GET request, the only GET among these requests.
 * The raw reply goes to dangyuansendInfo first, then is parsed with Gson into a DangyuanBean. A
 * code of 1 routes the bean to dangyuansuccess, and any other code routes it to dangyuanfailed. A
 * transport error sends the exception text to dangyuancook, and the progress dialog is dismissed
 * after either outcome.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.DangyuanBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DangyuanUIP extends BaseUIP{

    private String defaultText = "";

    //通过接口回调的方式回传数据
    public interface DangyuanUIPface {

        /**
         * dangyuansendInfo always precedes dangyuansuccess or dangyuanfailed for a reply.
         */
        public void dangyuansendInfo(String result);

        public void dangyuancook(String result);

        public void dangyuansuccess(DangyuanBean data);

        public void dangyuanfailed(DangyuanBean field);
    }

    // 声明该回调接口
    private DangyuanUIPface face;

    public DangyuanUIP(FragmentActivity activity,
                           DangyuanUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    public void dangyuan(String parent) {
        // parent is appended directly to DANGYUAN with no separator added. For example, parent
        // "12" gives DANGYUAN + "12", so any "/" must already be part of the base.
        RequestParams requestParams = new RequestParams(Urlutils.DANGYUAN + parent);
        showProgressDialog();
        x.http().get(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                DangyuanUIP.this.face.dangyuansendInfo(result);
                Gson gson = new Gson();
                Log.e("成功dangyuan", result);
                DangyuanBean l = gson.fromJson(result, DangyuanBean.class);
                // This is a numeric comparison, so only a code of exactly 1 counts as success.
                if (l.getCode() == 1) {
                    DangyuanUIP.this.face.dangyuansuccess(l);
                } else {
                    DangyuanUIP.this.face.dangyuanfailed(l);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DangyuanUIP.this.face.dangyuancook(ex.toString());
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
