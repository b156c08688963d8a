/*
 * Shows a scrollable TabLayout linked to a ViewPager whose pages come from
 * MyFragmentPagerContentAdapter. onCreate hides the action bar and connects the pager to the tabs.
 * It then keeps references to the first five tabs and looks up a toolbar and a coordinator layout.
 */
package com.pelveno.lqz.ui.index;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.MyFragmentPagerContentAdapter;
import com.pelveno.lqz.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CollegeActivity extends BaseActivity {
    private TabLayout tl_select_xueyuan;
    private ViewPager mViewPager;
    private MyFragmentPagerContentAdapter myFragmentPagerAdapter;
    /**
     * Five tab labels; they are not passed to the adapter here, so the visible tab titles come
     * from the adapter's page titles.
     */
    private String[] items = new String[]{"推荐","公共课","新媒体","广告设计","直播教学"};
    private TabLayout.Tab one ,two,three,four,five;
    private List<String> list = new ArrayList<>();
    List<String> titleList = new ArrayList<String>();
    private Toolbar mToolbartwo;
    private CoordinatorLayout mViewNeedOffsettwo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college);
        // getSupportActionBar returns null when the theme has no action bar, so this call needs a
        // theme that provides one.
        getSupportActionBar().hide();
        tl_select_xueyuan  = (TabLayout)findViewById(R.id.tl_select_xueyuan);
        // In scrollable mode, tabs keep their natural width and scroll sideways instead of
        // squeezing into the screen width.
        tl_select_xueyuan.setTabMode(TabLayout.MODE_SCROLLABLE);

        mViewPager = (ViewPager)findViewById(R.id.vp_main_xueyuan);
        myFragmentPagerAdapter = new MyFragmentPagerContentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myFragmentPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so it must run before the getTabAt
        // lookups below.
        tl_select_xueyuan.setupWithViewPager(mViewPager);
        // getTabAt returns null for an index past the tab count, so any of these may be null if
        // the adapter has fewer than five pages.
        one=tl_select_xueyuan.getTabAt(0);
        two=tl_select_xueyuan.getTabAt(1);
        three=tl_select_xueyuan.getTabAt(2);
        four=tl_select_xueyuan.getTabAt(3);
        five=tl_select_xueyuan.getTabAt(4);

        mToolbartwo = (Toolbar) findViewById(R.id.toolbartwo);
        mViewNeedOffsettwo = (CoordinatorLayout) findViewById(R.id.view_need_offsettwo);
    }
}
