/*
 * POSTs a permission query for a form and a user and passes the reply to a listener. The raw body
 * goes to permiss. The body is then parsed with fastjson and the whole object goes to
 * permisssuccess, with no result-code check in this class. Transport errors reach permisserror as
 * text. The progress dialog opens before the request and is closed in the success or error
 * handler.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pelveno.lqz.bean.PictureBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @name 权限
 */


public class PermissionUIP extends BaseUIP {
    /**
     * permissfailed takes a PictureBean; permisssuccess takes the parsed JSON object.
     */
    public interface PermissionUIPface {
        void permiss(String data);
        void permisssuccess(JSONObject data);
        void permissfailed(PictureBean data);
        void permisserror(String data);


    }
    private PermissionUIPface face;
    public PermissionUIP(FragmentActivity activity, PermissionUIPface list) {
        this.face = list;
        this.setActivity(activity);
    }

    public void permiss(String biformid,String userid) {
        // biformid and userid go in the POST body, with userid sent under the name "username".
        RequestParams params=new RequestParams(Urlutils.PERMISSION);
        params.addBodyParameter("biformid",biformid);
        params.addBodyParameter("username", userid);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                face.permiss(data);
                Gson gson = new Gson();
                Log.e("成功permiss",data);
                final JSONObject js = JSON.parseObject(data);
                // Any response that parses goes to permisssuccess whatever its content, so the
                // listener has to inspect the object itself.
                face.permisssuccess(js);

                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The error text is forwarded before the dialog is closed.
                face.permisserror(throwable.toString());
                dismissProgressDialog();
                Log.e("出错567vv",throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng","11");
            }
        });
    }

}
