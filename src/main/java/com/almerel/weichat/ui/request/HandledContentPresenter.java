/*
 * Fetches one page of handled content for an app and reports it to the HandledContentView passed
 * to the constructor. The raw reply goes to the view, is parsed with Gson into a
 * HandledcontentBean, and is routed to the success or error callback by its result code, after
 * which progress is hidden. Transport failures hide progress first and send the exception text.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.HandledcontentBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HandledContentPresenter extends BaseRequestPresenter {

    public interface HandledContentView {
        void showHandledResponse(String resp);

        void showHandledSuccess(HandledcontentBean data);

        void showHandledError(HandledcontentBean data);

        void showHandledFailure(String message);
    }

    private HandledContentView callback;
    private String defaultValue = "";

    public HandledContentPresenter(FragmentActivity activity, HandledContentView callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    /**
     * Page number and size become path segments: app "x", page 2, size 10 gives
     * HANDLED_CONTENT_URL plus "x/2/10", the same string that is logged.
     */
    public void loadHandledContent(String app,int pageNum, int pageSize) {
        RequestParams params = new RequestParams(ApiUrls.HANDLED_CONTENT_URL+app+"/"+pageNum+"/"+pageSize);
        Log.e("NNNNNNNNNNNNNNNN",ApiUrls.HANDLED_CONTENT_URL+app+"/"+pageNum+"/"+pageSize);
        showProgress();
        Log.e("showProgressDialog29","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.showHandledResponse(result);
                Gson gson = new Gson();//用于解析json串
                Log.e("成功handled",result);
                HandledcontentBean info = gson.fromJson(result, HandledcontentBean.class);
                // Only a result code of exactly 1 is success; a non-1 reply still reaches the
                // view, as the whole bean, through showHandledError.
                if (info.getResultCode() == 1) {
                    callback.showHandledSuccess(info);
                } else {
                    callback.showHandledError(info);
                }
                hideProgress();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.showHandledFailure(ex.toString());
                Log.e("出错567w5", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng","11");
            }
        });

    }
}
