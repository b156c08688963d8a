/*
 * Fetches one page of records for a course by posting courseId and page to the PINGLUN endpoint,
 * then hands the reply to the PinglunUIPface supplied at construction. On a reply, the raw text
 * goes to pinglunsendInfo first. The parsed PinglunBean then goes to pinglunsuccess when its code
 * is 1, else to pinglunfailed.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.PinglunBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PinglunUIP extends BaseUIP {
    private String placeholder = "";
    private PinglunUIPface face;

    public interface PinglunUIPface {
        void pingluncook(String str);

        void pinglunfailed(PinglunBean loginBean);

        void pinglunsendInfo(String str);

        void pinglunsuccess(PinglunBean loginBean);
    }

    public PinglunUIP(FragmentActivity activity, PinglunUIPface pinglunUIPface) {
        this.face = pinglunUIPface;
        setActivity(activity);
    }

    /**
     * Both arguments are sent unchanged as strings, so the caller passes the page already
     * formatted, for example "2". A cancelled request calls no method of face and does not reach
     * dismissProgressDialog.
     */
    public void pinglun(String courseId, String page) {
        RequestParams params = new RequestParams(Urlutils.PINGLUN);
        params.addBodyParameter("courseId", courseId);
        params.addBodyParameter("page", page);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                PinglunUIP.this.face.pinglunsendInfo(result);
                Gson gson = new Gson();
                Log.e("成功"+"pinglun", result);
                PinglunBean loginBean = gson.fromJson(result, PinglunBean.class);
                if(loginBean.getCode()==1){
                    face.pinglunsuccess(loginBean);
                }else{
                    face.pinglunfailed(loginBean);
                }
                dismissProgressDialog();
            }

            // Errors reach pingluncook only as the exception's toString text, so the listener gets
            // no bean or status code on this path.
            public void onError(Throwable ex, boolean isOnCallback) {
                PinglunUIP.this.face.pingluncook(ex.toString());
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
