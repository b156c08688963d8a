/*
 * Shows all of the user's apps in a ViewPager. onCreate hides the action bar, wires the back arrow
 * and asks AppmeUIP for apps by the workId stored in myPref. The result arrives in appmesuccess,
 * which builds a MyFragmentAppAdapter. Both failure callbacks show the generic error toast, and
 * appmeInfo is ignored.
 */
package com.pelveno.lqz.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.MyFragmentAppAdapter;
import com.pelveno.lqz.bean.AppBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.uip.AppmeUIP;
import com.pelveno.lqz.util.ToastUtil;

import java.util.ArrayList;

/**
 * 全部应用（首页应用“更多”）：列出我的全部应用，点击即打开
 */
public class AllappActivity extends BaseActivity implements AppmeUIP.AppmeUIPface {
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allapp);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.home_all_apps);
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Assigned before the request is sent, so appmesuccess always has a pager to fill.
        viewPager = findViewById(R.id.vp_allapp);
        SharedPreferences sp = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // An absent workId is sent as an empty string.
        new AppmeUIP(this, this).appme(sp.getString("workId", ""));
    }

    @Override
    public void appmeInfo(String result) {
    }

    @Override
    public void appmesuccess(AppBean bean) {
        // The title array has one entry, so the adapter gets one page. The app list is copied into
        // a new ArrayList.
        viewPager.setAdapter(new MyFragmentAppAdapter(getSupportFragmentManager(),
                new String[]{getString(R.string.home_all_apps)}, new ArrayList<>(bean.getData())));
    }

    @Override
    public void appmefailed(AppBean bean) {
        ToastUtil.showErrorData(this);
    }

    @Override
    public void appmecook(String result) {
        ToastUtil.showErrorData(this);
    }
}
