/*
 * Shows a room info screen. Among the signed-in user's rooms, the one whose jid equals the
 * "userId" extra supplies its name, followed by one member user name per line from the room member
 * table.
 */
package com.pelveno.lqz.ui.message.multi;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.bean.RoomMember;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.db.dao.RoomMemberDao;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 群组信息：通讯录里该群的名称和成员
 */
public class RoomInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder info = new StringBuilder();
        for (Friend room : FriendDao.getInstance().getAllRooms(coreManager.getSelf().getUserId())) {
            if (room.getUserId().equals(getIntent().getStringExtra("userId"))) {
                info.append(room.getNickName());
                for (RoomMember member : RoomMemberDao.getInstance().getMembers(room.getRoomId())) {
                    info.append('\n').append(member.getUserName());
                }
            }
        }
        // If no room matches, the builder stays empty and the screen shows a blank body.
        showMessageScreen(getString(R.string.room_info), info);
    }
}
