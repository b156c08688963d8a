/*
 * Shows a list of recommendation groups, each row a titled nested RecyclerView of that group's
 * course cards. setData hands in the group list, and onCreateViewHolder builds a
 * HorizontalViewHolder for every row. That holder's refreshDatas points a fresh inner
 * HorizontalAdapter at the group's course list, and the adapter fills ItemViewHolder cards with a
 * Glide image and three text fields. Scroll offset lives in shared state: each holder sums its
 * inner scroll into scrollX, and on detach copies it into the adapter-wide HORIZONTAL_VIEW_X,
 * which any holder with a cleared flag replays on its next scroll event.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.StudytuijianBean;

import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<BaseHolder> {


    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder only passes the code on to
     * BaseHolder and builds the same holder type for each of them.
     */
    private final int HORIZONTAL_VIEW = 1000;
    private final int VERTICAL_VIEW = 1001;
    private final int GRID_VIEW = 1002;

    private List<StudytuijianBean.RecommandBean> mSortFriends;
    private Context mContext;
    /**
     * Scroll offset saved by the last HorizontalViewHolder to detach. It is one value shared by
     * every holder of this adapter, so a later detach overwrites an earlier one; it starts at 0,
     * so a restore before any save scrolls by nothing.
     */
    private int HORIZONTAL_VIEW_X = 0;
    /**
     * Screen width in pixels, read once here and used to size every course image to a third of it.
     */
    private int screenWidth;


    public MyRecyclerViewAdapter(Context context) {
        mContext = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Replaces the list by reference and redraws every row; it must be called before the
     * RecyclerView first asks for getItemCount, which reads this list with no null check.
     */
    public void setData(List<StudytuijianBean.RecommandBean> sortFriends) {
        mSortFriends = sortFriends;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolder baseHolder;

        // viewType is handed on unchanged, while the layout and holder class are the same for
        // every row.
        baseHolder = new HorizontalViewHolder(R.layout.item_recyclerview, parent, viewType);

        return baseHolder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Only HorizontalViewHolder rows are filled; since onCreateViewHolder makes nothing else,
        // this covers every row.
        if (holder instanceof HorizontalViewHolder) {
            holder.refreshDatas(mSortFriends, position);
        }

    }
    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        Log.i("devlog", "onViewAttachedToWindow:" + holder.getClass().toString());
    }

    @Override
    public void onViewDetachedFromWindow(BaseHolder holder) {
        Log.i("devlog", "onViewDetachedFromWindow:" + holder.getClass().toString());
        // Detach is where a row's scroll offset is saved into the shared HORIZONTAL_VIEW_X, before
        // the holder can be bound to another row.
        if (holder instanceof HorizontalViewHolder) {
            ((HorizontalViewHolder) holder).saveStateWhenDestory();
        }
    }

    @Override
    public int getItemCount() {
        return mSortFriends.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives 1000, position 1 gives 1002, and positions 2 and up give 1001.
        if (position == 0) {
            return HORIZONTAL_VIEW;
        } else if (position == 1) {
            return GRID_VIEW;
        }
        return VERTICAL_VIEW;
    }

    private class HorizontalViewHolder extends BaseHolder<List<StudytuijianBean.RecommandBean>> {
        private RecyclerView hor_recyclerview;
        /**
         * False until this holder has replayed the saved offset once; saveStateWhenDestory clears
         * it so the next scroll event replays again.
         */
        private boolean isLoadLastState = false;
        private TextView tv_recycle_title;
        /**
         * Course list of the row bound most recently; HorizontalAdapter reads this field directly,
         * so it always shows whatever refreshDatas stored last.
         */
        private List<StudytuijianBean.RecommandBean.CourseBean> mSortFriendsitem;
        private List<StudytuijianBean.RecommandBean> data;

        public HorizontalViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId,parent,viewType);
            hor_recyclerview = itemView.findViewById(R.id.item_recyclerviewone);
            tv_recycle_title = itemView.findViewById(R.id.tv_recycle_title);
            hor_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (!isLoadLastState) {//加载上次的滑动状态
                        // The flag is set before scrollBy, so an onScrolled raised by that scroll
                        // does not restore a second time.
                        isLoadLastState = true;
                        hor_recyclerview.scrollBy(HORIZONTAL_VIEW_X, 0);
                    }
                    // Running sum of dx since the last save; for example, scrolls of 40 and 25
                    // leave scrollX at 65 for the next saveStateWhenDestory.
                    scrollX += dx;
                }
            });
        }
        private int scrollX;

        @Override
        public void refreshDatas(List<StudytuijianBean.RecommandBean> data, int position) {
            this.data = data;
            // position must be within data; the row's name becomes the title and its course list
            // becomes the inner adapter's data.
            mSortFriendsitem = data.get(position).getCourse();
            tv_recycle_title.setText(data.get(position).getName());
            // A new layout manager and a new adapter are set on each bind, so a reused holder
            // drops the previous row's inner adapter; the courses are stacked vertically.
            hor_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            hor_recyclerview.setBackgroundResource(R.color.colorAccent);
            hor_recyclerview.setAdapter(new HorizontalAdapter());
        }

        private class HorizontalAdapter extends RecyclerView.Adapter<BaseHolder> {
            @Override
            public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(R.layout.item_x2_imageview, parent, viewType);
            }

            @Override
            public void onBindViewHolder(BaseHolder holder, int position) {
                holder.refreshData(mSortFriendsitem,position);
            }

            @Override
            public int getItemCount() {
                return mSortFriendsitem.size();
            }

        }

        /**
         * Called on detach: moves the accumulated offset into the shared field, clears the replay
         * flag and restarts the sum at 0, so this holder's next scroll event first scrolls by the
         * saved amount.
         */
        public void saveStateWhenDestory() {
            HORIZONTAL_VIEW_X = scrollX;
            isLoadLastState = false;
            scrollX = 0;
        }
    }


    private class ItemViewHolder extends BaseHolder<List<StudytuijianBean.RecommandBean.CourseBean>> {

        private ImageView imageview_item;
        private TextView tv_recycle_title;
        private TextView tv_recycle_plantlam;
        private TextView tv_recycle_count;

        public ItemViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId, parent, viewType);
            imageview_item = (ImageView) itemView.findViewById(R.id.iv_recycle_picture);
            tv_recycle_title = itemView.findViewById(R.id.tv_recycle_titletwo);
            tv_recycle_plantlam = itemView.findViewById(R.id.tv_recycle_plantlam);
            tv_recycle_count = itemView.findViewById(R.id.tv_recycle_count);
            // The picture is forced into a square a third of the screen wide; on a 1080-pixel
            // screen, integer division gives 360 by 360.
            ViewGroup.LayoutParams layoutParams = imageview_item.getLayoutParams();
            layoutParams.width = screenWidth / 3;
            layoutParams.height = screenWidth / 3;
            imageview_item.setLayoutParams(layoutParams);

        }


        @Override
        public void refreshData(List<StudytuijianBean.RecommandBean.CourseBean> data, int position) {
            // Loads the picture path appended to a fixed base address. The placeholder shows while
            // loading and the error drawable if the load fails; data.get(position) is read for
            // each field, so position must be in range.
            Glide.with(mContext).load("http://pictures.example/dl" + data.get(position).getPicture())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.empty)
                            .error(R.drawable.image_download_fail_icon))
                    .into(imageview_item);
            Log.e("WWWWWWWWWWWWWWWWWWWWW", "http://pictures.example/dl" + data.get(position).getPicture());
            tv_recycle_title.setText(data.get(position).getName());
            tv_recycle_plantlam.setText(data.get(position).getTeacherName());
            tv_recycle_count.setText(data.get(position).getCreateTime());
        }
    }
}
