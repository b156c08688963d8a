/*
 * Posts a course id and page number to the comment endpoint and reports the parsed PinglunBean
 * through CommentCallback while progress is shown. onRaw receives the unparsed body before
 * anything else. Gson maps the body, and the bean's code field chooses between onCommentsLoaded
 * and onCommentsRejected. Progress is hidden after either callback returns. A transport failure
 * hides progress first and then passes the exception text to onError.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.PinglunBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CommentRequest extends BaseRequestPresenter {

    private String message = "";

    public CommentRequest(final FragmentActivity activity, CommentCallback callback) {
        this.callback = callback;

        attachActivity(activity);
    }

    private CommentCallback callback;

    public interface CommentCallback {
        void onRaw(String responseString);

        void onCommentsLoaded(PinglunBean bean);

        void onCommentsRejected(PinglunBean bean);

        void onError(String ex);
    }

    /**
     * Both values are sent as strings: id under the form field "courseId" and pageId under "page",
     * so the caller formats the page number.
     */
    public void fetchComments(String id,String pageId) {
        RequestParams params = new RequestParams(ApiUrls.COMMENT_URL);
        params.addBodyParameter("courseId", id);
        params.addBodyParameter("page", pageId);
        showProgress();
        Log.e("showProgressDialog41", "============");
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onRaw(result);
                Gson gson = new Gson();
                Log.e("成功pinglun", result);
                PinglunBean bean= gson.fromJson(result, PinglunBean.class);

                // The check reads the bean's code field, not resultCode; only 1 is success, and
                // the full bean also reaches the rejected path.
                if (bean.getCode()==1){
                    callback.onCommentsLoaded(bean);
                }
                else {
                    callback.onCommentsRejected(bean);
                }
                hideProgress();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onError(ex.toString());
                Log.e("出错567a3", ex.toString());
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
