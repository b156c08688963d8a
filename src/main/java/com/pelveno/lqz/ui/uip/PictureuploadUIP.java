/*
 * Sends picture requests with xUtils: upload posts a file as multipart form data, and deletepic
 * posts a picture path as a form field. Each request shows the base class progress dialog and
 * hands the raw body to the listener. It then parses the body with Gson, reports success or
 * failure based on the code field, and dismisses the dialog; transport errors also dismiss it. The
 * face passed to the constructor receives every result, and the activity is registered with the
 * base class for the dialog.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.PicturedeleteBean;
import com.pelveno.lqz.bean.PictureloadBean;
import com.pelveno.lqz.util.Urlutils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Uploads and deletes pictures. Both requests share one listener and the progress dialog from the
 * base class.
 */
public class PictureuploadUIP extends BaseUIP {
    /**
     * Set once in the constructor; every callback of both requests goes to it.
     */
    private PictureuploadUIPface face;

    /**
     * Upload results come through the load methods and delete results through the delete methods.
     * Upload transport errors go to picook, and delete transport errors go to deletecook.
     */
    public interface PictureuploadUIPface {
        void deleteInfo(String str);

        void deletecook(String str);

        void deletefailed(PicturedeleteBean loginBean);

        void deletesuccess(PicturedeleteBean loginBean);

        void loadInfo(String str);

        void loadfailed(PictureloadBean loginBean);

        void loadsuccess(PictureloadBean loginBean);

        void picook(String str);
    }

    public PictureuploadUIP(FragmentActivity activity, PictureuploadUIPface pictureuploadUIPface) {
        this.face = pictureuploadUIPface;
        setActivity(activity);
    }

    public void upload(File prestudentFile) {
        RequestParams params = new RequestParams(Urlutils.PICTURELOAD);
        // Forces a multipart body so the file is sent as a part under the field name below.
        params.setMultipart(true);
        params.addBodyParameter("prestudentFile", prestudentFile, "multipart/form-data");
        showProgressDialog();
        // Posts asynchronously, so upload returns at once and the results arrive through the
        // callback below.
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                // The raw body reaches the listener before parsing, so it is delivered even if
                // parsing then throws.
                PictureuploadUIP.this.face.loadInfo(result);
                Gson gson = new Gson();
                Log.e("成功iioo", result);
                PictureloadBean loginBean = gson.fromJson(result, PictureloadBean.class);
                // Success here is the string code "200", unlike the numeric code 1 used by other
                // requests in this package.
                if(loginBean.getCode().equals("200")){
                    face.loadsuccess(loginBean);
                }else{
                    face.loadfailed(loginBean);
                }
                // Dismissed after the listener call, so the dialog is still showing while
                // loadsuccess or loadfailed runs.
                dismissProgressDialog();
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the exception text reaches the listener, not the Throwable itself.
                PictureuploadUIP.this.face.picook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567", ex.toString());
            }

            public void onCancelled(Callback.CancelledException cex) {
            }

            // Runs after both success and error; it only logs, because those paths have already
            // dismissed the dialog.
            public void onFinished() {
                Log.e("wancheng","11");
            }
        });
    }

    public void deletepic(String path) {
        RequestParams params = new RequestParams(Urlutils.PICTUREDELETE);
        // The path is sent unchanged in the imgpath form field.
        params.addBodyParameter("imgpath", path);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                // The raw response reaches deleteInfo before parsing, as loadInfo does in the
                // upload.
                PictureuploadUIP.this.face.deleteInfo(result);
                Gson gson = new Gson();
                Log.e("成功iioo" + "D", result);
                PicturedeleteBean loginBean = gson.fromJson(result, PicturedeleteBean.class);
                // This uses the same string "200" check as the upload; anything else is reported
                // through deletefailed.
                if(loginBean.getCode().equals("200")){
                    face.deletesuccess(loginBean);
                }else{
                    face.deletefailed(loginBean);
                }
                // As with the upload, the dialog closes only after deletesuccess or deletefailed
                // returns.
                dismissProgressDialog();
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                PictureuploadUIP.this.face.deletecook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567", ex.toString());
            }

            public void onCancelled(Callback.CancelledException cex) {
            }

            public void onFinished() {
                Log.e("wancheng","11");
            }
        });
    }
}
