/*
 * Sends two app-internal broadcasts with no extras; receivers register for the same action
 * constants declared here.
 */
package com.pelveno.lqz.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * 消息相关的应用内广播：未读数清零、刷新消息界面
 */
public class MsgBroadcast {
    public static final String ACTION_MSG_NUM_RESET = "com.pelveno.lqz.action.msg_num_reset";
    public static final String ACTION_MSG_UI_UPDATE = "com.pelveno.lqz.action.msg_ui_update";

    public static void broadcastMsgNumReset(Context context) {
        // setPackage restricts delivery to receivers in this app's own package, so other installed
        // apps never get these intents.
        context.sendBroadcast(new Intent(ACTION_MSG_NUM_RESET).setPackage(context.getPackageName()));
    }

    public static void broadcastMsgUiUpdate(Context context) {
        context.sendBroadcast(new Intent(ACTION_MSG_UI_UPDATE).setPackage(context.getPackageName()));
    }
}
