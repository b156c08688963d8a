package com.pelveno.lqz.ui.contacts;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 我的群组
 */
public class GroupmyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessageScreen(getString(R.string.my_group), "");
    }
}
