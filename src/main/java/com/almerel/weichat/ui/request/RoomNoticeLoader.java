/*
 * Fetches one page of room notices for a school and grade with a GET request and passes the parsed
 * RoomnoticeBean to a RoomNoticeCallback. The constructor attaches the activity to the base
 * presenter. Each request is bracketed by showProgress before sending and hideProgress after an
 * error or after the success hooks have run. In onSuccess the raw body is passed on first, then
 * the bean's code chooses the success or failure hook.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.almerel.weichat.bean.RoomnoticeBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RoomNoticeLoader extends BaseRequestPresenter {

    private RoomNoticeCallback callback;

    public interface RoomNoticeCallback {
        void onRoomNotices(RoomnoticeBean roombean);

        void onRoomNoticesFailure(RoomnoticeBean roombean);

        void onRawResponse(String rawResponse);

        void onError(String error);
    }

    public RoomNoticeLoader(FragmentActivity activity, RoomNoticeCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    public void loadRoomNotices(String schoolid, String gradeid, int pageNum, int pageSize) {
        // schoolid and gradeid become path segments, while pageNum and pageSize go in through
        // addBodyParameter. For example, school 12, grade 3, page 1 of size 20 gives
        // ROOM_NOTICE_URL + "12/3" with pageNum "1" and pageSize "20".
        RequestParams roomnotice = new RequestParams(ApiUrls.ROOM_NOTICE_URL + schoolid + "/" + gradeid);
        Log.e("成功schooldate", ApiUrls.ROOM_NOTICE_URL + schoolid + "/" + gradeid);
        roomnotice.addBodyParameter("pageNum", String.valueOf(pageNum));
        roomnotice.addBodyParameter("pageSize", String.valueOf(pageSize));
        showProgress();
        Log.e("showProgressDialog46", "============");
        x.http().get(roomnotice, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.onError(ex.toString());
                Log.e("出错567s4", ex.toString());
            }
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse(result);
                Gson gson = new Gson();            RoomnoticeBean entity = gson.fromJson(result, RoomnoticeBean.class);
                int code = entity.getCode();
                // A code of 1 selects onRoomNotices and any other value selects
                // onRoomNoticesFailure. hideProgress runs only after whichever hook was chosen has
                // returned.
                if (code == 1) callback.onRoomNotices(entity);
                else callback.onRoomNoticesFailure(entity);
                hideProgress();
            }
            @Override public void onFinished() { Log.e("wancheng", "11"); }
            @Override public void onCancelled(Callback.CancelledException cex) {}
        });
    }
}
