/*
 * Shows a fragment whose screen comes only from the fragment_gov layout; no views are bound or set
 * up after creation.
 */
package com.pelveno.lqz.fragment;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.EasyFragment;

/**
 * 公务模块
 */
public class GovernmentFragment extends EasyFragment {
    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_gov;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
    }

}
