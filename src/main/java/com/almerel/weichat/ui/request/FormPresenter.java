/*
 * Requests a form by putting the address, user token, a second address value and the work id into
 * the path, then branches on the reply's resultCode. fastjson extracts data and resultCode for the
 * decision, while Gson maps the whole reply to a BiaodanBean when the listener needs typed form
 * data. Code "1" hands over the inner DataBean together with the raw data text. Code "2" hands
 * over only the data text, and any other code hands over the full bean.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.almerel.weichat.bean.BiaodanBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * [表格网络请求Presenter ]
 *
 */
public class FormPresenter extends BaseRequestPresenter {
    private String defaultValue = "";
    private FormCallback callback = null;
    // 网络请求结果回调接口
    public interface FormCallback {
        void onFormLoaded(BiaodanBean.DataBean dataBean, String all);
        void onFormDuplicate(String jsonstr);
        void onFormOther(BiaodanBean jsonstr);
        void onFailure(String msg);
        void onRawResponse(String result);
    }

    public FormPresenter(FragmentActivity activity, FormCallback callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    // [网络请求]请求表单
    public void loadForm(String ip, String userToken, String uipUrl, String workID) {
        // Each argument becomes one slash-separated segment after FORM_URL, in the order ip,
        // token, uipUrl, workID.
        RequestParams params = new RequestParams(ApiUrls.FORM_URL + "/" + ip + "/" + userToken + "/" + uipUrl + "/" + workID);
        // [配置各种回调方法]
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onRawResponse(result);
                Gson gson = new Gson();
                Log.e("成功1" + "lema", result);
                JSONObject jsonObject = JSON.parseObject(result);
                // data is kept as text so the listener receives it unchanged beside the parsed
                // bean.
                String data2 = jsonObject.getString("data");

                if (jsonObject.getString("resultCode").equals("1")) {//成功之后
                    //获取表单信息
                    showProgress();
                    Log.e("showProgressDialog11", "============");
                    BiaodanBean.DataBean bean = gson.fromJson(result, BiaodanBean.class).getData();
                    callback.onFormLoaded(bean, data2);
                } else if (jsonObject.getString("resultCode").equals("2")) {
                    callback.onFormDuplicate(data2);
                } else {
                    BiaodanBean biaodanBean = gson.fromJson(result, BiaodanBean.class);
                    BiaodanBean.DataBean bean = biaodanBean.getData();
                    callback.onFormOther(biaodanBean);
                }
                hideProgress();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Closed before the listener is told, matching the order used in the other
                // presenters.
                hideProgress();
                //onFailure错误回调
                callback.onFailure(ex.toString());
                Log.e("出错56721", ex.toString());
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
