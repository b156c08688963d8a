/*
 * Shows the signed-in user's profile page: name, avatar, department, class, party badge, three
 * stat groups, a horizontal row of study items, study project and exam lists, app tabs and
 * shortcuts into two group chats. onActivityCreated reads workId and the "s" argument, builds two
 * Retrofit clients, starts the group-room load, and fires the UIP requests whose callbacks (appme,
 * zhuti, dangyuan) fill the tabs, the room ids and the stats. onResume reruns the stat request and
 * four Rx requests. Each of those four shows cached data when offline or when no reply arrives in
 * three seconds, and each successful reply is written back to the cache. The room click handlers
 * need both mSortFriends from loadData and the room ids from zhutisuccess before they can open a
 * chat.
 */
package com.pelveno.lqz.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almerel.weichat.ui.ConnectionActivity;
import com.almerel.weichat.ui.found.MyExamActivity;
import com.almerel.weichat.ui.found.TaskCourseActivity;
import com.almerel.weichat.ui.index.CollegeVideoActivity;
import com.almerel.weichat.util.CacheManager;
import com.pelveno.lqz.AppConfig;
import com.pelveno.lqz.R;
import com.pelveno.lqz.Reporter;
import com.pelveno.lqz.adapter.AppmeAdapter;
import com.pelveno.lqz.adapter.ItemAppfragmentAdapter;
import com.pelveno.lqz.adapter.MyFragmentAppAdapter;
import com.pelveno.lqz.bean.AppBean;
import com.pelveno.lqz.bean.DangyuanBean;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.bean.MyCourse;
import com.pelveno.lqz.bean.PersonBean;
import com.pelveno.lqz.bean.QunzucodeBean;
import com.pelveno.lqz.bean.StudyProjectBean;
import com.pelveno.lqz.bean.StudyTimeBean;
import com.pelveno.lqz.bean.Studyexam;
import com.pelveno.lqz.broadcast.MsgBroadcast;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.helper.AvatarHelper;
import com.pelveno.lqz.item_fragment.ItemAppFragment;
import com.pelveno.lqz.lhactivity.BasiceditActivity;
import com.pelveno.lqz.sortlist.BaseSortModel;
import com.pelveno.lqz.sortlist.SortHelper;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.me.SettingActivity;
import com.pelveno.lqz.ui.message.MucChatNewActivity;
import com.pelveno.lqz.ui.other.QRcodeActivity;
import com.pelveno.lqz.ui.tool.SingleImagePreviewActivity;
import com.pelveno.lqz.ui.uip.AppmeUIP;
import com.pelveno.lqz.ui.uip.DangyuanUIP;
import com.pelveno.lqz.ui.uip.QunzuUIP;
import com.pelveno.lqz.util.APIInterface;
import com.pelveno.lqz.util.AsyncUtils;
import com.pelveno.lqz.util.Dialogutil;
import com.pelveno.lqz.util.MyGridView;
import com.pelveno.lqz.util.MyListView;
import com.pelveno.lqz.util.NetUtil;
import com.pelveno.lqz.util.RetrofitInterface;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.util.Urlutils;
import com.pelveno.lqz.xmpp.XmppConnectionManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MeNewFragment extends EasyFragment implements AppmeUIP.AppmeUIPface, QunzuUIP.QunzuUIPface, DangyuanUIP.DangyuanUIPface {

    private Toolbar mToolbar;
    private View mViewNeedOffset;
    private SeekBar mSbChangeAlpha;
    private TextView mTvStatusAlpha;
    private AppmeAdapter appmeAdapter;
    private RoundedImageView avatar_img;
    /**
     * dataBeans holds the latest app list from appmesuccess and is the source that init filters
     * into per-tab lists.
     */
    private List<AppBean.DataBean> dataBeanList, dataBeans;
    private SlidingTabLayout tl_select_name;
    private ViewPager viewpager;
    private ItemAppfragmentAdapter imAdapter;
    private TextView tv_me_setting, tv_menew_bumen, tv_menew_location, tv_menew_name, tv_menew_yue, tv_menew_yueone, tv_menew_yuetwo, tv_menew_keshi, tv_menew_keshione, tv_menew_keshitwo, tv_menew_number, tv_menew_numberone, tv_menew_numbertwo, tv_menew_dangyuan;
    private MyFragmentAppAdapter myFragmentPagerAdapter;
    private ImageView iv_beijing, iv_sehnglv;
    private int mAlpha;
    private QunzuUIP qunzuUIP;
    APIInterface apiInterface;
    private String[] items = new String[]{"全部", "行政", "教学", "物业", "学生", "综合"};
    private List<EasyFragment> mFragments;
    private LinearLayout ll_organized, ll_zuijinstudy, ll_shoucang, ll_zuijinprojecy, ll_zuijinexam, ll_menew_yue, ll_menew_keshi, ll_menew_peoplenum;
    private AppmeUIP appmeUIP;
    private DangyuanUIP dangyuanUIP;
    private MyGridView grid_platform_person;
    private MyListView lv_studyproject, lv_studyexamination;
    /**
     * Group rooms sorted by show name; starts empty and is replaced once by loadData, so room
     * clicks before that find no match and return quietly.
     */
    private List<BaseSortModel<Friend>> mSortFriends;
    private Context con;
    private Dialogutil dialogutil;
    RetrofitInterface retrofitInterface;
    /**
     * Read from the "myPref" preferences in onActivityCreated and sent with every request this
     * fragment makes; an absent key gives "".
     */
    String workId;
    /**
     * Rebuilt on each appmesuccess as "全部" followed by every typeName in server order, duplicates
     * included.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * Deduplicated tab titles in first-seen order; never cleared, so titles from earlier
     * appmesuccess calls stay.
     */
    List<String> titleList = new ArrayList<String>();
    private RelativeLayout rl_gong, rl_dang, rl_bumen;
    /**
     * Room ids filled by zhutisuccess: type 1 goes to bumenroomid, type 0 to dangroomid; "" means
     * not yet known and makes the matching click do nothing.
     */
    private String gongroomid = "", dangroomid = "", bumenroomid = "";
    /**
     * Avatar URL from the last person reply, handed to the edit screen; stays "" until that reply
     * arrives.
     */
    String impic = "";
    /**
     * Visibility mode from the fragment arguments: "2" hides the work, study, collection, project
     * and exam sections, "1" shows them.
     */
    private String s = "";
    /** 最近一次成功的个人信息和学习数据，无网络或 3 秒未应答时显示 */
    private CacheManager dataCache;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_me_new;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {

        // workId must be read before the UIP calls further down, since each of them is passed this
        // value.
        workId = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId", "");
        mSortFriends = new ArrayList<>();
        Bundle bundle = getArguments();
        // getArguments() must carry "s"; it is compared with equals below, so a missing key would
        // fail there.
        s = bundle.getString("s");
        con = getActivity();
        dialogutil = new Dialogutil();
        dialogutil.setActivity(getActivity());
        try {
            // If the cache cannot be opened, dataCache stays null and fromCache then yields an
            // empty Observable, so offline and timeout paths show nothing instead of failing.
            dataCache = new CacheManager(getContext(), "disk");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Starts the room load early so mSortFriends is likely ready before the user taps a chat
        // shortcut.
        loadData();
        tv_menew_name = (TextView) findViewById(R.id.tv_menew_name);
        avatar_img = (RoundedImageView) findViewById(R.id.avatar_img_menew);
        ll_organized = (LinearLayout) findViewById(R.id.ll_organized);
        ll_zuijinstudy = (LinearLayout) findViewById(R.id.ll_zuijinstudy);
        ll_zuijinprojecy = (LinearLayout) findViewById(R.id.ll_zuijinprojecy);
        ll_zuijinexam = (LinearLayout) findViewById(R.id.ll_zuijinexam);
        ll_shoucang = (LinearLayout) findViewById(R.id.ll_shoucang);
        grid_platform_person = (MyGridView) findViewById(R.id.grid_platform_person);
        lv_studyproject = (MyListView) findViewById(R.id.lv_studyproject);
        lv_studyexamination = (MyListView) findViewById(R.id.lv_studyexamination);
        // Client for the person request (apiInterface), rooted at Urlutils.HOSTHEAD.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Urlutils.HOSTHEAD)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiInterface = retrofit.create(APIInterface.class);
        // Second client on a different base URL, used for the study time, project and exam
        // requests in onResume.
        Retrofit retrofits = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_RETROFITURL)//设置 Retrofit 对象的 BaseUrl
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        retrofitInterface = retrofits.create(RetrofitInterface.class);
        iv_beijing = (ImageView) findViewById(R.id.iv_beijing);
        tv_menew_dangyuan = (TextView) findViewById(R.id.tv_menew_dangyuan);
        viewpager = (ViewPager) findViewById(R.id.viewpager4);
        iv_sehnglv = (ImageView) findViewById(R.id.iv_shenglv);
        ll_menew_yue = (LinearLayout) findViewById(R.id.ll_menew_yue);
        ll_menew_keshi = (LinearLayout) findViewById(R.id.ll_menew_keshi);
        ll_menew_peoplenum = (LinearLayout) findViewById(R.id.ll_menew_peoplenum);
        qunzuUIP = new QunzuUIP(getActivity(), this);
        // Result arrives in zhutisuccess, which fills the room ids the chat shortcuts need.
        qunzuUIP.qunzugong(workId);
        dangyuanUIP = new DangyuanUIP(getActivity(), this);
        // Result arrives in dangyuansuccess; onResume repeats this call so the stats refresh on
        // each return to the page.
        dangyuanUIP.dangyuan(workId);
        tv_menew_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BasiceditActivity.class);
                // impic may still be "" if the person reply has not arrived yet.
                intent.putExtra("impic",impic);
                startActivity(intent);
            }
        });
        // Any value other than "1" or "2" leaves these five sections at their layout defaults.
        if (s.equals("2")) {        //工作学习组织收藏都看不了
            ll_organized.setVisibility(View.GONE);
            ll_shoucang.setVisibility(View.GONE);
            ll_zuijinstudy.setVisibility(View.GONE);
            ll_zuijinprojecy.setVisibility(View.GONE);
            ll_zuijinexam.setVisibility(View.GONE);
        } else if (s.equals("1")) {
            ll_organized.setVisibility(View.VISIBLE);
            ll_shoucang.setVisibility(View.VISIBLE);
            ll_zuijinstudy.setVisibility(View.VISIBLE);
            ll_zuijinprojecy.setVisibility(View.VISIBLE);
            ll_zuijinexam.setVisibility(View.VISIBLE);
        }

        iv_sehnglv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 identifies this launch if a result is returned.
                startActivityForResult(new Intent(getActivity(), ConnectionActivity.class), 1);
            }
        });

        tv_menew_location = (TextView) findViewById(R.id.tv_menew_location);
        tv_menew_bumen = (TextView) findViewById(R.id.tv_menew_bumen);
        tv_menew_yue = (TextView) findViewById(R.id.tv_menew_yue);
        tv_menew_yueone = (TextView) findViewById(R.id.tv_menew_yueone);
        tv_menew_yuetwo = (TextView) findViewById(R.id.tv_menew_yuetwo);
        tv_menew_keshi = (TextView) findViewById(R.id.tv_menew_keshi);
        tv_menew_keshione = (TextView) findViewById(R.id.tv_menew_keshione);
        tv_menew_keshitwo = (TextView) findViewById(R.id.tv_menew_keshitwo);
        tv_menew_number = (TextView) findViewById(R.id.tv_menew_number);
        tv_menew_numberone = (TextView) findViewById(R.id.tv_menew_numberone);
        tv_menew_numbertwo = (TextView) findViewById(R.id.tv_menew_numbertwo);
        getActivity().getApplication().getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("departmentName", "");
        String userId = coreManager.getSelf().getUserId();
        rl_gong = (RelativeLayout) findViewById(R.id.rl_gong);
        rl_dang = (RelativeLayout) findViewById(R.id.rl_dang);
        rl_bumen = (RelativeLayout) findViewById(R.id.rl_bumen);
        // Shows the locally known avatar by user id first; the person reply in onResume later
        // loads the server image URL over it.
        AvatarHelper.getInstance().displayAvatar(userId, avatar_img, false);
        avatar_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SingleImagePreviewActivity.class);
                // Passes the user id, not a URL, under "image_uri" for the preview screen to
                // resolve.
                intent.putExtra("image_uri", coreManager.getSelf().getUserId());
                startActivity(intent);
            }
        });
        rl_gong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dangroomid.equals("")) {
                    return;
                }
                // States 0 and 1 show the connecting tip, state 2 opens the chat, and every other
                // state shows the offline tip.
                if (XmppConnectionManager.mXMPPCurrentState == 0 || XmppConnectionManager.mXMPPCurrentState == 1) {
                    Toast.makeText(getContext(), R.string.tip_xmpp_connecting, Toast.LENGTH_SHORT).show();
                } else if (XmppConnectionManager.mXMPPCurrentState == 2) {
                    Friend getFriend = null;
                    // Linear scan without break, so if several rooms share the id the last match
                    // wins.
                    for (int i = 0; i < mSortFriends.size(); i++) {
                        if (mSortFriends.get(i).getBean().getRoomId().equals(dangroomid)) {
                            getFriend = (mSortFriends.get(i).getBean());
                        }
                    }
                    if (getFriend == null) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), MucChatNewActivity.class);
                    intent.putExtra("userId", getFriend.getUserId());
                    intent.putExtra("nickName", getFriend.getNickName());
                    intent.putExtra("isGroupChat", true);
                    //  跳转界面刷新
                    startActivity(intent);
                    // Only when the room had unread messages are the count-reset and UI-update
                    // broadcasts sent, after the chat has been started.
                    if (getFriend.getUnReadNum() > 0) {
                        MsgBroadcast.broadcastMsgNumReset(getContext());
                        MsgBroadcast.broadcastMsgUiUpdate(getContext());
                    }
                } else {
                    Toast.makeText(getContext(), R.string.tip_xmpp_offline, Toast.LENGTH_SHORT).show();
                }
            }
        });
        rl_bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until zhutisuccess has stored a type 1 room id.
                if (bumenroomid.equals("")) {
                    return;
                }
                // Same connection-state branching as the other shortcuts: 0 or 1 connecting, 2
                // proceed, anything else offline.
                if (XmppConnectionManager.mXMPPCurrentState == 0 || XmppConnectionManager.mXMPPCurrentState == 1) {
                    Toast.makeText(getContext(), R.string.tip_xmpp_connecting, Toast.LENGTH_SHORT).show();
                } else if (XmppConnectionManager.mXMPPCurrentState == 2) {
                    Friend getFriend = null;
                    // Finds the Friend for the stored room id; with several matches the last one
                    // is used.
                    for (int i = 0; i < mSortFriends.size(); i++) {
                        if (mSortFriends.get(i).getBean().getRoomId().equals(bumenroomid)) {
                            Log.e("FFFFFFFFFFFFFFA", mSortFriends.get(i).getBean().getRoomId() + "==" + bumenroomid);
                            getFriend = (mSortFriends.get(i).getBean());
                        }
                    }
                    // No match means the room is not in the local room list yet, so the tap is
                    // ignored.
                    if (getFriend == null) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), MucChatNewActivity.class);
                    intent.putExtra("userId", getFriend.getUserId());
                    intent.putExtra("nickName", getFriend.getNickName());
                    intent.putExtra("isGroupChat", true);
                    //  跳转界面刷新
                    startActivity(intent);
                    if (getFriend.getUnReadNum() > 0) {
                        MsgBroadcast.broadcastMsgNumReset(getContext());
                        MsgBroadcast.broadcastMsgUiUpdate(getContext());
                    }
                } else {
                    Toast.makeText(getContext(), R.string.tip_xmpp_offline, Toast.LENGTH_SHORT).show();
                }
            }
        });
        rl_dang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until zhutisuccess has stored a type 0 room id.
                if (dangroomid.equals("")) {
                    return;
                }
                // Same connection-state branching: 0 or 1 shows the connecting tip, 2 opens the
                // chat, other values show the offline tip.
                if (XmppConnectionManager.mXMPPCurrentState == 0 || XmppConnectionManager.mXMPPCurrentState == 1) {
                    Toast.makeText(getContext(), R.string.tip_xmpp_connecting, Toast.LENGTH_SHORT).show();
                } else if (XmppConnectionManager.mXMPPCurrentState == 2) {
                    Friend getFriend = null;
                    for (int i = 0; i < mSortFriends.size(); i++) {
                        if (mSortFriends.get(i).getBean().getRoomId().equals(dangroomid)) {
                            getFriend = (mSortFriends.get(i).getBean());
                        }
                    }
                    // Room id known but not present in the local room list: ignore the tap.
                    if (getFriend == null) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), MucChatNewActivity.class);
                    intent.putExtra("userId", getFriend.getUserId());
                    intent.putExtra("nickName", getFriend.getNickName());
                    intent.putExtra("isGroupChat", true);
                    //  跳转界面刷新
                    startActivity(intent);
                    // Unread counters are reset by broadcast only when this room had unread
                    // messages.
                    if (getFriend.getUnReadNum() > 0) {
                        MsgBroadcast.broadcastMsgNumReset(getContext());
                        MsgBroadcast.broadcastMsgUiUpdate(getContext());
                    }
                } else {
                    Toast.makeText(getContext(), R.string.tip_xmpp_offline, Toast.LENGTH_SHORT).show();
                }
            }
        });
        TextView tv_erweima = (TextView) findViewById(R.id.tv_erweima);
        tv_erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(getContext(), QRcodeActivity.class);
                // Asks the QR screen for a personal code (not a group one) for the current user
                // id.
                intent2.putExtra("isgroup", false);
                intent2.putExtra("userid", coreManager.getSelf().getUserId());
                startActivity(intent2);
            }
        });
        tl_select_name = (SlidingTabLayout) findViewById(R.id.tl_select_name);
        tv_me_setting = (TextView) findViewById(R.id.tv_me_setting);
        dataBeans = new ArrayList<>();
        dataBeanList = new ArrayList<>();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mViewNeedOffset = findViewById(R.id.view_need_offset);
        appmeUIP = new AppmeUIP(getActivity(), this);
        // The reply comes back through appmesuccess, which builds the tabs and pages.
        appmeUIP.appme(workId);
        tv_me_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
    }

    /**
     * Reads all group rooms of the current user from FriendDao in the background, sorts them by
     * show name and then hands the sorted list to mSortFriends; any failure is reported and a data
     * error toast is shown on the UI thread.
     */
    private void loadData() {
        AsyncUtils.doAsync(this, e -> {
            Reporter.post("加载数据失败，", e);
            AsyncUtils.runOnUiThread(requireContext(), ctx -> {
                ToastUtil.showToast(ctx, R.string.data_exception);
            });
        }, c -> {
            final long startTime = System.currentTimeMillis();
            // Current User ID
            List<Friend> friends = FriendDao.getInstance().getAllRooms(coreManager.getSelf().getUserId());    //进入主页时加载群数据
            Map<String, Integer> existMap = new HashMap<>();        //定义了一个map，并没有进行add
            List<BaseSortModel<Friend>> sortedList = SortHelper.toSortedModelList(
                    friends, existMap, friend -> friend.getShowName());
            // Keeps at least 200 ms between the start and the assignment: a 50 ms load waits 150
            // ms, while a 300 ms load gives -100, which is clamped to 0.
            long delayTime = 200 - (System.currentTimeMillis() - startTime);
            if (delayTime < 0) {
                delayTime = 0;
            }

            c.postDelayed(r -> {
                // Replaces the whole list rather than adding to it, so the chat shortcuts always
                // search the latest snapshot.
                mSortFriends = sortedList;
            }, delayTime);
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, since the window flags belong to the activity.
        transparencyBar(getActivity());
        dangyuanUIP.dangyuan(workId);
        // 无网络时显示缓存的数据；请求 3 秒未应答时也改为显示缓存
        boolean offline = NetUtil.getNetWorkStart(getContext()) == NetUtil.NETWORK_NONE;
        if (offline) {
            ToastUtil.showToast(getContext(), "网络异常，请检查网络！");
        }
        // Offline reads straight from the cache; online uses the network, with the cache as
        // fallback through the timeout below.
        Observable<PersonBean> observable = offline ? this.<PersonBean>fromCache("PersonBean") : apiInterface.person(workId);
        // The fallback from fromCache is built here, when onResume runs, so it holds whatever was
        // cached at that moment and not data stored later by this same round.
        observable.subscribeOn(Schedulers.io())               // 在子线程中进行 Http 访问
                .timeout(3, TimeUnit.SECONDS, this.<PersonBean>fromCache("PersonBean"))
                .observeOn(AndroidSchedulers.mainThread())      // UI 线程处理返回接口
                .subscribe(new Observer<PersonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each of the four requests shows the progress dialog on subscribe and
                        // dismisses it on error or completion.
                        dialogutil.showProgressDialog();
                    }

                    @Override
                    public void onNext(PersonBean loginBean) {
                        // Code 1 marks success for this request; only the first result entry is
                        // used.
                        if (loginBean.getCode() == 1) {
                            tv_menew_name.setText(loginBean.getResult().get(0).getStuName());
                            Glide.with(getActivity())
                                    .load(loginBean.getResult().get(0).getImgUrl())
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.avatar_normal))
                                    .into(avatar_img);
                            impic=loginBean.getResult().get(0).getImgUrl();
                            tv_menew_bumen.setText(loginBean.getResult().get(0).getXibuName());
                            tv_menew_location.setText(loginBean.getResult().get(0).getClassesName());
                            // The party badge shows only when the status text is exactly "党员".
                            if (loginBean.getResult().get(0).getPolistatus().equals("党员")) {
                                tv_menew_dangyuan.setVisibility(View.VISIBLE);
                            } else {
                                tv_menew_dangyuan.setVisibility(View.GONE);
                            }
                            // Only successful replies reach the cache, so a failed code never
                            // overwrites the last good data.
                            dataCache.put("PersonBean", loginBean);
                        } else {
                            // The server message is shown for any code other than 1.
                            ToastUtil.showToast(getContext(), loginBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors other than a timeout, such as HTTP or parsing failures, skip the
                        // cache and only hide the dialog.
                        Log.e("IIIIIIIIIIIIIIIIIBA", e.toString());
                        dialogutil.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        dialogutil.dismissProgressDialog();
                    }
                });
        Observable<StudyTimeBean> pi = offline ? this.<StudyTimeBean>fromCache("StudyTimeBean") : retrofitInterface.studytime(workId);
        pi.subscribeOn(Schedulers.io())               // 在子线程中进行 Http 访问
                .timeout(3, TimeUnit.SECONDS, this.<StudyTimeBean>fromCache("StudyTimeBean"))
                .observeOn(AndroidSchedulers.mainThread())      // UI 线程处理返回接口
                .subscribe(new Observer<StudyTimeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialogutil.showProgressDialog();
                    }

                    @Override
                    public void onNext(StudyTimeBean loginBean) {
                        // On success the grid is sized so every item sits in one row, one column
                        // per item.
                        if (loginBean.getCode() == 1) {
                            int size = loginBean.getResult().size();
                            int girdviewWidth = 180;
                            DisplayMetrics dm = new DisplayMetrics();
                            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                            float density = dm.density;
                            // Each item takes 180 dp plus 4 dp of room, scaled to pixels: 3 items
                            // at density 2 give (180 + 4) * 3 * 2 = 1104 px.
                            int gridviewWidth = (int) ((girdviewWidth + 4) * (size) * density);

                            // Column width in pixels: 180 dp at density 2 is 360 px, leaving the
                            // extra 4 dp per item for the 5 px spacing.
                            int itemWidth = (int) (girdviewWidth * density);

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
                                    LinearLayout.LayoutParams.MATCH_PARENT);
                            grid_platform_person.setLayoutParams(params);
                            grid_platform_person.setColumnWidth(itemWidth);
                            grid_platform_person.setHorizontalSpacing(5);
                            // NO_STRETCH keeps columns at the fixed width instead of sharing out
                            // spare space.
                            grid_platform_person.setStretchMode(GridView.NO_STRETCH);
                            grid_platform_person.setNumColumns(size);

                            GridViewstudyAdapter gridViewstudyAdapter = new GridViewstudyAdapter(getContext(), loginBean.getResult());
                            grid_platform_person.setAdapter(gridViewstudyAdapter);
                            grid_platform_person.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                                    // Uses the reply captured by this onNext, so positions match
                                    // the adapter built from the same list.
                                    intent.putExtra("itemId", loginBean.getResult().get(position).getId());
                                    intent.putExtra("courseId", loginBean.getResult().get(position).getCourseid());
                                    startActivity(intent);
                                }
                            });
                            // Cached only on code 1, like the other requests.
                            dataCache.put("StudyTimeBean", loginBean);
                        } else {
                            ToastUtil.showToast(getContext(), loginBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("IIIIIIIIIIIIIIIIIBA", e.toString());
                        dialogutil.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        dialogutil.dismissProgressDialog();
                    }
                });
        Observable<StudyProjectBean> proiect = offline ? this.<StudyProjectBean>fromCache("StudyProjectBean") : retrofitInterface.project(workId);
        proiect.subscribeOn(Schedulers.io())               // 在子线程中进行 Http 访问
                .timeout(3, TimeUnit.SECONDS, this.<StudyProjectBean>fromCache("StudyProjectBean"))
                .observeOn(AndroidSchedulers.mainThread())      // UI 线程处理返回接口
                .subscribe(new Observer<StudyProjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialogutil.showProgressDialog();
                    }

                    @Override
                    public void onNext(StudyProjectBean loginBean) {
                        // Code 1 is success here; other codes are ignored without a message,
                        // unlike the other three requests.
                        if (loginBean.getCode() == 1) {
                            ListViewstudyAdapter gridViewstudyAdapter = new ListViewstudyAdapter(getContext(), loginBean.getResult());
                            lv_studyproject.setAdapter(gridViewstudyAdapter);
                            lv_studyproject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Copies six fields of the tapped project into a MyCourse and
                                    // sends it as JSON under "myTask".
                                    MyCourse myCourse = new MyCourse();
                                    myCourse.setProcess(loginBean.getResult().get(position).getProcess());
                                    myCourse.setStartTime(loginBean.getResult().get(position).getStartTime());
                                    myCourse.setEndTime(loginBean.getResult().get(position).getEndTime());
                                    myCourse.setId(loginBean.getResult().get(position).getId());
                                    myCourse.setMonth(loginBean.getResult().get(position).getMonth());
                                    myCourse.setName(loginBean.getResult().get(position).getName());
                                    Gson mGson = new Gson();
                                    Intent intent = new Intent(getActivity(), TaskCourseActivity.class);
                                    intent.putExtra("myTask", mGson.toJson(myCourse));
                                    startActivity(intent);
                                }
                            });
                            dataCache.put("StudyProjectBean", loginBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("IIIIIIIIIIIIIIIIIBA", e.toString());
                        dialogutil.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        dialogutil.dismissProgressDialog();
                    }
                });
        Observable<Studyexam> exam = offline ? this.<Studyexam>fromCache("Studyexam") : retrofitInterface.exam(workId);
        exam.subscribeOn(Schedulers.io())               // 在子线程中进行 Http 访问
                .timeout(3, TimeUnit.SECONDS, this.<Studyexam>fromCache("Studyexam"))
                .observeOn(AndroidSchedulers.mainThread())      // UI 线程处理返回接口
                .subscribe(new Observer<Studyexam>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialogutil.showProgressDialog();
                    }

                    @Override
                    public void onNext(Studyexam loginBean) {
                        // This request treats code 200 as success, not 1 as the other three do.
                        if (loginBean.getCode() == 200) {
                            ListViewexamAdapter gridViewstudyAdapter = new ListViewexamAdapter(getContext(), loginBean.getResult());
                            lv_studyexamination.setAdapter(gridViewstudyAdapter);

                            lv_studyexamination.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                }
                            });
                            // The exam reply is cached under "Studyexam", the same key the offline
                            // and timeout paths read.
                            dataCache.put("Studyexam", loginBean);
                        } else {
                            ToastUtil.showToast(getContext(), loginBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("IIIIIIIIIIIIIIIIIBA", e.toString());
                        dialogutil.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        dialogutil.dismissProgressDialog();
                    }
                });

    }


    /**
     * 缓存中该键的数据（没有时为空）
     */
    @SuppressWarnings("unchecked")
    private <T> Observable<T> fromCache(String key) {
        // Returns nothing when the cache could not be opened; the cast is unchecked, so each key
        // must only ever hold the type its caller asks for.
        T bean = dataCache == null ? null : (T) dataCache.get(key);
        // An empty Observable completes at once, so callers still get onComplete and hide their
        // progress dialog.
        return bean == null ? Observable.<T>empty() : Observable.just(bean);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void transparencyBar(Activity activity) {
        // Lollipop and up make both system bars transparent and let the app draw behind them;
        // KitKat only gets a translucent status bar; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void appmeInfo(String s) {
    }

    @Override
    public void appmesuccess(AppBean loginBean) {
        // Clearing the old list before swapping in the new one empties any page list still sharing
        // that instance.
        dataBeans.clear();
        list.clear();
        dataBeans = loginBean.getData();
        list.add("全部");
        // "全部" always comes first, then each typeName; e.g. types [行政, 教学, 行政] give list [全部, 行政,
        // 教学, 行政].
        for (int i = 0; i < loginBean.getData().size(); i++) {
            list.add(loginBean.getData().get(i).getTypeName());
        }
        // Deduplicates into titleList: the example above adds [全部, 行政, 教学], and titles already
        // present from earlier calls are skipped.
        for (String fruit : list)
            if (!titleList.contains(fruit))
                titleList.add(fruit);
        String[] help = titleList.toArray(new String[titleList.size()]);
        init(help);
    }

    /**
     * Builds one page per title, each carrying its own filtered copy of dataBeans, then attaches
     * the pages to the ViewPager and tab strip.
     */
    private void init(String[] help) {
        mFragments = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            ItemAppFragment studyotherFragment = new ItemAppFragment();
            List<AppBean.DataBean> dataBeanss = new ArrayList<>();
            Bundle bundle = new Bundle();
            // An entry goes to a page when its typeName equals the title, and every entry goes to
            // the "全部" page; for [行政, 教学, 行政] the 全部 page gets 3, 行政 gets 2 and 教学 gets 1.
            for (int j = 0; j < dataBeans.size(); j++) {
                if (titleList.get(i).equals(dataBeans.get(j).getTypeName())) {
                    dataBeanss.add(dataBeans.get(j));
                } else if (titleList.get(i).equals("全部")) {
                    dataBeanss.add(dataBeans.get(j));
                }
            }

            // The list is passed as a Serializable argument, so DataBean must be serializable for
            // the page to be saved and restored.
            bundle.putSerializable("dataBeanList", (Serializable) dataBeanss);
            studyotherFragment.setArguments(bundle);
            mFragments.add(studyotherFragment);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        imAdapter = new ItemAppfragmentAdapter(getChildFragmentManager(), titleList, mFragments, con);
        viewpager.setAdapter(imAdapter);
        // help must list the same titles in the same order as titleList so the tabs line up with
        // the pages.
        tl_select_name.setViewPager(viewpager, help);
    }


    @Override
    public void appmefailed(AppBean loginBean) {
    }

    @Override
    public void appmecook(String s) {
        // Shows the generic data-error toast for this request.
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void zhutisendInfo(String s) {
    }

    @Override
    public void zhutisuccess(QunzucodeBean loginBean) {
        // Later entries of the same type overwrite earlier ones; types other than 0 and 1 are
        // ignored.
        for (int i = 0; i < loginBean.getResult().size(); i++) {
            if (loginBean.getResult().get(i).getType() == 1) {
                bumenroomid = loginBean.getResult().get(i).getRoomid();
            } else if (loginBean.getResult().get(i).getType() == 0) {
                dangroomid = loginBean.getResult().get(i).getRoomid();

            }
        }
    }

    @Override
    public void zhutifailed(QunzucodeBean loginBean) {
        // Shows the server message when the room-id request fails.
        ToastUtil.showToast(getContext(), loginBean.getMsg());
    }

    @Override
    public void zhuticook(String s) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void bumencook(String s) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void bumenidsuccess(JSONArray jsonArray) {

    }

    @Override
    public void dangyuansendInfo(String s) {
    }

    @Override
    public void dangyuansuccess(DangyuanBean dataBean) {
        // Every stat group is read from the first result entry only: balance, course count and
        // study time, each as name, value and unit.
        tv_menew_yueone.setText(dataBean.getResult().get(0).getAccountBalanceName());
        tv_menew_yue.setText(dataBean.getResult().get(0).getAccountBalance());
        tv_menew_yuetwo.setText(dataBean.getResult().get(0).getAccountBalanceUnit());
        tv_menew_keshi.setText(dataBean.getResult().get(0).getOnlineStudyCounrseCount());
        tv_menew_keshione.setText(dataBean.getResult().get(0).getOnlineStudyCounrseCountName());
        tv_menew_keshitwo.setText(dataBean.getResult().get(0).getOnlineStudyCounrseCountUnit());
        tv_menew_number.setText(dataBean.getResult().get(0).getOnlineStudyTime());
        tv_menew_numberone.setText(dataBean.getResult().get(0).getOnlineStudyTimeName());
        tv_menew_numbertwo.setText(dataBean.getResult().get(0).getOnlineStudyTimeUnit());
    }

    @Override
    public void dangyuanfailed(DangyuanBean loginBean) {
    }

    @Override
    public void dangyuancook(String s) {
        ToastUtil.showErrorData(getContext());
    }

    /**
     * Horizontal grid cells for study items: cover image, name, and study time in the teacher text
     * slot.
     */
    public class GridViewstudyAdapter extends BaseAdapter {
        List<StudyTimeBean.ResultBean> list;
        Context context;

        public GridViewstudyAdapter(Context _context, List<StudyTimeBean.ResultBean> _list) {
            this.list = _list;
            this.context = _context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call instead of reusing convertView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);
            ImageView ri_touxiang_study = (ImageView) view.findViewById(R.id.img_video);
            TextView txt_video_name = (TextView) view.findViewById(R.id.txt_video_name);
            TextView txt_video_teacher = (TextView) view.findViewById(R.id.txt_video_teacher);

            StudyTimeBean.ResultBean city = list.get(position);
            // Loads the cover with Glide bound to this fragment's context.
            Glide.with(getContext()).load(city.getPicture()).into(ri_touxiang_study);
            txt_video_name.setText(city.getName());
            txt_video_teacher.setText(city.getStudytime());
            return view;
        }

    }

    /**
     * List rows for study projects showing the date range, course count and progress.
     */
    public class ListViewstudyAdapter extends BaseAdapter {
        List<StudyProjectBean.ResultBean> list;
        Context context;

        public ListViewstudyAdapter(Context _context, List<StudyProjectBean.ResultBean> _list) {
            this.list = _list;
            this.context = _context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_studyproject, null);
            TextView tv_course_titlename = (TextView) view.findViewById(R.id.tv_course_titlename);
            TextView tv_class_time = (TextView) view.findViewById(R.id.tv_class_time);
            TextView tv_jindu = (TextView) view.findViewById(R.id.tv_jindu);
            TextView tv_classnumber = (TextView) view.findViewById(R.id.tv_classnumber);
            ProgressBar pb_jindu = (ProgressBar) view.findViewById(R.id.pb_jindu);
            StudyProjectBean.ResultBean city = list.get(position);
            tv_course_titlename.setText(city.getName());
            tv_class_time.setText(city.getStartTime() + "至" + city.getEndTime());
            tv_classnumber.setText("共计" + city.getCourseCount() + "门课程");
            tv_jindu.setText("进度" + city.getProcess() + "%");
            // The same process value drives text and bar: 40 gives "进度40%" and a bar at 40 of its
            // default maximum of 100.
            pb_jindu.setProgress(city.getProcess());
            return view;
        }

    }

    /**
     * List rows for exams, whose button label depends on state and which opens the exam screen.
     */
    public class ListViewexamAdapter extends BaseAdapter {
        List<Studyexam.ResultBean> list;
        Context context;

        public ListViewexamAdapter(Context _context, List<Studyexam.ResultBean> _list) {
            this.list = _list;
            this.context = _context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_studyexam, null);
            TextView tv_exam_titlename = (TextView) view.findViewById(R.id.tv_exam_titlename);
            TextView tv_exam_time = (TextView) view.findViewById(R.id.tv_exam_time);
            TextView tv_dati = (TextView) view.findViewById(R.id.tv_dati);
            Studyexam.ResultBean city = list.get(position);
            tv_exam_titlename.setText(city.getName());                  //name
            tv_exam_time.setText(city.getStartTime() + "至" + city.getEndTime());
            // State 0 shows "答题", state 5 shows "继续答题", and any other state keeps the label from
            // the layout.
            if (city.getState() == 0) {
                tv_dati.setText("答题");
            } else if (city.getState() == 5) {
                tv_dati.setText("继续答题");
            }
            tv_dati.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the exam screen with exam_type "6" and the row's scaleId; city is
                    // effectively final, so each row's listener keeps its own entry.
                    Intent intent = new Intent(getActivity(), MyExamActivity.class);
                    intent.putExtra("exam_type", "6");
                    intent.putExtra("scaleId", city.getScaleId());
                    startActivity(intent);
                }
            });

            return view;
        }
    }
}
