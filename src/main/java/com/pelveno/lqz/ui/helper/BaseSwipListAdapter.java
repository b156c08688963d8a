/*
 * Abstract list adapter base whose subclasses may block swiping per row; by default every row can
 * swipe.
 */
package com.pelveno.lqz.ui.helper;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

    /**
     * 位置在position的view是否支持滑动效果
     * @param position 位置
     */
    public boolean getSwipEnableByPosition(int position) {
        return true;
    }
}
