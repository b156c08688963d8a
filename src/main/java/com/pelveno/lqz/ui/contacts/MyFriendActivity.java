/*
 * Lists contacts from the local store, sorted by SortHelper and grouped by letter, with a side bar
 * that jumps to a letter. Subclasses change what is shown in two ways. They can override
 * friends(), which onCreate calls once the adapter and side bar exist, or they can call
 * showFriends() later.
 */
package com.pelveno.lqz.ui.contacts;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.almerel.weichat.adapter.FriendSortAdapter;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.sortlist.SideBar;
import com.pelveno.lqz.sortlist.SortHelper;
import com.pelveno.lqz.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的好友：本地通讯录里的好友，按姓名拼音分组排列，右侧字母索引
 */
public class MyFriendActivity extends BaseActivity {
    private FriendSortAdapter adapter;
    private SideBar sideBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friend);
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.my_friend);

        final ListView listView = findViewById(R.id.lv_friend);
        adapter = new FriendSortAdapter(this, new ArrayList<>());
        listView.setAdapter(adapter);

        sideBar = findViewById(R.id.sidebar);
        sideBar.setTextView((TextView) findViewById(R.id.text_dialog));
        sideBar.setOnTouchingLetterChangedListener(letter -> {
            // A result of -1 means the adapter has no row for that letter, so the list does not
            // scroll.
            int position = adapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                listView.setSelection(position);
            }
        });
        // This must come after the adapter and side bar are set, since showFriends() uses both.
        showFriends(friends());
    }

    /**
     * 列出的人：该用户的好友
     */
    protected List<Friend> friends() {
        return FriendDao.getInstance().getFriendsGroupChat(coreManager.getSelf().getUserId());
    }

    /**
     * 按姓名拼音排列这些好友或群组，字母索引随之更新
     */
    protected void showFriends(List<Friend> friends) {
        // The same map goes to SortHelper and then to the side bar, so the sort has to run before
        // setExistMap.
        Map<String, Integer> existMap = new HashMap<>();
        adapter.setFriendList(SortHelper.toSortedModelList(friends, existMap, Friend::getShowName));
        sideBar.setExistMap(existMap);
    }
}
