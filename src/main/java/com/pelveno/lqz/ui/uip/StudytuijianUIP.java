/*
 * Fetches data from the fixed STUDYTUIJAIN address with a GET that sends no parameters, and
 * reports it through the StudytuijianUIPface given at construction. The raw text goes to
 * tuijianInfo before parsing. The StudytuijianBean then goes to tuijiansuccess when its code is 1
 * and to tuijianfailed otherwise. Request errors reach tuijiancook as the exception's text.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.StudytuijianBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StudytuijianUIP extends BaseUIP {
    private StudytuijianUIPface face;

    public interface StudytuijianUIPface {
        void tuijianInfo(String str);

        void tuijiancook(String str);

        void tuijianfailed(StudytuijianBean loginBean);

        void tuijiansuccess(StudytuijianBean loginBean);
    }

    public StudytuijianUIP(FragmentActivity activity, StudytuijianUIPface studytuijianUIPface) {
        this.face = studytuijianUIPface;
        setActivity(activity);
    }

    /**
     * Each call opens the progress dialog, which is closed only at the end of onSuccess or in
     * onError; onCancelled does nothing, so cancellation does not close it.
     */
    public void studytuijian() {
        RequestParams params = new RequestParams(Urlutils.STUDYTUIJAIN);
        showProgressDialog();
        x.http().get(params, new Callback.CommonCallback<String>() {

            public void onSuccess(String result) {
                StudytuijianUIP.this.face.tuijianInfo(result);
                Gson gson = new Gson();
                Log.e("成功" + "TUIJIAN", result);
                StudytuijianBean loginBean = gson.fromJson(result, StudytuijianBean.class);
                // A code of 1 is success; 0 or any other number sends the parsed bean to
                // tuijianfailed.
                if (loginBean.getCode() == 1) {
                    face.tuijiansuccess(loginBean);
                } else {
                    face.tuijianfailed(loginBean);
                }
                dismissProgressDialog();
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                StudytuijianUIP.this.face.tuijiancook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567", ex.toString());
            }

            public void onCancelled(Callback.CancelledException cex) {
            }

            public void onFinished() {
                Log.e("wancheng", "11");
            }
        });
    }
}
