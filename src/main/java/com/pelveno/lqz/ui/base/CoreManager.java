/*
 * Reads and writes the signed-in user, the access token and the server config as entries in one
 * private preferences file. Nothing is cached: every getter reparses the stored JSON. Separate
 * instances and the static require helpers therefore always see the latest saved values.
 */
package com.pelveno.lqz.ui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.almerel.weichat.bean.ConfigBean;
import com.pelveno.lqz.AppConfig;
import com.pelveno.lqz.bean.User;

/**
 * 当前登录用户、登录状态（token）和服务端配置，保存在本地。
 */
public class CoreManager {
    private static final String PREFS = "core_manager";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_SELF = "self";
    private static final String KEY_TOKEN = "access_token";

    private final Context context;

    public CoreManager(Context context) {
        // The application context is kept, so a manager created by an activity does not hold that
        // activity.
        this.context = context.getApplicationContext();
    }

    public static User requireSelf(Context context) {
        return new CoreManager(context).getSelf();
    }

    public static SelfStatus requireSelfStatus(Context context) {
        return new CoreManager(context).getSelfStatus();
    }

    public static AppConfig requireConfig(Context context) {
        return new CoreManager(context).getConfig();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public ConfigBean readConfigBean() {
        String json = prefs().getString(KEY_CONFIG, null);
        return json == null ? null : JSON.parseObject(json, ConfigBean.class);
    }

    public void saveConfigBean(ConfigBean bean) {
        prefs().edit().putString(KEY_CONFIG, JSON.toJSONString(bean)).apply();
    }

    public AppConfig getConfig() {
        ConfigBean bean = readConfigBean();
        // With no saved config a default ConfigBean is used, so this never hands null to
        // AppConfig.initConfig.
        return AppConfig.initConfig(bean == null ? new ConfigBean() : bean);
    }

    public User getSelf() {
        String json = prefs().getString(KEY_SELF, null);
        return json == null ? null : JSON.parseObject(json, User.class);
    }

    public SelfStatus getSelfStatus() {
        SelfStatus status = new SelfStatus();
        status.accessToken = prefs().getString(KEY_TOKEN, null);
        return status;
    }

    public boolean isLogin() {
        // Both a stored user and a non-empty token are needed; after logout() the user is still
        // there but this returns false.
        return getSelf() != null && !TextUtils.isEmpty(getSelfStatus().accessToken);
    }

    /**
     * 登录成功后保存用户和 token
     */
    public void setSelf(User user, String accessToken) {
        // User and token go in one edit, so apply() commits them together.
        prefs().edit().putString(KEY_SELF, JSON.toJSONString(user)).putString(KEY_TOKEN, accessToken).apply();
    }

    /**
     * 退出登录：保留用户（用于再次登录），清除 token
     */
    public void logout() {
        prefs().edit().remove(KEY_TOKEN).apply();
    }

    /**
     * A fresh object is built from preferences on each getSelfStatus() call; changing its field
     * does not update storage.
     */
    public static class SelfStatus {
        public String accessToken;
    }
}
