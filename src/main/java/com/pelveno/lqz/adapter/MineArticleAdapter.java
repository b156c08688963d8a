/*
 * A RecyclerArrayAdapter for CourseItem rows in which every view type gets the same
 * QuestionViewHolder. That holder fills in the item's name, a course-type label looked up in
 * ServerAddress.courseMap, an optional duration and a cover image. The cover falls back to the
 * adapter-wide coverImg passed to the constructor when the item has none.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ServerAddress;
import com.pelveno.lqz.bean.CourseItem;
import com.pelveno.lqz.util.GlideUtils;
import com.pelveno.lqz.util.StringUtils;
import com.pelveno.lqz.util.TimeUtils;

public class MineArticleAdapter extends RecyclerArrayAdapter<CourseItem> {
    /**
     * Default cover URL used for any item whose own cover is empty. It is public, so callers may
     * change it after construction.
     */
    public String coverImg;

    public MineArticleAdapter(Context context,String img) {
        super(context);
        this.coverImg=img;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<CourseItem> {

        TextView textView = $(R.id.tv_title);
        TextView itemType = $(R.id.itemType);
        ImageView ivShow = $(R.id.iv_show);
        TextView shichang = $(R.id.shichang);

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.include_item_publish_article);
        }

        @Override
        public void setData(CourseItem data) {
            super.setData(data);
            textView.setText(data.getName());
            // The item type is the lookup key. String concatenation makes a null lookup result
            // show as the text "null" instead of throwing.
            itemType.setText(""+ServerAddress.courseMap.get(data.getType()));
            // Only positive durations are written. For zero or less, the view's text is
            // cleared.
            if(data.getShichang()>0){
                shichang.setText("时长："+ TimeUtils.secToTime(data.getShichang()));
            }else {
                shichang.setText("");
            }
            String imgUrl="";
            // StringUtils.isEmpty decides the fallback: an item with an empty cover uses coverImg,
            // which may itself be empty or null.
            if(StringUtils.isEmpty(data.getCoverImg())){
                imgUrl=coverImg;
            }else {
                imgUrl=data.getCoverImg();
            }
            GlideUtils.load(MyApplication.getContext(),imgUrl,ivShow);
        }
    }

}
