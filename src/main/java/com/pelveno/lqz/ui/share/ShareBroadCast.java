/*
 * Sends an app-wide broadcast; any receiver registered for ACTION_FINISH_ACTIVITY gets it when
 * broadcastFinishActivity runs.
 */
package com.pelveno.lqz.ui.share;

import android.content.Context;
import android.content.Intent;

public class ShareBroadCast {
    public static final String ACTION_FINISH_ACTIVITY = "com.pelveno.lqz.action.finish_activity";

    public static void broadcastFinishActivity(Context ctx) {
        ctx.sendBroadcast(new Intent(ACTION_FINISH_ACTIVITY));
    }
}
