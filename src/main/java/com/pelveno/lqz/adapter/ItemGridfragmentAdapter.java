/*
 * Pages through a fixed list of fragments, taking each tab's title from the titles list at the
 * same index.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 全部服务的分类页：每个分类标题一页（“我的应用”与频道栏目的翻页同此）
 */
public class ItemGridfragmentAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    /**
     * The wildcard lets subclasses pass lists of any Fragment subtype, such as EasyFragment.
     */
    private final List<? extends Fragment> fragments;

    public ItemGridfragmentAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments, Context context) {
        super(fm);
        this.titles = titles;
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
        // titles needs an entry for every fragment; otherwise the tab for a missing index throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
