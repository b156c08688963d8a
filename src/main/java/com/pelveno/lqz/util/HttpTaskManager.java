package com.pelveno.lqz.util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 界面发出的请求，界面关闭时一起取消
 */
public class HttpTaskManager {
    private final List<Call> calls = new ArrayList<>();

    /**
     * Synchronized so that cancelling and clearing happen as one step. Clearing keeps the same
     * calls from being cancelled a second time.
     */
    public synchronized void cancelAll() {
        for (Call call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}
