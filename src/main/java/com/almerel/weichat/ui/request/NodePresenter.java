/*
 * Requests one node, identified by work, item and node path segments, and reports it to the
 * NodeView from the constructor. The reply is read twice: fastjson pulls out resultCode and data
 * to choose a branch, and Gson parses the whole reply into a JiedianBean for the two branches that
 * need it. Progress is hidden after the chosen callback on success, and before the failure
 * callback on a transport error.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.almerel.weichat.bean.JiedianBean;
import com.almerel.weichat.util.ApiUrls;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NodePresenter extends BaseRequestPresenter{

    public interface NodeView {
        void showNodeSuccess(JiedianBean data);

        void showNodeError(JiedianBean data);

        void showNodeData(String data);

        void showNodeFailure(String message);
    }

    private NodeView callback;
    private String defaultValue = "";

    public NodePresenter(FragmentActivity activity, NodeView callback) {
        this.callback = callback;
        attachActivity(activity);
    }

    public void loadNode(String work,String item,String node) {
        RequestParams params = new RequestParams(ApiUrls.NODE_URL+work+"/"+item+"/"+node);
        Log.e("FFFFFFFFFFFFAWER",ApiUrls.NODE_URL+work+"/"+item+"/"+node);
        showProgress();
        Log.e("showProgressDialog30","============");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();//用于解析json串
                Log.e("成功handled888",result);
                JSONObject jsonObject2 = JSON.parseObject(result);
                // getString returns an object or array value as its JSON text, so data reaches
                // showNodeData as a string whatever its shape.
                String data= jsonObject2.getString("data");
                String resultCode= jsonObject2.getString("resultCode");
                // There are three outcomes: "1" gives the parsed bean to showNodeSuccess, "2"
                // sends only the raw data string with no bean, and any other code, including a
                // missing one, parses the bean for showNodeError.
                if ("1".equals(resultCode) ) {
                    JiedianBean beans = gson.fromJson(result, JiedianBean.class);
                    callback.showNodeSuccess(beans);
                } else if ("2".equals(resultCode)){
                    callback.showNodeData(data);
                }else {
                    JiedianBean beans = gson.fromJson(result, JiedianBean.class);
                    callback.showNodeError(beans);
                }
                hideProgress();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
                callback.showNodeFailure(ex.toString());
                Log.e("出错567e1", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("wancheng","11");
            }
        });
    }

}
