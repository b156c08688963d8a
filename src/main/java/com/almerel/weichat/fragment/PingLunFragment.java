/*
 * Shows a course's comments in a recycler list with pull-down refresh and scroll-to-end paging. It
 * also reloads from scratch whenever a local "android.intent.action.CART_BROADCAST" broadcast
 * arrives. The course id comes from the "channelCode" argument, and loadComments fetches the
 * current page and appends it to the comments list that the adapter shares. Because of that, every
 * path that restarts (refresh or broadcast) sets page to 1 and clears the list first. The receiver
 * is registered in onActivityCreated and removed in onDestroy.
 */
package com.almerel.weichat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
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
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.chaychan.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.evmevio.weichat.ApiUrls;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.CoursePinglun;
import com.almerel.weichat.helper.LoadingHelper;
import com.almerel.weichat.util.ResourceUtil;
import com.almerel.weichat.util.TextFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PingLunFragment extends LazyFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    protected BaseQuickAdapter adapter;

    /**
     * Same list instance the CommentAdapter holds; rows update by changing this list and then
     * calling notifyDataSetChanged.
     */
    List<CoursePinglun> comments = new ArrayList<>();

    /**
     * One-based page sent to the server; load-more raises it, and refresh or the broadcast resets
     * it to 1.
     */
    int page = 1;
    private String channelCode;

    LocalBroadcastManager localBroadcastManager;
    IntentFilter filter;
    BroadcastReceiver receiver;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // getInstance is static, so calling it through the still-null field resolves on the class
        // and does not throw.
        localBroadcastManager=localBroadcastManager.getInstance(getActivity());
        filter=new IntentFilter();
        filter.addAction("android.intent.action.CART_BROADCAST");
        receiver=new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                // Resets before reloading; otherwise the fresh first page would be appended after
                // the old rows.
                page = 1;
                comments.clear();
                loadComments();
            }
        };
        localBroadcastManager.registerReceiver(receiver, filter);

    }
    public static PingLunFragment newInstance() {
        PingLunFragment fragment = new PingLunFragment();
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pinglun;
    }
    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        mRefreshLayout.setDelegate(this);
        mRvNews.setLayoutManager(new GridLayoutManager(mContext, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.color_F3F5F4);
        refreshViewHolder.setPullDownRefreshText(ResourceUtil.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(ResourceUtil.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(ResourceUtil.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Lets the refresh layout watch mRvNews for scrolling; paging itself is handled by the
        // adapter's load-more listener.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

    }

    @Override
    protected void loadArguments() {
        // channelCode is sent as the courseId query parameter.
        channelCode = getArguments().getString("channelCode");
        loadComments();
    }

    private void loadComments() {
        Map<String, String> params = new HashMap<>();
        params.put("courseId",channelCode);
        // The page is sent as a decimal string, e.g. "2".
        params.put("page",page+"");
        com.xuan.xuanhttplibrary.okhttp.HttpUtils.get().url(ApiUrls.COURSE_COMMENT_LIST).params(params).build().execute(new com.xuan.xuanhttplibrary.okhttp.callback.ListCallback<CoursePinglun>(CoursePinglun.class) {
            @Override
            public void onResponse(com.xuan.xuanhttplibrary.okhttp.result.ArrayResult<CoursePinglun> response) {

                comments.addAll(response.getData());
                adapter.notifyDataSetChanged();
                // Only a pull-down refresh puts the layout in REFRESHING, so the spinner is ended
                // only in that case.
                if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                    mRefreshLayout.endRefreshing();
                }
                // fewer than 4 items means there is no further page
                if (response.getData().size() < 4){
                    // loadMoreEnd stops further load-more requests, while loadMoreComplete lets
                    // the next scroll to the end ask for page+1.
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                LoadingHelper.dismissLoading();
                // A failed refresh only stops the spinner. A failed load-more rolls page back so a
                // retry asks for the same page, e.g. page 3 fails and becomes 2, and the retry
                // raises it to 3 again; page never drops below 1.
                if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                    mRefreshLayout.endRefreshing();
                } else {
                    if (page > 1) {
                        page--;
                    }
                    adapter.loadMoreFail();
                }
                // Shows the raw exception message to the user.
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initAdapter() {
        // The adapter takes the shared comments list; the inflated empty view is displayed
        // whenever that list is empty.
        adapter = new CommentAdapter(getContext(), R.layout.item_comment,comments);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_empty_view, null);
        adapter.setEmptyView(view);
        mRvNews.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Load-more fires onLoadMoreRequested when mRvNews is scrolled to its end.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this,mRvNews);
    }


    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page; if the request fails, onError undoes this increment.
        page ++;
        loadComments();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        comments.clear();
        loadComments();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves the refresh layout's own load-more unused, since paging goes
        // through the adapter.
        return false;
    }


    class CommentAdapter extends BaseQuickAdapter<CoursePinglun, BaseViewHolder> {
        Context context;
        public CommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CoursePinglun> data) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, CoursePinglun item) {
            bindComment(helper, item);
        }

        protected void bindComment(BaseViewHolder helper, CoursePinglun item) {


            ImageView portraitIV = helper.getView(R.id.iv_avatar);
            // Loads the avatar from the comment's photo, showing no_banner while loading and when
            // loading fails.
            Glide.with(context).load(item.getUserPhoto()).apply(new RequestOptions().placeholder(R.drawable.no_banner).error(R.drawable.no_banner)).into(portraitIV);
            // Content is passed through TextFormatUtils.formatContent with false before display.
            CharSequence charSequence = TextFormatUtils.formatContent(item.getContent(), false);

            helper.setText(R.id.tv_name,item.getUsername())
                    .setText(R.id.tv_content,charSequence)
                    .setText(R.id.tv_time,item.getTime());

            // setGone with false hides the reply and like-count views in each row.
            helper.setGone(R.id.tv_huifu,false);
            helper.setGone(R.id.tv_like_count,false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated so the receiver does not outlive the
        // fragment.
        localBroadcastManager.unregisterReceiver(receiver);
    }
}
