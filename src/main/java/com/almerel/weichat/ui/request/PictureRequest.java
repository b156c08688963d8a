/*
 * Requests the picture data for one numeric id and reports it through PictureCallback while a
 * progress indicator is shown. The raw body reaches onRaw, then Gson builds a PictureBean whose
 * code picks onPictureLoaded or onPictureRejected, and progress is hidden afterwards. A transport
 * failure hides progress and passes the exception text to onError4, the only error method this
 * callback has.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.PictureBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PictureRequest extends BaseRequestPresenter {

    private PictureCallback callback;

    public interface PictureCallback {
        void onRaw(String responseString);

        void onError4(String ex);

        void onPictureLoaded(PictureBean bean);

        void onPictureRejected(PictureBean bean);

    }

    public PictureRequest(final FragmentActivity activity, PictureCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    public void fetchPicture(final int id) {
        RequestParams params = new RequestParams(ApiUrls.PICTURE_URL);
        // The integer id is converted to text for the form field "specialId", so 7 is sent as "7".
        params.addBodyParameter("specialId", String.valueOf(id));
        showProgress();
        Log.e("showProgressDialog38", "============");
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                callback.onRaw(result);
                Gson gson = new Gson();
                Log.e("成功1dfxsdpi", result);
                PictureBean bean = gson.fromJson(result, PictureBean.class);
                // A code of 1 means success; any other value passes the bean to onPictureRejected
                // so its details stay readable.
                if (bean.getCode() == 1) {
                    callback.onPictureLoaded(bean);
                } else {
                    callback.onPictureRejected(bean);
                }

                hideProgress();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();

                callback.onError4(ex.toString());
                Log.e("出错567vv1", ex.toString());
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
