/*
 * Sends one POST whose parameters travel in the URL path, then reports the reply through
 * CuibanUIPface. On a reply, the raw string goes out first, followed by the Gson-parsed CuibanBean
 * sent to the success or failed callback. A transport error sends the exception text to cuibancook
 * instead. The inherited progress dialog is shown before the post and dismissed in both the
 * success and error handlers.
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

public class CuibanUIP extends BaseUIP {

    private String defaultText = "";

    //通过接口回调的方式回传数据
    public interface CuibanUIPface {

        /**
         * cuibanInfo receives the raw reply, cuibansuccess and cuibanfailed receive the parsed
         * bean, and cuibancook receives error text.
         */
        public  void cuibanInfo(String courseInfo);

        public  void cuibancook(String courseInfo);

        public  void cuibansuccess(CuibanBean data);

        public  void cuibanfailed(CuibanBean field);
    }

    // 声明该回调接口
    private CuibanUIPface face;

    public CuibanUIP(FragmentActivity activity,
                     CuibanUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    public void cuiban(String worknumber, String p, String type) {
        // The path is built by plain concatenation with "/" separators. For example, worknumber
        // "A01", p "2" and type "1" give CUIBAN + "A01/2/1". Values are not encoded, so a "/"
        // inside one adds an extra path segment.
        RequestParams requestParams = new RequestParams(Urlutils.CUIBAN + worknumber + "/" + p + "/" + type);
        showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                CuibanUIP.this.face.cuibanInfo(result);
                Gson gson = new Gson();
                Log.e("成功cuiban", result);
                CuibanBean l = gson.fromJson(result, CuibanBean.class);
                // resultCode is compared as a string with the literal first, so a missing (null)
                // resultCode goes to cuibanfailed rather than throwing.
                if ("1".equals(l.getResultCode())) {
                    CuibanUIP.this.face.cuibansuccess(l);
                } else {
                    CuibanUIP.this.face.cuibanfailed(l);
                }
                dismissProgressDialog();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                CuibanUIP.this.face.cuibancook(ex.toString());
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
