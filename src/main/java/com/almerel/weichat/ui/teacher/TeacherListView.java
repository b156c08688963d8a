package com.almerel.weichat.ui.teacher;

import com.pelveno.lqz.ui.teacher.TeacherListBean;

import java.util.List;

/**
 * Callbacks from the presenter to the teacher list screen.
 */
public interface TeacherListView {
    /**
     * 教师列表请求成功
     *
     * @param teachers 回调结果
     * @param hasMore  是否还有更多
     */

    void onGetNewsListSuccess(List<TeacherListBean> teachers, boolean hasMore);

    /**
     * 教师列表请求失败
     */
    void onError();
}
