/*
 * Shows the member names passed in the fragment arguments as a plain one-line list. Of the
 * arguments, only data is read.
 */
package com.pelveno.lqz.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.RoomMember;
import com.pelveno.lqz.ui.base.EasyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员列表：参数 data（成员列表）与 mucRoomid（群 ID），显示成员的群名片（无群名片时显示昵称）
 */
public class GroupMoreFragment extends EasyFragment {

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_group_more;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        // getArguments must be non-null, so the fragment has to be created with a Bundle; a
        // missing data entry yields null and an empty list.
        List<RoomMember> members = (List<RoomMember>) getArguments().getSerializable("data");
        List<String> names = new ArrayList<>();
        if (members != null) {
            for (RoomMember member : members) {
                // The user name is used when the card name is null or empty: card name "" with
                // user name "alpha" shows "alpha".
                names.add(TextUtils.isEmpty(member.getCardName()) ? member.getUserName() : member.getCardName());
            }
        }
        // The cast assumes fragment_group_more contains a ListView with id lv_members.
        ListView listView = (ListView) findViewById(R.id.lv_members);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
