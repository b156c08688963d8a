/*
 * Fragment that only inflates the fragment_collegegong layout and does no further setup when its
 * activity is created.
 */
package com.pelveno.lqz.fragment;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.EasyFragment;

/**
 * 工作 页 中  学院 fragment
 *
 */

public class CollegegongFragment extends EasyFragment {

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_collegegong;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean isExecute) {
    }
}
