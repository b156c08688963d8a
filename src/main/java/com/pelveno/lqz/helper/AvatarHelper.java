/*
 * Loads avatars with Glide from a URL built from the configured avatar base and the user id, and
 * lets a fresh upload bypass Glide's cache. displayAvatar keys each load with the timestamp that
 * updateAvatar stored for that user, or 0 if there is none. After an update, the same URL
 * therefore gets a new cache key and is fetched again.
 */
package com.pelveno.lqz.helper;

import android.widget.ImageView;

import com.almerel.weichat.bean.ConfigBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.pelveno.lqz.AppConfig;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.ui.base.CoreManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示头像：用户的头像在服务器配置的头像地址下（avatar/o/用户号.jpg，缩略图 avatar/t/用户号.jpg）；
 * 上传新头像后 updateAvatar 使该用户已缓存的头像失效
 */
public class AvatarHelper {
    private static AvatarHelper instance;

    /**
     * Held in memory only, so after a restart every user is back to version 0.
     */
    private final Map<String, Long> versions = new HashMap<>();

    public static synchronized AvatarHelper getInstance() {
        if (instance == null) {
            instance = new AvatarHelper();
        }
        return instance;
    }

    public void displayAvatar(String userId, ImageView imageView, boolean isThumb) {
        ConfigBean config = new CoreManager(MyApplication.getContext()).readConfigBean();
        // The base is used as a plain prefix, so it must end with a slash. For user 100 and a
        // thumbnail, the URL is base + avatar/t/100.jpg.
        String base = config == null || config.getDownloadAvatarUrl() == null ? AppConfig.HOSTHEA : config.getDownloadAvatarUrl();
        String url = base + "avatar/" + (isThumb ? "t/" : "o/") + userId + ".jpg";
        Long version = versions.get(userId);
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().signature(new ObjectKey(version == null ? 0L : version)))
                .into(imageView);
    }

    /**
     * This load has no signature, so updateAvatar has no effect on it.
     */
    public void displayUrl(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public void updateAvatar(String userId) {
        versions.put(userId, System.currentTimeMillis());
    }
}
