/*
 * Variant of the online-state service that loads the user and workId once in onCreate and handles
 * network changes directly in its receiver. A connectivity change on WIFI with an address
 * beginning "10.0" sends an online request through OutlineOk and starts a one-minute timer. Each
 * tick posts TIMER to mHandler on the main thread, which then calls onLineUser. Mobile data, no
 * network or onDestroy stops the timer. OutlineOk and onLineUser reread workId from preferences on
 * each call, while the receiver and handler test the field read in onCreate.
 */
package com.pelveno.lqz.lhservice;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.pelveno.lqz.bean.LoginAuto;
import com.pelveno.lqz.bean.User;
import com.pelveno.lqz.lh.L;
import com.pelveno.lqz.lh.MyTimeTask;
import com.pelveno.lqz.lh.Utils4ip;
import com.pelveno.lqz.ui.base.CoreManager;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import okhttp3.Call;

public class NetworkStateService1 extends Service {
    private ServiceConnection conn;
    private MyService myService;
    private static final int TIMER=999;
    private ConnectivityManager connectivityManager;
    private NetworkInfo info;
    private MyTimeTask task;
    @Nullable
    private static final String tag="tag";
    User user;
    int count=1;
    String workId;
    private long startTime;
    /**
     * WIFI address from the last matching change, 0 until then; both requests send its host
     * address form.
     */
    int ip;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
//    注册广播

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络改变
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//wifi
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(mReceiver, mFilter);//用于监听网络状态发生改变时候的状态
        // User and workId are fixed for the life of the service. A later change in preferences
        // reaches the requests but not the checks in the receiver and handler.
        user = CoreManager.requireSelf(this);
        SharedPreferences settings = getApplicationContext().getSharedPreferences("myPref", getApplicationContext().MODE_PRIVATE);
        workId = settings.getString("workId", "");
    }

    //服务销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoing the registration made in onCreate stops further broadcasts from reaching this
        // instance.
        unregisterReceiver(mReceiver);//注销监听器
        stopTimer();
    }
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果相等的话就说明网络状态发生了变化
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                L.e(("网络状态已经改变"));
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // info is null when no network is active, which leads to the final branch that
                // stops the timer.
                info = connectivityManager.getActiveNetworkInfo(); // 获取活动网络连接信息.网络链接是否开启
                if (info != null && info.isAvailable()) {//info!=null表示总网络开了啦
                    String name = info.getTypeName();
                    L.e("当前网络名称：" + name);
                    if (name.equals("WIFI")){//1
                        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);//获取IP地址
                        ip = wifiMgr.getConnectionInfo().getIpAddress();
                        Utils4ip.intToInet(ip);
                        if (Utils4ip.intToInet(ip).getHostAddress().substring(0,4).equals("10.0")){

                                if (workId != "" || workId.length() > 0) {
                                    //上线
                                    OutlineOk();
                                    // The timer starts whatever the online request's result is,
                                    // since nothing here waits on its callback.
                                    setTimer();
                                    L.e("我爱你 中国");
                                }

                        }
                    }else if (name.equals("MOBILE")){//2
                        L.e("手机流量：");
                        // Mobile data stops the heartbeat without notifying the server.
                        if (task!=null){
                            stopTimer();
                        }else{L.e("task==null");}
                    }
                } else if (task!=null){
                    L.e("task"+task.toString());
                    stopTimer();
                }
            }
        }
    };
    /**
     * 处理消息
     */
    private Handler mHandler = new Handler() {
        //创建handleMessage方法，该方法执行在主线程中，用于接收消息并进行处理
        @Override
        public void handleMessage(Message msg) {
            //1.获取消息
            //2.判断消息对应的标记
            super.handleMessage(msg);
            if (msg.what==TIMER) {
                L.e("我爱你");
                // Tests the workId field from onCreate, while onLineUser then sends the value it
                // rereads from preferences.
                if (workId != "" || workId.length() > 0) {
                    onLineUser(user);//一直刷新
                }
            }
        }
    };
    private void setTimer() {
        stopTimer();
        // The period is 60 * 1000 = 60000 ms, one minute, which is ten times more often than the
        // other service's heartbeat.
        task=new com.pelveno.lqz.lh.MyTimeTask(60*1000,new TimerTask() {
            @Override
            public void run() {
                // 需要做的事:发送消息
                mHandler.sendEmptyMessage(TIMER);//每1分钟将TIMER消息发送给handler
                // handleMessage方法会接受消息，通知Handler的handleMessage更换消息
            }
        });
        task.start();
    }
    private void stopTimer(){
        // task is not reset to null after stopping, so the null checks in the receiver still see
        // the old task.
        if(task!=null){task.stop();}
    }

    /**
     * 发送心跳服务，用于向服务器端刷新用户状态
     * @param user
     */
    public void onLineUser(User user) {
            // The local workId shadows the field, so the request carries the currently stored
            // value. user must be non-null here, since getUserId is called on it without a check.
            SharedPreferences settings = getApplicationContext().getSharedPreferences("myPref", getApplicationContext().MODE_PRIVATE);
            String workId=settings.getString("workId","");
        Map<String, String> params = new HashMap<>();
        params.put("access_token", CoreManager.requireSelfStatus(NetworkStateService1.this).accessToken);
        params.put("userId", user.getUserId());
        params.put("workId", workId);
        params.put("type", "1");
        params.put("ip", "" + Utils4ip.intToInet(ip).getHostAddress());
        HttpUtils.get().url(CoreManager.requireConfig(NetworkStateService1.this).ONLINEUSER_UPDATE)
                .params(params)
                .build()
                .execute(new BaseCallback<LoginAuto>(LoginAuto.class) {
                    @Override
                    public void onResponse(ObjectResult<LoginAuto> result) {
                        // count rises only on a successful response here, not on every tick.
                        L.e("===========99:" + result+"------" + (count++));
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        L.e("onError() called with: call = [" + call + "], e = [" + e + "]");
                    }
                });
    }
    /**
     * 用户上线
     */
    public void OutlineOk() {
        // Like onLineUser, this reads workId from preferences rather than from the field. It sends
        // no userId, only the token, workId, type 1 and ip, to ONLING_MS.
        SharedPreferences settings = getApplicationContext().getSharedPreferences("myPref", getApplicationContext().MODE_PRIVATE);
        String workId = settings.getString("workId","");
        Map<String, String> params = new HashMap<>();
        params.put("access_token", CoreManager.requireSelfStatus(NetworkStateService1.this).accessToken);
        params.put("workId", workId);
        params.put("type", "1");
        params.put("ip", "" + Utils4ip.intToInet(ip).getHostAddress());
        HttpUtils.get().url(CoreManager.requireConfig(NetworkStateService1.this).ONLING_MS)
                .params(params)
                .build()
                .execute(new BaseCallback<LoginAuto>(LoginAuto.class) {
                    @Override
                    public void onResponse(ObjectResult<LoginAuto> result) {
                        L.e("===========98888:" + result);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        L.e("onError() called with: call = [" + call + "], e = [" + e + "]");
                    }
                });
    }

}
