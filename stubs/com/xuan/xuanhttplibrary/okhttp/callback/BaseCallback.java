// Stand-in for the app's local OkHttp helper module: a reply {resultCode, resultMsg, data} whose
// data is one object of the given class.
package com.xuan.xuanhttplibrary.okhttp.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

public abstract class BaseCallback<T> extends AbstractCallback<ObjectResult<T>> {
    private final Class<T> clazz;

    public BaseCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void onResponse(ObjectResult<T> result);

    @Override
    protected ObjectResult<T> parse(String body) {
        JSONObject json = JSON.parseObject(body);
        ObjectResult<T> result = new ObjectResult<>();
        result.setResultCode(json.getIntValue("resultCode"));
        result.setResultMsg(json.getString("resultMsg"));
        Object data = json.get("data");
        if (data != null) {
            result.setData(clazz == String.class ? clazz.cast(data.toString())
                    : JSON.parseObject(JSON.toJSONString(data), clazz));
        }
        return result;
    }

    @Override
    protected void deliver(ObjectResult<T> result) {
        onResponse(result);
    }
}
