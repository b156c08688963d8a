/*
 * Shows a profile screen for the contact whose user ID equals the "userId" extra, looked up in the
 * signed-in user's group-chat friends list.
 */
package com.pelveno.lqz.ui.other;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 个人资料：通讯录里该用户的姓名、工号、部门和职务
 */
public class BasicInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder info = new StringBuilder();
        for (Friend friend : FriendDao.getInstance().getFriendsGroupChat(coreManager.getSelf().getUserId())) {
            if (friend.getUserId().equals(getIntent().getStringExtra("userId"))) {
                // Name, work ID, department and position each get their own line, and empty or
                // null values are skipped rather than left as blank lines.
                for (String line : new String[]{friend.getShowName(), friend.getWorkId(), friend.getDeptname(), friend.getPosition()}) {
                    if (!TextUtils.isEmpty(line)) {
                        info.append(line).append('\n');
                    }
                }
            }
        }
        // trim drops the trailing newline left after the last line.
        showMessageScreen(getString(R.string.basic_info), info.toString().trim());
    }
}
