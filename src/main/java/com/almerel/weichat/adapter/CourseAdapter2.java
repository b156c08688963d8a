/*
 * Binds CourseItem records into rows of an EasyRecyclerView RecyclerArrayAdapter, which owns the
 * item list and hands each item to a holder's setData. OnCreateViewHolder builds one
 * CourseViewHolder per row view. Each holder looks up its four child views once, then on every
 * bind writes the title, the type label, an optional duration and a cover image. All holders read
 * the adapter-wide default image as their cover fallback.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evmevio.weichat.ApiUrls;
import com.evmevio.weichat.MyApplication;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.CourseItem;
import com.almerel.weichat.util.ImageLoader;
import com.almerel.weichat.util.PhoneValidator;
import com.almerel.weichat.util.TimeUtils;

public class CourseAdapter2 extends RecyclerArrayAdapter<CourseItem> {
    /**
     * Cover URL used for any item whose own cover is empty; holders read it at bind time, so a
     * later change affects later binds.
     */
    public String defaultImage;

    public CourseAdapter2(Context context, String defaultImage) {
        super(context);
        this.defaultImage = defaultImage;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        CourseViewHolder viewHolder = new CourseViewHolder(parent);
        return viewHolder;
    }

    public class CourseViewHolder extends BaseViewHolder<CourseItem> {
        TextView titleView;
        TextView typeView;
        ImageView coverView;
        TextView durationView;

        public CourseViewHolder(ViewGroup parent) {
            super(parent, R.layout.include_item_publish_article);
            titleView = (TextView) $(R.id.tv_title);
            typeView = (TextView) $(R.id.itemType);
            coverView = (ImageView) $(R.id.iv_show);
            durationView = (TextView) $(R.id.shichang);
        }

        @Override
        public void setData(CourseItem data) {
            super.setData(data);
            titleView.setText(data.getName());
            // The looked-up type name is concatenated with an empty string so that setText always
            // receives a String.
            typeView.setText(ApiUrls.COURSE_TYPE_NAMES.get(data.getType()) + "");
            // The duration is written only for positive values and is formatted by TimeUtils after
            // the fixed prefix.
            if (data.getShichang() > 0) {
                durationView.setText("时长：" + TimeUtils.formatDuration(data.getShichang()));
            }
            String coverImg = data.getCoverImg();
            // The fallback is chosen whenever PhoneValidator.isEmpty reports the item's own cover
            // as empty.
            if (PhoneValidator.isEmpty(data.getCoverImg())) {
                coverImg = defaultImage;
            }
            ImageLoader.displayImage(MyApplication.getInstance(), coverImg, coverView);
        }
    }
}
