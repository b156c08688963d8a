/*
 * Lists live items page by page. LiveUIP.live fetches one page number, livesuccess appends its
 * items to liveBeans behind LiveAdapter, and a row tap opens LiveActivity for that item. Only
 * pull-up is enabled, so the list only grows. The failure callbacks undo the page increment so the
 * next pull retries the same page.
 */
package com.pelveno.lqz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.LiveAdapter;
import com.pelveno.lqz.bean.LiveBean;
import com.pelveno.lqz.bean.LivedetailBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.index.LiveActivity;
import com.pelveno.lqz.ui.uip.LiveUIP;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends EasyFragment implements LiveUIP.LiveUIPface, LiveAdapter.kclicks {
    private PullToRefreshListView lv_live;
    private LiveUIP liveUIP;
    /**
     * Page numbers start at 1, and each pull-up increments before it sends the request.
     */
    private int page = 1;
    private LiveAdapter liveAdapter;
    private List<LiveBean.DataBean> liveBeans;
    private boolean ismore;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean isVisibleToUser) {
        lv_live = (PullToRefreshListView) findViewById(R.id.lv_live);
        liveBeans = new ArrayList<>();
        liveUIP = new LiveUIP(getActivity(), this);
        // The request starts before the adapter exists; liveBeans is already created, so
        // livesuccess has a list to append to.
        liveUIP.live(page);
        liveAdapter = new LiveAdapter(getActivity(), liveBeans, this);
        lv_live.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_live.setAdapter(liveAdapter);
        lv_live.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                liveUIP.live(page);
            }
        });

    }

    @Override
    public void liveInfo(String info) {

    }

    @Override
    public void livesuccess(LiveBean loginBean) {
        // Appends without clearing, so pages add up; setData gets the same list object again.
        liveBeans.addAll(loginBean.getData());
        liveAdapter.setData(liveBeans);
        liveAdapter.notifyDataSetChanged();

        lv_live.onRefreshComplete();

    }

    @Override
    public void livefailed(LiveBean loginBean) {
        // Example: a pull from page 2 to 3 fails, page drops back to 2, and the next pull asks for
        // 3 again.
        page--;
        lv_live.onRefreshComplete();
    }

    @Override
    public void livecook(String s) {
        page--;
        lv_live.onRefreshComplete();
    }

    @Override
    public void livexiangqingInfo(String info) {

    }

    @Override
    public void livexiangqingsuccess(LivedetailBean loginBean) {

    }

    @Override
    public void livexiangqingfailed(LivedetailBean loginBean) {

    }

    @Override
    public void livexiangqingcook(String s) {

    }

    @Override
    public void clickone(int position) {
        Intent intent = new Intent(getActivity(), LiveActivity.class);

        // Rows show liveBeans directly, so position indexes it; the id goes under the key "Id"
        // with a capital I.
        intent.putExtra("Id", liveBeans.get(position).getId());
        startActivity(intent);

    }
}
