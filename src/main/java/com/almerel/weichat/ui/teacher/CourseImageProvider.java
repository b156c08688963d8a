/*
 * Fills a course row's iv_img with the course image through ImageLoader, building on
 * PicCourseProvider with the given channel code.
 */
package com.almerel.weichat.ui.teacher;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.TeacherCourseListBean;
import com.almerel.weichat.util.ImageLoader;
import com.almerel.weichat.adapter.PicCourseProvider;

public class CourseImageProvider extends PicCourseProvider {
    public CourseImageProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    protected void convertCourse(BaseViewHolder holder, TeacherCourseListBean data) {
        ImageLoader.loadImage(mContext, data.getImage(), ((ImageView) holder.getView(R.id.iv_img)));
    }

    @Override
    public int viewType() {
        // View type 300 differs from the 100 used by TeacherItemProvider, and the row uses the
        // item_pic_left_course layout.
        return 300;
    }

    @Override
    public int layout() {
        return R.layout.item_pic_left_course;
    }
}
