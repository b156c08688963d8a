/*
 * Shows recommended courses as an expandable list, with one title per group and one course per
 * child row. setData supplies parallel title and recommendation lists that share group indexes,
 * and it must run before the list is drawn. Each child row tags its holder with the picture URL,
 * asks Glide for the image, and once the image arrives picks one of two layouts by pixel width. It
 * then fills that layout's text and loads the bitmap again through the application's ImageLoader.
 * Every asynchronous callback checks the tag first, so results for a row that has since been
 * rebound are dropped.
 */
package com.pelveno.lqz.ui.secondlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.StudytuijianBean;
import com.pelveno.lqz.util.ImageLoader;

import java.util.List;

public class MyExtendlistviewstudyAdapter extends BaseExpandableListAdapter {


    private Context mcontext;
    private List<String> strings;
    private List<StudytuijianBean.RecommandBean> dataBeanslist;



    /**
     * The context is kept for the Glide requests made while binding child rows.
     */
    public MyExtendlistviewstudyAdapter(Context context) {
        this.mcontext = context;
    }

    @Override
    public int getGroupCount() {
        // The group count comes only from the title list, so setData must run before the list asks
        // for counts.
        return strings.size();
    }


    public void setData(List<String> sortFriends, List<StudytuijianBean.RecommandBean> dataBeans){
        strings = sortFriends;
        dataBeanslist = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each recommendation's course list gives the children of the group at the same index in
        // strings.
        return dataBeanslist.get(groupPosition).getCourse().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return strings.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataBeanslist.get(groupPosition).getCourse().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within the current data, reported as stable through hasStableIds.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            // A recycled header keeps its holder in the tag; only its title text is rebound.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parent_item_study, parent, false);
            groupViewHolder = new GroupViewHolder();
            //父标签
            groupViewHolder.tv_listview_title = (TextView) convertView.findViewById(R.id.tv_listview_title);


            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.tv_listview_title.setText(strings.get(groupPosition) );

        return convertView;
    }



    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item_study, parent, false);
            childViewHolder = new ChildViewHolder();
            // 内容标签
            childViewHolder.ll_main = (LinearLayout) convertView.findViewById(R.id.ll_main);
            childViewHolder.ll_another = (LinearLayout) convertView.findViewById(R.id.ll_another);
            childViewHolder.iv_listview_picture = (ImageView) convertView.findViewById(R.id.iv_listview_picture);
            childViewHolder.tv_listview_titletwo = (TextView) convertView.findViewById(R.id.tv_listview_titletwo);
            childViewHolder.tv_listview_plantlam = (TextView) convertView.findViewById(R.id.tv_listview_plantlam);
            childViewHolder.tv_listview_count = (TextView) convertView.findViewById(R.id.tv_listview_count);

            childViewHolder.iv_listview_picturetwo = (ImageView) convertView.findViewById(R.id.iv_listview_picturetwo);
            childViewHolder.tv_listview_titletwoanother = (TextView) convertView.findViewById(R.id.tv_listview_titletwoanother);
            childViewHolder.tv_listview_plantlamtwo = (TextView) convertView.findViewById(R.id.tv_listview_plantlamtwo);
            childViewHolder.tv_listview_counttwo = (TextView) convertView.findViewById(R.id.tv_listview_counttwo);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // A final copy of the holder lets the anonymous callbacks below reach it.
        final ChildViewHolder holder = childViewHolder;
        final String picture = "http://pic-server.example/dl" + dataBeanslist.get(groupPosition).getCourse().get(childPosition).getPicture();
        // Records which URL this row is now bound to; a recycled view overwrites it, and stale
        // callbacks check it before touching the row.
        holder.picture = picture;

        // The row's layout and text are chosen only after the image arrives, inside the callback,
        // and only while the row still shows this picture. A recycled row therefore shows its
        // previous content until then.
        Glide.with(mcontext)
                .load(picture)
                .apply(new RequestOptions()
                        .error(R.drawable.avatar_normal)// 加载失败时显示的图片
        ).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Drops an image that arrived for a URL this row no longer shows.
                        if (!picture.equals(holder.picture)) {
                            return;
                        }
                        // 按图片宽度选择布局
                        int width = resource instanceof BitmapDrawable ? drawableToBitmap2(resource).getWidth() : resource.getIntrinsicWidth();
                        int height = resource instanceof BitmapDrawable ? drawableToBitmap2(resource).getHeight() : resource.getIntrinsicHeight();
                        // Narrow images use the alternate layout and wider ones the main layout;
                        // for example a width of 800 picks ll_another, while 1000 or 1200 picks
                        // ll_main.
                        if (width < 1000){
                            holder.ll_another.setVisibility(View.VISIBLE);
                            holder.ll_main.setVisibility(View.GONE);
                            // The same URL is fetched a second time through the application's
                            // loader, and the resulting bitmap goes into the image view of the
                            // chosen layout, again only while the tag matches.
                            MyApplication.getInstance().getImageLoader().loadImage(picture,
                                    new ImageLoader.ImageLoadListener() {
                                        @Override
                                        public void loadImage(Bitmap bmp) {
                                            if (picture.equals(holder.picture)) {
                                                holder.iv_listview_picturetwo.setImageBitmap(bmp);
                                            }
                                        }
                                    });
                            // The course is read from dataBeanslist when the callback runs, not
                            // when the row was bound, using the captured positions.
                            holder.tv_listview_titletwoanother.setText(dataBeanslist.get(groupPosition).getCourse().get(childPosition).getName());
                            holder.tv_listview_plantlamtwo.setText(dataBeanslist.get(groupPosition).getCourse().get(childPosition).getTeacherName());
                            holder.tv_listview_counttwo.setText(dataBeanslist.get(groupPosition).getCourse().get(childPosition).getCreateTime());

                        }else{
                            // Exactly one of the two layouts is visible, and the texts are filled
                            // only in the visible one.
                            holder.ll_another.setVisibility(View.GONE);
                            holder.ll_main.setVisibility(View.VISIBLE);
                            MyApplication.getInstance().getImageLoader().loadImage(picture,
                                    new ImageLoader.ImageLoadListener() {
                                        @Override
                                        public void loadImage(Bitmap bmp) {
                                            if (picture.equals(holder.picture)) {
                                                holder.iv_listview_picture.setImageBitmap(bmp);
                                            }
                                        }
                                    });
                            holder.tv_listview_titletwo.setText(dataBeanslist.get(groupPosition).getCourse().get(childPosition).getName());
                            holder.tv_listview_plantlam.setText(dataBeanslist.get(groupPosition).getCourse().get(childPosition).getTeacherName());
                            holder.tv_listview_count.setText(dataBeanslist.get(groupPosition).getCourse().get(childPosition).getCreateTime());

                        }

                    }

        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Holds only the group title view.
     */
    static class GroupViewHolder {
        TextView tv_listview_title;
    }

    /**
     * Has views for both child layouts, plus the URL key that the callbacks compare against.
     */
    static class ChildViewHolder {
        TextView tv_child_time;
        TextView tv_child_type;
        TextView tv_child_title;
        TextView tv_child_content;


        LinearLayout ll_main;
        TextView tv_listview_titletwo;
        TextView tv_listview_plantlam;
        TextView tv_listview_count;
        ImageView iv_listview_picture;
        LinearLayout ll_another;
        ImageView iv_listview_picturetwo;
        TextView tv_listview_titletwoanother;
        /**
         * The URL the row was last bound to, which serves as the check for late results.
         */
        String picture;
        TextView tv_listview_plantlamtwo;
        TextView tv_listview_counttwo;
    }

    /**
     * 将Drawable转化为Bitmap
     */
    public static final Bitmap drawableToBitmap2(Drawable drawable) {
        // The cast requires a BitmapDrawable; the shown caller checks instanceof before calling.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }
}
