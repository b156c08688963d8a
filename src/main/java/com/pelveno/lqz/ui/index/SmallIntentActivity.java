/*
 * Builds a screen with a custom title bar, which shows a back icon and a search area, above a tab
 * strip bound to a ViewPager of fragments supplied by MyFragmentPageintentAdapter. The tabs are
 * generated from the adapter's pages through setupWithViewPager, so the adapter must be set on the
 * pager first.
 */
package com.pelveno.lqz.ui.index;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.MyFragmentPageintentAdapter;
import com.pelveno.lqz.ui.base.BaseActivity;

public class SmallIntentActivity extends BaseActivity {

    private TabLayout tl_select_small;
    private ViewPager vp_main_small;
    private MyFragmentPageintentAdapter myFragmentPagerAdapter;
    private ImageView iv_title_left;
    private TextView tv_title_connect;
    private TabLayout.Tab one, two, three;
    private ImageView iv_title_lefttwo;
    private LinearLayout ll_title_sousuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_intent);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        // The standard back icon is hidden and the alternate iv_title_lefttwo is shown instead;
        // tapping it finishes the screen.
        iv_title_left.setVisibility(View.GONE);
        iv_title_lefttwo = (ImageView) findViewById(R.id.iv_title_lefttwo);
        findViewById(R.id.ll_appbar_smallintent).setVisibility(View.VISIBLE);
        iv_title_lefttwo.setVisibility(View.VISIBLE);
        iv_title_lefttwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ll_title_sousuo = (LinearLayout) findViewById(R.id.ll_title_sousuo);
        ll_title_sousuo.setVisibility(View.VISIBLE);
        tl_select_small = (TabLayout) findViewById(R.id.tl_select_small);
        // Normal and selected text share one color, so every tab label stays white; scrollable
        // mode lets the tabs overflow sideways.
        tl_select_small.setTabTextColors(Color.WHITE, Color.WHITE);
        tl_select_small.setTabMode(TabLayout.MODE_SCROLLABLE);

        vp_main_small = (ViewPager) findViewById(R.id.vp_main_small);
        myFragmentPagerAdapter = new MyFragmentPageintentAdapter(getSupportFragmentManager());
        vp_main_small.setAdapter(myFragmentPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, which is why it follows setAdapter.
        tl_select_small.setupWithViewPager(vp_main_small);
        // getTabAt returns null for an index past the last tab, so with fewer than three pages the
        // extra fields stay null.
        one = tl_select_small.getTabAt(0);
        two = tl_select_small.getTabAt(1);
        three = tl_select_small.getTabAt(2);

    }
}
