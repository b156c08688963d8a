/*
 * Reuses the friend list screen, showing the user's rooms from FriendDao in place of friends.
 */
package com.pelveno.lqz.ui.contacts;

import android.os.Bundle;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.db.dao.FriendDao;

import java.util.List;

/**
 * 我的群组：本地通讯录里该用户的群组，排列方式同我的好友；没有群组时只有标题
 */
public class GroupmyActivity extends MyFriendActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate already listed the rooms via this override; the DAO is queried again
        // here, and with no rooms the whole layout is replaced by the message screen.
        if (friends().isEmpty()) {
            showMessageScreen(getString(R.string.my_group), "");
        } else {
            ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.my_group);
        }
    }

    @Override
    protected List<Friend> friends() {
        return FriendDao.getInstance().getAllRooms(coreManager.getSelf().getUserId());
    }
}
