/*
 * A tab title view for the pager indicator. It only forwards the context, so all its behaviour
 * comes from SimplePagerTitleView.
 */
package com.pelveno.lqz.util;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中时颜色立即翻转的标签标题
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }
}
