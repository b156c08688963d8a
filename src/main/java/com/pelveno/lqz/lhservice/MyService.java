/*
 * A bare started service. onBind returns null, so any bindService call gets no binder.
 */
package com.pelveno.lqz.lhservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * NetworkStateService 持有其引用的后台服务（不提供绑定）
 */
public class MyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
