package com.pelveno.lqz.me;

import android.content.Intent;
import android.widget.ListView;

import com.almerel.weichat.ui.ConnectionActivity;
import com.almerel.weichat.ui.LifeCircletwoActivity;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.db.dao.RoomMemberDao;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The address book: the class room is fetched and its members stored, then listed as "my classmates".
 */
public class ContactsTest extends AppTest {
    private static final String CLASS_ROOM = "6401a0c1";

    @Test
    public void theClassRoomsMembersAreListed() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        // members an earlier test stored would be counted before the room's id has arrived
        RoomMemberDao.getInstance().deleteRoomMembers(CLASS_ROOM);
        ConnectionActivity contacts = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        waitUntil(() -> RoomMemberDao.getInstance().getMembers(CLASS_ROOM).size() == 3);

        click(contacts, R.id.ll_zuzhijiagou);
        Intent intent = waitForStarted(contacts);
        assertStarted(LifeCircletwoActivity.class, intent);
        assertEquals(CLASS_ROOM, intent.getStringExtra("mRoomId"));

        LifeCircletwoActivity classmates = Robolectric.buildActivity(LifeCircletwoActivity.class, intent).setup().get();
        ListView members = classmates.findViewById(R.id.lv_members);
        assertEquals(3, members.getCount());
        // the card name is the remark name where one is set, else the nickname
        assertEquals("班主任", members.getItemAtPosition(0));
        assertEquals("李同学", members.getItemAtPosition(1));
    }
}
