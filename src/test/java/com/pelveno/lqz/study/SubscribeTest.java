/*
 * Robolectric tests of subscribing to channels and following platforms through PlatChanActivity,
 * whose "type" extra picks the channel list ("0") or the platform list ("1"). Each test runs after
 * a student login. open builds a fresh activity and waits for its rows, so reopening shows what
 * the fake server kept, and button finds a row by its title text. The channel test subscribes,
 * reopens, and unsubscribes through the confirmation dialog. The platform test expects a preset
 * subscription to ignore taps.
 */
package com.pelveno.lqz.study;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.PlatChanActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Subscribing to channels and following platforms (PlatChanActivity with ChannelFragment and
 * PlatformFragment), as the study tab's "more" popup and the discover page open them.
 */
public class SubscribeTest extends AppTest {

    /**
     * Runs before every test, so each one starts logged in as the student.
     */
    @Before
    public void logIn() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
    }

    /**
     * Builds and sets up a new activity on every call, so a second call shows the list as the
     * server now returns it rather than the earlier screen's state.
     */
    private ListView open(String type, int listId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatChanActivity.class).putExtra("type", type);
        PlatChanActivity activity = Robolectric.buildActivity(PlatChanActivity.class, intent).setup().get();
        ListView list = activity.findViewById(listId);
        // Rows load asynchronously; an adapter alone is not enough, because the rows searched by
        // button exist only once children are laid out.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /**
     * Only rows currently laid out as children are searched, so a title scrolled off screen is
     * reported as missing.
     */
    private TextView button(ListView list, String name, int buttonId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Channel rows and platform rows use different layouts, so the follow button id
            // decides which title view to compare.
            TextView title = list.getChildAt(i).findViewById(buttonId == R.id.tv_item_follow ? R.id.nick_name_channel : R.id.nick_name_tv_two);
            if (title.getText().toString().equals(name)) {
                return list.getChildAt(i).findViewById(buttonId);
            }
        }
        // Fails the test with the row name rather than returning null, so a missing row is
        // reported where it is looked up.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void subscribingToAChannelKeepsItSubscribedAndUnsubscribingRemovesIt() {
        TextView follow = button(open("0", R.id.lv_channel), "党风廉政", R.id.tv_item_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertEquals("已关注", follow.getText().toString());
        waitForToast("订阅成功");

        // Reopening shows whether the subscription was stored on the server and not just shown on
        // the old button.
        follow = button(open("0", R.id.lv_channel), "党风廉政", R.id.tv_item_follow);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        // Unsubscribing asks first; the tap only takes effect once the positive button of the
        // latest dialog is clicked.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("已取消订阅");
        assertEquals("关注", follow.getText().toString());

        // A third screen confirms that the unsubscription was stored as well.
        assertEquals("关注", button(open("0", R.id.lv_channel), "党风廉政", R.id.tv_item_follow).getText().toString());
    }

    @Test
    public void aMandatoryPlatformStaysFollowedAndCannotBeUnsubscribed() {
        TextView subscribe = button(open("1", R.id.lv_platform), "教务处", R.id.tv_dingyue);
        assertEquals("已订阅", subscribe.getText().toString());
        // Clears earlier dialogs so the null check below can only pass if this tap opened none.
        ShadowDialog.reset();
        subscribe.performClick();
        assertEquals("已订阅", subscribe.getText().toString());
        assertNull(ShadowDialog.getLatestDialog()); // no "unsubscribe?" confirmation
    }
}
