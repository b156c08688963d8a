/*
 * Base provider for course rows in a multi-type adapter: convert fills title, price, tips and
 * introduction, shows the tag only for paid courses, then hands the row to the subclass's setData.
 */
package com.pelveno.lqz.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.TeacherCourseListBean;

public abstract class BaseStudyItemProvider extends BaseItemProvider<TeacherCourseListBean, BaseViewHolder> {

    private String mChannelCode;

    public BaseStudyItemProvider(String code) {
        this.mChannelCode = code;

    }

    @Override
    public void convert(BaseViewHolder helper, TeacherCourseListBean news, int position) {

        // A blank title ends binding early, so neither the shared fields nor setData touch the
        // row.
        if (TextUtils.isEmpty(news.getTitle())) {
            return;
        }

        // Price 0 shows a fixed label; any other price, for example 15, is shown as "15".
        helper.setText(R.id.tv_title, news.getTitle())
                .setText(R.id.tv_money, news.getPrice() == 0 ? "免费" : "" + news.getPrice())
                .setText(R.id.tv_item,news.getTips())
                .setText(R.id.tv_introduce,news.getIntroduce())

                ;

        helper.setVisible(R.id.tv_tag,news.getPrice()==0?false:true);

        setData(helper, news);

    }

    /**
     * Subclass hook for the fields its own layout adds, called after the shared fields are set.
     */
    protected abstract void setData(BaseViewHolder helper, TeacherCourseListBean football);
}
