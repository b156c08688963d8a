/*
 * Sets up a live lesson screen: a pager filled by MyFragmentPageLiveAdapter with the lesson's id,
 * bound to a tab bar, under a title bar with a white back arrow.
 */
package com.pelveno.lqz.ui.index;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.MyFragmentPageLiveAdapter;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 直播课：简介、互动、在线、提问四页，直播 id 由 "Id" 传入
 */
public class LiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.live_lesson);
        ImageView back = findViewById(R.id.iv_title_left);
        // Swaps in the white back drawable for this screen.
        back.setImageResource(R.drawable.back_white);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = findViewById(R.id.vp_live);
        // The "Id" extra is read as a string and handed to every page through the adapter; without
        // it the adapter receives null.
        pager.setAdapter(new MyFragmentPageLiveAdapter(getSupportFragmentManager(), getIntent().getStringExtra("Id")));
        ((TabLayout) findViewById(R.id.tl_live)).setupWithViewPager(pager);
    }
}
