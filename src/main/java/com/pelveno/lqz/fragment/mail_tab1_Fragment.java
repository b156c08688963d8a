/*
 * Contacts group tab that only inflates its layout. onActivityCreated is empty, so nothing is
 * loaded or bound.
 */
package com.pelveno.lqz.fragment;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.EasyFragment;

/**
 * 通讯录的群组页签（空页面）
 */
public class mail_tab1_Fragment extends EasyFragment {

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_group_more;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
    }
}
