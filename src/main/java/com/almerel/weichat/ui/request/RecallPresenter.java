/*
 * Posts a recall request whose path carries a student, work, item and app identifier, and reports
 * the result to the RecallView passed at construction. The raw reply reaches the view first, then
 * Gson parses it into a ShouhuiBean that is routed by result code, and progress is hidden last. A
 * transport error hides progress before passing the exception text on.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.ShouhuiBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RecallPresenter extends BaseRequestPresenter {

    public interface RecallView {
        void showRecallResponse(String resp);

        void showRecallSuccess(ShouhuiBean data);

        void showRecallError(ShouhuiBean data);

        void showRecallFailure(String message);

    }

    private RecallView callback;
    private String defaultValue = "";

    public RecallPresenter(FragmentActivity activity, RecallView callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    public void loadRecall(String studentId,String workid,String itemid,String appid) {
        // Identifiers are joined with slashes in the given order: "s", "w", "i", "a" yields
        // RECALL_URL followed by "s/w/i/a"; the POST has no body fields.
        RequestParams params = new RequestParams(ApiUrls.RECALL_URL+studentId+"/"+workid+"/"+itemid+"/"+appid);
        showProgress();
        Log.e("showProgressDialog28","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.showRecallResponse(result);
                Gson gson = new Gson();//用于解析json串
                Log.e("成功shouhui",result);
                ShouhuiBean info = gson.fromJson(result, ShouhuiBean.class);
                // resultCode is compared as the string "1", with the literal first so a null code
                // goes to showRecallError rather than throwing.
                if ("1".equals(info.getResultCode()) ){
                    callback.showRecallSuccess(info);
                } else {
                    callback.showRecallError(info);
                }
                hideProgress();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.showRecallFailure(ex.toString());
                Log.e("出错567w6", ex.toString());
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
