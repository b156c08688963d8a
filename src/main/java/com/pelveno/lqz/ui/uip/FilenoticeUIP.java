/*
 * Loads two lists for a given work id with xUtils GET requests: a paged file list and a notice
 * list. Both results go to the one listener passed to the constructor. Each request shows the
 * progress dialog before it is sent, and its success or error handler closes it. A successful
 * response is first passed raw to the Info callback. It is then parsed with Gson and routed to the
 * success or failed callback, depending on whether its code equals 1. A transport error reaches
 * the cook callback as the throwable's text.
 */
package com.pelveno.lqz.ui.uip;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.pelveno.lqz.bean.MucFileimportBean;
import com.pelveno.lqz.bean.NoticefileBean;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 描述:文件 公告
 */

public class FilenoticeUIP extends BaseUIP {
    private String placeholder = "";
    /**
     * Each request has four callbacks: the raw body, a parsed success, a parsed non-success and
     * the error text.
     */
    public interface FilenoticeUIPface {
        /**  文件列表 **/
        void fileInfo(String data);
        void filesuccess(MucFileimportBean data);
        void filefailed(MucFileimportBean data);
        void filecook(String data);
        /**  公告 **/
        void noticeInfo(String data);
        void noticesuccess(NoticefileBean data);
        void noticefailed(NoticefileBean data);
        void noticecook(String data);

    }
    /**
     * Set once in the constructor; every callback of both requests goes to this listener.
     */
    private FilenoticeUIPface face;
    public FilenoticeUIP(FragmentActivity activity, FilenoticeUIPface list) {
        this.face = list;
        this.setActivity(activity);
    }
    //文件列表
    public void filew(String workid,int pageSize,int page) {
        // The work id is appended straight to the base address with no separator, so workid "42"
        // gives FILECENTER + "42".
        RequestParams params=new RequestParams(Urlutils.FILECENTER +workid);
        // Both numbers are sent as strings, with pageSize added before page, the reverse of the
        // argument order.
        params.addBodyParameter("pageSize", pageSize+"");
        params.addBodyParameter("page", page+"");
        showProgressDialog();
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The raw body is handed over before parsing, so the listener sees it even when
                // Gson then throws.
                face.fileInfo(data);
                Gson gson = new Gson();
                Log.e("成功filew",data);
                MucFileimportBean loginBean = gson.fromJson(data, MucFileimportBean.class);
                // Only code 1 counts as success; any other code still delivers the parsed bean,
                // but to filefailed.
                if (loginBean.getCode()==1){
                    face.filesuccess(loginBean);
                }else {
                    face.filefailed(loginBean);
                }
                // This runs only after the listener callbacks return; xUtils calls onFinished
                // afterwards on both the success and error paths.
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Only the throwable's text reaches the listener; the isOnCallback flag from
                // xUtils is not used.
                face.filecook(throwable.toString());
                dismissProgressDialog();
                Log.e("出错567rr", throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng", "11");
            }
        });
    }

    //公告
    public void noticess(String workid) {
        // Follows the same pattern as filew but sends no paging parameters, only a GET on
        // NOTICENTER plus the work id.
        RequestParams params=new RequestParams(Urlutils.NOTICENTER +workid);
        showProgressDialog();
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                face.noticeInfo(data);
                Gson gson = new Gson();
                Log.e("成功filewSSS",data);
                NoticefileBean loginBean = gson.fromJson(data, NoticefileBean.class);
                // Code 1 selects noticesuccess; every other code passes the parsed bean to
                // noticefailed.
                if (loginBean.getCode()==1){
                    face.noticesuccess(loginBean);
                }else {
                    face.noticefailed(loginBean);
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                face.noticecook(throwable.toString());
                dismissProgressDialog();
                Log.e("出错567aa", throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng", "11");
            }
        });
    }



}
