/*
 * Loads one page of a to-do list for a work id by POSTing to a path that carries the page number
 * and page size. The result goes to a listener. The raw body goes to handledsendInfo first. Gson
 * then maps it to HandledcontentBean, and resultCode 1 selects handledsuccess while any other code
 * selects handledfailed. Network errors go to handledcook. The progress dialog opens before the
 * request and is closed in the success or error handler.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.HandledcontentBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @name 待办事项
 */


public class HandledUIP extends BaseUIP {
    private String placeholder = "";
    /**
     * The four callbacks cover the raw body, success, non-success with the parsed bean, and the
     * error text.
     */
    public interface HandledUIPface {
        void handledsendInfo(String data);
        void handledsuccess(HandledcontentBean data);
        void handledfailed(HandledcontentBean data);
        void handledcook(String data);

    }
    private HandledUIPface face;
    public HandledUIP(FragmentActivity activity, HandledUIPface list) {
        this.face = list;
        this.setActivity(activity);
    }

    public void handled(String workid,int page,int pageSize) {
        // The path order is workid/page/pageSize, so ("w1", 2, 10) becomes HANDLED + "w1/2/10".
        // The parameters travel in the path, not the body.
        RequestParams params=new RequestParams(Urlutils.HANDLED+workid+"/"+page+"/"+pageSize);
        Log.e("NNNNNNNNNNNNNNNN",Urlutils.HANDLED+workid+"/"+page+"/"+pageSize);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                face.handledsendInfo(data);
                Gson gson = new Gson();
                Log.e("成功handled",data);
                HandledcontentBean loginBean = gson.fromJson(data, HandledcontentBean.class);
                // Here resultCode is compared as the number 1.
                if (loginBean.getResultCode()==1){
                    face.handledsuccess(loginBean);
                }else {
                    face.handledfailed(loginBean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Only the throwable's text is forwarded; the dialog is then closed.
                face.handledcook(throwable.toString());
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
