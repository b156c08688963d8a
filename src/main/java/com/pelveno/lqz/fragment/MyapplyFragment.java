/*
 * Shows the current user's own applications as a pageable, pull-to-refresh list and lets the user
 * recall, urge, void, open or trace each one. MyapplyUIP loads the list for a window of
 * first/second offsets, and pull gestures move that window in steps of ten. Results arrive in
 * zhutisuccess, which fills two index-aligned lists: the beans shown by the adapter and the raw
 * JSON rows. Adapter clicks look up the raw row at the clicked position and send its id and type
 * through the matching UIP, whose callbacks show a toast or start another screen. A failed load
 * restores the window saved before the last gesture.
 */
package com.pelveno.lqz.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.roamer.slidelistview.SlideListView;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.MyapplyAdapter;
import com.pelveno.lqz.bean.BanliclickBean;
import com.pelveno.lqz.bean.CuibanBean;
import com.pelveno.lqz.bean.JiedianBean;
import com.pelveno.lqz.bean.MyapplyBean;
import com.pelveno.lqz.bean.ShouhuiBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.index.CheckoutroomActivity;
import com.pelveno.lqz.ui.index.JiedianActivity;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.ui.uip.BanjieUIP;
import com.pelveno.lqz.ui.uip.BanliclickUIP;
import com.pelveno.lqz.ui.uip.CuibanUIP;
import com.pelveno.lqz.ui.uip.HandledshouUIP;
import com.pelveno.lqz.ui.uip.JiedianUIP;
import com.pelveno.lqz.ui.uip.MyapplyUIP;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.view.PullToRefreshSlideListView;

import java.util.ArrayList;

/**
 * 我的申请
 */
public class MyapplyFragment extends EasyFragment implements MyapplyUIP.MyapplyUIPface, MyapplyAdapter.myapplyclick, BanjieUIP.BanjieUIPface, HandledshouUIP.HandledshouUIPface, CuibanUIP.CuibanUIPface, BanliclickUIP.BanliclickUIPface, JiedianUIP.JiedianUIPface {

    private LinearLayout ll_bar_zong;
    private PullToRefreshSlideListView lv_small_myapply;
    private MyapplyAdapter myapplyAdapter;
    private MyapplyUIP myapplyUIP;
    private BanjieUIP banjieUIP;
    private BanliclickUIP banliclickUIP;
    private JiedianUIP jiedianUIP;
    private HandledshouUIP handledshouUIP;
    private CuibanUIP cuibanUIP;
    private AlertDialog.Builder builder;
    /**
     * Raw JSON rows kept in the same order as myapplyBeans, so an adapter position picks the row
     * whose id, bsid and type go to the server. This stays null until the first non-empty answer
     * arrives.
     */
    private JSONArray myapplyyewuBean;
    private ArrayList<MyapplyBean> myapplyBeanArrayList = null;
    String workId;
    /**
     * Start and end offsets of the page being requested. They begin at 0 and 10 and always move
     * together by ten.
     */
    private int first = 0, second = 10;
    /**
     * Window saved before a gesture. zhutifailed and zhuticook restore it so a failed load does
     * not leave the offsets moved.
     */
    private int lastFirst = 0, lastSecond = 10;
    /**
     * Position of the last whole-item click, read back in banliclicksuccess once the server
     * answers.
     */
    private int mposition;
    /**
     * Static, so it outlives this fragment instance and is shared through
     * MyapplyFragment.myapplyBeans. Every non-empty load empties and refills it.
     */
    public static ArrayList<MyapplyBean> myapplyBeans = null;


    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_myapply;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        lv_small_myapply = (PullToRefreshSlideListView) findViewById(R.id.lv_small_myapply);
        SharedPreferences sp = getActivity().getApplicationContext().getSharedPreferences("myPref",
                Context.MODE_PRIVATE);
        // Login id from the private "myPref" preferences; if none is stored, an empty string is
        // sent as workId.
        workId = sp.getString("workId", "");
        myapplyBeanArrayList = new ArrayList<MyapplyBean>();
        myapplyBeans = new ArrayList<MyapplyBean>();
        myapplyUIP = new MyapplyUIP(getActivity(), this);
        banjieUIP = new BanjieUIP(getActivity(), this);
        banliclickUIP = new BanliclickUIP(getActivity(), this);
        handledshouUIP = new HandledshouUIP(getActivity(), this);
        jiedianUIP = new JiedianUIP(getActivity(), this);
        cuibanUIP = new CuibanUIP(getActivity(), this);
        // The adapter starts with an empty list, and zhutisuccess later hands it myapplyBeans
        // through setData.
        myapplyAdapter = new MyapplyAdapter(getContext(), myapplyBeanArrayList);
        myapplyAdapter.setFace(MyapplyFragment.this);
        lv_small_myapply.getRefreshableView().setAdapter(myapplyAdapter);
        // BOTH enables pulling down for the previous page and pulling up for the next.
        lv_small_myapply.setMode(PullToRefreshBase.Mode.BOTH);
        // First load, for the initial window 0 to 10.
        myapplyUIP.myapply(workId, first, second);
        lv_small_myapply.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SlideListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<SlideListView> refreshView) {
                // Snapshot the window before changing it so a failed request can roll back.
                lastFirst = first;
                lastSecond = second;
                // The offsets never drop below 0 and 10. On the first page a pull down just
                // reloads it, while from 20/30 it moves to 10/20.
                if (first > 0) {
                    first = first - 10;
                }
                if (second > 10) {
                    second = second - 10;
                }
                myapplyUIP.myapply(workId, first, second);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<SlideListView> refreshView) {
                lastFirst = first;
                lastSecond = second;
                // There is no upper bound here; zhutisuccess steps the window back when an answer
                // is empty.
                first = first + 10;
                second = second + 10;
                myapplyUIP.myapply(workId, first, second);
            }
        });
    }

    @Override
    public void zhutisendInfo(String result) {

    }

    @Override
    public void zhutisuccess(JSONArray loginBean) {
        // Only a non-empty answer replaces the list; an empty one keeps what is already shown.
        if (loginBean.size() > 0) {
            myapplyyewuBean = new JSONArray();
            myapplyBeans.clear();
            for (int i = 0; i < loginBean.size(); i++) {
                JSONObject jsonObjectss = (JSONObject) loginBean.get(i);
                // Type "2" rows take banjie and cuiban from the server, while type "1" rows below
                // get banjie "0" and cuiban false. Rows of any other type go into neither list, so
                // both lists stay aligned by index.
                if (jsonObjectss.getString("type").equals("2")) {
                    MyapplyBean myapplyBean = new MyapplyBean();
                    myapplyBean.setTitle(jsonObjectss.getString("title"));
                    myapplyBean.setType(jsonObjectss.getString("type"));
                    myapplyBean.setName(jsonObjectss.getString("kname"));
                    myapplyBean.setStarttime(jsonObjectss.getString("starttime"));
                    myapplyBean.setEndtime(jsonObjectss.getString("endtime"));
                    myapplyBean.setCounttime(jsonObjectss.getString("spendTimes"));
                    myapplyBean.setBanjie(jsonObjectss.getString("banjie"));
                    myapplyBean.setStatus(jsonObjectss.getString("status"));
                    myapplyBean.setBanliname(jsonObjectss.getString("banLiname"));
                    myapplyBean.setId(jsonObjectss.getString("id"));
                    // The server sends these flags as strings, and only "1" turns the action on.
                    if (jsonObjectss.getString("shouhui").equals("1")) {
                        myapplyBean.setShouhui(true);
                    } else {
                        myapplyBean.setShouhui(false);
                    }
                    if (jsonObjectss.getString("cuiban").equals("1")) {
                        myapplyBean.setCuiban(true);
                    } else {
                        myapplyBean.setCuiban(false);
                    }
                    myapplyBeans.add(myapplyBean);
                    // Added in the same step as the bean, so myapplyyewuBean.get(i) and
                    // myapplyBeans.get(i) describe the same application.
                    myapplyyewuBean.add(jsonObjectss);
                } else if (jsonObjectss.getString("type").equals("1")) {
                    MyapplyBean myapplyBean = new MyapplyBean();
                    myapplyBean.setTitle(jsonObjectss.getString("title"));
                    myapplyBean.setType(jsonObjectss.getString("type"));
                    myapplyBean.setName(jsonObjectss.getString("kname"));
                    myapplyBean.setStarttime(jsonObjectss.getString("starttime"));
                    myapplyBean.setEndtime(jsonObjectss.getString("endtime"));
                    myapplyBean.setCounttime(jsonObjectss.getString("spendTimes"));
                    myapplyBean.setBanjie("0");
                    myapplyBean.setStatus(jsonObjectss.getString("status"));
                    myapplyBean.setBanliname(jsonObjectss.getString("banLiname"));
                    myapplyBean.setId(jsonObjectss.getString("id"));
                    if (jsonObjectss.getString("shouhui").equals("1")) {
                        myapplyBean.setShouhui(true);
                    } else {
                        myapplyBean.setShouhui(false);
                    }
                    myapplyBean.setCuiban(false);
                    myapplyBeans.add(myapplyBean);
                    myapplyyewuBean.add(jsonObjectss);
                }
            }
            myapplyAdapter.setData(myapplyBeans);
            myapplyAdapter.notifyDataSetChanged();
            lv_small_myapply.onRefreshComplete();
        } else {
            // Undo one step of the window. For example, a pull up from 0/10 to 10/20 that returns
            // nothing goes back to 0/10, and the old page stays on screen.
            if (first > 0) {
                first = first - 10;
            }
            if (second > 10) {
                second = second - 10;
            }
            lv_small_myapply.onRefreshComplete();
        }
        // The current window becomes the rollback point for the next gesture, whether or not the
        // answer held rows.
        lastFirst = first;
        lastSecond = second;
    }

    @Override
    public void zhutifailed() {
        // On failure, put back the window saved before the gesture, so the next pull starts from
        // the last page that loaded.
        first = lastFirst;
        second = lastSecond;
        lv_small_myapply.onRefreshComplete();
    }

    @Override
    public void zhuticook(String text) {
        // Same rollback as zhutifailed, plus an error toast.
        first = lastFirst;
        second = lastSecond;
        lv_small_myapply.onRefreshComplete();
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current window each time the fragment comes back to the front.
        myapplyUIP.myapply(workId, first, second);
    }

    @Override
    public void clickshou(final int position) {
        // The position is captured now, but the row is read from myapplyyewuBean only when the
        // positive button is pressed. The recall request sends the row's id, bsid and type.
        builder = new AlertDialog.Builder(getContext())
                .setMessage("是否收回？")
                .setPositiveButton(
                        "确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                 int which) {
                                JSONObject jsonObjectss = (JSONObject) myapplyyewuBean.get(position);
                                handledshouUIP.handledshou(workId, jsonObjectss.getString("id"), jsonObjectss.getString("bsid"), jsonObjectss.getString("type"));
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                 int which) {
                                dialog.dismiss();
                            }
                        });
        builder.create().show();
    }

    @Override
    public void clickcui(final int position) {
        // Same confirm pattern as clickshou, but the urge request sends only id and type.
        builder = new AlertDialog.Builder(getContext())
                .setMessage("是否催办？")
                .setPositiveButton(
                        "确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                 int which) {
                                JSONObject jsonObjectss = (JSONObject) myapplyyewuBean.get(position);
                                cuibanUIP.cuiban(workId, jsonObjectss.getString("id"), jsonObjectss.getString("type"));
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                 int which) {
                                dialog.dismiss();
                            }
                        });
        builder.create().show();
    }

    @Override
    public void clickbanjie(final int position) {
        // Confirm, then void: banjieUIP receives the row's id and type.
        builder = new AlertDialog.Builder(getContext())
                .setMessage("是否作废？")
                .setPositiveButton(
                        "确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                 int which) {
                                JSONObject jsonObjectss = (JSONObject) myapplyyewuBean.get(position);
                                banjieUIP.banjie(workId, jsonObjectss.getString("id"), jsonObjectss.getString("type"));
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                 int which) {
                                dialog.dismiss();
                            }
                        });
        builder.create().show();
    }

    @Override
    public void clickall(int position) {
        // Saved so banliclicksuccess can pass this item's id and type on. It reads myapplyBeans at
        // this index only when the answer arrives, so a reload in between changes which item that
        // index names.
        mposition = position;
        JSONObject jsonObjectss = (JSONObject) myapplyyewuBean.get(position);
        banliclickUIP.banliclick(workId, jsonObjectss.getString("id"), jsonObjectss.getString("type"));
    }

    @Override
    public void clickliucheng(final int position) {
        JSONObject jsonObjectss = (JSONObject) myapplyyewuBean.get(position);
        // Type "1" items ask the server first through jiedianUIP, whose JiedianUIPInfo answer
        // opens a web page. Other types open JiedianActivity directly with id and type.
        if (jsonObjectss.getString("type").equals("1")) {
            jiedianUIP.jiedian(workId, jsonObjectss.getString("id"), jsonObjectss.getString("type"));
        } else {
            Intent intent = new Intent(getContext(), JiedianActivity.class);
            intent.putExtra("id", jsonObjectss.getString("id"));
            intent.putExtra("type", jsonObjectss.getString("type"));
            startActivity(intent);
        }

    }

    @Override
    public void banjieInfo(String result) {

    }

    @Override
    public void banjiesuccess(CuibanBean loginBean) {
        // These toasts show the message the server returns in the bean's data field, for success
        // and failure alike.
        ToastUtil.showToast(getContext(), loginBean.getData());
    }

    @Override
    public void banjiefailed(CuibanBean loginBean) {
        ToastUtil.showToast(getContext(), loginBean.getData());
    }

    @Override
    public void banjiecook(String text) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void handledshousendInfo(String result) {

    }

    @Override
    public void handledshousuccess(ShouhuiBean loginBean) {
        ToastUtil.showToast(getContext(), loginBean.getData());
    }

    @Override
    public void handledshoufailed(ShouhuiBean loginBean) {
        ToastUtil.showToast(getContext(), loginBean.getData());
    }

    @Override
    public void handledshoucook(String text) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void cuibanInfo(String result) {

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
    public void cuibancook(String text) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void banliclickInfo(String result) {

    }

    @Override
    public void banliclicksuccess(BanliclickBean dataBean, String text) {
        Intent intent = new Intent(getActivity(), CheckoutroomActivity.class);
        // "2" marks the caller as the applicant's own list; NeedtobeFragment sends "1" to the same
        // screen.
        intent.putExtra("isshenqingtype", "2");
        intent.putExtra("taskid", myapplyBeans.get(mposition).getId());
        intent.putExtra("type", myapplyBeans.get(mposition).getType());
        startActivity(intent);
    }

    @Override
    public void banliclickfailed(BanliclickBean loginBean) {

    }

    @Override
    public void banliclickcook(String text) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void resultcode(String text) {
        // The returned text is appended as a path to the portal address, followed by the session's
        // access token, terminal=3 and workId as username.
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", "http://portal.example:8088/" + text + "?access_token=" + coreManager.getSelfStatus().accessToken + "&terminal=3&username=" + workId);
        Log.e("GGGGGGGGGGGGGGSFS", "http://192.168.17.25:81/" + text + "&access_token=***" + "&terminal=3&username" + workId);
        startActivity(intent);
    }

    @Override
    public void JiedianUIPInfo(String result) {
        // Same web page launch as resultcode, using the path returned for a type "1" flow trace.
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", "http://portal.example:8088/" + result + "?access_token=" + coreManager.getSelfStatus().accessToken + "&terminal=3&username=" + workId);
        Log.e("GGGGGGGGGGGGGGSFS", "http://192.168.17.25:81/" + result + "&access_token=***" + "&terminal=3&username" + workId);
        startActivity(intent);
    }

    @Override
    public void JiedianUIPsuccess(JiedianBean loginBean) {

    }

    @Override
    public void JiedianUIPfailed(JiedianBean loginBean) {

    }

    @Override
    public void JiedianUIPcook(String text) {
        // Only this network-error callback reports anything; JiedianUIPsuccess and
        // JiedianUIPfailed do nothing.
        ToastUtil.showErrorData(getContext());
    }
}
