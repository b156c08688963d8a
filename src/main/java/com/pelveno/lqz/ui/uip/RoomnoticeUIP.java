/*
 * Requests one page of results for a work number and room id with a GET to ROOMNOTICE. The two ids
 * go in the path, and the page number and size go in parameters. The raw reply goes to
 * roomnoticeInfo. The RoomnoticeBean parsed from it then goes to roomnoticesuccess when its code
 * is 1 and to roomnoticefailed otherwise. Errors reach roomnoticecook as text.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.RoomnoticeBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RoomnoticeUIP extends BaseUIP {
    private RoomnoticeUIPface face;

    public interface RoomnoticeUIPface {
        void roomnoticeInfo(String str);

        void roomnoticecook(String str);

        void roomnoticefailed(RoomnoticeBean loginBean);

        void roomnoticesuccess(RoomnoticeBean loginBean);
    }

    public RoomnoticeUIP(FragmentActivity activity, RoomnoticeUIPface roomnoticeUIPface) {
        this.face = roomnoticeUIPface;
        setActivity(activity);
    }

    public void roomnotice(String worknumber, String roomid, int pageNum, int pageSize) {
        RequestParams params = new RequestParams(Urlutils.ROOMNOTICE + worknumber + "/" + roomid);
        // The logged address shows only the path; pageNum and pageSize are added to params
        // afterward and do not appear in it.
        Log.e("成功schooldate", Urlutils.ROOMNOTICE + worknumber + "/" + roomid);
        // Paging values are converted to strings, so pageNum 3 and pageSize 20 are sent as "3" and
        // "20".
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", String.valueOf(pageSize));
        showProgressDialog();
        x.http().get(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                RoomnoticeUIP.this.face.roomnoticeInfo(result);
                Gson gson = new Gson();
                RoomnoticeBean loginBean = gson.fromJson(result, RoomnoticeBean.class);
                // A code of 1 is the only success value; the bean is parsed and handed on in both
                // branches.
                if(loginBean.getCode()==1){
                    face.roomnoticesuccess(loginBean);
                }else{
                    face.roomnoticefailed(loginBean);
                }
                dismissProgressDialog();
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                RoomnoticeUIP.this.face.roomnoticecook(ex.toString());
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
