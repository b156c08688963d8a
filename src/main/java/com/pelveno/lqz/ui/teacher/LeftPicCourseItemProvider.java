/*
 * Course row provider that reuses BaseStudyItemProvider and adds only the item_pic_left_course
 * layout, view type 300 and the course image load.
 */
package com.pelveno.lqz.ui.teacher;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.BaseStudyItemProvider;
import com.pelveno.lqz.bean.TeacherCourseListBean;
import com.pelveno.lqz.util.GlideUtils;

public class LeftPicCourseItemProvider extends BaseStudyItemProvider {

    public LeftPicCourseItemProvider(String channelCode) {
        super(channelCode);
    }

    @Override public int viewType() {
        // Equals CourseListAdapter.RIGHT_PIC_VIDEO_NEWS, the only type that adapter assigns.
        return 300;
    }

    @Override
    public int layout() {
        return R.layout.item_pic_left_course;
    }

    @Override
    protected void setData(BaseViewHolder helper, TeacherCourseListBean news) {
        GlideUtils.load(mContext, news.getImage(), (ImageView) helper.getView(R.id.iv_img));
    }

}
