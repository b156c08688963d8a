package com.pelveno.lqz.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelveno.lqz.ui.base.EasyFragment;

import java.util.List;

/**
 * “我的应用”分类页：每个标题一页
 */
public class ItemAppfragmentAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<EasyFragment> fragments;

    public ItemAppfragmentAdapter(FragmentManager fm, List<String> titles, List<EasyFragment> fragments, Context context) {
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
        return titles.get(position);
    }
}
