/*
 * Shows either the channel or the platform subscription list, chosen by the type extra. Exactly
 * "0" picks ChannelFragment; any other value, or none, picks PlatformFragment. The title follows
 * the same choice, and the back arrow closes the activity.
 */
package com.pelveno.lqz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.fragment.ChannelFragment;
import com.pelveno.lqz.fragment.PlatformFragment;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 频道与平台的订阅：type "0" 为频道（ChannelFragment），"1" 为平台（PlatformFragment）
 */
public class PlatChanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plat_chan);
        getSupportActionBar().hide();
        boolean channel = "0".equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title_center)).setText(channel ? R.string.channel : R.string.platform);
        ImageView back = findViewById(R.id.iv_title_left);
        back.setImageResource(R.drawable.back_white);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_plat_chan, channel ? new ChannelFragment() : new PlatformFragment())
                    .commit();
        }
    }
}
