// Stand-in for the app's local OkHttp helper module: reads the reply on OkHttp's thread and hands
// it to the caller on the main thread.
package com.xuan.xuanhttplibrary.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class AbstractCallback<R> implements Callback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Turns the body of a reply into the value given to {@link #deliver}. */
    protected abstract R parse(String body) throws Exception;

    protected abstract void deliver(R result);

    public abstract void onError(Call call, Exception e);

    @Override
    public void onFailure(final Call call, final IOException e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onError(call, e);
            }
        });
    }

    @Override
    public void onResponse(final Call call, Response response) {
        final R result;
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            result = parse(response.body().string());
        } catch (final Exception e) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onError(call, e);
                }
            });
            return;
        } finally {
            response.close();
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                deliver(result);
            }
        });
    }
}
