/*
 * Course list adapter built on the multiple-item adapter: each course bean gets the single view
 * type 300, and one CourseImageProvider, built with the teacher id, renders the rows.
 */
package com.almerel.weichat.ui.teacher;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.almerel.weichat.bean.TeacherCourseListBean;

import java.util.List;

public class CourseListAdapter extends MultipleItemRvAdapter<TeacherCourseListBean, BaseViewHolder> {

    private String teacherId;

    public static final int VIEW_TYPE_COURSE = 300;

    @Override
    protected int getViewType(TeacherCourseListBean bean) {
        // The returned type picks which registered provider renders the row, so it must match a
        // provider registered in registerItemProvider.
        return resolveViewType(bean);
    }

    public CourseListAdapter(String teacherId, @Nullable List<TeacherCourseListBean> data) {
        super(data);
        this.teacherId = teacherId;
        // teacherId is assigned before this call because registerItemProvider reads it while the
        // adapter finishes setting up.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CourseImageProvider(teacherId));
    }

    /**
     * Always 300 here; the method is protected so a subclass can return other types for some
     * beans.
     */
    protected int resolveViewType(TeacherCourseListBean bean) {
        return VIEW_TYPE_COURSE;
    }
}
