/*
 * Shows the room-files tip in the same room-page layout that MuChatFragment uses. No arguments are
 * read here, and the only work is setting that text once the activity is created.
 */
package com.pelveno.lqz.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.EasyFragment;

/**
 * 群文件页：参数 mNoticeIdList（群）与 allowUploadFile；群文件经聊天服务器共享，不在本程序中，只显示提示
 */
public class MucFileListFragment extends EasyFragment {

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_room_page;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        ((TextView) findViewById(R.id.tv_room_page)).setText(R.string.room_files_tip);
    }
}
