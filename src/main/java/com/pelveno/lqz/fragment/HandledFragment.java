/*
 * Shows a paged, pull-to-refresh list of items that HandledUIP fetches for the workId stored in
 * the "myPref" preferences, and passes row actions to the other UIP helpers. Each page arrives in
 * handledsuccess, which rebuilds the static handledBeans list for the adapter and keeps the raw
 * items in dataBeans. The click handlers look items up in dataBeans by row position, so both lists
 * must keep the same order. Paging is a first/second window that moves by 10, and
 * lastFirst/lastSecond hold the window to fall back to when a request fails. Replies from the
 * other helpers show up as toasts or as screens started with the chosen item's id and type.
 */
package com.pelveno.lqz.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.roamer.slidelistview.SlideListView;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.HandledAdapter;
import com.pelveno.lqz.bean.BanliclickBean;
import com.pelveno.lqz.bean.CuibanBean;
import com.pelveno.lqz.bean.HandledBean;
import com.pelveno.lqz.bean.HandledcontentBean;
import com.pelveno.lqz.bean.JiedianBean;
import com.pelveno.lqz.bean.ShouhuiBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.groupchat.SelectTransferActivity;
import com.pelveno.lqz.ui.index.CheckoutroomActivity;
import com.pelveno.lqz.ui.index.JiedianActivity;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.ui.uip.BanliclickUIP;
import com.pelveno.lqz.ui.uip.CuibanUIP;
import com.pelveno.lqz.ui.uip.HandledUIP;
import com.pelveno.lqz.ui.uip.HandledshouUIP;
import com.pelveno.lqz.ui.uip.JiedianUIP;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.view.PullToRefreshSlideListView;

import java.util.ArrayList;
import java.util.List;

public class HandledFragment extends EasyFragment implements HandledUIP.HandledUIPface, HandledAdapter.clickinview, HandledshouUIP.HandledshouUIPface, CuibanUIP.CuibanUIPface, BanliclickUIP.BanliclickUIPface, JiedianUIP.JiedianUIPface {
    /**
     * Read once in onActivityCreated and sent with every request this fragment makes, and as the
     * username in web URLs.
     */
    private String workId;
    private PullToRefreshSlideListView lv_small_handled;
    private HandledUIP handledUIP;
    private HandledshouUIP handledshouUIP;
    private CuibanUIP cuibanUIP;
    private BanliclickUIP banliclickUIP;
    private JiedianUIP jiedianUIP;
    private ArrayList<HandledBean> handledBeanArrayList = null;
    /**
     * Static, so every instance shares it; each non-empty page clears and refills it, and from
     * then on it is the list the adapter shows.
     */
    public static ArrayList<HandledBean> handledBeans = null;
    private HandledAdapter handledAdapter;
    /**
     * first/second bound the requested window, starting at 0..10 and moving in steps of 10; a
     * pull-up from 0..10 asks for 10..20.
     */
    private int first = 0;
    private int second = 10;
    /**
     * The window from before the latest request; handledfailed and handledcook restore it.
     */
    private int lastFirst = 0, lastSecond = 10;
    /**
     * Set only when a page is non-empty, so after an empty page it still holds the previous page's
     * items.
     */
    private List<HandledcontentBean.DataBean> dataBeans;
    private AlertDialog.Builder builder;
    /**
     * Row of the last click_ALL, read when banliclicksuccess arrives; a second click_ALL before
     * the reply changes which item the opened screen gets.
     */
    private int mposition;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_handled;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean isVisibleToUser) {
        lv_small_handled = (PullToRefreshSlideListView) findViewById(R.id.lv_small_handled);
        // Falls back to an empty string when no workId has been stored.
        workId = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE)
                .getString("workId", "");
        handledBeanArrayList = new ArrayList<>();
        handledBeans = new ArrayList<>();
        handledUIP = new HandledUIP(getActivity(), this);
        handledshouUIP = new HandledshouUIP(getActivity(), this);
        cuibanUIP = new CuibanUIP(getActivity(), this);
        banliclickUIP = new BanliclickUIP(getActivity(), this);
        jiedianUIP=new JiedianUIP(getActivity(),this);

        // The adapter starts on the empty handledBeanArrayList; handledsuccess later hands it
        // handledBeans through setData.
        handledAdapter = new HandledAdapter(getContext(), handledBeanArrayList);
        handledAdapter.setFace(this);
        lv_small_handled.setAdapter(handledAdapter);
        lv_small_handled.getRefreshableView().setAdapter(handledAdapter);

        // BOTH enables pull-down and pull-up, which reach the two callbacks below.
        lv_small_handled.setMode(PullToRefreshBase.Mode.BOTH);
        // First load asks for the window 0..10.
        handledUIP.handled(workId, first, second);
        lv_small_handled.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SlideListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<SlideListView> refreshView) {
                // 刷新时执行（下拉刷新）
                lastFirst = first;
                lastSecond = second;
                // Steps back one page but never below 0..10: from 20..30 this asks for 10..20, and
                // from 0..10 it asks for 0..10 again.
                if (first > 0) {
                    first = first - 10;
                }
                if (second > 10) {
                    second = second - 10;
                }
                handledUIP.handled(workId, first, second);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<SlideListView> refreshView) {
                // 执行加载更多操作（上拉加载）
                lastFirst = first;
                lastSecond = second;
                // Moves forward one page, so 10..20 becomes 20..30; if that page is empty,
                // handledsuccess steps it back.
                first = first + 10;
                second = second + 10;
                handledUIP.handled(workId, first, second);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Asks for the current window again on every resume, so the list reloads whenever the
        // fragment comes back.
        handledUIP.handled(workId, first, second);
    }

    @Override
    public void handledsendInfo(String info) {

    }

    @Override
    public void handledsuccess(HandledcontentBean loginBean) {
        // A non-empty page replaces the rows. An empty page keeps the old rows and moves the
        // window back.
        if (loginBean.getData().size() > 0) {
            Log.e("JJJJJJJJJJJJJJJ", "=================");
            handledBeans.clear();
            dataBeans = loginBean.getData();
            for (int j = 0; j < loginBean.getData().size(); j++) {
                HandledBean handledBean = new HandledBean();
                handledBean.setTitle(loginBean.getData().get(j).getTitle());
                handledBean.setType(loginBean.getData().get(j).getType());
                // The name field comes from getKname for type "1" and from getInitiate for type
                // "2"; any other type leaves it unset.
                if (loginBean.getData().get(j).getType().equals("1")) {
                    handledBean.setName(loginBean.getData().get(j).getKname());
                } else if (loginBean.getData().get(j).getType().equals("2")) {
                    handledBean.setName(loginBean.getData().get(j).getInitiate());
                }
                handledBean.setStarttime(loginBean.getData().get(j).getStarttime());
                handledBean.setEndtime(loginBean.getData().get(j).getEndtime());
                handledBean.setCounttime(loginBean.getData().get(j).getSpendTimes());
                handledBean.setStatus(loginBean.getData().get(j).getStatus());
                handledBean.setBanliname(loginBean.getData().get(j).getBanLiname());
                // The three flags are true only for the string "1"; any other value gives false.
                if (loginBean.getData().get(j).getShouhui().equals("1")) {
                    handledBean.setIsshouhui(true);
                } else {
                    handledBean.setIsshouhui(false);
                }
                if (loginBean.getData().get(j).getCuiban().equals("1")) {
                    handledBean.setIscuiban(true);
                } else {
                    handledBean.setIscuiban(false);
                }
                if (loginBean.getData().get(j).getFenyue().equals("1")) {
                    handledBean.setIsfenyue(true);
                } else {
                    handledBean.setIsfenyue(false);
                }
                handledBeans.add(handledBean);
            }

            // The adapter gets the shared static list, and the notify call redraws the rows.
            handledAdapter.setData(handledBeans);
            handledAdapter.notifyDataSetChanged();

            lv_small_handled.onRefreshComplete();
        } else {
            // Example: a pull-up from 10..20 to 20..30 returns nothing, so the window goes back to
            // 10..20 and the next pull-up asks for 20..30 again.
            if (first > 0) {
                first = first - 10;
            }
            if (second > 10) {
                second = second - 10;
            }
            lv_small_handled.onRefreshComplete();
        }
        // After either branch, the current window becomes the fallback for the next failure.
        lastFirst = first;
        lastSecond = second;
    }

    @Override
    public void handledfailed(HandledcontentBean loginBean) {
        // Restores the window from before the request, so a failed pull-up does not skip a page on
        // the next try.
        first = lastFirst;
        second = lastSecond;
        lv_small_handled.onRefreshComplete();
    }

    @Override
    public void handledcook(String s) {
        first = lastFirst;
        second = lastSecond;
        lv_small_handled.onRefreshComplete();
        // Same rollback as handledfailed, plus a generic error toast.
        ToastUtil.showErrorData(getContext());
    }


    @Override
    public void click_one(int position) {
        // The request is sent only from the positive button; position is read when the button is
        // pressed, so a refresh that replaced dataBeans in between makes it index the new page.
        builder = new AlertDialog.Builder(getContext()).setMessage("是否收回？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the item's id, bsid and type.
                handledshouUIP.handledshou(workId, dataBeans.get(position).getId(), dataBeans.get(position).getBsid(), dataBeans.get(position).getType());
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void click_two(int position) {
        builder = new AlertDialog.Builder(getContext()).setMessage("是否催办？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Unlike the request in click_one, this one sends only id and type, without bsid.
                cuibanUIP.cuiban(workId, dataBeans.get(position).getId(), dataBeans.get(position).getType());
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void click_icon(int position) {
        // Type "1" goes through JiedianUIP, whose reply is handled in the Jiedian callbacks below;
        // other types open JiedianActivity directly with the item id.
        if (dataBeans.get(position).getType().equals("1")) {
            jiedianUIP.jiedian(workId, dataBeans.get(position).getId(), dataBeans.get(position).getType());
            }else {
            Intent intent = new Intent(getContext(), JiedianActivity.class);
            intent.putExtra("id", dataBeans.get(position).getId());
            startActivity(intent);
        }

    }

    @Override
    public void click_fenyue(int position) {
        Intent intent = new Intent(getContext(), SelectTransferActivity.class);
        // SelectTransferActivity gets the mode string "banlifenyue" and the item id as taskid.
        intent.putExtra("type", "banlifenyue");
        intent.putExtra("taskid", dataBeans.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void click_ALL(int position) {
        // Stored because the reply in banliclicksuccess does not carry the row.
        mposition=position;
        banliclickUIP.banliclick(workId, dataBeans.get(position).getId(), dataBeans.get(position).getType());
    }


    @Override
    public void handledshousendInfo(String info) {

    }

    @Override
    public void handledshousuccess(ShouhuiBean loginBean) {
        // The server's data string is shown as the message, for success and for failure alike.
        ToastUtil.showToast(getContext(), loginBean.getData());
    }

    @Override
    public void handledshoufailed(ShouhuiBean loginBean) {
        ToastUtil.showToast(getContext(), loginBean.getData());
    }

    @Override
    public void handledshoucook(String s) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void cuibanInfo(String info) {

    }

    @Override
    public void cuibansuccess(CuibanBean loginBean) {
        ToastUtil.showToast(getContext(), loginBean.getData());
    }

    @Override
    public void cuibanfailed(CuibanBean loginBean) {
        ToastUtil.showToast(getContext(), loginBean.getData());
    }

    @Override
    public void cuibancook(String s) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void banliclickInfo(String info) {

    }

    @Override
    public void banliclicksuccess(BanliclickBean loginBean, String jnme) {
        // The reply's contents are not used; the screen gets "isshenqingtype" "2" plus the taskid
        // and type of the row saved in mposition.
        Intent intent = new Intent(getActivity(), CheckoutroomActivity.class);
        intent.putExtra("isshenqingtype","2");
        intent.putExtra("taskid", dataBeans.get(mposition).getId());
        intent.putExtra("type", dataBeans.get(mposition).getType());
        startActivity(intent);

    }

    @Override
    public void banliclickfailed(BanliclickBean loginBean) {

    }

    @Override
    public void banliclickcook(String s) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void resultcode(String s) {
        Intent intent=new Intent(getContext(), WebViewActivity.class);
        // The URL is built from the path in s, the current access token from coreManager,
        // terminal=3 and username=workId; s "a/b" gives
        // ".../a/b?access_token=…&terminal=3&username=…".
        intent.putExtra("url","http://platform.example:8088/"+s+"?access_token="+coreManager.getSelfStatus().accessToken
                +"&terminal=3"+"&username="+workId);
        Log.e("GGGGGGGGGGGGGGSFS","http://192.168.17.25:81/"+s+"&access_token=***"
                +"&terminal=3"+"&username"+workId);
        startActivity(intent);
    }

    @Override
    public void JiedianUIPInfo(String info) {
        Intent intent=new Intent(getContext(), WebViewActivity.class);
        // Builds the same URL as resultcode, taking the path from info.
        intent.putExtra("url","http://platform.example:8088/"+info+"?access_token="+coreManager.getSelfStatus().accessToken
                +"&terminal=3"+"&username="+workId);
        Log.e("GGGGGGGGGGGGGGSFS","http://192.168.17.25:81/"+info+"&access_token=***"
                +"&terminal=3"+"&username"+workId);
        startActivity(intent);

    }

    @Override
    public void JiedianUIPsuccess(JiedianBean loginBean) {

    }

    @Override
    public void JiedianUIPfailed(JiedianBean loginBean) {

    }

    @Override
    public void JiedianUIPcook(String s) {
        // Only this callback reports anything; the success and failed callbacks do nothing.
        ToastUtil.showErrorData(getContext());
    }
}
