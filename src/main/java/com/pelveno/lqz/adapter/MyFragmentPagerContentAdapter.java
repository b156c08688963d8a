/*
 * Five fixed category tabs. The first page is a CollegetuiFragment, and every other title gets its
 * own new CollegegongFragment.
 */
package com.pelveno.lqz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelveno.lqz.fragment.CollegegongFragment;
import com.pelveno.lqz.fragment.CollegetuiFragment;

/**
 * 学院页的分类翻页：推荐页为 CollegetuiFragment，其余分类为 CollegegongFragment
 */
public class MyFragmentPagerContentAdapter extends FragmentPagerAdapter {
    private String[] mTitles = new String[]{"推荐", "公共课", "新媒体", "广告设计", "直播教学"};

    public MyFragmentPagerContentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new CollegetuiFragment();
        }
        // Positions 1 to 4 each get a new CollegegongFragment built with no arguments.
        return new CollegegongFragment();
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
