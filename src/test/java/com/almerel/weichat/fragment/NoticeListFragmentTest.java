/*
 * Checks a room's notice list end to end against the in-JVM server. A teacher opens the class room
 * from the me page, publishes a notice through the title-bar dialog, sees it listed after a
 * pull-down, then deletes it by long press and sees the list shrink again. Each step waits for the
 * server's store to change before refreshing, because the list shows new data only once it asks
 * for its page again.
 */
package com.almerel.weichat.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.ui.MainActivity;
import com.pelveno.lqz.ui.account.DataDownloadActivity;
import com.pelveno.lqz.ui.message.MucChatNewActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.roamer.slidelistview.SlideListView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NoticeListFragmentTest extends AppTest {

    /** The class room as 我的 → 部门 opens it (see MePageTest). */
    private static MucChatNewActivity openClassRoom() {
        Robolectric.buildActivity(DataDownloadActivity.class).setup();
        // The download screen fills the local database, and the room list is ready once both rooms
        // of user 10001 are stored.
        waitUntil(() -> FriendDao.getInstance().getAllRooms("10001").size() == 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_tab_me);
        // The department row may start its screen late, so it is tapped until an intent appears,
        // and that intent builds the room screen.
        return Robolectric.buildActivity(MucChatNewActivity.class, clickUntilStarted(main, R.id.rl_bumen)).setup().get();
    }

    private static ListAdapter rows(MucChatNewActivity host) {
        return ((ListView) host.findViewById(android.R.id.list)).getAdapter();
    }

    /** A pull-down: the list asks for its page again. */
    private static void refresh(MucChatNewActivity host) {
        PullToRefreshBase<SlideListView> list = host.findViewById(R.id.pull_refresh_list);
        // Calls the refresh listener the list holds directly, which is the same call a pull-down
        // gesture makes.
        ReflectionHelpers.<PullToRefreshBase.OnRefreshListener2<SlideListView>>getField(list, "mOnRefreshListener2")
                .onPullDownToRefresh(list);
    }

    @Test
    public void aNoticePublishedFromTheRoomIsListedAndDeletingItRemovesIt() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        MucChatNewActivity host = openClassRoom();
        // Before the tab at index 3 is chosen, the title-bar button stays hidden; after that the
        // list starts with one notice.
        assertEquals(View.GONE, host.findViewById(R.id.tv_title_right).getVisibility());
        ((TabLayout) host.findViewById(R.id.tl_room)).getTabAt(3).select();
        waitUntil(() -> rows(host).getCount() == 1);

        click(host, R.id.tv_title_right);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(input).getView()).setText("明天停课");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> server.store().where("roomNotices", "title", "明天停课").size() == 1);
        refresh(host); // the list shows the new notice once it is pulled down
        waitUntil(() -> rows(host).getCount() == 2);

        ListView list = host.findViewById(android.R.id.list);
        // The new notice is row 0, so long-pressing that row opens the delete confirmation for it.
        rows(host).getView(0, null, list).findViewById(R.id.ll_tongzhi_all).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> server.store().where("roomNotices", "title", "明天停课").isEmpty());
        refresh(host);
        waitUntil(() -> rows(host).getCount() == 1);
    }
}
