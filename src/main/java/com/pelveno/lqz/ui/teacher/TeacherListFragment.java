/*
 * Shows one channel's teacher list with pull-down refresh, load-more paging and refresh on a tab
 * click. Each request goes through TeacherListPresenter with the channel code and a page counter.
 * The presenter answers with onGetNewsListSuccess or onError, and these update the shared
 * mNewsList, the adapter and the refresh state. page is raised before a load-more request and
 * reset to 1 before a refresh, and onError rolls it back. EventBus delivers tab events only
 * between onStart and onStop.
 */
package com.pelveno.lqz.ui.teacher;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.almerel.weichat.ui.teacher.BaseFragment;
import com.almerel.weichat.ui.teacher.TeacherListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.library.BottomBarItem;
import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.pelveno.lqz.R;
import com.pelveno.lqz.util.UiUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class TeacherListFragment extends BaseFragment<TeacherListPresenter> implements TeacherListView,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener{

    private static final String TAG = TeacherListFragment.class.getSimpleName();
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    /**
     * Built in initListener over mNewsList; onGetNewsListSuccess appends rows to that list and
     * then calls notifyDataSetChanged.
     */
    protected BaseQuickAdapter mTeacherAdapter;
    /**
     * 频道编码
     */
    private String mChannelCode;
    /**
     * 请求的当前页
     */
    private int page = 1;
    /**
     * 下拉刷新前的页码
     */
    private int mPageBeforeRefresh = 1;
    /**
     * 老师列表数据
     */
    private List<TeacherListBean>  mNewsList = new ArrayList<>();

    /**
     * 是否是点击首页Tab刷新
     */
    private boolean isHomeTabRefresh;
    /**
     * 是否是点击Tab刷新
     */
    private boolean isClickTabRefreshing;
    /**
     * 旋转动画
     */
    private RotateAnimation mRotateAnimation;


    @Override
    protected TeacherListPresenter createPresenter() {
        return new TeacherListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_teacher_list;
    }

    /**
     * The content frame is the root that mStateView uses for its loading, empty, retry and content
     * states.
     */
    @Override
    public View getStateViewRoot() {
        return mFlContent;
    }

    @Override
    public void initView(View rootView) {
        // ***************   1.设置下拉刷新   ***************
        mRefreshLayout.setDelegate(this);
        // A span count of 1 lays the rows out as a single column.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
        // 设置下拉刷新
        // 【注意】可以调用该Holder的方法设置下拉刷新文本 || 上拉加载更多的文本 || 整体背景颜色 || 加载更多背景的颜色
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        // 设置 头部和尾部的 整体背景颜色
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.color_F3F5F4);
        // 设置 下拉刷新的 文本
        refreshViewHolder.setPullDownRefreshText(UiUtils.getString(R.string.refresh_pull_down_text));
        // 设置 释放刷新的 文本
        refreshViewHolder.setReleaseRefreshText(UiUtils.getString(R.string.refresh_release_text));
        // 设置 刷新中的 文本
        refreshViewHolder.setRefreshingText(UiUtils.getString(R.string.refresh_ing_text));
        // 设置 刷新控件
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // 在刷新/加载更多前，RefreshLayout中的子View的可滚动性判断，从而解决因为内部GridView或者RecyclerView的滚动冲突引起的问题
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);



    }

    @Override
    public void initData() {
        // The fragment must be created with a Bundle holding channelCode, as TeacherSecondFragment
        // does; initListener builds the adapter with this value, so it has to be read first.
        mChannelCode = getArguments().getString("channelCode");
    }

    @Override
    public void initListener() {
        mTeacherAdapter = new TeacherListAdapter(mChannelCode,mNewsList);
        mRvNews.setAdapter(mTeacherAdapter);

        mTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes mNewsList, the same list the adapter was built on.
                TeacherListBean item = mNewsList.get(position);

                String itemId = item.id;
                // Opens the detail screen and passes the teacher's id as the teacherId extra.
                Intent intent = new Intent(mActivity, TeacherInfotwoActivity.class);
                intent.putExtra("teacherId", itemId);
                startActivity(intent);
            }
        });
        mTeacherAdapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when mRvNews scrolls near its last row.
        mTeacherAdapter.setOnLoadMoreListener(this, mRvNews);
    }

    @Override
    protected void loadData() {
        // The first load uses page as it stands, 1 unless it was changed, and shows the loading
        // state until a callback replaces it.
        mStateView.showLoading();
        mPresenter.getNewsList(mChannelCode, page);
    }

    /**
     * Handles one page from the presenter. Example: after a pull-down refresh page is 1, so the
     * old rows are cleared; a page of 10 rows is appended and shown, and load-more stays enabled
     * if hasMore is true or is ended if it is false.
     */
    @Override
    public void onGetNewsListSuccess(List<TeacherListBean> newList, boolean hasMore) {
        mRefreshLayout.endRefreshing();
        // The completion event is posted only when isHomeTabRefresh is set, and
        // postRefreshCompletedEvent also requires isClickTabRefreshing.
        if (isHomeTabRefresh) {
            postRefreshCompletedEvent();
        }
        // A first page (the first load or a pull-down refresh) replaces the rows shown.
        if (page == 1) {
            mNewsList.clear();
        }
        // If nothing is shown yet, an empty page switches to the empty state and stops here;
        // otherwise the content state replaces the loading view before rows are added.
        if (ListUtils.isEmpty(mNewsList)) {
            if (ListUtils.isEmpty(newList)) {
                mStateView.showEmpty();
                return;
            }
            mStateView.showContent();
        }
        // An empty page after earlier rows shows a toast, ends load-more and returns.
        if (ListUtils.isEmpty(newList)) {
            UiUtils.showToast(UiUtils.getString(R.string.no_course_now));
            mTeacherAdapter.loadMoreEnd();
            return;
        }
        mNewsList.addAll(newList);
        mTeacherAdapter.notifyDataSetChanged();
        // hasMore is true only when the response's hasmore flag equals 1.
        if (hasMore){
            mTeacherAdapter.loadMoreComplete();
        }else {
            mTeacherAdapter.loadMoreEnd();
        }

    }

    /**
     * Rolls back whichever request failed. A failed pull-down refresh restores the page saved
     * before it; a failed load-more, for example at page 3, drops back to 2, so the next load-more
     * asks for page 3 again.
     */
    @Override
    public void onError() {
        mTipView.show();
        Log.e(TAG, "我爱你======onError==真的我真的出错了====");
        // The retry state appears only when no rows are shown, so rows already loaded stay on
        // screen.
        if (ListUtils.isEmpty(mNewsList)) {
            mStateView.showRetry();
        }
        // The refresh status is checked first, so a refresh that fails restores mPageBeforeRefresh
        // instead of taking the page-decrement branch.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            page = mPageBeforeRefresh;
            mRefreshLayout.endRefreshing();
        } else if (page > 1) {
            page--;
            mTeacherAdapter.loadMoreFail();
        }
        // A tab-click refresh reports completion on failure too, and unlike the success path this
        // does not check isHomeTabRefresh.
        postRefreshCompletedEvent();
    }



    /**
     * Tab 刷新完成
     */
    private void postRefreshCompletedEvent() {
        // Posts at most once per tab click, because the flag is cleared right after posting.
        if (isClickTabRefreshing) {
            EventBus.getDefault().post(new TabRefreshCompletedEvent());
            isClickTabRefreshing = false;
        }
    }

    /**
     * Saves the current page and restarts from page 1. Example: after pages 1 to 3 have loaded,
     * page 3 is saved and page becomes 1; if the request fails, onError puts 3 back.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        Log.e(TAG, "我爱你======onBGARefreshLayoutBeginRefreshing======" + mNewsList.size());
        // Without a network no request is sent, and the refresh spinner is stopped at once.
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            mTipView.show();
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            return;
        }
        mPageBeforeRefresh = page;
        page = 1;
        mPresenter.getNewsList(mChannelCode, page);
    }

    /**
     * Returning false leaves the refresh layout's own load-more unused; paging comes from the
     * adapter's load-more listener.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        Log.e(TAG, "我爱你======onLoadMoreRequested======" + mNewsList.size());
        // page is raised before the request, and onError lowers it again if the request fails.
        page++;
        mPresenter.getNewsList(mChannelCode, page);
    }

    /**
     * 点击Tab刷新当前频道的数据
     *
     * @param event 刷新事件参数
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshEvent(TabRefreshEvent event) {
        Log.e(TAG, "我爱你======onRefreshEvent======" + mNewsList.size());
        // Reacts only to events for this fragment's channel and only when no refresh is already
        // running, so repeated tab clicks don't stack requests.
        if (event.getChannelCode().equals(mChannelCode)
                && mRefreshLayout.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.REFRESHING) {
            if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
                mTipView.show();
                return;
            }
            isClickTabRefreshing = true;
            // 如果是首页则添加旋转动画
            if (event.isHomeTab()) {
                BottomBarItem bottomBarItem = event.getBottomBarItem();
                bottomBarItem.setIconSelectedResourceId(R.mipmap.tab_loading);
                bottomBarItem.setStatus(true);

                // Created once and reused: a full turn about the icon's centre every 800 ms,
                // repeating without end because -1 is Animation.INFINITE.
                if (mRotateAnimation == null) {
                    mRotateAnimation = new RotateAnimation(0, 360,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    mRotateAnimation.setDuration(800);
                    mRotateAnimation.setRepeatCount(-1);
                }
                ImageView bottomImageView = bottomBarItem.getImageView();
                bottomImageView.setAnimation(mRotateAnimation);
                bottomImageView.startAnimation(mRotateAnimation);
            }
            // Stored for onGetNewsListSuccess, which posts the completion event only after
            // refreshes started from the home tab.
            isHomeTabRefresh = event.isHomeTab();
            // Scrolls to the top so the pull-down header is visible; beginRefreshing then leads to
            // onBGARefreshLayoutBeginRefreshing, which requests page 1.
            mRvNews.scrollToPosition(0);
            mRefreshLayout.beginRefreshing();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while the fragment is started, so tab events sent while it is stopped
        // are not received.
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
