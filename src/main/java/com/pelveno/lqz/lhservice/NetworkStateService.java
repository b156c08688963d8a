/*
 * Background service that keeps a user marked online with a server while the device is on a
 * matching WIFI network. onStartCommand loads the saved workId and the current user. The
 * connectivity receiver calls onlineStateDeal on each network change; that method sends one online
 * request through OutlineOk and starts a timer. Each timer tick reaches mHandler on the main
 * thread and sends an onLineUser heartbeat. Switching to mobile data or losing the network stops
 * the timer, and onDestroy unregisters the receiver and stops it. The user, workId and ip fields
 * are shared by these paths.
 */
package com.pelveno.lqz.lhservice;

import android.app.Notification;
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
import android.text.TextUtils;

import com.pelveno.lqz.bean.LoginAuto;
import com.pelveno.lqz.bean.User;
import com.pelveno.lqz.lh.L;
import com.pelveno.lqz.lh.MyTimeTask;
import com.pelveno.lqz.lh.Utils4ip;
import com.pelveno.lqz.ui.base.CoreManager;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import okhttp3.Call;

public class NetworkStateService extends Service{
    private ServiceConnection conn;
    private MyService myService;
    private static final int TIMER=999;
    private static final int TIAM=888;
    private ConnectivityManager connectivityManager;
    private NetworkInfo info;
    private MyTimeTask task;
    @Nullable
    private static final String tag="tag";
    User user;
    /**
     * Counter shown in the heartbeat log, incremented once per onLineUser or onLineUser5 call.
     */
    int count=1;
    String workId;
    /**
     * Raw IPv4 address from WifiManager, set only in the WIFI branch of onlineStateDeal. It stays
     * 0 until then, and every request sends its host address form.
     */
    int ip;
    Notification notification;
    /**
     * Heartbeat period in milliseconds: 10 * 60 * 1000 = 600000, that is ten minutes, passed to
     * MyTimeTask in setTimer.
     */
    private long duration=10*60*1000;
    List list;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        list=new ArrayList<>();
        // Listens for general connectivity and WIFI changes, but onReceive acts only on
        // CONNECTIVITY_ACTION. The registration is undone in onDestroy, so the two calls must stay
        // paired.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络改变
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//wifi
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(mReceiver, mFilter);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences settings= getApplicationContext().getSharedPreferences("myPref", getApplicationContext().MODE_PRIVATE);
        // workId is read on every start command, so a value saved or cleared elsewhere since the
        // last start is seen by the next network change or heartbeat.
        workId=settings.getString("workId","");
        //工号存在时加载当前用户
        if (!TextUtils.isEmpty(workId)) {//如果工号不为空
            // The user is loaded only once: later start commands keep the cached object unless it
            // is missing or has an empty user ID.
            if (user==null || TextUtils.isEmpty(user.getUserId())) {
                user = CoreManager.requireSelf(NetworkStateService.this);
                if (TextUtils.isEmpty(user.getUserId())){//用户ID为空时清除工号
                    // Only the stored value is cleared; the workId field keeps its value until the
                    // next start command reads the empty one, after which the request methods skip
                    // their calls.
                    settings.edit().putString("workId", "").commit();
                }
            }
        }
        return super.onStartCommand(intent,flags,startId);
    }
    //服务销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and stopping the timer keeps any broadcast or TIMER tick from reaching the
        // destroyed service. stopForeground(true) also removes any foreground notification.
        unregisterReceiver(mReceiver);
        stopTimer();
        stopForeground(true);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果相等的话就说明网络状态发生了变化
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                L.e(("网络状态已经改变"));
                onlineStateDeal();
            }
        }
    };
    /**
     * 处理定时器消息，定时刷新用户在线状态
     */
    private Handler mHandler = new Handler() {
        //创建handleMessage方法，该方法执行在主线程中，用于接收消息并进行处理
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the thread that created the handler, the service's main thread. It relies on
            // onLineUser to skip the request when the user or workId is empty.
            if (msg.what==TIMER) {
                onLineUser(user);//一直刷新
            }
        }
    };

    //每10分钟发送一次在线心跳
    private void setTimer() {
        // Stopping first keeps a single task running when several network changes arrive, since
        // each matching WIFI change calls setTimer again.
        stopTimer();
        task=new com.pelveno.lqz.lh.MyTimeTask(duration ,new TimerTask() {
            @Override
            public void run() {
                // The timer's thread only posts a message; the request itself is built in
                // mHandler.
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }
    private void stopTimer(){
        // task is not reset to null after stopping, so the later null checks still see the old
        // task.
        if(task!=null){task.stop();}
    }

    /**
     * 当网络改变时先是检测是哪个网络发生了变化，然后再去断开或者联网，每次联网成功后进行一次服务器上传
     */
    private void onlineStateDeal() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // info is null when no network is active, which falls to the last branch and stops the
        // heartbeat.
        info = connectivityManager.getActiveNetworkInfo(); // 获取活动网络连接信息.网络链接是否成功
        if (info != null && info.isAvailable()) {//有可用网络
            String name = info.getTypeName();
            L.e("当前网络名称：" + name);
            if (name.equals("WIFI")){//1
                WifiManager wifiMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);//获取IP地址
                ip = wifiMgr.getConnectionInfo().getIpAddress();
                Utils4ip.intToInet(ip);
                if (Utils4ip.intToInet(ip).getHostAddress().substring(0,4).equals("10.0")){
                    if (workId != "" || workId.length() > 0) {
                        // OutlineOk makes its own user and workId check, so setTimer may start
                        // with no online request sent; the ticks then send nothing until both are
                        // set.
                        OutlineOk();
                        setTimer();//开启定时器
                    }
                }
            }else if (name.equals("MOBILE")){//2
                L.e("手机流量：");
                // Mobile data only stops the timer; no offline request is sent to the server.
                if (task!=null){
                    stopTimer();
                }else{L.e("task==null");}
            }
        } else if (task!=null){
            L.e("task"+task.toString());
            stopTimer();
        }
    }

    /**
     * 发送心跳服务，用于向服务器端刷新用户状态
     * @param user
     */
    public void onLineUser(User user) {
        // Heartbeat sent on each TIMER tick. It needs a user with an ID and a non-empty workId;
        // otherwise only the log line runs. The request sends the token, user ID, workId, type 1
        // and the last WIFI address to ONLINEUSER_UPDATE. Both callbacks ignore the outcome, so a
        // failed heartbeat is simply sent again at the next tick.
        L.e(System.currentTimeMillis()+"every 10"+"------" + (count++));//每10分钟(600000)刷新一次
        if ((user!=null)&&!TextUtils.isEmpty(user.getUserId())&&(!TextUtils.isEmpty(workId))) {
            Map<String, String> params = new HashMap<>();
            params.put("access_token", CoreManager.requireSelfStatus(NetworkStateService.this).accessToken);
            params.put("userId", user.getUserId());
            params.put("workId", workId);
            params.put("type", "1");
            params.put("ip", "" + Utils4ip.intToInet(ip).getHostAddress());
            HttpUtils.get().url(CoreManager.requireConfig(NetworkStateService.this).ONLINEUSER_UPDATE)
                    .params(params)
                    .build()
                    .execute(new BaseCallback<LoginAuto>(LoginAuto.class) {
                        @Override
                        public void onResponse(ObjectResult<LoginAuto> result) {
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                        }
                    });
        }
    }

    public void onLineUser5(User user) {
        // Sends the same ONLINEUSER_UPDATE request as onLineUser, with the same checks and
        // parameters.
        L.e(System.currentTimeMillis()+"every 10"+"------" + (count++));//每10分钟(600000)刷新一次
        if ((user!=null)&&!TextUtils.isEmpty(user.getUserId())&&(!TextUtils.isEmpty(workId))) {
            Map<String, String> params = new HashMap<>();
            params.put("access_token", CoreManager.requireSelfStatus(NetworkStateService.this).accessToken);
            params.put("userId", user.getUserId());
            params.put("workId", workId);
            params.put("type", "1");
            params.put("ip", "" + Utils4ip.intToInet(ip).getHostAddress());
            HttpUtils.get().url(CoreManager.requireConfig(NetworkStateService.this).ONLINEUSER_UPDATE)
                    .params(params)
                    .build()
                    .execute(new BaseCallback<LoginAuto>(LoginAuto.class) {
                        @Override
                        public void onResponse(ObjectResult<LoginAuto> result) {
                        }

                        @Override
                        public void onError(Call call, Exception e) {

                        }
                    });
        }
    }

    /**
     * 用户上线
     */
    public void OutlineOk() {
        // Online request to ONLING_MS, sent once per matching WIFI change. Unlike the heartbeat it
        // sends no userId, only the token, workId, type 1 and ip. Its callbacks only log the
        // result or the error.
        if ((user!=null)&&!TextUtils.isEmpty(user.getUserId())&&(!TextUtils.isEmpty(workId))) {
            Map<String, String> params = new HashMap<>();
            params.put("access_token", CoreManager.requireSelfStatus(NetworkStateService.this).accessToken);
            params.put("workId", workId);
            params.put("type", "1");
            params.put("ip", "" + Utils4ip.intToInet(ip).getHostAddress());
            HttpUtils.get().url(CoreManager.requireConfig(NetworkStateService.this).ONLING_MS)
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
}
