/*
 * Shows one channel's teachers as a paged list with pull-to-refresh and load-more. Requests go
 * through TeacherListPresenter.loadTeachers with the channel code and the page field, and results
 * return through onTeachersLoaded or onLoadError, which update the teachers list the adapter
 * shows, the state view and the adapter's load-more state. A bottom-tab event naming this channel
 * starts a refresh, and the later result or error can then post an EmptyBean on EventBus.
 */
package com.almerel.weichat.ui.teacher;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.library.BottomBarItem;
import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.chaychan.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.evmevio.weichat.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class TeacherListFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate, TeacherListView {


    private static final String TAG2 = "TeacherListFragment";
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    /**
     * Page being requested, starting at 1: load-more raises it before the request, a refresh
     * resets it, and a failed later page lowers it back.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list, so changing it and calling notifyDataSetChanged
     * redraws the rows.
     */
    private List<TeacherListBean> teachers = new ArrayList<>();
    protected BaseQuickAdapter adapter;
    private String channelCode;
    /**
     * Set when a tab event starts a refresh and cleared once postPendingRefresh has posted, so
     * each tab refresh posts at most one EmptyBean.
     */
    private boolean refreshPending;
    /**
     * Records whether the tab was selected when its refresh began; onTeachersLoaded only posts the
     * pending event when this is true.
     */
    private boolean loadingActive;
    /**
     * Created on the first selected-tab refresh and reused afterwards.
     */
    private RotateAnimation loadingAnimation;

    @Override
    protected BasePresenter createPresenter() {
        return newTeacherPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_list;
    }

    /**
     * createPresenter goes through this method, so a subclass can supply a different presenter.
     */
    protected TeacherListPresenter newTeacherPresenter() {
        return new TeacherListPresenter(this);
    }

    @Override
    public View resetState() {
        return mFlContent;
    }

    @Override
    public void initViews(View view) {
        mRefreshLayout.setDelegate(this);// 设置下拉刷新和上拉加载更多的代理
        // A grid with span count 1 lays rows out as a single column.
        mRvNews.setLayoutManager(new GridLayoutManager(activity, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(activity, false);// 初始化下拉刷新布局
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.color_F3F5F4);// 设置下拉刷新和上拉加载更多控件的背景颜色
        refreshViewHolder.setPullDownRefreshText(UiUtils.getString3(R.string.refresh_pull_down_text));// 设置下拉刷新控件下拉时显示的文案
        refreshViewHolder.setReleaseRefreshText(UiUtils.getString3(R.string.refresh_release_text));// 设置下拉刷新控件“释放开始”时显示的文案
        refreshViewHolder.setRefreshingText(UiUtils.getString3(R.string.refresh_ing_text));// 设置下拉刷新控件正在刷新时显示的文案
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }


    @Override
    public void initData() {
        // initListeners passes channelCode to the adapter, so it needs reading first; a fragment
        // created without arguments throws NullPointerException here.
        this.channelCode = getArguments().getString("channelCode");
    }

    @Override
    public void initListeners() {
        adapter = new TeacherListAdapter(channelCode, teachers);
        mRvNews.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes teachers directly because the adapter shows that same list.
                String id = teachers.get(position).id;
                Intent intent = new Intent(activity, TeacherInfotwoActivity.class);
                intent.putExtra("teacherId", id);
                startActivity(intent);
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
    }

    @Override
    protected void loadData() {
        stateView.showLoading();
        ((TeacherListPresenter) presenter).loadTeachers(channelCode, page);
    }


    @Override
    public void onTeachersLoaded(List<TeacherListBean> teachers, boolean hasMore) {
        // With no rows yet, an empty result shows the empty view and stops, and a non-empty one
        // switches to content. With rows present, an empty result only shows a toast and leaves
        // the load-more state untouched. For example, a first load of 0 teachers shows the empty
        // view; a page 3 that returns 0 keeps the current rows.
        mRefreshLayout.endRefreshing();
        if (loadingActive) {

            postPendingRefresh();

        }
        if (ListUtils.isEmpty(this.teachers)) {
            if (ListUtils.isEmpty(teachers)) {
                stateView.showEmpty();
                return;
            }
            stateView.showContent();

        }
        if (ListUtils.isEmpty(teachers)) {
            UiUtils.showToast(UiUtils.getString3(R.string.no_course_now));
            return;
        }
        // Page 1 replaces the list the adapter holds, later pages append; then redraws the whole list.
        if (page == 1) {
            this.teachers.clear();
        }
        this.teachers.addAll(teachers);
        adapter.notifyDataSetChanged();
        // loadMoreComplete lets scrolling request the next page; loadMoreEnd marks the end of the
        // list.
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }

    }


    @Override
    public void onLoadError() {
        // Shows the tip and, if no rows exist, the retry view. A failed later page rolls page back
        // so the next load-more asks for it again: page 3 fails, page becomes 2, the retry
        // requests 3.
        mTipView.show();
        Log.e(TAG2, "我爱你======onError==真的我真的出错了====");
        if (ListUtils.isEmpty(this.teachers)) {
            stateView.showRetry();

        }
        if (page > 1) {
            page = page - 1;
            adapter.loadMoreFail();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        postPendingRefresh();

    }

    /**
     * The flag is cleared after posting, so further results or errors of the same refresh post
     * nothing.
     */
    private void postPendingRefresh() {
        if (refreshPending) {
            EventBus.getDefault().post(new EmptyBean());
            refreshPending = false;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Paging runs through the adapter's onLoadMoreRequested; this layout callback only returns
        // false.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        Log.e(TAG2, "我爱你======onBGARefreshLayoutBeginRefreshing======" + teachers.size());

        // page resets to 1 before the network check, so a successful result replaces the list
        // instead of appending.
        page = 1;
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            mTipView.show();
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            return;
        }
        ((TeacherListPresenter) presenter).loadTeachers(channelCode, page);
    }

    @Override
    public void onLoadMoreRequested() {
        Log.e(TAG2, "我爱你======onLoadMoreRequested======" + teachers.size());
        // page rises before the request, and onLoadError lowers it again if the request fails.
        page = page + 1;
        ((TeacherListPresenter) presenter).loadTeachers(channelCode, page);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshEvent(BottomBarTab event) {
        Log.e(TAG2, "我爱你======onRefreshEvent======" + teachers.size());
        // Acts only on events whose title equals this channel's code, and not while a refresh is
        // already running.
        if (event.getTitle().equals(channelCode) && mRefreshLayout.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.REFRESHING) {
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                mTipView.show();
                return;
            }
            // Set before the refresh starts so the result or error handler posts the EmptyBean.
            refreshPending = true;
            if (event.isSelected()) {
                BottomBarItem item = event.getItem();

                item.setIconSelectedResourceId(R.mipmap.tab_loading);
                item.setStatus(true);
                if (loadingAnimation == null) {
                    // Turns 0 to 360 degrees around the icon's center (0.5 of its own width and
                    // height), 800 ms per turn, repeating without end.
                    loadingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    loadingAnimation.setDuration(800);
                    loadingAnimation.setRepeatCount(Animation.INFINITE);
                }
                ImageView imageView = item.getImageView();
                imageView.setAnimation(loadingAnimation);
                imageView.startAnimation(loadingAnimation);
            }
            loadingActive = event.isSelected();
            // Scrolls to the top, then beginRefreshing calls onBGARefreshLayoutBeginRefreshing
            // through the delegate set in initViews, which reloads page 1.
            mRvNews.scrollToPosition(0);
            mRefreshLayout.beginRefreshing();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so tab events arrive only while the fragment
        // is started.
        registerEventBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
