/*
 * Teacher list adapter built on the multiple-item adapter: each teacher bean gets the single view
 * type 100, and one TeacherItemProvider, built with the channel code, renders the rows.
 */
package com.almerel.weichat.ui.teacher;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class TeacherListAdapter extends MultipleItemRvAdapter<TeacherListBean, BaseViewHolder> {

    private String channelCode;

    public static final int VIEW_TYPE_TEACHER = 100;

    @Override
    protected int getViewType(TeacherListBean bean) {
        // The returned type picks the registered provider for the row, so it must match the
        // provider registered below.
        return resolveViewType(bean);
    }

    public TeacherListAdapter(String channelCode, @Nullable List<TeacherListBean> data) {
        super(data);
        this.channelCode = channelCode;
        // channelCode is assigned before this call because registerItemProvider reads it while the
        // adapter finishes setting up.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TeacherItemProvider(channelCode));
    }

    /**
     * Always 100 here; the method is protected so a subclass can map some beans to other view
     * types.
     */
    protected int resolveViewType(TeacherListBean bean) {
        return VIEW_TYPE_TEACHER;
    }

}
