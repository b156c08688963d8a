/*
 * Shows a friend list sorted by first letter, with a letter header above the first row of each
 * group. It implements SectionIndexer so an index bar can jump to a letter, using the char code of
 * a row's first letter as the section number. Each row picks its avatar by room flag, fixed user
 * id and device flag, and tapping the avatar opens a user or room info screen. Rows are expected
 * to be ordered by letter; a letter that reappears later in the list gets no second header.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evmevio.weichat.R;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.helper.AvatarHelper;
import com.pelveno.lqz.sortlist.BaseSortModel;
import com.pelveno.lqz.ui.message.multi.RoomInfoActivity;
import com.pelveno.lqz.ui.other.BasicInfoActivity;
import com.pelveno.lqz.util.ThemeHelper;
import com.pelveno.lqz.util.ViewHolder;
import com.pelveno.lqz.view.HeadView;

import java.util.List;

public class FriendSortAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<BaseSortModel<Friend>> friendList;

    public FriendSortAdapter(Context context, List<BaseSortModel<Friend>> friendList) {
        this.context = context;
        this.friendList = friendList;
    }

    /**
     * Replaces the list reference and redraws; the new list must be sorted the same way for the
     * headers to group correctly.
     */
    public void setFriendList(List<BaseSortModel<Friend>> friendList) {
        this.friendList = friendList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return friendList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = view;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_sort_friend, viewGroup, false);
        }

        TextView tvLetter = (TextView) ViewHolder.get(convertView, R.id.catagory_title);
        ImageView avatarImg = (ImageView) ViewHolder.get(convertView, R.id.avatar_img);
        HeadView avatarImgS = (HeadView) ViewHolder.get(convertView, R.id.avatar_imgS);
        TextView nameTv = (TextView) ViewHolder.get(convertView, R.id.nick_name_tv);
        TextView desTv = (TextView) ViewHolder.get(convertView, R.id.des_tv);
        TextView positionTv = (TextView) ViewHolder.get(convertView, R.id.nick_name_position);
        // The theme colour is applied on every bind, so rows pick up a theme change when they are
        // rebound.
        positionTv.setTextColor(ThemeHelper.getInstance(context).getThemeColor());
        // 当前位置所属分组首字母的字符值
        int section = getSectionForPosition(i);

        // 如果索引排在当前位置，显示索引条
        if (i == getPositionForSection(section)) {
            // Example: rows with letters A, A, B give sections 65, 65, 66; getPositionForSection
            // returns 0 for 65 and 2 for 66, so only rows 0 and 2 show a header.
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(friendList.get(i).getFirstLetter());
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        // Every view below is reset from this bean because the row may be recycled.
        final Friend friend = friendList.get(i).getBean();

        // A room flag of 0 marks a single user, shown in the ImageView; any other value shows the
        // HeadView instead, and exactly one of the two is visible.
        if (friend.getRoomFlag() == 0) {
            avatarImg.setVisibility(View.VISIBLE);
            avatarImgS.setVisibility(View.GONE);
            // Two fixed user ids get fixed drawables instead of a loaded avatar.
            if (friend.getUserId().equals("10000")) {
                avatarImg.setImageResource(R.drawable.im_notice);
            } else if (friend.getUserId().equals("10001")) {
                avatarImg.setImageResource(R.drawable.im_new_friends);
            } else if (friend.getIsDevice() == 1) {
                // Device entries get one of two drawables chosen by the platform id.
                if ("android".equals(friend.getUserId()) || "ios".equals(friend.getUserId())) {
                    avatarImg.setImageResource(R.drawable.fdy);
                } else if ("pc".equals(friend.getUserId()) || "mac".equals(friend.getUserId()) || "web".equals(friend.getUserId())) {
                    avatarImg.setImageResource(R.drawable.feb);
                }
            } else {
                AvatarHelper.getInstance().displayAvatar(friend.getUserId(), avatarImg, true);
            }
        } else {
            avatarImg.setVisibility(View.GONE);
            avatarImgS.setVisibility(View.VISIBLE);
            AvatarHelper.getInstance().displayAvatar(friend.getUserId(), avatarImgS, true);
        }

        // 从非备注和备注两种方式获取显示名称
        nameTv.setText(TextUtils.isEmpty(friend.getRemarkName()) ? friend.getNickName() : friend.getRemarkName());
        // The department line is hidden when empty, so rows without one are shorter.
        if (!TextUtils.isEmpty(friend.getDeptname()) && friend.getDeptname() != null) {
            desTv.setVisibility(View.VISIBLE);
            desTv.setText(friend.getDeptname());
        } else {
            desTv.setVisibility(View.GONE);
        }
        positionTv.setText(friend.getPosition());

        // 点击头像：显示个人资料
        avatarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only regular users open BasicInfoActivity; taps on the fixed ids and on devices
                // do nothing, while a room opens RoomInfoActivity with the same userId extra.
                if (friend.getRoomFlag() == 0) {
                    if (!friend.getUserId().equals("10000") && !friend.getUserId().equals("10001")
                            && friend.getIsDevice() != 1) {
                        Intent intent = new Intent(context, BasicInfoActivity.class);
                        intent.putExtra("userId", friend.getUserId());
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, RoomInfoActivity.class);
                    intent.putExtra("userId", friend.getUserId());
                    context.startActivity(intent);
                }
            }
        });
        // The HeadView is visible only for rooms, so its tap always opens the room info screen.
        avatarImgS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RoomInfoActivity.class);
                intent.putExtra("userId", friend.getUserId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 获取分组指示字母的首次出现位置
     */
    @Override
    public int getPositionForSection(int section) {
        // Scans every row from the top and is called once per bound row by getView, so its cost
        // grows with the list; it returns -1 when no row starts with that section.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = friendList.get(i).getFirstLetter();
            // Upper-cases the row's first letter before comparing it with the section number, so
            // 'a' and 'A' both match section 65.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the row's first letter, so a row starting with 'B' is in
        // section 66.
        return friendList.get(position).getFirstLetter().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // No section objects are supplied, so an index bar gets no letter labels from this
        // adapter.
        return null;
    }
}
