/*
 * Binds a row's tvtv text view and rl layout through ButterKnife annotations when the holder is
 * built from that view.
 */
package com.pelveno.lqz.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelveno.lqz.R;

class ViewHolder {
    @BindView(R.id.tvtv)
    TextView tv;
    @BindView(R.id.rl)
    RelativeLayout rl;

    ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
