/*
 * POSTs a request for the items belonging to an id and reports the outcome to a listener. The raw
 * body goes to zhutisendInfo. Gson then maps it to AllOffBean, and resultCode 1 selects
 * zhutisuccess while any other code selects zhutifailed. Transport errors reach zhuticook as text.
 * The progress dialog opens before the request and closes in the success or error handler.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.AllOffBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @name 我的事项
 */


public class NeedtobeUIP extends BaseUIP {
    private String placeholder = "";
    /**
     * Implementers must provide all five callbacks, including zhutieventidtokens, which takes no
     * argument.
     */
    public interface NeedtobeUIPface {
        //sendinfo
        void zhutisendInfo(String data);
        void zhutisuccess(AllOffBean data);
        void zhutifailed(AllOffBean data);
        void zhuticook(String data);

        //eventidtokens
        void zhutieventidtokens();

    }
    private NeedtobeUIPface face;
    public NeedtobeUIP(FragmentActivity activity, NeedtobeUIPface list) {
        this.face = list;
        this.setActivity(activity);
    }
    //主页
    public void needtobe(String id) {
        // The id is appended directly to ALLOFFER with no separator.
        RequestParams params=new RequestParams(Urlutils.ALLOFFER+id);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                face.zhutisendInfo(data);
                Gson gson = new Gson();
                Log.e("成功1dfxsd",data);
                AllOffBean loginBean = gson.fromJson(data, AllOffBean.class);
                // resultCode is compared as the number 1.
                if (loginBean.getResultCode()==1){
                    face.zhutisuccess(loginBean);
                }else {
                    face.zhutifailed(loginBean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Only the throwable's text is forwarded to the listener.
                face.zhuticook(throwable.toString());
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
