/*
 * Fetches data from the fixed SCHOOLDATE address with a parameterless GET and reports it through
 * the SchooldateUIPface supplied at construction. The raw text goes to schooldateInfo, and the
 * parsed SchooldateBean then goes to schooldatesuccess or schooldatefailed. Errors go to
 * schooldatecook.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.SchooldateBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SchooldateUIP extends BaseUIP {
    private SchooldateUIPface face;

    public interface SchooldateUIPface {
        void schooldateInfo(String str);

        void schooldatecook(String str);

        void schooldatefailed(SchooldateBean loginBean);

        void schooldatesuccess(SchooldateBean loginBean);
    }

    public SchooldateUIP(FragmentActivity activity, SchooldateUIPface schooldateUIPface) {
        this.face = schooldateUIPface;
        setActivity(activity);
    }

    /**
     * No arguments are sent; each call starts a new request and opens the progress dialog, which
     * is closed again in onSuccess or onError.
     */
    public void schooldate() {
        RequestParams params = new RequestParams(Urlutils.SCHOOLDATE);
        showProgressDialog();
        x.http().get(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                SchooldateUIP.this.face.schooldateInfo(result);
                Gson gson = new Gson();
                Log.e("成功schooldate",result);
                SchooldateBean loginBean = gson.fromJson(result, SchooldateBean.class);
                // Unlike the other request classes here, success is decided by the bean's
                // isSuccess flag rather than a numeric code of 1, so a reply whose flag is false
                // goes to schooldatefailed whatever else it holds.
                if(loginBean.isSuccess()){
                    face.schooldatesuccess(loginBean);
                }else{
                    face.schooldatefailed(loginBean);
                }
                dismissProgressDialog();
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                SchooldateUIP.this.face.schooldatecook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567", ex.toString());
            }

            public void onCancelled(Callback.CancelledException cex) {
            }

            public void onFinished() {
                Log.e("wancheng","11");
            }
        });
    }
}
