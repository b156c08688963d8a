/*
 * Shows a paged list of comments for one course inside a pull-to-refresh list, fetching each page
 * over HTTP with the course id taken from the "channelCode" argument. The shared `data` list and
 * `page` counter are what everything acts on. A pull-down refresh or a local broadcast resets page
 * to 1 and empties the list, load-more increments page, and each response appends to the list. The
 * response callback notifies `adapter`, so `adapter` must already exist when a response arrives.
 * The broadcast receiver registered in onActivityCreated is removed in onDestroy.
 */
package com.pelveno.lqz.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ServerAddress;
import com.pelveno.lqz.bean.CoursePinglun;
import com.pelveno.lqz.helper.DialogHelper;
import com.pelveno.lqz.util.HtmlUtils;
import com.pelveno.lqz.util.UiUtils;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as both the refresh layout's delegate and the adapter's load-more listener, so pull-down
 * and scroll-to-end both call back into this fragment.
 */
public class PingLunFragment extends LazyFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    /**
     * 频道代号
     */
    private String mChannelCode;

    protected BaseQuickAdapter adapter;
    BroadcastReceiver mReceiver;
    LocalBroadcastManager broadcastManager;
    IntentFilter intentFilter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        intentFilter = new IntentFilter();
        // Any local broadcast with this action clears the list and fetches page 1 again, so other
        // screens can force the comments to reload.
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reload the comments from the first page
                page = 1;
                data.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadData();
            }
        };
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app reach
        // the receiver.
        broadcastManager.registerReceiver(mReceiver, intentFilter);
    }

    public static PingLunFragment getInstance() {
        return new PingLunFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pinglun;
    }

    @Override
    public void lazyInitView(View view, Bundle savedInstanceState) {

        mRefreshLayout.setDelegate(this);
        // A one-column grid lays the comments out as a plain vertical list.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.color_F3F5F4);
        refreshViewHolder.setPullDownRefreshText(UiUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UiUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UiUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The layout's own load-more callback returns false, so paging is driven by the adapter's
        // load-more listener instead.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

    }

    @Override
    protected void initData() {

        // getArguments() must not be null here, or this line throws.
        mChannelCode = getArguments().getString("channelCode");
        page = 1;
        data.clear();
        loadData();
    }

    /**
     * Same list object the adapter is given in initListener, so changes here must be followed by a
     * notify call to show up.
     */
    List<CoursePinglun> data = new ArrayList<>();
    /**
     * One-based page number sent with each request.
     */
    int page = 1;

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", mChannelCode);
        // Sent as a decimal string, for example "2" for the second page.
        params.put("page", page + "");
        HttpUtils.get().url(ServerAddress.getCoursePinglun).params(params).build().execute(new ListCallback<CoursePinglun>(CoursePinglun.class) {
            @Override
            public void onResponse(ArrayResult<CoursePinglun> result) {
                // Appends rather than replaces; callers that reload empty the list before calling
                // loadData.
                data.addAll(result.getData());
                adapter.notifyDataSetChanged();
                // Stops the pull-down spinner only when a refresh is actually running, since
                // load-more responses also arrive here.
                if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                    mRefreshLayout.endRefreshing();
                }
                // A response with fewer than four items ends paging; for example 3 items marks the
                // end of the list and stops further requests, while 4 or more lets the next scroll
                // request page + 1.
                if (result.getData().size() < 4) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                DialogHelper.dismissProgressDialog();
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                    mRefreshLayout.endRefreshing();
                }
                // Rolls back the increment from onLoadMoreRequested so a retry asks for the same
                // page; for example a failed page 3 sets page to 2, and the next load-more raises
                // it to 3 again.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Backed by the shared data list that loadData appends to.
        adapter = new PinlunAdapter(getContext(), R.layout.item_comment, data);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_empty_view, null);
        // Shown whenever the list holds no comments, such as after a refresh clears it or when a
        // course has none.
        adapter.setEmptyView(emptyView);
        mRvNews.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
    }


    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onError decrements it again if the request fails.
        page++;
        loadData();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing and notifying before the request keeps old rows from staying above the new
        // first page.
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Binds one comment per row: avatar, author name, content and time.
     */
    class PinlunAdapter extends BaseQuickAdapter<CoursePinglun, BaseViewHolder> {
        Context mContext;

        public PinlunAdapter(Context context, int layoutResId, @Nullable List<CoursePinglun> data) {
            super(layoutResId, data);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CoursePinglun coursePinglun) {
            Glide.with(mContext).load(coursePinglun.getUserPhoto()).apply(new RequestOptions().placeholder(R.drawable.no_banner).error(R.drawable.no_banner)).into((ImageView) baseViewHolder.getView(R.id.iv_avatar));
            // Content goes through HtmlUtils smiley conversion before it is shown.
            CharSequence sequence = HtmlUtils.addSmileysToMessage(coursePinglun.getContent(), false);
            baseViewHolder.setText(R.id.tv_name, coursePinglun.getUsername())
                    .setText(R.id.tv_content, sequence)
                    .setText(R.id.tv_time, coursePinglun.getTime());
            baseViewHolder.setGone(R.id.tv_huifu,false);
            baseViewHolder.setGone(R.id.tv_like_count,false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated so broadcasts no longer reach this
        // fragment after it is destroyed.
        broadcastManager.unregisterReceiver(mReceiver);
    }
}
