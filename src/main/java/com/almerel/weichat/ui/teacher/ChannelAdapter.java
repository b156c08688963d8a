/*
 * Pager adapter that pairs a fragment list with a channel list by index: the page count comes from
 * the fragments and each tab title comes from the channel at the same position. Both lists are
 * stored by reference, not copied.
 */
package com.almerel.weichat.ui.teacher;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelveno.lqz.ui.teacher.TeacherBean.TeacherChannels;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private List<TeacherChannels> channels;

    public ChannelAdapter(List<BaseFragment> fragments, List<TeacherChannels> channels, FragmentManager fm) {
        super(fm);
        // Null lists become empty lists, so getCount returns 0 instead of throwing.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (channels == null) {
            channels = new ArrayList<>();
        }
        this.fragments = fragments;
        this.channels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * tab标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Requires channels to have at least as many entries as fragments; a shorter list throws
        // IndexOutOfBoundsException here.
        return channels.get(position).getName();
    }

    /**
     * 返回POSITION_NONE以重建fragment
     */
    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy all pages and call
        // getItem again.
        return POSITION_NONE;
    }
}
