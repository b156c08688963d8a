/*
 * Runs keyword searches against two endpoints that take identical form parameters and report
 * through one SearchCallback. Each endpoint has its own callback family, onSearch* for the primary
 * one and onAlt* for the alternative, so a caller running both can tell whose result arrived. Both
 * deliver the raw body first, then Gson builds an AllsearchBean and its boolean success flag
 * decides between the success and failed methods. Progress is shown while a request is pending and
 * hidden after the outcome callback returns.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.AllsearchBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SearchRequest extends BaseRequestPresenter {

    private String message = "";

    public SearchRequest(final FragmentActivity activity, SearchCallback callback) {
        this.callback = callback;

        attachActivity(activity);
    }

    private SearchCallback callback;

    /**
     * The methods form two parallel sets of Raw, Success, Failed and Error, one set per search
     * method.
     */
    public interface SearchCallback {
        void onSearchRaw(String responseString);

        void onSearchSuccess(AllsearchBean bean);

        void onSearchFailed(AllsearchBean bean);

        void onSearchError(String ex);

        void onAltRaw(String responseString);

        void onAltSuccess(AllsearchBean bean);

        void onAltFailed(AllsearchBean bean);

        void onAltError(String ex);



    }

    /**
     * Page and row counts are sent as text, so page 2 with 20 rows posts "2" and "20" beside the
     * keyword and authcodes.
     */
    public void searchKeyword(String userKeyword, String authcodes, int userPagination, int userRow) {
        RequestParams params = new RequestParams(ApiUrls.SEARCH_URL);
        params.addBodyParameter("keyword", userKeyword);
        params.addBodyParameter("authcodes", authcodes);
        params.addBodyParameter("page", String.valueOf(userPagination));
        params.addBodyParameter("rows", String.valueOf(userRow));
        showProgress();
        Log.e("showProgressDialog1", "============");
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onSearchRaw(result);
                Gson gson = new Gson();
                Log.e("成功appme", result);
                AllsearchBean bean = gson.fromJson(result, AllsearchBean.class);
                // Success comes from the bean's boolean flag rather than a numeric code; a false
                // flag still passes the whole bean to onSearchFailed.
                if (bean.isSuccess()) {
                    callback.onSearchSuccess(bean);

                }
                else {
                    callback.onSearchFailed(bean);
                }
                hideProgress();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Here the error callback runs before progress is hidden, so the indicator is
                // still visible while onSearchError executes; the alternative search hides it
                // first.
                callback.onSearchError(ex.toString());
                hideProgress();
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
     * Takes the same inputs and form fields as searchKeyword but posts to SEARCH_ALT_URL and
     * reports only through the onAlt* methods.
     */
    public void searchKeywordAlt(String userKeyword, String authcodes, int userPagination, int userRow) {
        RequestParams paramsAlt = new RequestParams(ApiUrls.SEARCH_ALT_URL);
        paramsAlt.addBodyParameter("keyword", userKeyword);
        paramsAlt.addBodyParameter("authcodes", authcodes);
        paramsAlt.addBodyParameter("page", String.valueOf(userPagination));
        paramsAlt.addBodyParameter("rows",String.valueOf(userRow));
        showProgress();
        Log.e("showProgressDialog2", "============");
        x.http().post(paramsAlt, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onAltRaw(result);
                Gson gson = new Gson();
                Log.e("成功appme", result);
                AllsearchBean bean = gson.fromJson(result, AllsearchBean.class);
                // Same rule as the primary search: a true success flag goes to onAltSuccess, a
                // false one to onAltFailed.
                if (bean.isSuccess()) {
                    callback.onAltSuccess(bean);

                }
                else {
                    callback.onAltFailed(bean);
                }
                hideProgress();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onAltError(ex.toString());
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
}
