/*
 * Shows recommendation groups as rows of an outer RecyclerView, each row holding its own inner
 * RecyclerView of course cards. setRecommends supplies the group list. Every row is built as a
 * RecommendRowHolder, which on bind reads its group's name and courses and gives the inner list a
 * fresh CourseListAdapter. CourseImageHolder renders one course with a Glide-loaded picture sized
 * to a third of the screen width. The adapter and its rows share a scroll offset: a detached row
 * saves its inner scroll distance, and the next row to scroll jumps by that amount.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.StudytuijianBean;

import java.util.List;

public class StudyRecommendAdapter extends RecyclerView.Adapter {

    private Context context;
    private final int TYPE_FIRST = 1000;
    private final int TYPE_NORMAL = 1001;
    private final int TYPE_SECOND = 1002;
    /**
     * Offset handed from the last detached row to the next row that scrolls;
     * RecommendRowHolder.reset writes it and the scroll listener reads it.
     */
    private int scrollOffset = 0;
    private int screenWidth;
    private List<StudytuijianBean.RecommandBean> recommends;

    public StudyRecommendAdapter(Context context) {
        this.context = context;
        // Screen width in pixels, captured once and used to size the course pictures.
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setRecommends(List<StudytuijianBean.RecommandBean> list) {
        this.recommends = list;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns holders made by createHolder.
        bindHolder((BaseRecyclerHolder) holder, position);
    }

    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
                return new RecommendRowHolder(R.layout.item_recyclerview, parent, viewType);
        }
    }

    @SuppressWarnings("unchecked")
    public void bindHolder(BaseRecyclerHolder holder, int position) {
        if (holder instanceof RecommendRowHolder) {
            // The holder receives the whole list plus the position and picks its own group from
            // it.
            holder.bindObject(recommends, position);
        }
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        logAttached((BaseRecyclerHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        logDetached((BaseRecyclerHolder) holder);
    }

    public void logAttached(BaseRecyclerHolder holder) {
        Log.i("devtag", "onViewAttachedToWindow:" + holder.getClass().toString());
    }

    public void logDetached(BaseRecyclerHolder holder) {
        Log.i("devtag", "onViewDetachedFromWindow:" + holder.getClass().toString());
        // Detaching a row saves its inner scroll distance into the adapter and re-arms the
        // one-time jump.
        if (holder instanceof RecommendRowHolder) {
            ((RecommendRowHolder) holder).reset();
        }
    }

    @Override
    public int getItemCount() {
        // setRecommends must be called before the RecyclerView asks for a count, because the list
        // starts out null.
        return recommends.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 get their own types, yet createHolder maps every type to the same
        // holder and layout, so the types only affect which recycled holders RecyclerView reuses
        // for a position.
        if (position == 0) {
            return TYPE_FIRST;
        } else if (position == 1) {
            return TYPE_SECOND;
        }
        return TYPE_NORMAL;
    }

    private class RecommendRowHolder extends BaseRecyclerHolder {
        private RecyclerView innerRecycler;
        private List<StudytuijianBean.RecommandBean> recommends;
        private List<StudytuijianBean.RecommandBean.CourseBean> courses;
        private TextView titleView;
        /**
         * Horizontal distance this row's inner list has scrolled since the last reset.
         */
        private int scrollOffset;
        /**
         * True once this row has applied the shared offset; reset clears it.
         */
        private boolean scrolled = false;

        public RecommendRowHolder(int resource, ViewGroup root, int viewType) {
            super(resource, root, viewType);
            innerRecycler = (RecyclerView) itemView.findViewById(R.id.item_recyclerviewone);
            titleView = (TextView) itemView.findViewById(R.id.tv_recycle_title);
            innerRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // on the first scroll, jump to the offset saved when a row was last detached
                    if (!scrolled) {
                        // Set before scrollBy so that a callback re-entered from that scroll does
                        // not jump again.
                        scrolled = true;
                        innerRecycler.scrollBy(StudyRecommendAdapter.this.scrollOffset, 0);
                    }
                    // Accumulates each dx so that reset can hand the total to the adapter.
                    scrollOffset += dx;
                }
            });
        }

        @SuppressWarnings("unchecked")
        @Override
        public void bindObject(Object data, int position) {
            bindRecommend((List<StudytuijianBean.RecommandBean>) data, position);
        }

        @SuppressWarnings("unchecked")
        public void bindRecommend(List<StudytuijianBean.RecommandBean> data, int position) {
            recommends = (List<StudytuijianBean.RecommandBean>) data;
            // The group at this position supplies the title and the course list that the inner
            // adapter reads.
            courses = recommends.get(position).getCourse();
            titleView.setText(recommends.get(position).getName());
            // Each bind rebuilds the inner list with a new LinearLayoutManager and a new
            // CourseListAdapter.
            innerRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            innerRecycler.setBackgroundResource(R.color.colorAccent);
            innerRecycler.setAdapter(new CourseListAdapter());
        }

        public void reset() {
            // Copies this row's offset to the adapter field before zeroing it, so the next row's
            // first scroll can reuse it.
            StudyRecommendAdapter.this.scrollOffset = scrollOffset;
            scrolled = false;
            scrollOffset = 0;
        }

        /**
         * Inner adapter that reads the enclosing row's courses field, so it shows whatever group
         * the row last bound.
         */
        private class CourseListAdapter extends RecyclerView.Adapter {

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindHolder((BaseRecyclerHolder) holder, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent, viewType);
            }

            @SuppressWarnings("unchecked")
            public BaseRecyclerHolder createHolder(ViewGroup parent, int viewType) {
                return new CourseImageHolder(R.layout.item_x2_imageview, parent, viewType);
            }

            @SuppressWarnings("unchecked")
            public void bindHolder(BaseRecyclerHolder holder, int position) {
                holder.bindData(courses, position);
            }

            @Override
            public int getItemCount() {
                return courses.size();
            }
        }
    }

    private class CourseImageHolder extends BaseRecyclerHolder<List<StudytuijianBean.RecommandBean.CourseBean>> {
        /**
         * Field initializers run after the super constructor, so itemView already exists when
         * these lookups execute.
         */
        private ImageView pictureView = (ImageView) itemView.findViewById(R.id.iv_recycle_picture);
        private TextView titleView = (TextView) itemView.findViewById(R.id.tv_recycle_titletwo);
        private TextView teacherView = (TextView) itemView.findViewById(R.id.tv_recycle_plantlam);
        private TextView countView = (TextView) itemView.findViewById(R.id.tv_recycle_count);

        public CourseImageHolder(int resource, ViewGroup root, int viewType) {
            super(resource, root, viewType);
            ViewGroup.LayoutParams layoutParams = pictureView.getLayoutParams();
            // The picture is square and a third of the screen wide, for example 360 px on a 1080
            // px screen.
            layoutParams.width = layoutParams.height = screenWidth / 3;
            pictureView.setLayoutParams(layoutParams);
        }

        @Override
        public void bindData(List<StudytuijianBean.RecommandBean.CourseBean> data, int position) {
            // The picture path is appended to a fixed base URL; Glide shows a placeholder while
            // loading and a failure icon on error.
            Glide.with(context).load("http://pictures.example/dl" + data.get(position).getPicture())
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.empty).error(R.drawable.image_download_fail_icon))
                    .into(pictureView);
            Log.e("WWWWWWWWWWWWWWWWWWWWW", "http://pictures.example/dl" + data.get(position).getPicture());
            titleView.setText(data.get(position).getName());
            teacherView.setText(data.get(position).getTeacherName());
            // countView shows the course's creation time.
            countView.setText(data.get(position).getCreateTime());
        }

    }
}
