/*
 * A FragmentPagerAdapter for four group-chat tabs titled from mTitles: messages at 0, members at
 * 1, files at 2 and notices at 3. The constructor stores the member list, room id, notice bean and
 * upload setting, and getItem packs what each page needs into its arguments Bundle. The files and
 * notice fragments are also written to static fields, so other code can reach the latest
 * instances. Each getItem call for those positions replaces them.
 */
package com.pelveno.lqz.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.pelveno.lqz.bean.NoticeListBean;
import com.pelveno.lqz.bean.RoomMember;
import com.pelveno.lqz.fragment.GroupMoreFragment;
import com.pelveno.lqz.fragment.MuChatFragment;
import com.pelveno.lqz.fragment.MucFileListFragment;
import com.almerel.weichat.fragment.NoticeListFragment;

import java.io.Serializable;
import java.util.List;

public class MyFragmentPageChatAdapter extends FragmentPagerAdapter {
    /**
     * These fields are static, so they outlive this adapter and hold whichever instance getItem
     * created last.
     */
    public static NoticeListFragment noticeFragment;
    public static MucFileListFragment mucFileListFragment;
    private NoticeListBean noticeListBean;
    private String mRoomJid;
    private String[] mTitles = new String[]{"消息","成员","文件","通知"};
    private String mucRoomid;
    private int allowUploadFile;
    private List<RoomMember> data;


    public MyFragmentPageChatAdapter(FragmentManager fm, List<RoomMember> data, String roomId, NoticeListBean noticeListBean, int allowUploadFile) {
        super(fm);
        // The room id is passed on to the members page.
        this.mucRoomid= roomId;
        this.noticeListBean = noticeListBean;
        this.allowUploadFile = allowUploadFile;
        this.data = data;

    }
    @Override
    public Fragment getItem(int position) {
         if (position ==1){
            GroupMoreFragment needtobethreeFragment =new GroupMoreFragment();
            Bundle bundle = new Bundle();
             // data must be non-null and Serializable at runtime, because the cast needs it and
             // the next line reads its size.
             bundle.putSerializable("data", (Serializable) data);
             Log.e("HHHHHHHHHH",""+data.size());
            bundle.putString("mucRoomid", mucRoomid);
            needtobethreeFragment.setArguments(bundle);
            return  needtobethreeFragment;
        }else if (position ==2){
             mucFileListFragment =new MucFileListFragment();
             Bundle bundle = new Bundle();
             // The files and notices pages both get the same notice bean under "mNoticeIdList";
             // only the files page also gets allowUploadFile.
             bundle.putSerializable("mNoticeIdList", noticeListBean);
             bundle.putInt("allowUploadFile", allowUploadFile);
             mucFileListFragment.setArguments(bundle);
             return   mucFileListFragment;
        }else if (position ==3){
             noticeFragment =new NoticeListFragment();
             Bundle bundle = new Bundle();
             bundle.putSerializable("mNoticeIdList", noticeListBean);
             noticeFragment.setArguments(bundle);
             return   noticeFragment;
        }else {
             // Position 0, and any other position, gets a message fragment with no arguments.
             MuChatFragment needtobetwoFragment =new MuChatFragment();
            return needtobetwoFragment;
        }



    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }


}
