/*
 * Walks the phone change screen against the server. An image captcha is requested for the new
 * number, and a wrong captcha is refused. The right one makes the server put an SMS in its outbox.
 * A wrong SMS code is then refused, and the right one changes the stored telephone, ends the
 * session and opens the login history screen. The teacher's store record is edited in place, so
 * the finally block restores its telephone and device entry for later tests.
 */
package com.pelveno.lqz.me;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.almerel.weichat.ui.account.ChangePhoneActivity;
import com.almerel.weichat.ui.account.LoginHistoryActivity;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.CoreManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Changing the bound phone: image code, SMS code through the SMS gateway, then the change itself.
 */
public class ChangePhoneTest extends AppTest {
    /**
     * The server keys captchas by this number with the 86 prefix, but keys the SMS outbox by the
     * bare number.
     */
    private static final String NEW_PHONE = "13900000009";

    @Test
    public void aRightSmsCodeChangesThePhoneAndAWrongOneShowsItsMessage() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        JSONObject teacher = server.store().find("users", "workId", "T2001");
        try {
            ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
            assertEquals(TEACHER_PHONE, text(activity, R.id.phone_numer_edit));
            ((EditText) activity.findViewById(R.id.phone_numer_editnew)).setText(NEW_PHONE);

            click(activity, R.id.image_iv_refresh);
            // Refreshing the image requests a captcha, which the server records under country code
            // plus number.
            waitUntil(() -> server.store().find("captchas", "telephone", "86" + NEW_PHONE) != null);
            ((EditText) activity.findViewById(R.id.image_tv)).setText("0000");
            click(activity, R.id.send_again_btn);
            waitForToast(string(R.string.verification_code_send_failed));

            String captcha = server.store().find("captchas", "telephone", "86" + NEW_PHONE).getString("code");
            ((EditText) activity.findViewById(R.id.image_tv)).setText(captcha);
            click(activity, R.id.send_again_btn);
            waitUntil(() -> server.store().find("smsOutbox", "mobile", NEW_PHONE) != null);
            String sms = server.store().find("smsOutbox", "mobile", NEW_PHONE).getString("content");
            // The SMS code is taken as the last six characters of the message text.
            String code = sms.substring(sms.length() - 6);

            ((EditText) activity.findViewById(R.id.auth_code_edit)).setText(code.equals("000000") ? "111111" : "000000");
            click(activity, R.id.login_btn);
            assertEquals(string(R.string.inputPhoneVC_MsgCodeNotOK), latestToast());
            // teacher is the live store object, so its fields show server-side changes directly.
            // The refused code has left it unchanged.
            assertEquals(TEACHER_PHONE, teacher.getString("telephone"));

            ((EditText) activity.findViewById(R.id.auth_code_edit)).setText(code);
            click(activity, R.id.login_btn);
            assertStarted(LoginHistoryActivity.class, waitForStarted(activity));
            assertEquals(string(R.string.JXAlert_UpdateOK), latestToast());
            assertEquals(NEW_PHONE, teacher.getString("telephone"));
            // A successful change ends the session: CoreManager no longer reports a login, and the
            // server drops the device filed under the old number.
            assertFalse(new CoreManager(RuntimeEnvironment.getApplication()).isLogin());
            waitUntil(() -> server.store().where("devices", "telephone", TEACHER_PHONE).isEmpty());
        } finally {
            teacher.put("telephone", TEACHER_PHONE);
            // The device is added back only when it is missing, so a failure before the change
            // never leaves a duplicate entry.
            if (server.store().where("devices", "telephone", TEACHER_PHONE).isEmpty()) {
                JSONObject device = new JSONObject();
                device.put("telephone", TEACHER_PHONE);
                device.put("deviceKey", "android");
                server.store().add("devices", device);
            }
        }
    }

    /**
     * Resolves a string resource through the application, giving the same text the toasts show.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
