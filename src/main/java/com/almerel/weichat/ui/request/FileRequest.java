/*
 * Runs two GET lookups keyed by a department id: a paged file list and a notice file. Neither
 * takes an activity or shows progress. Each lookup has its own bean, MucFileimportBean or
 * NoticefileBean, and its own raw, success, failure and error callbacks. In both, the parsed
 * numeric code of 1 picks success and any other code picks failure.
 */
package com.almerel.weichat.ui.request;

import android.util.Log;

import com.almerel.weichat.bean.MucFileimportBean;
import com.almerel.weichat.bean.NoticefileBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FileRequest {

    private String placeholder = "";
    private FileCallback listener;

    /**
     * The FileList* methods belong to loadFileList and the Notice* methods to loadNoticeFile. In
     * each group the raw callback fires before success or failure, and the error callback is used
     * when the request fails.
     */
    public interface FileCallback {
        void onFileListSuccess(MucFileimportBean bean);
        void onNoticeSuccess(NoticefileBean bean);
        void onFileListFailure(MucFileimportBean bean);
        void onNoticeFailure(NoticefileBean bean);
        void onFileListRaw(String result);
        void onFileListError(String error);
        void onNoticeRaw(String result);
        void onNoticeError(String error);
    }

    public FileRequest(FileCallback callback) {
        this.listener = callback;
    }

    /**
     * depId is appended directly to FILE_LIST_URL. Mind the order of the arguments:
     * loadFileList("3", 20, 1) asks for page 1 with 20 entries per page for department "3", sent
     * as the text parameters "20" and "1".
     */
    public void loadFileList(String depId, int pageSize, int page) {
        String url = ApiUrls.FILE_LIST_URL + depId;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("pageSize", String.valueOf(pageSize));
        params.addBodyParameter("page", String.valueOf(page));
        Log.e("showProgressDialog22","============");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onFileListRaw(result);
                com.google.gson.Gson gSon12 = new com.google.gson.Gson();
                Log.e("成功filew",result);
                MucFileimportBean baseactivity11 = gSon12.fromJson(result, MucFileimportBean.class);
                // Only a numeric code of 1 reaches onFileListSuccess; anything else goes to
                // onFileListFailure.
                if (baseactivity11.getCode() == 1) {
                    listener.onFileListSuccess(baseactivity11);
                } else {
                    listener.onFileListFailure(baseactivity11);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.onFileListError(ex.toString());
                Log.e("出错567rr", ex.toString());
            }

            @Override
            public void onFinished() {
                Log.e("wancheng", "11");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }

    public void loadNoticeFile(String depId) {
        String url = ApiUrls.NOTICE_FILE_URL + depId;
        RequestParams params = new RequestParams(url);
        // Unlike loadFileList, this lookup sets a 3000 ms connect timeout, so a connection not
        // made within 3 seconds ends in onNoticeError.
        params.setConnectTimeout(3000);
        Log.e("showProgressDialog23","============");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onNoticeRaw(result);
                com.google.gson.Gson gSon12 = new com.google.gson.Gson();
                Log.e("成功filewSSS",result);
                NoticefileBean baseactivity11 = gSon12.fromJson(result, NoticefileBean.class);
                // Only a numeric code of 1 reaches onNoticeSuccess; anything else goes to
                // onNoticeFailure.
                if (baseactivity11.getCode() == 1) {
                    listener.onNoticeSuccess(baseactivity11);
                } else {
                    listener.onNoticeFailure(baseactivity11);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.onNoticeError(ex.toString());
                Log.e("出错567aa", ex.toString());
            }

            @Override
            public void onFinished() {
                Log.e("wancheng", "11");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }
}
