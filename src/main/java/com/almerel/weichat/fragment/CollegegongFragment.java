/*
 * Shows the fragment_collegegong layout as is; initData does nothing, so no data is loaded and no
 * views are changed.
 */
package com.almerel.weichat.fragment;

import android.os.Bundle;

import com.evmevio.weichat.R;
import com.almerel.weichat.ui.base.EasyFragment;

public class CollegegongFragment extends EasyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collegegong;
    }

    @Override
    protected void initData(Bundle savedInstanceState, boolean isSavedInstanceStateNull) {

    }

}
