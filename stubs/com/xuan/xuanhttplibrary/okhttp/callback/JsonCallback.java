// Stand-in for the app's local OkHttp helper module: hands on the reply's text as it is.
package com.xuan.xuanhttplibrary.okhttp.callback;

public abstract class JsonCallback extends AbstractCallback<String> {

    public abstract void onResponse(String result);

    @Override
    protected String parse(String body) {
        return body;
    }

    @Override
    protected void deliver(String result) {
        onResponse(result);
    }
}
