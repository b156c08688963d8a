/*
 * Serves pages from a replaceable fragment list, with titles from a parallel list. Returning
 * POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
 */
package com.pelveno.lqz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelveno.lqz.ui.base.EasyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习页的频道翻页：标题与页面一一对应，数据更换后全部页面重建
 */
public class FixedPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<EasyFragment> fragments = new ArrayList<>();

    public FixedPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * titles needs at least as many entries as fragments, because getPageTitle indexes it by the
     * same position.
     */
    public void setChannelBean(List<String> titles) {
        this.titles = titles;
    }

    /**
     * Replacing the list does not refresh the pager by itself; notifyDataSetChanged is still
     * needed.
     */
    public void setFragments(List<EasyFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Treating every page as gone makes FragmentStatePagerAdapter drop and re-request all
        // pages on refresh, so new fragments at old positions are shown.
        return POSITION_NONE;
    }
}
