/*
 * Posts delete and save requests for a record and reports back to a TodayWriteUIPface. Both
 * methods send form body parameters and show the BaseUIP progress dialog. On reply they pass the
 * raw body to the Info callback before Gson maps it onto TodaydeleteBean, whose code "1" picks the
 * success callback and any other value the failed one; both branches receive the bean. Network
 * errors reach the cook callback as text.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.TodaydeleteBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TodayWriteUIP extends BaseUIP {

    private TodayWriteUIPface face;

    private String emptyText = "";

    public TodayWriteUIP(FragmentActivity activity, TodayWriteUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * The record is identified only by the id body parameter.
     */
    public void todaydelete(String id) {
        RequestParams params = new RequestParams(Urlutils.TODAYDELETE);
        params.addBodyParameter("id", id);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                face.todaydeleteInfo(result);
                Gson gson = new Gson();
                Log.e("成功todaydelete", result);
                TodaydeleteBean loginBeans = gson.fromJson(result, TodaydeleteBean.class);
                // The code is held as a string here, so it is compared with equals against "1"
                // rather than numerically as in TodaytingUIP.
                if (loginBeans.getCode().equals("1")) {
                    face.todaydeletesuccess(loginBeans);
                } else {
                    face.todaydeletefailed(loginBeans);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.todaydeletecook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Log.e("wancheng", "11");
            }
        });
    }
    /**
     * Each argument maps to one body field. start, end and urgent are sent under the names
     * startTime, endTime and isurgent, so callers pass values in the server's format unchanged.
     */
    public void todaywrite(String id, String title,String content,String start,String end,String url,String urgent) {
        RequestParams params = new RequestParams(Urlutils.TODAYWRITE);
        params.addBodyParameter("id", id);
        params.addBodyParameter("title", title);
        params.addBodyParameter("content", content);
        params.addBodyParameter("startTime", start);
        params.addBodyParameter("endTime", end);
        params.addBodyParameter("url", url);
        params.addBodyParameter("isurgent", urgent);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                face.todaywriteInfo(result);
                Gson gson = new Gson();
                Log.e("成功todaywrite", result);
                // The save reply is read with the same bean class as the delete reply, so both
                // share the code field that decides the branch.
                TodaydeleteBean bean = gson.fromJson(result, TodaydeleteBean.class);
                if (bean.getCode().equals("1")) {
                    face.todaywritesuccess(bean);
                } else {
                    face.todaywritefailed(bean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.todaywritecook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Log.e("wancheng", "11");
            }
        });
    }
    /**
     * Two groups of four callbacks, one per request: Info gets the raw body, success and failed
     * get the parsed bean, and cook gets the exception text.
     */
    public interface TodayWriteUIPface {
        public void todaydeleteInfo(String result);

        public void todaydeletesuccess(TodaydeleteBean bean);

        public void todaydeletefailed(TodaydeleteBean bean);

        public void todaydeletecook(String result);

        public void todaywriteInfo(String result);

        public void todaywritesuccess(TodaydeleteBean bean);

        public void todaywritefailed(TodaydeleteBean bean);

        public void todaywritecook(String result);


    }
}
