/*
 * Shows the add-friends screen with a fixed notice string as its body; it takes no input and runs
 * no search.
 */
package com.pelveno.lqz.ui.nearby;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 添加朋友：查找用户（聊天服务不在本应用中，此界面只显示标题与说明）
 */
public class UserSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessageScreen(getString(R.string.popup_add_friends), getString(R.string.im_unavailable));
    }
}
