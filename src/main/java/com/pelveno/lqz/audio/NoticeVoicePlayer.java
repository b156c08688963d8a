/*
 * Plays the message notification sound and, when the current user has turned on message vibration,
 * a short vibration. One shared instance is created on the first getInstance call, and it loads
 * the ringtone and vibrator from the application context. start and stop each re-read the per-user
 * preference.
 */
package com.pelveno.lqz.audio;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.ui.base.CoreManager;
import com.pelveno.lqz.util.PreferenceUtils;

/**
 * 消息声音播放器
 */
public class NoticeVoicePlayer {

    private static NoticeVoicePlayer instance;
    private Ringtone ringtone = initRingtone(MyApplication.getContext());
    private Vibrator vibrator = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);

    public static NoticeVoicePlayer getInstance() {
        if (instance == null) {
            instance = new NoticeVoicePlayer();
        }
        return instance;
    }

    private Ringtone initRingtone(Context context) {
        // The ringtone is an app resource addressed by the package name and a fixed numeric id.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/2131755010");
        return RingtoneManager.getRingtone(context, uri);
    }

    public void start() {
        ringtone.play();
        long[] pattern = {100, 400, 100, 400};  //停止 开启 停止 开启
        boolean isShakeEnable = PreferenceUtils.getBoolean(MyApplication.getContext(), "msg_come_vibration" + CoreManager.requireSelf(MyApplication.getInstance()).getUserId(), false);
        if (isShakeEnable) {
            // Repeat index -1 plays the pattern once: wait 100 ms, vibrate 400, wait 100, vibrate
            // 400.
            vibrator.vibrate(pattern, -1);
        }
    }

    public void stop() {
        ringtone.stop();
        boolean isShakeEnable = PreferenceUtils.getBoolean(MyApplication.getContext(), "msg_come_vibration" + CoreManager.requireSelf(MyApplication.getInstance()).getUserId(), false);
        if (isShakeEnable) {
            vibrator.cancel();
        }
    }

}
