/*
 * Reuses the friend list screen with an empty starting list. It loads friends and rooms once and
 * filters them on each edit of the search box.
 */
package com.pelveno.lqz.ui.contacts;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.util.SimpeTextWather;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联系人：按显示的名字在本地通讯录的好友和群组中查找；搜索框为空时不列出
 */
public class SearchFriendActivity extends MyFriendActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.search_friend);
        String userId = coreManager.getSelf().getUserId();
        // Loaded once here, so contacts saved later are not seen until the screen is opened again.
        final List<Friend> addressBook = FriendDao.getInstance().getFriendsGroupChat(userId);
        addressBook.addAll(FriendDao.getInstance().getAllRooms(userId));
        EditText searchEdit = findViewById(R.id.et_search);
        searchEdit.setVisibility(View.VISIBLE);
        searchEdit.addTextChangedListener(new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                List<Friend> found = new ArrayList<>();
                for (Friend friend : addressBook) {
                    // A plain, case-sensitive substring match on the shown name: key "ab" matches
                    // "Tabby" but not "AB". A blank key, after trimming, clears the list.
                    if (!key.isEmpty() && friend.getShowName().contains(key)) {
                        found.add(friend);
                    }
                }
                showFriends(found);
            }
        });
    }

    @Override
    protected List<Friend> friends() {
        // Empty so the screen opens with no rows before anything is typed.
        return new ArrayList<>();
    }
}
