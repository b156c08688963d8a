/*
 * Shows the fragment_dynamic layout and does no further setup when the activity is created.
 */
package com.pelveno.lqz.fragment;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.EasyFragment;

public class DynamicFragment extends EasyFragment {
    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean first) {
    }
}
