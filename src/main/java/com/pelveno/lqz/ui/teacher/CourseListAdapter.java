/*
 * Multi-type list adapter for a teacher's courses that maps every item to one view type and
 * registers a single provider built with the channel code.
 */
package com.pelveno.lqz.ui.teacher;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.pelveno.lqz.bean.TeacherCourseListBean;

import java.util.List;

public class CourseListAdapter extends MultipleItemRvAdapter<TeacherCourseListBean, BaseViewHolder> {

    private String mChannelCode;
    public static final int RIGHT_PIC_VIDEO_NEWS = 300;

    public CourseListAdapter(String channelCode,@Nullable List<TeacherCourseListBean> data) {
        super(data);
        // Set before finishInitialize, which in this adapter library runs registerItemProvider,
        // where the code is read.
        mChannelCode = channelCode;
        finishInitialize();
    }

    @Override
    protected int getViewType(TeacherCourseListBean study) {

        return RIGHT_PIC_VIDEO_NEWS;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new com.pelveno.lqz.adapter.LeftPicCourseItemProvider(mChannelCode));
    }

}
