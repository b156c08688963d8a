/*
 * POSTs a single action to a path built from a work id, a process id, an item id and a fourth
 * segment, da. The outcome is reported to a listener. The raw body is delivered first. Gson then
 * maps it to ShouhuiBean, and a resultCode of "1" selects handledshousuccess while anything else
 * selects handledshoufailed. Transport errors go to handledshoucook. The progress dialog spans the
 * request and is closed in the success or error handler.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.ShouhuiBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @name 待办事项
 */


public class HandledshouUIP extends BaseUIP {
    private String placeholder = "";
    public interface HandledshouUIPface {
        void handledshousendInfo(String data);
        void handledshousuccess(ShouhuiBean data);
        void handledshoufailed(ShouhuiBean data);
        void handledshoucook(String data);

    }
    private HandledshouUIPface face;
    public HandledshouUIP(FragmentActivity activity, HandledshouUIPface list) {
        this.face = list;
        this.setActivity(activity);
    }

    public void handledshou(String workid,String processid,String id,String da) {
        // Four segments are joined with slashes, so ("w1", "p2", "i3", "d4") gives SHOUHUI +
        // "w1/p2/i3/d4".
        RequestParams params=new RequestParams(Urlutils.SHOUHUI+workid+"/"+processid+"/"+ id+"/"+da);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                face.handledshousendInfo(data);
                Gson gson = new Gson();
                Log.e("成功shouhui",data);
                ShouhuiBean loginBean = gson.fromJson(data, ShouhuiBean.class);
                // resultCode is compared as the text "1" from the literal side, so a missing code
                // goes to handledshoufailed rather than throwing.
                if ("1".equals(loginBean.getResultCode())){
                    face.handledshousuccess(loginBean);
                }else {
                    face.handledshoufailed(loginBean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The listener receives only the throwable's text, after which the dialog is
                // closed.
                face.handledshoucook(throwable.toString());
                dismissProgressDialog();
                Log.e("出错567",throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng","11");
            }
        });
    }




}
