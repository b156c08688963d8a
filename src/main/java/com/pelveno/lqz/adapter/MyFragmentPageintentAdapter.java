/*
 * Three fixed tabs whose titles come from mTitles; getItem builds a new fragment for each
 * position.
 */
package com.pelveno.lqz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelveno.lqz.fragment.DynamicFragment;
import com.pelveno.lqz.fragment.GovernmentFragment;
import com.pelveno.lqz.fragment.SmallFirstFragment;

/**
 * 校园资讯的三页：新闻（SmallFirstFragment）、动态、公务
 */
public class MyFragmentPageintentAdapter extends FragmentPagerAdapter {
    private String[] mTitles = new String[]{"新闻", "动态", "公务"};

    public MyFragmentPageintentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 gives DynamicFragment and 2 gives GovernmentFragment. Every other position,
        // including 0, gives SmallFirstFragment.
        if (position == 1) {
            return new DynamicFragment();
        } else if (position == 2) {
            return new GovernmentFragment();
        }
        return new SmallFirstFragment();
    }

    @Override
    public int getCount() {
        // The page count follows mTitles, so adding a title adds a page that falls back to
        // SmallFirstFragment unless getItem gets a branch for it.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
