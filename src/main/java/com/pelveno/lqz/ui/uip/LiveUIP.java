/*
 * Sends two POST requests, a paged live list and the details of one live item, and reports each
 * result to one listener. Both put their parameters in the POST body, not the path. In both
 * success handlers the progress dialog is closed first. Then the raw body is delivered, Gson maps
 * it to a bean, and code 1 selects success while any other code selects failed. Errors go to the
 * matching cook callback as text.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.LiveBean;
import com.pelveno.lqz.bean.LivedetailBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @name:直播
 */


public class LiveUIP extends BaseUIP {
    private String placeholder = "";
    /**
     * There are two groups of four callbacks, one for the list (LiveBean) and one for the details
     * (LivedetailBean).
     */
    public interface LiveUIPface {
        /**  主页  **/
        void liveInfo(String data);
        void livesuccess(LiveBean data);
        void livefailed(LiveBean data);
        void livecook(String data);
        /**  详情  **/
        void livexiangqingInfo(String data);
        void livexiangqingsuccess(LivedetailBean data);
        void livexiangqingfailed(LivedetailBean data);
        void livexiangqingcook(String data);

    }

    private LiveUIPface face;
    public LiveUIP(FragmentActivity activity, LiveUIPface list) {
        this.face = list;
        this.setActivity(activity);
    }


    //主页
    public void live(int page) {
        // The list request always sends the same fixed companyId together with the page number.
        RequestParams params=new RequestParams(Urlutils.LIVELIST);
        params.addBodyParameter("companyId", "ff8080817006a57b017009769f6e5486");
        // The page is sent as its decimal text, so page 3 goes out as "3".
        params.addBodyParameter("page", String.valueOf(page));
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The dialog is dismissed before parsing, so it closes even when Gson throws or a
                // listener callback fails.
                dismissProgressDialog();
                face.liveInfo(data);
                Gson gson = new Gson();
                Log.e("成功apply",data);
                LiveBean loginBean = gson.fromJson(data, LiveBean.class);
                // Only code 1 is success; the parsed bean reaches livefailed for every other code.
                if (loginBean.getCode() == 1) {
                    face.livesuccess(loginBean);
                } else {
                    face.livefailed(loginBean);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                face.livecook(throwable.toString());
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

    //详情
    public void livexiangqing(String id,String workId){
        // liveId and workId travel in the POST body to LIVEXIANG.
        RequestParams params=new RequestParams(Urlutils.LIVEXIANG);
        params.addBodyParameter("liveId", id);
        params.addBodyParameter("workId", workId);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // As in live, the dialog is closed before any parsing or callback.
                dismissProgressDialog();
                face.livexiangqingInfo(data);
                Gson gson = new Gson();
                Log.e("成功livelive",data);
                LivedetailBean loginBean = gson.fromJson(data, LivedetailBean.class);
                // Code 1 selects livexiangqingsuccess; any other code passes the detail bean to
                // livexiangqingfailed.
                if (loginBean.getCode()==1){
                    face.livexiangqingsuccess(loginBean);
                }else {
                    face.livexiangqingfailed(loginBean);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Only the error text reaches the listener.
                face.livexiangqingcook(throwable.toString());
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
