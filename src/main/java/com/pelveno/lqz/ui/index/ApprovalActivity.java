/*
 * Hosts the approval tabs: a ViewPager filled by MyFragmentPageApprovalAdapter, with the TabLayout
 * bound to it. Callers open it through show().
 */
package com.pelveno.lqz.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.MyFragmentPageApprovalAdapter;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 审批：我的待办 / 我的办理 / 我的发起 / 全部服务
 */
public class ApprovalActivity extends BaseActivity {

    /**
     * Takes an Activity rather than any Context, so the new screen starts in the caller's task
     * without extra flags.
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, ApprovalActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        // The layout carries its own title bar with a back arrow, so the action bar is hidden.
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title_center)).setText("审批");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_approval);
        // The tabs below take their count and titles from this adapter.
        viewPager.setAdapter(new MyFragmentPageApprovalAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tl_approval)).setupWithViewPager(viewPager);
    }
}
