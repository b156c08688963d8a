/*
 * Uses the same one-title-per-page pager as ItemGridfragmentAdapter for plain Fragment lists;
 * names become the page titles.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 频道下各栏目的翻页
 */
public class ItemFragmentAdapter extends ItemGridfragmentAdapter {

    public ItemFragmentAdapter(FragmentManager fm, List<String> names, List<Fragment> fragments, Context context) {
        super(fm, names, fragments, context);
    }
}
