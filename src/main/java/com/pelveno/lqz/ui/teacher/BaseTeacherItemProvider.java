/*
 * Binds one teacher bean to the item_teacher row for multi-type list adapters, under view type
 * 100.
 */
package com.pelveno.lqz.ui.teacher;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelveno.lqz.R;
import com.pelveno.lqz.util.GlideUtils;

public class BaseTeacherItemProvider extends BaseItemProvider<TeacherListBean, BaseViewHolder> {

    private String mChannelCode;

    public BaseTeacherItemProvider(String channelCode) {
        mChannelCode = channelCode;
    }

    /**
     * An adapter routes items here only when its getViewType returns this value.
     */
    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_teacher;
    }

    @Override
    public void convert(BaseViewHolder helper, TeacherListBean news, int position) {


        // Rewrites the thumbnail path to the large variant, e.g. .../list/300x196/a.jpg becomes
        // .../large/a.jpg; photo must be non-null, or replace throws.
        GlideUtils.load(mContext, news.photo.replace("list/300x196","large"), (ImageView) helper.getView(R.id.avatar_img));
        helper.setText(R.id.teacherName, news.name)
                .setText(R.id.teacherTitle, news.title)
                .setText(R.id.teacherIntroduce, news.introduce);
    }

}
