/*
 * Posts to the FAQI endpoint with a work number, form id, tid and type as path segments, and
 * splits the reply three ways by resultCode. fastjson reads resultCode and the data field as text.
 * Code "1" maps the reply with Gson to BiaodanBean and gives zhutisuccess its nested data plus the
 * data text. Code "2" gives zhutieventidtokens only the text, and any other code gives zhutifailed
 * the whole bean. The raw text reaches zhutisendInfo first, and errors reach zhuticook.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pelveno.lqz.bean.BiaodanBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CheckoutroomUIP extends BaseUIP {
    private CheckoutroomUIPface face;
    private String emptyText = "";

    public CheckoutroomUIP(FragmentActivity activity, CheckoutroomUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    public void checkout(String worknumber, String biformid, String tid, String type) {
        // worknumber A1, biformid 9, tid 4 and type 1 yield FAQI/A1/9/4/1; none of the segments is
        // encoded.
        RequestParams requestParams = new RequestParams(Urlutils.FAQI + "/" + worknumber + "/" + biformid + "/" + tid
                + "/" + type);
        // No progress dialog is shown before this post, unlike the other presenters, which show
        // one before sending.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                face.zhutisendInfo(result);
                Gson gson = new Gson();
                Log.e("成功1lema", result);
                //创建json对象
                JSONObject jsonObject = JSON.parseObject(result);
                String action = jsonObject.getString("data");
                if (jsonObject.getString("resultCode").equals("1")) {
                    showProgressDialog();
                    BiaodanBean loginBean = gson.fromJson(result, BiaodanBean.class);
                    // For code "1" only the nested data bean is passed on, while the failure
                    // branch hands over the full bean, including its result code.
                    BiaodanBean.DataBean dataBean = loginBean.getData();
                    face.zhutisuccess(dataBean, action);
                } else if (jsonObject.getString("resultCode").equals("2")) {
                    face.zhutieventidtokens(action);
                } else {
                    BiaodanBean loginBean = gson.fromJson(result, BiaodanBean.class);
                    loginBean.getData();
                    //传值
                    face.zhutifailed(loginBean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.zhuticook(ex.toString());
                Log.e("出错567", ex.toString());
                dismissProgressDialog();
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


    public interface CheckoutroomUIPface {
        void zhutisuccess(BiaodanBean.DataBean dataBean, String action);

        void zhutifailed(BiaodanBean bean);

        void zhuticook(String error);

        void zhutisendInfo(String result);

        void zhutieventidtokens(String action);
    }
}
