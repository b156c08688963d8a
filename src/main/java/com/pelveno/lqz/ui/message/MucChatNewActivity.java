/*
 * Builds the group chat screen. It finds the room whose jid matches the "userId" extra among the
 * signed-in user's rooms, loads that room's members, and records the user's own role in a
 * NoticeListBean. The members, the room ID and that bean go to the pager adapter, and the
 * adapter's tabs are tied to the TabLayout. A title-bar publish button appears only while the
 * fourth page is selected, and it sends the text typed in a dialog to the adapter's static notice
 * fragment.
 */
package com.pelveno.lqz.ui.message;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.MyFragmentPageChatAdapter;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.bean.NoticeListBean;
import com.pelveno.lqz.bean.RoomMember;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.db.dao.RoomMemberDao;
import com.pelveno.lqz.ui.base.BaseActivity;

import java.util.List;

/**
 * 群聊：以群名称为标题，分页显示消息、成员、文件、通知（userId 为群的 jid）
 */
public class MucChatNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muc_chat);
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(getIntent().getStringExtra("nickName"));

        String selfId = coreManager.getSelf().getUserId();
        String roomId = null;
        // Scans every room without breaking, so if two rooms share the jid, the last one's room ID
        // wins.
        for (Friend room : FriendDao.getInstance().getAllRooms(selfId)) {
            if (room.getUserId().equals(getIntent().getStringExtra("userId"))) {
                roomId = room.getRoomId();
            }
        }
        List<RoomMember> members = RoomMemberDao.getInstance().getMembers(roomId);
        NoticeListBean room = new NoticeListBean();
        room.setRoomId(roomId);
        for (RoomMember member : members) {
            // The role stays unset when the user is not among the stored members.
            if (member.getUserId().equals(selfId)) {
                room.setRole(member.getRole());
            }
        }
        ViewPager pager = findViewById(R.id.vp_room);
        pager.setAdapter(new MyFragmentPageChatAdapter(getSupportFragmentManager(), members, roomId, room, 1));
        ((TabLayout) findViewById(R.id.tl_room)).setupWithViewPager(pager);

        // 发布 shows on the notices page only and publishes through it
        TextView publish = findViewById(R.id.tv_title_right);
        publish.setText(R.string.notice_publish);
        // Hidden at start because the pager opens on the first page, and onPageSelected is not
        // called for that initial page.
        publish.setVisibility(View.GONE);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                publish.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            }
        });
        publish.setOnClickListener(v -> {
            final EditText input = new EditText(this);
            // The notice fragment is read from a static field only when OK is clicked, so the
            // adapter must have created it by then.
            new AlertDialog.Builder(this).setTitle(R.string.group_bulletin).setView(input)
                    .setPositiveButton(R.string.ok, (dialog, which) ->
                            MyFragmentPageChatAdapter.noticeFragment.publishNotice(input.getText().toString()))
                    .setNegativeButton(R.string.cancel, null).show();
        });
    }
}
