/*
 * Posts a special id to the PICTURE endpoint and reports the reply through the PictureUIPface
 * given at construction. On a reply, the listener first gets the raw response text. The reply
 * parsed into a PictureBean then goes to pisuccess when its code is 1 and to pifailed otherwise.
 * Request errors reach picook as the exception's text.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.PictureBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PictureUIP extends BaseUIP {
    private PictureUIPface face;

    public interface PictureUIPface {
        void piInfo(String str);

        void pifailed(PictureBean loginBean);

        void picook(String str);

        void pisuccess(PictureBean loginBean);
    }

    public PictureUIP(FragmentActivity activity, PictureUIPface pictureUIPface) {
        this.face = pictureUIPface;
        setActivity(activity);
    }

    /**
     * specialId is sent as a decimal string body parameter, so 42 becomes "42". The progress
     * dialog opened here is closed at the end of onSuccess or in onError.
     */
    public void picture(int specialId) {
        RequestParams params = new RequestParams(Urlutils.PICTURE);
        params.addBodyParameter("specialId", String.valueOf(specialId));
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                // The raw text goes out before parsing, so the listener sees it even when the bean
                // cannot be built from it.
                PictureUIP.this.face.piInfo(result);
                Gson gson = new Gson();
                Log.e("成功1dfxsdpi", result);
                PictureBean loginBean = gson.fromJson(result, PictureBean.class);
                if(loginBean.getCode()==1){
                    face.pisuccess(loginBean);
                }else{
                    face.pifailed(loginBean);
                }
                dismissProgressDialog();
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                PictureUIP.this.face.picook(ex.toString());
                dismissProgressDialog();
                Log.e("出错567vv", ex.toString());
            }

            public void onCancelled(Callback.CancelledException cex) {
            }

            public void onFinished() {
                Log.e("wancheng","11");
            }
        });
    }
}
