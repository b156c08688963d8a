/*
 * Fetches schedule entries and search results for one worker and reports them to a
 * TodaytingUIPface. today and thingbiao post the same body to Urlutils.HUOQURICEHNG and differ
 * only in which callbacks receive the reply. allsearch posts to Urlutils.SEARCH but shares today's
 * callbacks. Each reply is mapped by Gson onto TodaytingBean, and an integer code of 1 selects the
 * success callback while any other selects the failed one. The BaseUIP progress dialog is shown
 * before each post and dismissed on success or error.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.TodaytingBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TodaytingUIP extends BaseUIP {

    private TodaytingUIPface face;

    private String emptyText = "";

    public TodaytingUIP(FragmentActivity activity, TodaytingUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * date and type must not be null. An empty string leaves that field out of the body, so date
     * "" with type "x" sends only type and code; code is always sent, carrying worknumber.
     */
    public void today(String worknumber, String date, String type) {
        RequestParams params = new RequestParams(Urlutils.HUOQURICEHNG);
        if (!date.equals("")) {
            params.addBodyParameter("date", date);
        }
        if (!type.equals("")) {
            params.addBodyParameter("type", type);
        }
        params.addBodyParameter("code", worknumber);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                face.todaysendInfo(result);
                Gson gson = new Gson();
                Log.e("成功today", result);
                TodaytingBean todaytingBeans = gson.fromJson(result, TodaytingBean.class);
                // Here the code is an int, so it is compared with == 1, unlike the string codes in
                // the sibling classes.
                if (todaytingBeans.getCode() == 1) {
                    face.todaysuccess(todaytingBeans);
                } else {
                    face.todayfailed(todaytingBeans);
                }

                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.todaycook(ex.toString());
                dismissProgressDialog();
                Log.e("出错56712", ex.toString());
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
     * Builds the same request as today(). Only its callbacks differ: replies go to biaosuccess and
     * biaofailed, so a listener can keep the two replies apart.
     */
    public void thingbiao(String worknumber, String date, String type) {
        RequestParams params = new RequestParams(Urlutils.HUOQURICEHNG);
        if (!date.equals("")) {
            params.addBodyParameter("date", date);
        }
        if (!type.equals("")) {
            params.addBodyParameter("type", type);
        }
        params.addBodyParameter("code", worknumber);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // No Info callback is made here, so todaysendInfo fires only for today() and
                // allsearch().
                Gson gson = new Gson();
                Log.e("成功todaything", result);
                TodaytingBean todaytingBeans = gson.fromJson(result, TodaytingBean.class);
                if (todaytingBeans.getCode() == 1) {
                    face.biaosuccess(todaytingBeans);
                } else {
                    face.biaofailed(todaytingBeans);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged and the dialog closed; no listener callback is made.
                Log.e("出错567", ex.toString());
                dismissProgressDialog();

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
     * key follows the same rule as date in today(): an empty key is left out and only code is
     * sent. Results arrive through the same four callbacks as today(), so the callback alone does
     * not show which request answered.
     */
    public void allsearch(String worknumber, String key) {
        RequestParams params = new RequestParams(Urlutils.SEARCH);
        if (!key.equals("")) {
            params.addBodyParameter("key", key);
        }

        params.addBodyParameter("code", worknumber);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                face.todaysendInfo(result);
                Gson gson = new Gson();
                Log.e("成功today", result);
                TodaytingBean todaytingBeans = gson.fromJson(result, TodaytingBean.class);
                if (todaytingBeans.getCode() == 1) {
                    face.todaysuccess(todaytingBeans);
                } else {
                    face.todayfailed(todaytingBeans);
                }

                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.todaycook(ex.toString());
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
     * The first four callbacks serve both today() and allsearch(). The biao pair serves only
     * thingbiao(), which has no raw-body or error callback.
     */
    public interface TodaytingUIPface {
        public void todaysendInfo(String result);

        public void todaysuccess(TodaytingBean bean);

        public void todayfailed(TodaytingBean bean);

        public void todaycook(String exception);

        public void biaosuccess(TodaytingBean bean);

        public void biaofailed(TodaytingBean bean);


    }
}
