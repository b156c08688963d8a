/*
 * Shows teacher rows in a RecyclerView through one item provider: every bean maps to view type
 * DEFAULT_TEACGER, and registerItemProvider registers a BaseTeacherItemProvider built with the
 * channel code.
 */
package com.pelveno.lqz.ui.teacher;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class TeacherListAdapter extends MultipleItemRvAdapter<TeacherListBean, BaseViewHolder>{


    /**
     * 默认老师
     */
    public static final int DEFAULT_TEACGER = 100;

    private String mChannelCode;


    public TeacherListAdapter(String channelCode, @Nullable List<TeacherListBean> data) {
        super(data);
        mChannelCode = channelCode;
        // mChannelCode is assigned before finishInitialize, so the provider registered during
        // initialization gets the code rather than null.
        finishInitialize();
    }

    @Override
    protected int getViewType(TeacherListBean teacher) {
        return DEFAULT_TEACGER;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new BaseTeacherItemProvider(mChannelCode));

    }
}
