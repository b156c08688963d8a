/*
 * Shows a titled screen whose back button finishes the activity. The title button, which opens
 * MyFriendActivity, is hidden right after it is set up.
 */
package com.pelveno.lqz.ui;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.contacts.MyFriendActivity;

/**
 * 我的同学 activity
 */
public class LifeCircletwoActivity extends BaseActivity {
    FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_circletwo);
        // 隐藏原导航栏
        getSupportActionBar().hide();
        ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tv_title_center.setText("我的同学");
        ImageView iv_title_right = (ImageView) findViewById(R.id.iv_add);
        // The button is hidden at once, so the search background and click handler set below take
        // effect only if something makes it visible again.
        iv_title_right.setVisibility(View.GONE);
        iv_title_right.setBackgroundResource(R.drawable.searchh);
        iv_title_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intentGroup = new Intent(LifeCircletwoActivity.this, MyFriendActivity.class);
                startActivity(intentGroup);
            }
        });
    }
}
