/*
 * Lists pending approval tasks for the current user with pull-to-refresh paging, and opens the
 * chosen task. DaibanapprovalUIP loads a window of first/second offsets that pull gestures move in
 * steps of ten. daibansuccess turns the returned entries into adapter rows and keeps the whole
 * response for later lookups. A row click sends that entry's id and type through DaibanclickUIP,
 * whose answer opens either a web page or CheckoutroomActivity. A failed load puts the offsets
 * back to the window saved before the gesture.
 */
package com.pelveno.lqz.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.roamer.slidelistview.SlideListView;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.NeedtobeAdapter;
import com.pelveno.lqz.bean.DaibanApprovalBean;
import com.pelveno.lqz.bean.DaibanclickBean;
import com.pelveno.lqz.bean.NeedtobeBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.index.CheckoutroomActivity;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.ui.uip.DaibanapprovalUIP;
import com.pelveno.lqz.ui.uip.DaibanclickUIP;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.view.PullToRefreshSlideListView;

import java.util.ArrayList;

public class NeedtobeFragment extends EasyFragment implements DaibanapprovalUIP.DaibanapprovalUIPface, NeedtobeAdapter.klickinview, DaibanclickUIP.DaibanclickUIPface {

    private PullToRefreshSlideListView lv_small_need;
    private NeedtobeAdapter newAdapter;
    private String workId;
    private DaibanapprovalUIP daibanapprovalUIP;
    private DaibanclickUIP daibanclickUIP;
    private DaibanApprovalBean daibanApprovalBean;
    private ArrayList<NeedtobeBean> newsBeanList = null;
    /**
     * Current page window: start and end offsets, moved together by ten from 0 and 10.
     */
    private int first = 0, second = 10;
    /**
     * Window from before the last gesture, restored on failure.
     */
    private int lastFirst = 0, lastSecond = 10;
    /**
     * Last non-empty response. Row positions index into its data list, both for clicks and for the
     * screen launched afterwards.
     */
    private DaibanApprovalBean daibanApprovalBeans;
    /**
     * Static and shared; each non-empty load clears and refills it.
     */
    public static ArrayList<NeedtobeBean> needtobeBeans = null;

    private int mposition;


    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_needtobe;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        SharedPreferences sp = getActivity().getApplicationContext().getSharedPreferences("myPref",
                Context.MODE_PRIVATE);
        workId = sp.getString("workId", "");
        daibanapprovalUIP = new DaibanapprovalUIP(getActivity(), this);
        // Loads the first window, 0 to 10, for the stored workId, or an empty string if none is
        // stored.
        daibanapprovalUIP.daibanapproval(workId, first, second);
        lv_small_need = (PullToRefreshSlideListView) findViewById(R.id.lv_small_need);
        newsBeanList = new ArrayList<NeedtobeBean>();
        needtobeBeans = new ArrayList<NeedtobeBean>();
        daibanclickUIP = new DaibanclickUIP(getActivity(), this);
        newAdapter = new NeedtobeAdapter(getContext(), newsBeanList);
        newAdapter.setFace(NeedtobeFragment.this);
        lv_small_need.getRefreshableView().setAdapter(newAdapter);
        lv_small_need.setMode(PullToRefreshBase.Mode.BOTH);
        lv_small_need.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SlideListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<SlideListView> refreshView) {
                lastFirst = first;
                lastSecond = second;
                // Clamped at 0/10, so pulling down on the first page reloads it; from 20/30 it
                // moves to 10/20.
                if (first > 0) {
                    first = first - 10;
                }
                if (second > 10) {
                    second = second - 10;
                }
                daibanapprovalUIP.daibanapproval(workId, first, second);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<SlideListView> refreshView) {
                lastFirst = first;
                lastSecond = second;
                // Steps forward ten with no upper bound; daibansuccess steps back when the answer
                // is empty.
                first = first + 10;
                second = second + 10;
                daibanapprovalUIP.daibanapproval(workId, first, second);
            }
        });
    }

    @Override
    public void daibansendInfo(String result) {

    }

    @Override
    public void daibansuccess(DaibanApprovalBean loginBean) {
        // An empty answer keeps the rows on screen and the previous daibanApprovalBeans.
        if (loginBean.getData().size() > 0) {
            needtobeBeans.clear();
            daibanApprovalBeans = loginBean;
            for (int i = 0; i < loginBean.getData().size(); i++) {
                NeedtobeBean newsBean = new NeedtobeBean();
                newsBean.setTitle(loginBean.getData().get(i).getDefName());
                // The row's type field holds the entry's status.
                newsBean.setType(loginBean.getData().get(i).getStatus());
                newsBean.setName(loginBean.getData().get(i).getUserName());
                newsBean.setStarttime(loginBean.getData().get(i).getCreateTime());
                newsBean.setDangqianname(loginBean.getData().get(i).getCurUserName());
                newsBean.setShangname(loginBean.getData().get(i).getPreviousUserName());
                needtobeBeans.add(newsBean);
            }
            newAdapter.setData(needtobeBeans);
            newAdapter.notifyDataSetChanged();
            lv_small_need.onRefreshComplete();
        } else {
            // Undo the step that returned nothing, for example 10/20 back to 0/10.
            if (first > 0) {
                first = first - 10;
            }
            if (second > 10) {
                second = second - 10;
            }
            lv_small_need.onRefreshComplete();
        }
        // Whatever window is now current becomes the rollback point.
        lastFirst = first;
        lastSecond = second;
    }

    @Override
    public void daibanfailed(DaibanApprovalBean loginBean) {
        // Restore the window from before the gesture so the offsets match the page still shown.
        first = lastFirst;
        second = lastSecond;
        lv_small_need.onRefreshComplete();
    }

    @Override
    public void daibancook(String text) {
        first = lastFirst;
        second = lastSecond;
        lv_small_need.onRefreshComplete();
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current window each time this screen comes back to the front.
        daibanapprovalUIP.daibanapproval(workId, first, second);
    }

    @Override
    public void click_two(int position) {
        // Kept for daibanclicksuccess, which reads the same index from daibanApprovalBeans when
        // the answer arrives.
        mposition = position;
        daibanclickUIP.daibanclickapproval(workId, daibanApprovalBeans.getData().get(position).getId(), daibanApprovalBeans.getData().get(position).getType());
    }

    @Override
    public void daibanclicksendInfo(String result) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // The returned text is appended to the portal address, followed by the access token,
        // terminal=3 and workId as username.
        intent.putExtra("url", "http://portal.example:8088/" + result + "&access_token=" + coreManager.getSelfStatus().accessToken + "&terminal=3&username=" + workId);
        startActivity(intent);
    }

    @Override
    public void daibanclicksuccess(DaibanclickBean loginBean, String action) {
        Intent intent = new Intent(getActivity(), CheckoutroomActivity.class);
        // "1" tells the screen it was opened from the pending list; MyapplyFragment sends "2".
        intent.putExtra("isshenqingtype", "1");
        intent.putExtra("type", daibanApprovalBeans.getData().get(mposition).getType());
        intent.putExtra("taskid", daibanApprovalBeans.getData().get(mposition).getId());
        startActivity(intent);
    }

    @Override
    public void daibanclickfailed(DaibanclickBean loginBean) {

    }

    @Override
    public void daibanclickcook(String text) {
        ToastUtil.showErrorData(getContext());
    }
}
