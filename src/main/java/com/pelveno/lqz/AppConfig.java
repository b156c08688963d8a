/*
 * Builds the app's endpoint table from a server-sent ConfigBean: initConfig resolves a base API
 * address and an upload address, appends fixed paths to them, and turns three numeric or string
 * flags into booleans on a new AppConfig instance.
 */
package com.pelveno.lqz;

import android.text.TextUtils;

import com.almerel.weichat.bean.ConfigBean;

/**
 * 服务器地址：平台地址是固定的设置，接口地址来自服务端下发的配置（ConfigBean）。
 */
public class AppConfig {
    /** 校园平台 */
    public static final String HOSTHEA = "http://platform.school.example:8088/";
    /** Retrofit 接口的根地址 */
    public static final String BASE_RETROFITURL = "http://platform.school.example:8088/";

    public String USER_LOGIN;
    public String FRIENDS_LIST;
    public String MY_MESSAGE;
    public String AVATAR_UPLOAD_URL;
    public String ONLINEUSER_UPDATE;
    public String ONLING_MS;
    public String sendAuthCodeUrl;
    public String captchaImageUrl;
    public String changePhoneUrl;
    public String unbindDeviceUrl;
    public String roomGetUrl;
    public String roomAddNoticeUrl;
    public String roomDeleteNoticeUrl;

    public boolean isOpenRegister;
    public boolean registerUsername;
    public boolean disableLocationServer;

    /**
     * 是否为通用版（可在登录页设置服务器地址）
     */
    public static boolean isShiku() {
        return false;
    }

    public static AppConfig initConfig(ConfigBean bean) {
        AppConfig config = new AppConfig();
        // An empty or null API address falls back to HOSTHEA.
        String apiUrl = TextUtils.isEmpty(bean.getApiUrl()) ? HOSTHEA : bean.getApiUrl();
        // Falls back to the resolved API address, so with both empty the avatar URL is HOSTHEA +
        // "upload/avatar".
        String uploadUrl = TextUtils.isEmpty(bean.getUploadUrl()) ? apiUrl : bean.getUploadUrl();
        config.USER_LOGIN = apiUrl + "user/login";
        config.FRIENDS_LIST = apiUrl + "friends/list";
        config.MY_MESSAGE = apiUrl + "user/update";
        config.AVATAR_UPLOAD_URL = uploadUrl + "upload/avatar";
        config.ONLINEUSER_UPDATE = apiUrl + "user/online/update";
        config.ONLING_MS = apiUrl + "user/online/ms";
        config.sendAuthCodeUrl = apiUrl + "basic/randcode/sendSms";
        config.captchaImageUrl = apiUrl + "basic/captcha";
        config.changePhoneUrl = apiUrl + "user/telephone/update";
        config.unbindDeviceUrl = apiUrl + "user/device/unbind";
        config.roomGetUrl = apiUrl + "room/get";
        config.roomAddNoticeUrl = apiUrl + "room/notice/add";
        config.roomDeleteNoticeUrl = apiUrl + "room/notice/delete";
        // A null value yields false.
        config.isOpenRegister = "1".equals(bean.getIsOpenRegister());
        config.registerUsername = bean.getRegeditPhoneOrName() == 1;
        // Inverted flag: any value other than 1, including 0, disables location.
        config.disableLocationServer = bean.getIsOpenPositionService() != 1;
        return config;
    }
}
