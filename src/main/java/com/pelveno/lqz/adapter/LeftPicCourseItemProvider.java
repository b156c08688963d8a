/*
 * Supplies a study-list row type numbered 300 that uses the left-picture course layout and, when
 * bound, loads the course bean's image URL into the iv_img view with GlideUtils, using the context
 * the base provider holds in mContext.
 */
package com.pelveno.lqz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.TeacherCourseListBean;
import com.pelveno.lqz.util.GlideUtils;

public class LeftPicCourseItemProvider extends BaseStudyItemProvider {

    public LeftPicCourseItemProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    public int viewType() {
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
