/*
 * Drives the contacts screens under Robolectric as the logged-in teacher. Each test first waits
 * for the local store to reach a known count of class-room members or rooms, then clicks entries
 * and checks which screen each one starts and what that screen lists. The `opened` helper links
 * the steps: it takes the intent the previous screen started, checks its target and builds that
 * screen from it, so the next click acts on the screen it returns.
 */
package com.pelveno.lqz.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.almerel.weichat.ui.ConnectionActivity;
import com.almerel.weichat.ui.LifeCircletwoActivity;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.db.dao.RoomMemberDao;
import com.pelveno.lqz.ui.account.DataDownloadActivity;
import com.pelveno.lqz.ui.contacts.GroupmyActivity;
import com.pelveno.lqz.ui.contacts.MyFriendActivity;
import com.pelveno.lqz.ui.contacts.SearchFriendActivity;
import com.pelveno.lqz.ui.message.MucChatNewActivity;
import com.pelveno.lqz.ui.message.multi.RoomInfoActivity;
import com.pelveno.lqz.ui.other.BasicInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The address book: the class room is fetched and its members stored, then listed as "my classmates";
 * my friends and rooms with their information screens, and the search over people and rooms.
 */
public class ContactsTest extends AppTest {
    /**
     * Room id shared by the member deletes, the member waits and the extra the classmates entry
     * must pass; all of them have to agree for the waits to end and the asserts to hold.
     */
    private static final String CLASS_ROOM = "6401a0c1";

    /** The screen that the activity started, checked and built. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Fails if nothing was started or if the intent targets another class; the same intent is
        // then handed to the builder so the new screen reads its extras.
        Intent intent = waitForStarted(from);
        assertStarted(screen, intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theClassRoomsMembersAreListed() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        // members an earlier test stored would be counted before the room's id has arrived
        RoomMemberDao.getInstance().deleteRoomMembers(CLASS_ROOM);
        // Built before the wait so that its own loading can fill the emptied store; the wait needs
        // exactly three rows, the count the classmates list must show later.
        ConnectionActivity contacts = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        waitUntil(() -> RoomMemberDao.getInstance().getMembers(CLASS_ROOM).size() == 3);

        click(contacts, R.id.ll_zuzhijiagou);
        Intent intent = waitForStarted(contacts);
        assertStarted(LifeCircletwoActivity.class, intent);
        // The extra must carry the same room id, so the classmates screen reads the members stored
        // above.
        assertEquals(CLASS_ROOM, intent.getStringExtra("mRoomId"));

        LifeCircletwoActivity classmates = Robolectric.buildActivity(LifeCircletwoActivity.class, intent).setup().get();
        ListView members = classmates.findViewById(R.id.lv_members);
        assertEquals(3, members.getCount());
        // the card name is the remark name where one is set, else the nickname
        assertEquals("班主任", members.getItemAtPosition(0));
        assertEquals("李同学", members.getItemAtPosition(1));
    }

    @Test
    public void thePartyAndDepartmentEntriesOpenTheirGroupChats() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        // Setting up the download screen is what fills the room store; waiting for both rooms
        // owned by user 10001 keeps the entries below from being clicked before they have rooms to
        // open.
        Robolectric.buildActivity(DataDownloadActivity.class).setup();
        waitUntil(() -> FriendDao.getInstance().getAllRooms("10001").size() == 2);
        ConnectionActivity contacts = Robolectric.buildActivity(ConnectionActivity.class).setup().get();

        Intent party = clickUntilStarted(contacts, R.id.ll_dangzhibu);
        assertStarted(MucChatNewActivity.class, party);
        // The two entries are told apart only by the room name each passes in nickName.
        assertEquals("信息工程学院党支部", party.getStringExtra("nickName"));
        assertEquals("23级软件技术1班", clickUntilStarted(contacts, R.id.ll_bumen).getStringExtra("nickName"));
    }

    @Test
    public void myFriendsAndRoomsAreListedWithTheirInformationAndTheSearchFindsThem() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        Robolectric.buildActivity(DataDownloadActivity.class).setup();
        waitUntil(() -> FriendDao.getInstance().getAllRooms("10001").size() == 2);
        // Deleting after the download but before the contacts screen is built makes the member
        // wait depend on that screen's own fetch.
        RoomMemberDao.getInstance().deleteRoomMembers(CLASS_ROOM);
        ConnectionActivity contacts = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        waitUntil(() -> RoomMemberDao.getInstance().getMembers(CLASS_ROOM).size() == 3);

        // The tab click starts the friends screen; later tab clicks are still made on the contacts
        // screen, not on the screens opened from it.
        click(contacts, R.id.rb_tab_1LH);
        MyFriendActivity friends = opened(contacts, MyFriendActivity.class);
        ListView people = friends.findViewById(R.id.lv_friend);
        // The row is found by its shown name rather than a fixed position, and the avatar inside a
        // freshly built row view is clicked.
        people.getAdapter().getView(texts(people, R.id.nick_name_tv).indexOf("李同学"), null, people)
                .findViewById(R.id.avatar_img).performClick();
        // The info text joins name, work id and department with newlines.
        assertEquals("李同学\nS2023001\n信息工程学院", text(opened(friends, BasicInfoActivity.class), R.id.tv_message));

        click(contacts, R.id.rb_tab_2LH);
        GroupmyActivity groups = opened(contacts, GroupmyActivity.class);
        ListView rooms = groups.findViewById(R.id.lv_friend);
        // Rooms come in this order, so index 1 below is the class room.
        assertEquals(Arrays.asList("信息工程学院党支部", "23级软件技术1班"), texts(rooms, R.id.nick_name_tv));
        rooms.getAdapter().getView(1, null, rooms).findViewById(R.id.avatar_imgS).performClick();
        // Room info lists the room name first, then one member per line.
        assertEquals("23级软件技术1班\n张老师\n李同学\n王同学", text(opened(groups, RoomInfoActivity.class), R.id.tv_message));

        click(contacts, R.id.iv_title_right_right);
        SearchFriendActivity search = opened(contacts, SearchFriendActivity.class);
        ListView found = search.findViewById(R.id.lv_friend);
        EditText searchEdit = search.findViewById(R.id.et_search);
        // No wait follows a setText, so the list must already be filtered when the text change
        // returns.
        searchEdit.setText("王");
        assertEquals(Collections.singletonList("王老师"), texts(found, R.id.nick_name_tv));
        // Part of a room name finds the room in the same result list that shows people.
        searchEdit.setText("党支部");
        assertEquals(Collections.singletonList("信息工程学院党支部"), texts(found, R.id.nick_name_tv));
        searchEdit.setText("赵");
        // A query that matches nothing leaves the list empty instead of keeping earlier results.
        assertEquals(0, found.getCount());
    }
}
