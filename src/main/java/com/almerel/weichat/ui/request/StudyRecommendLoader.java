/*
 * Requests study recommendations with a GET that takes no parameters and passes the parsed
 * StudytuijianBean to a StudyRecommendCallback. The constructor attaches the activity to the base
 * presenter, and each request sits between showProgress and hideProgress. The raw body reaches
 * onRawResponse before the bean's code picks the success or failure hook.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.StudytuijianBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StudyRecommendLoader extends BaseRequestPresenter {

    private StudyRecommendCallback callback;

    public interface StudyRecommendCallback {
        void onRecommendations(StudytuijianBean tuijianbean);

        void onRecommendationsFailure(StudytuijianBean tuijianbean);

        void onRawResponse(String rawResponse);

        void onError(String error);
    }

    public StudyRecommendLoader(FragmentActivity activity, StudyRecommendCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    public void loadStudyRecommendations() {
        RequestParams studytuijian = new RequestParams(ApiUrls.STUDY_RECOMMEND_URL);
        showProgress();
        Log.e("showProgressDialog51", "============");
        x.http().get(studytuijian, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onError(ex.toString());
                Log.e("出错567z1", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                // The body is delivered before parsing, so the caller has it even when it does not
                // map onto StudytuijianBean.
                callback.onRawResponse(result);
                Gson gson = new Gson();
                Log.e("成功TUIJIAN", result);
                StudytuijianBean entity = gson.fromJson(result, StudytuijianBean.class);
                int code = entity.getCode();
                // Only code 1 is success; for example, a reply with code 0 calls
                // onRecommendationsFailure with that bean, then hideProgress runs.
                if (code == 1) callback.onRecommendations(entity);
                else callback.onRecommendationsFailure(entity);
                hideProgress();
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }
}
