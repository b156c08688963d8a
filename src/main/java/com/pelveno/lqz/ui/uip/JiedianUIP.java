/*
 * POSTs a node lookup built from a work id, an id and a node id, and sorts the reply into one of
 * three outcomes by its resultCode. The body is first read with fastjson to get the code and the
 * "data" field as text. Gson then maps the whole body to JiedianBean, but only when it is needed.
 * Unlike most requests here, the raw body is not forwarded as is; JiedianUIPInfo receives only the
 * data text, and only for code 2. The progress dialog spans the request.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pelveno.lqz.bean.JiedianBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class JiedianUIP extends BaseUIP {
    private String placeholder = "";
    /**
     * Callbacks: Info takes the data text for code 2, success and failed take the mapped bean, and
     * cook takes the error text.
     */
    public interface JiedianUIPface {
        void JiedianUIPInfo(String data);
        void JiedianUIPsuccess(JiedianBean data);
        void JiedianUIPfailed(JiedianBean data);
        void JiedianUIPcook(String data);

    }
    private JiedianUIPface face;
    public JiedianUIP(FragmentActivity activity, JiedianUIPface list) {
        this.face = list;
        this.setActivity(activity);
    }

    public void jiedian(String workid,String id,String nodeid) {
        // The path is JIEDIAN + workid/id/nodeid; for example "w", "5" and "n9" give JIEDIAN +
        // "w/5/n9".
        RequestParams params=new RequestParams(Urlutils.JIEDIAN+workid+"/"+id+"/"+ nodeid);
        Log.e("FFFFFFFFFFFFAWER",Urlutils.JIEDIAN+workid+"/"+id+"/"+ nodeid);
        showProgressDialog();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                Log.e("成功handled888",data);
                JSONObject js = JSON.parseObject(data);
                // The "data" field is read as text whatever its JSON type, for use by the code-2
                // branch.
                String da=js.getString("data");
                String resultCode=js.getString("resultCode");
                // Code "1" maps the body into JiedianBean for success. Code "2" skips the mapping
                // and passes only the data text. Any other value, including a missing code, maps
                // the bean and reports failure.
                if ("1".equals(resultCode)){
                    JiedianBean loginBean = gson.fromJson(data, JiedianBean.class);
                    face.JiedianUIPsuccess(loginBean);
                }else if ("2".equals(resultCode)){
                    face.JiedianUIPInfo(da);
                }else {
                    JiedianBean loginBean = gson.fromJson(data, JiedianBean.class);
                    face.JiedianUIPfailed(loginBean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Errors are forwarded as text before the dialog is closed.
                face.JiedianUIPcook(throwable.toString());
                dismissProgressDialog();
                Log.e("出错567",throwable.toString());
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
