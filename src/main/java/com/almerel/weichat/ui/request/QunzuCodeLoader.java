/*
 * Posts two requests through xUtils and passes their results to the single QunzuCodeCallback given
 * at construction. loadQunzuCode appends a code to a base URL and parses the JSON reply into a
 * QunzucodeBean, whose code field picks the success or failure hook. loadQunzuId posts a username
 * form field and passes the reply on as a fastjson array. A network error goes to a separate error
 * hook for each request. Neither method shows progress, and the two share only the callback, so
 * they can run in either order.
 */
package com.almerel.weichat.ui.request;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.almerel.weichat.bean.QunzucodeBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class QunzuCodeLoader {

    private QunzuCodeCallback callback;
    private String tag = "";

    public interface QunzuCodeCallback {
        void onQunzuCodeSuccess(QunzucodeBean bean);

        void onQunzuCodeFailure(QunzucodeBean bean);

        void onQunzuIdsLoaded(JSONArray array);

        void onRawResponse4(String rawResponse);

        void onError3(String error);

        void onIdError(String error);
    }

    public QunzuCodeLoader(QunzuCodeCallback callback) {
        this.callback = callback;
    }

    public void loadQunzuCode(String code) {
        // The code is appended straight onto the URL with no separator, so the caller must pass a
        // value that is ready to be a path. Connecting gives up after 3000 milliseconds.
        RequestParams qunzu = new RequestParams(ApiUrls.QUNZU_CODE_URL + code);
        qunzu.setConnectTimeout(3000);
        Log.e("showProgressDialog45", "============");
        x.http().post(qunzu, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError3(ex.toString());
                Log.e("出错567", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse4(result);
                Gson gson = new Gson();
                Log.e("成功QUNZU", result);
                QunzucodeBean entity = gson.fromJson(result, QunzucodeBean.class);
                int code = entity.getCode();
                // Only a code of exactly 1 counts as success; for example, 0 or -1 both reach
                // onQunzuCodeFailure with the same parsed bean.
                if (code == 1) callback.onQunzuCodeSuccess(entity);
                else callback.onQunzuCodeFailure(entity);
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }

    public void loadQunzuId(String username) {
        // Unlike loadQunzuCode, the username is sent as a form body field, and no connect timeout
        // is set here.
        RequestParams qunzuid = new RequestParams(ApiUrls.QUNZU_ID_URL);
        qunzuid.addBodyParameter("username", username);
        x.http().post(qunzuid, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onIdError(ex.toString());
                Log.e("出错567", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Log.e("成功QUNZUID", result);
                // The body must be a top-level JSON array. No code is checked, so any array that
                // parses reaches onQunzuIdsLoaded.
                JSONArray array = JSONArray.parseArray(result);
                callback.onQunzuIdsLoaded(array);
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }
}
