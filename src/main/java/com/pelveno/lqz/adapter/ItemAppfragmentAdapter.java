/*
 * Pages through EasyFragment instances with one title each. It adds nothing to
 * ItemGridfragmentAdapter except the narrower fragment type.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.pelveno.lqz.ui.base.EasyFragment;

import java.util.List;

/**
 * “我的应用”分类页：每个标题一页
 */
public class ItemAppfragmentAdapter extends ItemGridfragmentAdapter {

    public ItemAppfragmentAdapter(FragmentManager fm, List<String> titles, List<EasyFragment> fragments, Context context) {
        super(fm, titles, fragments, context);
    }
}
