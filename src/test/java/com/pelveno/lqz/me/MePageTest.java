/*
 * Checks the main screen's "me" tab, rebuilding MainActivity and switching to that tab for each
 * check. It covers the teacher's details, counts and tasks once rooms are downloaded, the class
 * and party entries that open group chats, a reload with no network that must still show cached
 * details, and the QR card, whose image is decoded with ZXing and compared with the logged-in
 * user's id. The fake server's store is shared state, so any record a test edits is restored in a
 * finally block.
 */
package com.pelveno.lqz.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.ui.MainActivity;
import com.pelveno.lqz.ui.account.DataDownloadActivity;
import com.pelveno.lqz.ui.message.MucChatNewActivity;
import com.pelveno.lqz.ui.other.QRcodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "me" page of the main screen: my information and counts, a class group, the offline cache and my QR card.
 */
public class MePageTest extends AppTest {

    @Test
    public void myInformationShowsTheStoredPersonAndTheClassGroupOpensItsRoom() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        Robolectric.buildActivity(DataDownloadActivity.class).setup();
        // The class and party entries need both rooms stored before they can open anything.
        waitUntil(() -> FriendDao.getInstance().getAllRooms("10001").size() == 2);

        MainActivity main = openMePage();
        // The name is filled in after the page is built, so it is awaited; the fields read after
        // it are expected to be set by then.
        waitUntil(() -> "张老师".equals(text(main, R.id.tv_menew_name)));
        assertEquals("信息工程学院", text(main, R.id.tv_menew_bumen));
        assertEquals("软件技术教研室", text(main, R.id.tv_menew_location));
        // The party-member mark is shown for this user.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_menew_dangyuan).getVisibility());
        // the card balance is the deposit less the card records
        waitUntil(() -> "283.50".equals(text(main, R.id.tv_menew_yue)));
        // study tasks and test tasks
        ListView tasks = main.findViewById(R.id.lv_studyproject);
        ListView tests = main.findViewById(R.id.lv_studyexamination);
        // The task lists may get their adapters later than the name appears, so both are awaited
        // before rows are read.
        waitUntil(() -> tasks.getAdapter() != null && tests.getAdapter() != null);
        assertEquals("廉洁教育专题学习", ((TextView) tasks.getAdapter().getView(0, null, tasks)
                .findViewById(R.id.tv_course_titlename)).getText().toString());
        assertEquals(1, tests.getAdapter().getCount());

        // Drops starts queued while the page loaded, so the next captured intent belongs to the
        // group entry.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the room list is handed to the page at least 200 ms after loading began
        Intent room = clickUntilStarted(main, R.id.rl_bumen);
        assertStarted(MucChatNewActivity.class, room);
        // The class entry and the party entry each open a different room, told apart by userId.
        assertEquals("b1f2c3d4e5class231", room.getStringExtra("userId"));
        assertTrue(room.getBooleanExtra("isGroupChat", false));
        assertEquals("b1f2c3d4e5party01", clickUntilStarted(main, R.id.rl_dang).getStringExtra("userId"));

        // Built from the captured intent: the title shows the room's name and the second tab is
        // the member tab.
        MucChatNewActivity chat = Robolectric.buildActivity(MucChatNewActivity.class, room).setup().get();
        assertEquals("23级软件技术1班", text(chat, R.id.tv_title_center));
        TabLayout tabs = chat.findViewById(R.id.tl_room);
        assertEquals("成员", tabs.getTabAt(1).getText());
    }

    @Test
    public void offlineTheLastLoadedInformationIsShown() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        MainActivity online = openMePage();
        waitUntil(() -> "李同学".equals(text(online, R.id.tv_menew_name)));

        // Editing the stored person means any fresh load would show a new name, so seeing the old
        // name proves the page read its cache.
        JSONObject person = server.store().find("persons", "workId", "S2023001");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            person.put("stuName", "李同学（新）");
            // With no active network the second page load counts as offline.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            MainActivity offline = openMePage();
            waitUntil(() -> "李同学".equals(text(offline, R.id.tv_menew_name)));
        } finally {
            // Restored in finally so later tests see the original name even if the wait fails.
            person.put("stuName", "李同学");
        }
    }

    @Test
    public void myQrCardEncodesTheLoggedInUsersId() throws Exception {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        // A second login in the same test checks that the card follows the current user rather
        // than one kept from the first.
        assertEquals("10001", myQrCode());
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        assertEquals("10002", myQrCode());
    }

    /** Opens 我的二维码 from the me page and decodes the QR image it shows. */
    private static String myQrCode() throws Exception {
        MainActivity main = openMePage();
        // Clears starts from building the main screen so waitForStarted picks up the card's
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.tv_erweima);
        Intent intent = waitForStarted(main);
        assertStarted(QRcodeActivity.class, intent);
        QRcodeActivity card = Robolectric.buildActivity(QRcodeActivity.class, intent).setup().get();
        Bitmap image = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // The QR image must be square; the buffer then holds width times height ARGB ints, read
        // row by row with a stride equal to the width.
        assertEquals(image.getWidth(), image.getHeight());
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // decode throws when no QR code is found, which fails the test rather than returning null.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    private static MainActivity openMePage() {
        // A new main screen is built on every call; nothing is awaited, so callers wait for the
        // fields they read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_tab_me);
        return main;
    }
}
