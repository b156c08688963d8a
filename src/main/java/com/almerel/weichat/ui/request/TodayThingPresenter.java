/*
 * Serves three to-do queries over form-encoded posts and reports the Gson-parsed TodaytingBean to
 * one TodayThingCallback listener. The list and detail requests go to the same endpoint. They
 * differ only in which arguments fill the date and type fields and in which listener methods they
 * call. The keyword search uses its own endpoint but reports through the list methods. Each
 * request shows the base class's progress dialog before posting and hides it after the reply or
 * error has been handled, and outcomes are chosen by the bean's integer code, where 1 means
 * loaded.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.TodaytingBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * [待办事项网络请求Presenter]
 *
 */
public class TodayThingPresenter extends BaseRequestPresenter {
    private String defaultValue = "";
    /**
     * Shared by all three requests, so the listener must handle both list and detail outcomes.
     */
    private TodayThingCallback callback = null;
    // 网络请求结果回调接口
    public interface TodayThingCallback {
        void onTodayThingsLoaded(TodaytingBean todaytingBean);
        void onTodayThingsRejected(TodaytingBean todaytingBean);
        void onTodayThingDetailLoaded(TodaytingBean todaytingBean);
        void onTodayThingDetailRejected(TodaytingBean todaytingBean);
        void onFailure(String msg);
        void onRawResponse2(String result);
    }

    public TodayThingPresenter(FragmentActivity activity, TodayThingCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    // [网络请求]请求待办事项列表
    public void loadTodayThings(String userToken, String date, String type) {
        RequestParams params = new RequestParams(ApiUrls.TODAY_THING_URL);
        // An empty date or type leaves that field out of the body entirely, so the server sees no
        // value rather than an empty one. The code field is sent in every case.
        if (!date.equals("")) {
            params.addBodyParameter("date", date);
        }
        if (!type.equals("")) {
            params.addBodyParameter("type", type);
        }
        params.addBodyParameter("code", userToken);
        showProgress();
        Log.e("showProgressDialog55", "============");
        // [配置各种回调方法]
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Raw text is passed on before parsing, which lets the listener see the reply even
                // when the code is not 1.
                callback.onRawResponse2(result);
                Gson gson = new Gson();
                Log.e("成功today", result);
                TodaytingBean todaytingBean = gson.fromJson(result, TodaytingBean.class);
                // Integer comparison. A bean with code 1 goes to onTodayThingsLoaded, and any
                // other value goes to onTodayThingsRejected with the same bean.
                if (todaytingBean.getCode() == 1) {
                    callback.onTodayThingsLoaded(todaytingBean);
                } else {
                    callback.onTodayThingsRejected(todaytingBean);
                }
                hideProgress();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The dialog is closed before the listener is told. The listener then receives the
                // exception's toString, which is its class name followed by any message.
                hideProgress();
                //onFailure错误回调
                callback.onFailure(ex.toString());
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
    // [网络请求]请求待办事项详情
    public void loadTodayThingDetail(String userToken, String workID, String ThingTypeID) {
        // Uses the same endpoint as the list request. The work id is sent in the date field and
        // the type id in the type field, each only when non-empty.
        RequestParams params = new RequestParams(ApiUrls.TODAY_THING_URL);
        if (!workID.equals("")) {
            params.addBodyParameter("date", workID);
        }
        if (!ThingTypeID.equals("")) {
            params.addBodyParameter("type", ThingTypeID);
        }
        params.addBodyParameter("code", userToken);
        showProgress();
        Log.e("showProgressDialog56", "============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // There is no raw-response call here, unlike in the list and keyword requests.
                Gson gson = new Gson();
                Log.e("成功today" + "thing", result);
                TodaytingBean todaytingBean = gson.fromJson(result, TodaytingBean.class);
                // Code 1 selects the detail-loaded method; every other code selects the
                // detail-rejected one.
                if (todaytingBean.getCode() == 1) {
                    callback.onTodayThingDetailLoaded(todaytingBean);
                } else {
                    callback.onTodayThingDetailRejected(todaytingBean);
                }
                hideProgress();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors for the detail request are only logged and the dialog hidden; the
                // listener receives no onFailure call.
                Log.e("出错567x5", ex.toString());
                hideProgress();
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

    // [网络请求]通过关键字查询待办事项
    public void loadTodayThingsByKey(String userToken, String ThingKey) {
        // Keyword search posts to its own endpoint. An empty key omits the key field, leaving only
        // code in the body.
        RequestParams params = new RequestParams(ApiUrls.TODAY_THING_KEY_URL);
        if (!ThingKey.equals("")) {
            params.addBodyParameter("key", ThingKey);
        }
        params.addBodyParameter("code", userToken);
        showProgress();
        Log.e("showProgressDialog57", "============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse2(result);
                Gson gson = new Gson();
                Log.e("成功today", result);
                TodaytingBean todaytingBean = gson.fromJson(result, TodaytingBean.class);
                // Results reuse the list callbacks, so the method called does not tell the
                // listener whether a result came from a keyword search or a plain list request.
                if (todaytingBean.getCode() == 1) {
                    callback.onTodayThingsLoaded(todaytingBean);
                } else {
                    callback.onTodayThingsRejected(todaytingBean);
                }
                hideProgress();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failure handling matches the list request: the dialog closes, then the listener
                // receives the exception text.
                hideProgress();
                //onFailure错误回调
                callback.onFailure(ex.toString());
                Log.e("出错567c1", ex.toString());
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

}
