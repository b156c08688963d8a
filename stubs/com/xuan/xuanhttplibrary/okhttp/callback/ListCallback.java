// Stand-in for the app's local OkHttp helper module: a reply {resultCode, resultMsg, data} whose
// data is a list of the given class.
package com.xuan.xuanhttplibrary.okhttp.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;

public abstract class ListCallback<T> extends AbstractCallback<ArrayResult<T>> {
    private final Class<T> clazz;

    public ListCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void onResponse(ArrayResult<T> result);

    @Override
    protected ArrayResult<T> parse(String body) {
        JSONObject json = JSON.parseObject(body);
        ArrayResult<T> result = new ArrayResult<>();
        result.setResultCode(json.getIntValue("resultCode"));
        result.setResultMsg(json.getString("resultMsg"));
        if (json.get("data") != null) {
            result.setData(JSON.parseArray(json.getString("data"), clazz));
        }
        return result;
    }

    @Override
    protected void deliver(ArrayResult<T> result) {
        onResponse(result);
    }
}
