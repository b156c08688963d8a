/*
 * Holds process-wide state: the instance set in onCreate, the live activities, a lazily built
 * ImageLoader and a bitmap memory cache. It also saves per-user and per-room settings into
 * preferences, turning int switches into booleans that are true only for 1. getInstance and
 * getContext return null until onCreate has run.
 */
package com.pelveno.lqz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.LruCache;

import com.pelveno.lqz.util.ImageLoader;
import com.pelveno.lqz.util.PreferenceUtils;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    public static boolean IS_OPEN_CLUSTER = false;
    /**
     * IS_SUPPORT_MULTI_LOGIN is set by initPrivateSettingStatus rather than stored in preferences.
     */
    public static boolean IS_SUPPORT_MULTI_LOGIN = false;

    /** 用户状态（修改手机号后置为 1） */
    public int userStatus;

    private static MyApplication instance;
    /**
     * Filled by the lifecycle callbacks registered in onCreate, so it holds each activity that has
     * been created and not yet destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();
    private ImageLoader imageLoader;
    // 图片内存缓存，按字节计，最多用可用内存的八分之一
    private final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            // Sizes are bytes, matching the byte limit above. With 256 MB of max memory, the cache
            // holds up to 32 MB of bitmaps.
            return bitmap.getByteCount();
        }
    };

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance and getContext work for everything that runs after it.
        instance = this;
        x.Ext.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 关闭所有界面
     */
    public void exitApp() {
        // Iterates over a copy, so the list can change while activities finish without breaking
        // the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void initPayPassword(String userId, int payPassword) {
        PreferenceUtils.putBoolean(this, "pay_password" + userId, payPassword == 1);
    }

    /**
     * 保存群的设置（显示已读、允许发名片、允许会议、允许发言、禁言时间），按群 jid 存放
     */
    public void updateRoomSettings(String roomJid, int showRead, int allowSendCard, int allowConference,
                                   int allowSpeakCourse, long talkTime) {
        // Keys are a setting name followed by the room jid, so each room keeps its own values.
        PreferenceUtils.putBoolean(this, "room_show_read" + roomJid, showRead == 1);
        PreferenceUtils.putBoolean(this, "room_allow_send_card" + roomJid, allowSendCard == 1);
        PreferenceUtils.putBoolean(this, "room_allow_conference" + roomJid, allowConference == 1);
        PreferenceUtils.putBoolean(this, "room_allow_speak_course" + roomJid, allowSpeakCourse == 1);
        PreferenceUtils.putLong(this, "room_talk_time" + roomJid, talkTime);
    }

    /**
     * 保存当前用户的隐私设置
     */
    public void initPrivateSettingStatus(String userId, long chatSyncTimeLen, int isEncrypt, int isVibration,
                                         int isTyping, int isUseGoogleMap, int multipleDevices) {
        // chatSyncTimeLen is stored as given. The other switches become booleans keyed by name
        // plus userId.
        PreferenceUtils.putLong(this, "chat_sync_time_len" + userId, chatSyncTimeLen);
        PreferenceUtils.putBoolean(this, "is_encrypt" + userId, isEncrypt == 1);
        PreferenceUtils.putBoolean(this, "msg_come_vibration" + userId, isVibration == 1);
        PreferenceUtils.putBoolean(this, "is_typing" + userId, isTyping == 1);
        PreferenceUtils.putBoolean(this, "is_use_google_map" + userId, isUseGoogleMap == 1);
        IS_SUPPORT_MULTI_LOGIN = multipleDevices == 1;
    }

    public synchronized ImageLoader getImageLoader() {
        // Built on the first call. The method is synchronized so two threads cannot each create
        // one.
        if (imageLoader == null) {
            imageLoader = new ImageLoader();
        }
        return imageLoader;
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // An existing entry is kept, not replaced. The lookup also marks it as recently used in
        // the LRU order.
        if (getBitmapFromMemCache(key) == null) {
            bitmapCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return bitmapCache.get(key);
    }
}
