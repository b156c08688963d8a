/*
 * Posts to the BANLICLICK endpoint with the work number, form id and type as slash-separated path
 * segments, then routes the reply three ways by its result code. fastjson first reads the data
 * field as text and reads resultCode; Gson maps the reply into BanliclickBean for every code
 * except "2". Code "1" gives banliclicksuccess the bean plus the data text, "2" gives resultcode
 * only the data text, and any other code gives banliclickfailed the bean. The raw text reaches
 * banliclickInfo before parsing, and the dialog is closed after a response or an error.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pelveno.lqz.bean.BanliclickBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BanliclickUIP extends BaseUIP {
    private BanliclickUIPface face;
    private String emptyText = "";

    public BanliclickUIP(FragmentActivity activity, BanliclickUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 发送请求
     */
    public void banliclick(String worknumber, String biformid, String type) {
        // A slash is inserted right after BANLICLICK, so worknumber A1, biformid 9 and type 1
        // yield BANLICLICK/A1/9/1; no segment is encoded.
        RequestParams requestParams = new RequestParams(Urlutils.BANLICLICK + "/" + worknumber + "/" + biformid + "/"
                + type);
        showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                face.banliclickInfo(result);
                Gson gson = new Gson();
                Log.e("成功banliclick", result);
                //创建json对象
                JSONObject jsonObject = JSON.parseObject(result);
                // When data is a JSON object, getString returns it as JSON text, so the listener
                // receives that text unparsed.
                String action = jsonObject.getString("data");
                String resultCode = jsonObject.getString("resultCode");
                if ("1".equals(resultCode)) {
                    BanliclickBean loginBean = gson.fromJson(result, BanliclickBean.class);
                    face.banliclicksuccess(loginBean, action);
                } else if ("2".equals(resultCode)) {
                    face.resultcode(action);
                } else {
                    BanliclickBean loginBean = gson.fromJson(result, BanliclickBean.class);
                    face.banliclickfailed(loginBean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.banliclickcook(ex.toString());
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

    public interface BanliclickUIPface {
        void banliclicksuccess(BanliclickBean bean, String action);

        void banliclickfailed(BanliclickBean bean);

        void banliclickcook(String error);

        void banliclickInfo(String result);

        void resultcode(String action);
    }
}
