package com.pelveno.lqz.ui.contacts;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.almerel.weichat.adapter.FriendSortAdapter;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.sortlist.BaseSortModel;
import com.pelveno.lqz.sortlist.SideBar;
import com.pelveno.lqz.sortlist.SortHelper;
import com.pelveno.lqz.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的好友：本地通讯录里的好友，按姓名拼音分组排列，右侧字母索引
 */
public class MyFriendActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friend);
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.my_friend);

        List<Friend> friends = FriendDao.getInstance().getFriendsGroupChat(coreManager.getSelf().getUserId());
        Map<String, Integer> existMap = new HashMap<>();
        List<BaseSortModel<Friend>> sortFriends = SortHelper.toSortedModelList(friends, existMap, Friend::getShowName);
        final ListView listView = findViewById(R.id.lv_friend);
        final FriendSortAdapter adapter = new FriendSortAdapter(this, sortFriends);
        listView.setAdapter(adapter);

        SideBar sideBar = findViewById(R.id.sidebar);
        sideBar.setTextView((TextView) findViewById(R.id.text_dialog));
        sideBar.setExistMap(existMap);
        sideBar.setOnTouchingLetterChangedListener(letter -> {
            int position = adapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                listView.setSelection(position);
            }
        });
    }
}
