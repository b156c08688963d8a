/*
 * Issues two independent POST requests whose results share the one QunzuUIPface given at
 * construction. qunzugong appends a work number to the QUNZU address, passes the raw text to
 * zhutisendInfo, then routes the parsed QunzucodeBean by its code to zhutisuccess or zhutifailed.
 * qunzuid posts the work number as username to QUNZUID and parses the whole reply as a JSON array
 * for bumenidsuccess. Each request opens the progress dialog and closes it on success or error,
 * and errors go to zhuticook or bumencook respectively.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.pelveno.lqz.bean.QunzucodeBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class QunzuUIP extends BaseUIP {
    private String placeholder = "";
    private QunzuUIPface face;

    public interface QunzuUIPface {
        void bumencook(String str);

        void bumenidsuccess(JSONArray jsonArray);

        void zhuticook(String str);

        void zhutifailed(QunzucodeBean loginBean);

        void zhutisendInfo(String str);

        void zhutisuccess(QunzucodeBean loginBean);
    }

    public QunzuUIP(FragmentActivity activity, QunzuUIPface qunzuUIPface) {
        this.face = qunzuUIPface;
        setActivity(activity);
    }

    /**
     * The work number travels only in the address and the POST carries no body parameters, so
     * "1001" requests QUNZU + "1001".
     */
    public void qunzugong(String worknumber) {
        RequestParams params = new RequestParams(Urlutils.QUNZU + worknumber);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                QunzuUIP.this.face.zhutisendInfo(result);
                Gson gson = new Gson();
                Log.e("成功" + "QUNZU", result);
                QunzucodeBean loginBean = gson.fromJson(result, QunzucodeBean.class);
                // Only code 1 counts as success; any other value, including 0, goes to zhutifailed
                // with the parsed bean so the listener can still read its fields.
                if(loginBean.getCode()==1){
                    face.zhutisuccess(loginBean);
                }else{
                    face.zhutifailed(loginBean);
                }
                dismissProgressDialog();
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                QunzuUIP.this.face.zhuticook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567", ex.toString());
            }

            public void onCancelled(Callback.CancelledException cex) {
            }

            public void onFinished() {
                Log.e("wancheng", "11");
            }
        });
    }
    /**
     * Unlike qunzugong, this request has no raw-text callback and no failure branch: any reply
     * that parses is passed on as the array.
     */
    public void qunzuid(String worknumber) {
        RequestParams params = new RequestParams(Urlutils.QUNZUID);
        params.addBodyParameter("username", worknumber);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Log.e("成功" + "QUNZUID", result);
                // The reply body must itself be a top-level JSON array such as [{...},{...}]; it
                // is not unwrapped from a data field.
                JSONArray jsonArray = JSONArray.parseArray(result);
                face.bumenidsuccess(jsonArray);
                dismissProgressDialog();
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                QunzuUIP.this.face.bumencook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567", ex.toString());
            }

            public void onCancelled(Callback.CancelledException cex) {
            }

            public void onFinished() {
                Log.e("wancheng", "11");
            }
        });
    }
}
