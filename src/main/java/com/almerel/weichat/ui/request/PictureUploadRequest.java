/*
 * Uploads a picture file and deletes a stored picture, both through one PictureUploadCallback,
 * with progress shown during each request. Each operation has its own raw, error, success and
 * rejected methods on that callback, so a caller handling both can tell which request answered.
 * Both parse the body with Gson into their own bean and treat the string code "200" as success,
 * unlike the other requests here that test for 1. The raw body is always delivered before parsing,
 * and progress is hidden after the outcome callback returns.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.PicturedeleteBean;
import com.almerel.weichat.bean.PictureloadBean;
import com.almerel.weichat.util.ApiUrls;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PictureUploadRequest extends BaseRequestPresenter {



    /**
     * Shared by uploadPicture and deletePicture; the paired method names keep the two flows apart.
     */
    private PictureUploadCallback callback;
    public PictureUploadRequest(final FragmentActivity activity, PictureUploadCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    public interface PictureUploadCallback {
        void onUploadRaw(String responseString);

        void onUploadError(String ex);

        void onDeleteRaw(String responseString);

        void onDeleteError(String ex);

        void onUploaded(PictureloadBean bean);

        void onUploadRejected(PictureloadBean bean);

       void onDeleted(PicturedeleteBean bean);

        void onDeleteRejected(PicturedeleteBean bean);

    }



    /**
     * The file is sent as a multipart body part under the field name "prestudentFile".
     */
    public void uploadPicture(final File f) {
        RequestParams params = new RequestParams(ApiUrls.PICTURE_UPLOAD_URL);
        ((BaseParams) params).setMultipart(true);
        params.addBodyParameter("prestudentFile", f, "multipart/form-data");
        showProgress();
        Log.e("showProgressDialog39", "============");
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onUploadRaw(result);
                Gson gson = new Gson();
                Log.e("成功iioo", result);
                PictureloadBean bean = gson.fromJson(result, PictureloadBean.class);
                // getCode returns a String here, so the comparison is textual: "200" uploads,
                // while "500" or "0" go to onUploadRejected.
                if (bean.getCode().equals("200")) {
                    callback.onUploaded(bean);
                } else {
                    callback.onUploadRejected(bean);
                }

                hideProgress();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();

                callback.onUploadError(ex.toString());
                Log.e("出错567a1", ex.toString());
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
     * Asks the server to remove a picture by the path it knows, sent as the form field "imgpath".
     */
    public void deletePicture(String imgPath) {
        RequestParams paramsD = new RequestParams(ApiUrls.PICTURE_DELETE_URL);
        paramsD.addBodyParameter("imgpath", imgPath);
        showProgress();
        Log.e("showProgressDialog40", "============");
        x.http().post(paramsD, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onDeleteRaw(result);
                Gson gson = new Gson();
                Log.e("成功iiooD", result);
                PicturedeleteBean bean = gson.fromJson(result, PicturedeleteBean.class);
                // As with uploads, only the exact string "200" counts as a successful delete; any
                // other code reaches onDeleteRejected with the parsed bean.
                if (bean.getCode().equals("200")) {
                    callback.onDeleted(bean);
                } else {
                    callback.onDeleteRejected(bean);
                }

                // Progress is hidden only after the delete callbacks return, so the indicator
                // stays up while the caller reacts.
                hideProgress();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();

                callback.onDeleteError(ex.toString());
                Log.e("出错567a2", ex.toString());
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
