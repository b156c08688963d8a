/*
 * A plain RecyclerView subclass; only the XML-inflation constructor exists, so it must be created
 * with attributes.
 */
package com.pelveno.lqz.ui.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 日程分组列表
 */
public class GroupRecyclerView extends RecyclerView {
    public GroupRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
