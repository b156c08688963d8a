/*
 * Binds one teacher row in a multi-type list: it casts each item to TeacherListBean and fills the
 * avatar image plus name, title and introduction texts in item_teacher, under view type 100.
 */
package com.almerel.weichat.ui.teacher;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.evmevio.weichat.R;
import com.almerel.weichat.util.ImageLoader;

public class TeacherItemProvider extends BaseItemProvider {
    private String channelCode;

    public TeacherItemProvider(String channelCode) {
        this.channelCode = channelCode;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        TeacherListBean teacher = (TeacherListBean) data;

        bindTeacher(helper, teacher, position);
    }

    public void bindTeacher(BaseViewHolder holder, TeacherListBean teacher, int position) {
        // Loads the photo URL with its list/300x196 segment replaced by large; a URL without that
        // segment loads unchanged, and a null photo throws NullPointerException.
        ImageLoader.loadImage(mContext, teacher.photo.replace("list/300x196", "large"), ((ImageView) holder.getView(R.id.avatar_img)));
        holder.setText(R.id.teacherName, teacher.name)
                .setText(R.id.teacherTitle, teacher.title)
                .setText(R.id.teacherIntroduce, teacher.introduce)
        ;

    }

    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_teacher;
    }
}
