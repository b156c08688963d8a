/*
 * Posts a keyword search to one of two endpoints and reports the outcome to the listener given at
 * construction. Both public methods hand off to one private method, which builds the form fields,
 * shows the inherited progress dialog and sends the post asynchronously through xUtils. When a
 * response arrives, the raw text goes to Info first. Gson then maps it to AllsearchBean, and its
 * success flag chooses between success and failed. A transport error reaches appmecook as the
 * exception text, and the dialog is dismissed on both the response and the error path.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.AllsearchBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AllSearchUIP extends BaseUIP {
    private AllSearchUIPface face;
    private String emptyText = "";

    /**
     * setActivity links this presenter to the activity's core manager when the activity provides
     * one; see BaseUIP.
     */
    public AllSearchUIP(FragmentActivity activity, AllSearchUIPface face) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 发送搜索请求
     */
    public void searchall(String keyword, String authcodes, int page, int rows) {
        searchall(Urlutils.ALLSEARCH, keyword, authcodes, page, rows);
    }

    /**
     * 备用搜索：参数与回调同 searchall，发往 ALLSEARCHALT
     */
    public void searchallalt(String keyword, String authcodes, int page, int rows) {
        searchall(Urlutils.ALLSEARCHALT, keyword, authcodes, page, rows);
    }

    private void searchall(String url, String keyword, String authcodes, int page, int rows) {
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("keyword", keyword);
        requestParams.addBodyParameter("authcodes", authcodes);
        // page and rows are sent as decimal strings, so page 2 with rows 20 becomes the form
        // fields page=2 and rows=20.
        requestParams.addBodyParameter("page", String.valueOf(page));
        requestParams.addBodyParameter("rows", String.valueOf(rows));
        showProgressDialog();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                face.Info(result);
                Gson gson = new Gson();
                Log.e("成功appme", result);
                AllsearchBean loginBean = gson.fromJson(result, AllsearchBean.class);

                // The branch depends only on the parsed success flag, so a reply reporting failure
                // still arrives through onSuccess and goes to failed with the full bean.
                if (loginBean.isSuccess()) {
                    face.success(loginBean);
                } else {
                    face.failed(loginBean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                face.appmecook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng", "11");
            }
        });

    }

    public interface AllSearchUIPface {
        void success(AllsearchBean bean);

        void failed(AllsearchBean bean);

        void appmecook(String error);

        void Info(String result);
    }
}
