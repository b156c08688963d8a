/*
 * A home dashboard fragment that fills grids, carousels and a today list from several network
 * calls and replays cached copies when offline. onActivityCreated reads workId from the "myPref"
 * preferences, builds two Retrofit clients, binds the adapters and click routing, and starts the
 * notice and hot-study loads. onResume fires intentContent plus five Rx requests, each passed
 * through cached() so a stored copy stands in when there is no network or a request times out.
 * Every Rx subscription goes into the shared disposables, which onDestroyView clears, and each
 * shows the shared progress dialog until it errors or completes. The UIP callback methods feed
 * notices, pictures, app lists and deletions into the same views and lists that the Rx observers
 * use.
 */
package com.pelveno.lqz.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almerel.weichat.ui.found.TeacherEvaluateActivity;
import com.almerel.weichat.ui.index.CollegeVideoActivity;
import com.almerel.weichat.util.CacheManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelveno.lqz.AppConfig;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.AppmeAdapter;
import com.pelveno.lqz.adapter.AppmebeifenAdapter;
import com.pelveno.lqz.adapter.TodaytingAdapter;
import com.pelveno.lqz.bean.AppBean;
import com.pelveno.lqz.bean.DaibanApprovalBean;
import com.pelveno.lqz.bean.DaibanclickBean;
import com.pelveno.lqz.bean.MucFileimportBean;
import com.pelveno.lqz.bean.NoticefileBean;
import com.pelveno.lqz.bean.PictureBean;
import com.pelveno.lqz.bean.RetrofitBean.DingyueBean;
import com.pelveno.lqz.bean.RetrofitBean.SucceedBean;
import com.pelveno.lqz.bean.StudyTimeBean;
import com.pelveno.lqz.bean.StudyhotBean;
import com.pelveno.lqz.bean.TodaydeleteBean;
import com.pelveno.lqz.bean.TodaytingBean;
import com.pelveno.lqz.ui.AllappActivity;
import com.pelveno.lqz.ui.MainActivity;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.groupchat.SelectContactsActivity;
import com.pelveno.lqz.ui.index.ApprovalActivity;
import com.pelveno.lqz.ui.index.CheckoutroomActivity;
import com.pelveno.lqz.ui.index.DatethingNewActivity;
import com.pelveno.lqz.ui.index.FilenoticeActivity;
import com.pelveno.lqz.ui.index.IndexActivity;
import com.pelveno.lqz.ui.index.NoticefileActivity;
import com.pelveno.lqz.ui.me.NearPersonActivity;
import com.pelveno.lqz.ui.me.SelectFriendsActivity;
import com.pelveno.lqz.ui.nearby.UserSearchActivity;
import com.pelveno.lqz.ui.other.CeActivity;
import com.pelveno.lqz.ui.search.SearchPageActivity;
import com.pelveno.lqz.ui.teacher.TeacherInfotwoActivity;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.ui.uip.AppmeUIP;
import com.pelveno.lqz.ui.uip.DaibanapprovalUIP;
import com.pelveno.lqz.ui.uip.DaibanclickUIP;
import com.pelveno.lqz.ui.uip.FilenoticeUIP;
import com.pelveno.lqz.ui.uip.PictureUIP;
import com.pelveno.lqz.ui.uip.TodayWriteUIP;
import com.pelveno.lqz.ui.uip.TodaytingUIP;
import com.pelveno.lqz.util.APIInterface;
import com.pelveno.lqz.util.Dialogutil;
import com.pelveno.lqz.util.MyGridView;
import com.pelveno.lqz.util.NetUtil;
import com.pelveno.lqz.util.OkHttpUtil;
import com.pelveno.lqz.util.PermissionsUtil;
import com.pelveno.lqz.util.RetrofitInterface;
import com.pelveno.lqz.util.SListView;
import com.pelveno.lqz.util.ShufflingView;
import com.pelveno.lqz.util.TimeUtils;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.util.Urlutils;
import com.pelveno.lqz.view.MessagePopupWindow;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements seven UIP callback interfaces but constructs only three UIP objects itself. Those
 * three receive this fragment as their callback, so any of these interface methods may run and
 * touch the same lists and views as the Rx observers in onResume.
 */
public class ImportFragment extends EasyFragment implements TodaytingUIP.TodaytingUIPface, DaibanapprovalUIP.DaibanapprovalUIPface, AppmeUIP.AppmeUIPface, FilenoticeUIP.FilenoticeUIPface, DaibanclickUIP.DaibanclickUIPface, PictureUIP.PictureUIPface, TodayWriteUIP.TodayWriteUIPface {
    private LinearLayout ll_todaystudy;
    private TextView tv_title_connect;
    private LinearLayout ll_title_sousuo;
    private LinearLayout ll_import_gongzuo;
    private LinearLayout ll_import_daiban;
    private LinearLayout ll_import_xuexi;
    /**
     * Shows dataBeans, the apps whose locationName is "置顶", through appmeAdapter.
     */
    private MyGridView grid_app_import;
    /**
     * Shows dataBeanList, the apps whose locationName is "首页", capped at nine plus a "更多" entry,
     * through appmebeifenAdapter.
     */
    private MyGridView grid_app_importshouye;
    private ShufflingView mainShuffling;
    private ShufflingView main_shufflingtwo;
    private ShufflingView main_shufflingthree;
    private ShufflingView main_shufflingfour;
    private TextView tv_import_gongzuo;
    private Dialogutil dialogutil;
    /**
     * Holds every Rx subscription made here, including follow and unfollow calls from the platform
     * grid, so a single clear in onDestroyView stops them all.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ImageView iv_zhuantipi;
    /**
     * Backs todaytingAdapter and is indexed by position in both the list click handler and
     * tipDialog. It must stay in step with the adapter, which is why removals are followed by
     * notifyDataSetChanged.
     */
    private List<TodaytingBean.DataBean.CalendarListBean> calendarListBeans;
    private TodaytingAdapter todaytingAdapter;
    /**
     * Declared as an AppmebeifenAdapter and attached to grid_app_import. Its partner field below
     * is an AppmeAdapter attached to grid_app_importshouye.
     */
    private AppmebeifenAdapter appmeAdapter;
    private AppmeAdapter appmebeifenAdapter;
    private SListView lv_import_gongzuo;
    private TextView tv_title_right;
    /**
     * Set once in onActivityCreated to the current day in yyyy-MM-dd form.
     */
    String todaydate;
    private EditText et_manage_sousuo;
    private MessagePopupWindow mMessagePopupWindow;
    private FilenoticeUIP filenoticeUIP;
    private DaibanclickUIP daibanclickUIP;
    private TodayWriteUIP todayWriteUIP;
    /**
     * Read by daibanclicksuccess for the type and taskid extras it sends.
     */
    private DaibanApprovalBean.DataBean daibanApprovalBean;
    private MyGridView gv_xuexi;
    private MyGridView gv_hotteacher;
    private MyGridView grid_platform;
    private MyGridView gv_hotclass;
    private MyGridView gv_hotlive;
    private MyGridView gv_hotzhuanti;
    APIInterface apiInterface;
    /**
     * Refilled in place on each app-list response, so the adapter that received this same instance
     * in onActivityCreated still points at it.
     */
    private List<AppBean.DataBean> dataBeans;
    private List<AppBean.DataBean> dataBeanList;
    int curStr;
    String workId;
    /**
     * Last successful subscription response. The follow and unfollow handlers index its
     * getResult() by grid position, so it must match the list behind grid_platform.
     */
    private DingyueBean dingyueBean;
    /**
     * Titles for mainShuffling. listthree holds the matching time labels, and listtwo and listfour
     * hold the titles and times for the second carousel pair when there are more than four
     * notices.
     */
    List<String> list = new ArrayList();
    List<String> listtwo = new ArrayList();
    List<String> listthree = new ArrayList();
    List<String> listfour = new ArrayList();
    RetrofitInterface retrofitInterface;
    private ArrayList<StudyTimeBean> mData = null;
    /**
     * Starts as the "s" argument and is overwritten with the "type" field each time intentContent
     * gets a response.
     */
    private String s = "";
    /**
     * Backs cached() and the notice replay in noticecook. It stays null if the CacheManager
     * constructor throws.
     */
    private CacheManager dataCache;

    private ImageView iv_tongzhi_more;
    /**
     * Supplies the layout the base class inflates. The findViewById calls in onActivityCreated
     * rely on this layout's ids.
     */
    @Override
    protected int inflateLayoutId() {
        return R.layout.import_fragment;
    }

    /**
     * One formatter per thread, because SimpleDateFormat keeps mutable parse state. toDate uses
     * this full date-time pattern.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * Day-only formatter used by isToday to compare two instants by calendar day in the default
     * time zone.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * Runs the one-time setup that onResume depends on: the Retrofit interfaces, dialogutil, the
     * adapters and workId must all exist before onResume's requests use them.
     */
    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        // workId defaults to an empty string when it was never saved, and that empty value is
        // still sent with every request below.
        SharedPreferences sp = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        workId = sp.getString("workId", "");
        long time = System.currentTimeMillis();

        // getArguments() must return a bundle here. A fragment created without arguments fails at
        // this line.
        s = getArguments().getString("s");

        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        todaydate = sdf.format(time);

        dataBeans = new ArrayList<>();
        dataBeanList = new ArrayList<>();
        // If the cache directory cannot be opened, the exception is printed and dataCache stays
        // null. cached() and the notice callbacks then have no cache to read or write.
        try {
            dataCache = new CacheManager(getContext());
        } catch (IOException e) {
            e.printStackTrace();
        }

        ll_title_sousuo = findViewById(R.id.ll_title_sousuo);

        iv_zhuantipi = findViewById(R.id.iv_zhuantipi);
        //retrofit请求
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Urlutils.HOSTHEAD)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiInterface = retrofit.create(APIInterface.class);
//新的retrofit请求
        Retrofit retrofits = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_RETROFITURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        retrofitInterface = retrofits.create(RetrofitInterface.class);
        // dialogutil needs its activity set before any observer's onSubscribe calls
        // showProgressDialog.
        dialogutil = new Dialogutil();
        dialogutil.setActivity(getActivity());
        ll_title_sousuo.setVisibility(View.VISIBLE);
        grid_app_import = findViewById(R.id.grid_app_import);
        grid_app_importshouye = findViewById(R.id.grid_app_importshouye);
        gv_xuexi = findViewById(R.id.gv_xuexiimport);
        gv_hotteacher = findViewById(R.id.grid_hotteacher);
        grid_platform = findViewById(R.id.grid_platform);
        gv_hotclass = findViewById(R.id.gv_hotclass);
        gv_hotzhuanti = findViewById(R.id.gv_hotzhuanti);
        gv_hotlive = findViewById(R.id.gv_hotlive);

        // The adapters take the same list instances that onNext and appmesuccess later clear and
        // refill, so their notifyDataSetChanged calls show the new contents.
        appmeAdapter = new AppmebeifenAdapter(getContext(), dataBeans);
        appmebeifenAdapter = new AppmeAdapter(getContext(), dataBeanList);
        appmebeifenAdapter.setType("0");
        grid_app_import.setAdapter(appmeAdapter);
        grid_app_importshouye.setAdapter(appmebeifenAdapter);
        // Each UIP receives this fragment as its callback target, which is how the interface
        // methods further down get called.
        daibanclickUIP = new DaibanclickUIP(getActivity(), this);
        mData = new ArrayList<StudyTimeBean>();
        filenoticeUIP = new FilenoticeUIP(getActivity(), this);
        todayWriteUIP = new TodayWriteUIP(getActivity(), this);
        // Requests notices for workId. The notice views are filled in noticesuccess, and
        // noticecook replays the cached copy on failure.
        filenoticeUIP.noticess(workId);
        //获取学霸热门数据
        Observable<StudyhotBean> hot = cached("StudyhotBean", retrofitInterface.hot(workId));
        // Offline with no cached "StudyhotBean", cached() returns an empty Observable. In that
        // case only onComplete runs, the dialog is dismissed, and the four hot grids stay empty.
        hot.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StudyhotBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                dialogutil.showProgressDialog();
            }

            @Override
            public void onNext(StudyhotBean loginBean) {
                if (loginBean.getCode() == 1) {
                    // Converts a dp layout into a single scrolling row. For example, 5 teachers on
                    // a density-2.0 screen give a grid width of 5 × (120 + 4) × 2 = 1240 px and a
                    // column width of 240 px. The extra 4 dp per item leaves room for the 5 px
                    // horizontal spacing.
                    int citySize = loginBean.getResult().getHotTeacher().size();
                    int gridviewWidth = 0;
                    int itemWidth = 120;//  dip;
                    //dp转px
                    DisplayMetrics dm = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    float density = dm.density;
                    gridviewWidth = (int) (citySize * (itemWidth + 4) * density);
                    itemWidth = (int) (itemWidth * density);
                    // The explicit pixel width, together with one column per teacher and
                    // NO_STRETCH, keeps every teacher in one row instead of wrapping.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    gv_hotteacher.setLayoutParams(params);// 设置GirdView布局参数,横向布局的关键
                    gv_hotteacher.setColumnWidth(itemWidth);// 设置列表项宽
                    gv_hotteacher.setHorizontalSpacing(5); // 设置列表项水平间距
                    gv_hotteacher.setStretchMode(GridView.NO_STRETCH);
                    gv_hotteacher.setNumColumns(citySize); // 设置列数量=列表集合数
                    GridViewAdapter gridViewstudyAdapter = new GridViewAdapter(getContext(), loginBean.getResult().getHotTeacher());
                    gv_hotteacher.setAdapter(gridViewstudyAdapter);
                    // The handler captures loginBean, so index i addresses the same hot-teacher
                    // list the adapter shows.
                    gv_hotteacher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(mActivity, TeacherInfotwoActivity.class);//老师详情
                            intent.putExtra("teacherId", loginBean.getResult().getHotTeacher().get(i).getId());
                            startActivity(intent);
                        }
                    });
                    //专业
                    GridViewHotSectionAdapter gridViewHotSectionAdapter = new GridViewHotSectionAdapter(getContext(), loginBean.getResult().getHotSection());
                    gv_hotclass.setAdapter(gridViewHotSectionAdapter);
                    gv_hotclass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                            intent.putExtra("itemId", "");
                            intent.putExtra("courseId", loginBean.getResult().getHotSection().get(i).getId());
                            startActivity(intent);
                        }
                    });
                    //课程
                    GridViewHotTaskAdapter gridViewHotTaskAdapter = new GridViewHotTaskAdapter(getContext(), loginBean.getResult().getHotTask());
                    gv_hotzhuanti.setAdapter(gridViewHotTaskAdapter);
                    gv_hotzhuanti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);//课程
                            intent.putExtra("itemId", "");
                            intent.putExtra("courseId", loginBean.getResult().getHotTask().get(i).getId());
                            startActivity(intent);
                        }
                    });
                    //活动
                    GridViewHotLiveAdapter gridViewHotLiveAdapter = new GridViewHotLiveAdapter(getContext(), loginBean.getResult().getHotLive());
                    gv_hotlive.setAdapter(gridViewHotLiveAdapter);
                    gv_hotlive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);//活动
                            intent.putExtra("itemId", "");
                            intent.putExtra("courseId", loginBean.getResult().getHotLive().get(i).getId());
                            startActivity(intent);
                        }
                    });
                } else {
                    ToastUtil.showToast(getContext(), loginBean.getMsg());
                }
            }

            // Dismisses the dialog opened in onSubscribe. Timeouts with a cached copy never reach
            // here, because cached() turns them into a normal emission.
            @Override
            public void onError(Throwable e) {
                dialogutil.dismissProgressDialog();
                ToastUtil.showErrorData(getContext());
            }

            @Override
            public void onComplete() {
                dialogutil.dismissProgressDialog();
            }
        });
        // Routes a top-app tap by wayName. "APP原生" with code "approval" opens ApprovalActivity and
        // code "schedule" opens the schedule view. "原生应用模板" passes the appid to CeActivity. "H5"
        // opens WebViewActivity. Any other wayName or code does nothing, and wayName and code must
        // be non-null for the equals checks.
        grid_app_import.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (dataBeans.get(i).getWayName().equals("APP原生")) {
                    if (dataBeans.get(i).getCode().equals("approval")) {
                        ApprovalActivity.show(getActivity());
                    } else if (dataBeans.get(i).getCode().equals("schedule")) {
                        Intent intent = new Intent(getContext(), IndexActivity.class);//工作日程
                        intent.putExtra("ontype", "schedule");
                        getContext().startActivity(intent);
                    }
                } else if (dataBeans.get(i).getWayName().equals("原生应用模板")) {
                    Intent intent = new Intent(getContext(), CeActivity.class);
                    intent.putExtra("appid", dataBeans.get(i).getAppid());
                    getContext().startActivity(intent);
                } else if (dataBeans.get(i).getWayName().equals("H5")) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    // The app URL gains query parameters. For a url "u", token T and workId W, the
                    // result is "u?access_token=T&username=W&terminal=3". This assumes the stored
                    // url has no query string of its own.
                    intent.putExtra("url", dataBeans.get(i).getUrl() + "?access_token=" + coreManager.getSelfStatus().accessToken + "&username=" + workId + "&terminal=3");
                    Log.e("BBBBBBBBBBBBBBBBBBB", dataBeans.get(i).getUrl() + "&username=" + workId + "&terminal=3");
                    getContext().startActivity(intent);
                }
            }
        });
        // Same routing for the home-page grid, with five native codes. "all" matches the synthetic
        // "更多" entry that onResume and appmesuccess append when there are more than nine home
        // apps.
        grid_app_importshouye.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (dataBeanList.get(i).getWayName().equals("APP原生")) {
                    if (dataBeanList.get(i).getCode().equals("notice")) {
                        Intent intent = new Intent(getContext(), NoticefileActivity.class);//通知公告
                        getContext().startActivity(intent);
                    } else if (dataBeanList.get(i).getCode().equals("file")) {
                        Intent intent = new Intent(getContext(), FilenoticeActivity.class);//文件通知
                        startActivity(intent);
                    } else if (dataBeanList.get(i).getCode().equals("onduty")) {
                        Intent intent = new Intent(getContext(), IndexActivity.class);//值班信息
                        intent.putExtra("ontype", "onduty");
                        getContext().startActivity(intent);
                    } else if (dataBeanList.get(i).getCode().equals("all")) {
                        Intent intent = new Intent(getContext(), AllappActivity.class);//更多
                        getContext().startActivity(intent);
                    } else if (dataBeanList.get(i).getCode().equals("jspj")) {
                        Intent intent = new Intent(getContext(), TeacherEvaluateActivity.class);//教师评价
                        getContext().startActivity(intent);
                    }
                } else if (dataBeanList.get(i).getWayName().equals("原生应用模板")) {
                    Intent intent = new Intent(getContext(), CeActivity.class);
                    intent.putExtra("appid", dataBeanList.get(i).getAppid());
                    getContext().startActivity(intent);
                } else if (dataBeanList.get(i).getWayName().equals("H5")) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", dataBeanList.get(i).getUrl() + "?access_token=" + coreManager.getSelfStatus().accessToken + "&username=" + workId + "&terminal=3");
                    getContext().startActivity(intent);
                }
            }
        });
        ll_import_gongzuo = findViewById(R.id.ll_import_gongzuo);
        ll_todaystudy = findViewById(R.id.ll_todaystudy);
        ll_import_daiban = findViewById(R.id.ll_import_daiban);
        ll_import_xuexi = findViewById(R.id.ll_import_xuexi);
        tv_title_right = findViewById(R.id.tv_title_right);
        et_manage_sousuo = findViewById(R.id.et_manage_sousuo);
        tv_import_gongzuo = findViewById(R.id.tv_import_gongzuo);
        iv_tongzhi_more = findViewById(R.id.iv_tongzhi_more);
        // A second entry point to the notice list, alongside the "notice" app code in the
        // home-page grid.
        iv_tongzhi_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), NoticefileActivity.class);//通知公告
                getContext().startActivity(intent);
            }
        });
        // White hint text on the search box inside the title bar made visible just below.
        et_manage_sousuo.setHintTextColor(Color.WHITE);
        calendarListBeans = new ArrayList<>();
        findViewById(R.id.ll_message_title).setVisibility(View.VISIBLE);
        lv_import_gongzuo = (SListView) findViewById(R.id.lv_import_gongzuo);
        todaytingAdapter = new TodaytingAdapter(getContext(), calendarListBeans);
        lv_import_gongzuo.setAdapter(todaytingAdapter);
        // Clicks on tv_title_right are handled by the R.id.tv_title_right case in onClick, which
        // opens mMessagePopupWindow.
        appendClick(tv_title_right);
        mainShuffling = (ShufflingView) findViewById(R.id.main_shuffling);//头条分页图
        main_shufflingtwo = (ShufflingView) findViewById(R.id.main_shufflingtwo);//头条分页图
        main_shufflingthree = (ShufflingView) findViewById(R.id.main_shufflingthree);//头条分页图
        main_shufflingfour = (ShufflingView) findViewById(R.id.main_shufflingfour);//头条分页图
        // Items whose type is "值班" or "课表" are read-only and only show a toast. Any other item
        // opens DatethingNewActivity with first "0" and the bean itself, which must implement
        // Serializable at runtime for the cast.
        lv_import_gongzuo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (calendarListBeans.get(position).getType().equals("值班") || calendarListBeans.get(position).getType().equals("课表")) {
                    ToastUtil.showToast(getActivity(), "推送事项不可修改");
                } else {
                    Intent intent = new Intent(getActivity(), DatethingNewActivity.class);
                    intent.putExtra("first", "0");
                    intent.putExtra("type", (Serializable) calendarListBeans.get(position));
                    startActivity(intent);
                }
            }
        });
        // Returning true consumes the long press, so the tap handler above does not also fire
        // after tipDialog opens.
        lv_import_gongzuo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                tipDialog(i);
                return true;
            }
        });
        ll_import_gongzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), IndexActivity.class);//工作日程
                intent.putExtra("ontype", "schedule");
                getContext().startActivity(intent);
            }
        });
        ll_import_daiban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApprovalActivity.show(getActivity());
            }
        });
        ll_import_xuexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollegeVideoActivity.start(getActivity());
            }
        });
        // Making the field non-focusable stops the keyboard from appearing, so a tap only reaches
        // the click listener that opens SearchPageActivity.
        et_manage_sousuo.setFocusable(false);
        et_manage_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchPageActivity.show(getContext());
            }
        });

    }

    /**
     * 离线缓存：无网络时显示上次请求成功的数据；有网络时请求，成功即存入缓存，3 秒超时则显示缓存
     */
    @SuppressWarnings("unchecked")
    private <T> Observable<T> cached(final String key, Observable<T> request) {
        // When there is no network, the cached object for key is emitted. With no cached object,
        // an empty Observable completes at once without calling onNext.
        if (NetUtil.getNetWorkStart(getContext()) == NetUtil.NETWORK_NONE) {
            // The unchecked cast assumes each key is only ever stored with one bean type, as the
            // fixed key names passed from onResume and onActivityCreated ensure.
            T value = (T) dataCache.get(key);
            return value == null ? Observable.<T>empty() : Observable.just(value);
        }
        // The 3-second timeout applies to the server request. doOnNext saves each successful
        // result under the key before the observer sees it, so the next offline or timed-out load
        // shows the latest good data.
        return request.timeout(3, TimeUnit.SECONDS)
                .doOnNext(value -> dataCache.put(key, value))
                .onErrorResumeNext((Throwable e) -> {
                    T value = (T) dataCache.get(key);
                    // Only a TimeoutException with a stored value falls back to the cache. A
                    // server or parse error is re-emitted even when a cached copy exists, so the
                    // observer's onError toast runs.
                    return e instanceof TimeoutException && value != null ? Observable.just(value) : Observable.<T>error(e);
                });
    }

    /**
     * Posts to a fixed portal path and reads "type" from the JSON reply. "2" hides tv_title_right
     * and ll_todaystudy, "1" shows them, and any other value leaves them unchanged. Failures are
     * ignored, so the views keep their last state. It runs on every onResume, so the visibility
     * tracks the latest reply.
     */
    private void intentContent() {
        String url = "http://portal.example:8088/platform/applearn/getstulearntpye";
        OkHttpUtil.postDataAsync(url, new OkHttpUtil.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                s = jsonObject.getString("type");
                if (s.equals("2")) {
                    //若为教师的话 隐藏控件
                    tv_title_right.setVisibility(View.GONE);
                    ll_todaystudy.setVisibility(View.GONE);
                } else if (s.equals("1")) {
                    //若不是教师的话 显示控件
                    tv_title_right.setVisibility(View.VISIBLE);
                    ll_todaystudy.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * clear(), unlike dispose(), leaves the CompositeDisposable usable, so subscriptions added
     * after the view is created again are still tracked.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    /**
     * Every resume repeats all five requests and intentContent. Each subscription adds its own
     * disposable and shows the progress dialog, which each one dismisses when it finishes.
     */
    @Override
    public void onResume() {
        super.onResume();
        intentContent();
        Observable<AppBean> observable = cached("AppBean", apiInterface.repo(workId));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AppBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                dialogutil.showProgressDialog();
            }

            @Override
            public void onNext(AppBean loginBean) {
                // Both lists are cleared before refilling, so repeated resumes do not duplicate
                // apps. Entries whose locationName is neither "置顶" nor "首页" are dropped.
                dataBeans.clear();
                dataBeanList.clear();
                for (int i = 0; i < loginBean.getData().size(); i++) {
                    // Each kept entry is copied field by field into a new DataBean, so the
                    // adapters hold beans separate from the response object. The same copy appears
                    // in appmesuccess and both must change together.
                    if (loginBean.getData().get(i).getLocationName().equals("置顶")) {
                        AppBean.DataBean dataBean = new AppBean.DataBean();
                        dataBean.setWayName(loginBean.getData().get(i).getWayName());
                        dataBean.setWay(loginBean.getData().get(i).getWay());
                        dataBean.setAppimg(loginBean.getData().get(i).getAppimg());
                        dataBean.setLocation(loginBean.getData().get(i).getLocation());
                        dataBean.setLocationName(loginBean.getData().get(i).getLocationName());
                        dataBean.setName(loginBean.getData().get(i).getName());
                        dataBean.setRownum(loginBean.getData().get(i).getRownum());
                        dataBean.setType(loginBean.getData().get(i).getType());
                        dataBean.setTypeName(loginBean.getData().get(i).getTypeName());
                        dataBean.setUrl(loginBean.getData().get(i).getUrl());
                        dataBean.setCode(loginBean.getData().get(i).getCode());
                        dataBean.setFirstimg(loginBean.getData().get(i).getFirstimg());
                        dataBean.setAppid(loginBean.getData().get(i).getAppid());
                        dataBeans.add(dataBean);
                    } else if (loginBean.getData().get(i).getLocationName().equals("首页")) {
                        AppBean.DataBean dataBean = new AppBean.DataBean();
                        dataBean.setWayName(loginBean.getData().get(i).getWayName());
                        dataBean.setWay(loginBean.getData().get(i).getWay());
                        dataBean.setAppimg(loginBean.getData().get(i).getAppimg());
                        dataBean.setLocation(loginBean.getData().get(i).getLocation());
                        dataBean.setLocationName(loginBean.getData().get(i).getLocationName());
                        dataBean.setName(loginBean.getData().get(i).getName());
                        dataBean.setRownum(loginBean.getData().get(i).getRownum());
                        dataBean.setType(loginBean.getData().get(i).getType());
                        dataBean.setTypeName(loginBean.getData().get(i).getTypeName());
                        dataBean.setUrl(loginBean.getData().get(i).getUrl());
                        dataBean.setCode(loginBean.getData().get(i).getCode());
                        dataBean.setFirstimg(loginBean.getData().get(i).getFirstimg());
                        dataBean.setAppid(loginBean.getData().get(i).getAppid());
                        dataBeanList.add(dataBean);
                    }
                }
                // j holds the size before trimming, because the list shrinks inside the loop. For
                // example, 12 home apps remove the last 3, leaving 9, and then "更多" is appended,
                // so 10 are shown. With 9 or fewer, nothing is removed or added.
                int j = dataBeanList.size();
                if (dataBeanList.size() > 9) {
                    for (int i = 0; i < j - 9; i++) {
                        dataBeanList.remove(dataBeanList.size() - 1);
                    }
                    // Only wayName "APP原生" and code "all" matter for routing. They make a tap on
                    // this entry open AllappActivity, and the other fields are blanked.
                    AppBean.DataBean dataBean = new AppBean.DataBean();
                    dataBean.setWayName("APP原生");
                    dataBean.setWay("");
                    dataBean.setAppimg("");
                    dataBean.setLocation("");
                    dataBean.setLocationName("");
                    dataBean.setName("更多");
                    dataBean.setRownum("");
                    dataBean.setType("100");
                    dataBean.setTypeName("");
                    dataBean.setUrl("");
                    dataBean.setCode("all");
                    dataBean.setFirstimg("");
                    dataBean.setAppid("");
                    dataBeanList.add(dataBean);
                }
                Log.e("BBBBBBBBBBBBBBASDE111", "" + dataBeanList.size());
                appmeAdapter.setData(dataBeans);
                appmeAdapter.notifyDataSetChanged();
                appmebeifenAdapter.setData(dataBeanList);
                appmebeifenAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                dialogutil.dismissProgressDialog();
                ToastUtil.showErrorData(getContext());
            }

            @Override
            public void onComplete() {
                dialogutil.dismissProgressDialog();
            }
        });


        //获取订阅号及应用
        Observable<DingyueBean> ob = cached("DingyueBean", retrofitInterface.ding(workId, "0"));
        ob.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DingyueBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                dialogutil.showProgressDialog();
            }

            @Override
            public void onNext(DingyueBean loginBean) {
                // The response can arrive after the fragment is detached. The width calculation
                // below needs the activity's window manager, so a null activity ends the handler
                // early.
                if (getActivity() == null) {
                    return;
                }
                if (loginBean.getCode() == 1) {
                    int citySize = loginBean.getResult().size();
                    int gridviewWidth = 0;
                    int itemWidth = 120;//  dip;
                    //dp转px
                    DisplayMetrics dm = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    float density = dm.density;
                    // Uses the same one-row layout as the hot-teacher grid. For example, 3
                    // subscriptions at density 3.0 give 3 × 124 × 3 = 1116 px total and a 360 px
                    // column.
                    gridviewWidth = (int) (citySize * (itemWidth + 4) * density);
                    itemWidth = (int) (itemWidth * density);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    grid_platform.setLayoutParams(params);// 设置GirdView布局参数,横向布局的关键
                    grid_platform.setColumnWidth(itemWidth);// 设置列表项宽
                    grid_platform.setHorizontalSpacing(5); // 设置列表项水平间距
                    grid_platform.setStretchMode(GridView.NO_STRETCH);
                    grid_platform.setNumColumns(citySize); // 设置列数量=列表集合数
                    GridViewplatformAdapter platformAdapter = new GridViewplatformAdapter(getActivity(), loginBean.getResult());
                    grid_platform.setAdapter(platformAdapter);
                    // Stored only after the adapter is built from the same getResult(), so grid
                    // positions and dingyueBean indices refer to the same entries.
                    dingyueBean = loginBean;
                } else {
                    ToastUtil.showToast(getContext(), loginBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("QQQ", e.toString());
                dialogutil.dismissProgressDialog();
                ToastUtil.showErrorData(getContext());
            }

            @Override
            public void onComplete() {
                dialogutil.dismissProgressDialog();
            }
        });

        //获取专题
        Observable<PictureBean> pic = cached("PictureBean", apiInterface.picture(workId, "1"));
        pic.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PictureBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                dialogutil.showProgressDialog();
            }

            @Override
            public void onNext(PictureBean loginBean) {
                // Only the first topic result is used. Its imgurl is appended to the fixed portal
                // "/platform" prefix for the image, and a tap opens its hrefurl. A code other than
                // 1, or an empty result, toasts the server message instead.
                if (loginBean.getCode() == 1 && !loginBean.getResult().isEmpty()) {
                    Glide.with(getActivity()).load("http://portal.example:8088/platform" + loginBean.getResult().get(0).getImgurl()).into(iv_zhuantipi);
                    //图片点击事件
                    iv_zhuantipi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("url", loginBean.getResult().get(0).getHrefurl());
                            startActivity(intent);
                        }
                    });
                } else {
                    ToastUtil.showToast(getContext(), loginBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dialogutil.dismissProgressDialog();
                ToastUtil.showErrorData(getContext());
            }

            @Override
            public void onComplete() {
                dialogutil.dismissProgressDialog();
            }
        });

        //获取当前时间
        long time = System.currentTimeMillis();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.format(time);
        Observable<TodaytingBean> picc = cached("TodaytingBean", apiInterface.datas(workId));
        picc.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TodaytingBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                dialogutil.showProgressDialog();
            }

            @Override
            public void onNext(TodaytingBean dataBean) {
                // A null or empty data list shows the tv_import_gongzuo placeholder and hides the
                // list. Otherwise only the calendarList of the first DataBean is copied into
                // calendarListBeans, six fields per entry, after the old entries are cleared.
                if (dataBean.getData() == null || dataBean.getData().size() == 0) {
                    tv_import_gongzuo.setVisibility(View.VISIBLE);
                    lv_import_gongzuo.setVisibility(View.GONE);
                } else {
                    tv_import_gongzuo.setVisibility(View.GONE);
                    lv_import_gongzuo.setVisibility(View.VISIBLE);
                    calendarListBeans.clear();
                    for (int i = 0; i < dataBean.getData().get(0).getCalendarList().size(); i++) {
                        TodaytingBean.DataBean.CalendarListBean calendarListBean = new TodaytingBean.DataBean.CalendarListBean();
                        calendarListBean.setStarttime(dataBean.getData().get(0).getCalendarList().get(i).getStarttime());
                        calendarListBean.setEndtime(dataBean.getData().get(0).getCalendarList().get(i).getEndtime());
                        calendarListBean.setType(dataBean.getData().get(0).getCalendarList().get(i).getType());
                        calendarListBean.setTitle(dataBean.getData().get(0).getCalendarList().get(i).getTitle());
                        calendarListBean.setContent(dataBean.getData().get(0).getCalendarList().get(i).getContent());
                        calendarListBean.setId(dataBean.getData().get(0).getCalendarList().get(i).getId());
                        calendarListBeans.add(calendarListBean);
                    }
                    // calendarListBeans is the same instance given to todaytingAdapter in
                    // onActivityCreated, so notifying the adapter redraws the new rows.
                    todaytingAdapter.setData(calendarListBeans);
                    todaytingAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                dialogutil.dismissProgressDialog();
                ToastUtil.showErrorData(getContext());
            }

            @Override
            public void onComplete() {
                dialogutil.dismissProgressDialog();
            }
        });

        //获取学习时间
        Observable<StudyTimeBean> pi = cached("StudyTimeBean", retrofitInterface.studytime(workId));
        pi.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StudyTimeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                dialogutil.showProgressDialog();
            }

            @Override
            public void onNext(StudyTimeBean loginBean) {
                // Each study-time card opens CollegeVideoActivity with the entry's courseid as
                // courseId and its id as itemId. The other grids send an empty itemId.
                if (loginBean.getCode() == 1) {
                    GridViewstudyAdapter gridViewstudyAdapter = new GridViewstudyAdapter(getContext(), loginBean.getResult());
                    gv_xuexi.setAdapter(gridViewstudyAdapter);
                    gv_xuexi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                            intent.putExtra("courseId", loginBean.getResult().get(i).getCourseid());
                            intent.putExtra("itemId", loginBean.getResult().get(i).getId());
                            Log.e("成功1course1", loginBean.getResult().get(i).getId() + "================");
                            startActivity(intent);
                        }
                    });

                } else {
                    ToastUtil.showToast(getContext(), loginBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("IIIIIIIIIIIIIIIIIBA", e.toString());
                dialogutil.dismissProgressDialog();
                ToastUtil.showErrorData(getContext());
            }

            @Override
            public void onComplete() {
                dialogutil.dismissProgressDialog();
            }
        });
    }

    /**
     * Asks to confirm an unfollow. The dialog cannot be dismissed with the back key or an outside
     * tap. On confirm the label changes to "关注" first, then the cancelobserve call is sent with
     * the id and type at position in dingyueBean, and the server message is toasted.
     */
    public void tipDialogtwo(TextView tv, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确定取消关注？");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tv.setText("关注");
                // Relies on dingyueBean still holding the list that built the grid. position comes
                // from the adapter's getView, so a newer response with different ordering would
                // change which entry is unfollowed.
                Observable<SucceedBean> observable = retrofitInterface.cancelobserve(workId, dingyueBean.getResult().get(position).getId(), dingyueBean.getResult().get(position).getType());
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SucceedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        dialogutil.showProgressDialog();
                    }

                    @Override
                    public void onNext(SucceedBean loginBean) {
                        Toast.makeText(getContext(), loginBean.getMsg(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QQQ", e.toString());
                        dialogutil.dismissProgressDialog();
                        ToastUtil.showErrorData(getContext());
                    }

                    @Override
                    public void onComplete() {
                        dialogutil.dismissProgressDialog();
                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });
        dialog.show();
    }

    //删除任务提示对话框
    public void tipDialog(final int position) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setMessage("是否删除？");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (calendarListBeans.get(position).getType().equals("值班") || calendarListBeans.get(position).getType().equals("课表")) {
                    ToastUtil.showToast(getActivity(), "推送事项不可删除");
                } else {
                    todayWriteUIP.todaydelete(calendarListBeans.get(position).getId());
                    calendarListBeans.remove(position);
                    todaytingAdapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        dialog.show();

    }

    /**
     * Handles the title-bar "+" button and the rows of the popup it opens. Every popup case except
     * many_news calls dismiss on mMessagePopupWindow, which is only non-null after tv_title_right
     * has been tapped once.
     */
    @Override
    public void onClick(View v) {
        //右上角+号及弹出菜单的点击事件
        switch (v.getId()) {
            case R.id.tv_title_right:
                mMessagePopupWindow = new MessagePopupWindow(getActivity(), this, coreManager);
                // Measuring with UNSPECIFIED gives the popup's natural width before it is shown.
                // That width is needed for the x offset below.
                mMessagePopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED);
                // The x offset is −(popupWidth − anchorWidth/2 − 40). For example, a 300 px popup
                // under an 80 px anchor gives −(300 − 40 − 40) = −220 px, which shifts the popup
                // left so it ends near the anchor's middle.
                mMessagePopupWindow.showAsDropDown(v,
                        -(mMessagePopupWindow.getContentView().getMeasuredWidth() -
                                v.getWidth() / 2 - 40), 0);
                break;
            case R.id.net_error_ll:
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
            case R.id.many_news:
                startActivity(new Intent(getActivity(), SelectFriendsActivity.class));
                break;
            case R.id.create_group:
                mMessagePopupWindow.dismiss();
                startActivity(new Intent(getActivity(), SelectContactsActivity.class));
                break;
            case R.id.scanning:
                mMessagePopupWindow.dismiss();
                // The scan starts only when permisscamera returns true. Otherwise the popup just
                // closes.
                if (PermissionsUtil.permisscamera(getActivity())) {
                    MainActivity.requestQrCodeScan(getActivity());
                }
                break;
            case R.id.add_friends:
                mMessagePopupWindow.dismiss();
                startActivity(new Intent(getActivity(), UserSearchActivity.class));
                break;
            case R.id.near_person:
                mMessagePopupWindow.dismiss();
                startActivity(new Intent(getActivity(), NearPersonActivity.class));
                break;

        }
    }

    @Override
    public void todaysendInfo(String result) {

    }

    @Override
    public void todaysuccess(TodaytingBean dataBean) {
    }

    @Override
    public void todayfailed(TodaytingBean loginBean) {

    }

    /**
     * The "cook" callbacks on this and the other UIP interfaces show the generic error toast,
     * except todaydeletecook and todaywritecook, which are empty.
     */
    @Override
    public void todaycook(String message) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void biaosuccess(TodaytingBean loginBean) {

    }

    @Override
    public void biaofailed(TodaytingBean loginBean) {

    }

    @Override
    public void daibansendInfo(String result) {

    }

    @Override
    public void daibansuccess(DaibanApprovalBean loginBean) {
    }

    @Override
    public void daibanfailed(DaibanApprovalBean loginBean) {

    }

    @Override
    public void daibancook(String message) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void appmeInfo(String result) {

    }

    /**
     * Does the same split, copy and nine-item cap as the app-list onNext in onResume, writing into
     * the same two lists and adapters. Whichever result arrives last decides what the grids show.
     */
    @Override
    public void appmesuccess(AppBean loginBean) {
        dataBeans.clear();
        dataBeanList.clear();
        for (int i = 0; i < loginBean.getData().size(); i++) {
            if (loginBean.getData().get(i).getLocationName().equals("置顶")) {
                AppBean.DataBean dataBean = new AppBean.DataBean();
                dataBean.setWayName(loginBean.getData().get(i).getWayName());
                dataBean.setWay(loginBean.getData().get(i).getWay());
                dataBean.setAppimg(loginBean.getData().get(i).getAppimg());
                dataBean.setLocation(loginBean.getData().get(i).getLocation());
                dataBean.setLocationName(loginBean.getData().get(i).getLocationName());
                dataBean.setName(loginBean.getData().get(i).getName());
                dataBean.setRownum(loginBean.getData().get(i).getRownum());
                dataBean.setType(loginBean.getData().get(i).getType());
                dataBean.setTypeName(loginBean.getData().get(i).getTypeName());
                dataBean.setUrl(loginBean.getData().get(i).getUrl());
                dataBean.setCode(loginBean.getData().get(i).getCode());
                dataBean.setFirstimg(loginBean.getData().get(i).getFirstimg());
                dataBean.setAppid(loginBean.getData().get(i).getAppid());
                dataBeans.add(dataBean);
            } else if (loginBean.getData().get(i).getLocationName().equals("首页")) {
                AppBean.DataBean dataBean = new AppBean.DataBean();
                dataBean.setWayName(loginBean.getData().get(i).getWayName());
                dataBean.setWay(loginBean.getData().get(i).getWay());
                dataBean.setAppimg(loginBean.getData().get(i).getAppimg());
                dataBean.setLocation(loginBean.getData().get(i).getLocation());
                dataBean.setLocationName(loginBean.getData().get(i).getLocationName());
                dataBean.setName(loginBean.getData().get(i).getName());
                dataBean.setRownum(loginBean.getData().get(i).getRownum());
                dataBean.setType(loginBean.getData().get(i).getType());
                dataBean.setTypeName(loginBean.getData().get(i).getTypeName());
                dataBean.setUrl(loginBean.getData().get(i).getUrl());
                dataBean.setCode(loginBean.getData().get(i).getCode());
                dataBean.setFirstimg(loginBean.getData().get(i).getFirstimg());
                dataBean.setAppid(loginBean.getData().get(i).getAppid());
                dataBeanList.add(dataBean);
            }
        }
        // Worked case: 15 home apps give j = 15, six are removed from the end to leave 9, and "更多"
        // is appended, so 10 are shown.
        int j = dataBeanList.size();
        if (dataBeanList.size() > 9) {
            for (int i = 0; i < j - 9; i++) {
                dataBeanList.remove(dataBeanList.size() - 1);
            }
            AppBean.DataBean dataBean = new AppBean.DataBean();
            dataBean.setWayName("APP原生");
            dataBean.setWay("");
            dataBean.setAppimg("");
            dataBean.setLocation("");
            dataBean.setLocationName("");
            dataBean.setName("更多");
            dataBean.setRownum("");
            dataBean.setType("100");
            dataBean.setTypeName("");
            dataBean.setUrl("");
            dataBean.setCode("all");
            dataBean.setFirstimg("");
            dataBean.setAppid("");
            dataBeanList.add(dataBean);
        }
        Log.e("BBBBBBBBBBBBBBASDE111", "" + dataBeanList.size());
        appmeAdapter.setData(dataBeans);
        appmeAdapter.notifyDataSetChanged();
        appmebeifenAdapter.setData(dataBeanList);
        appmebeifenAdapter.notifyDataSetChanged();
    }

    @Override
    public void appmefailed(AppBean loginBean) {

    }

    @Override
    public void appmecook(String message) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void fileInfo(String result) {

    }

    @Override
    public void filesuccess(MucFileimportBean loginBean) {
    }

    @Override
    public void filefailed(MucFileimportBean loginBean) {

    }

    @Override
    public void filecook(String message) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void noticeInfo(String result) {

    }

    /**
     * Parses sdate with the full date-time pattern and compares only the yyyy-MM-dd parts in the
     * default time zone. Any time earlier today returns true, yesterday at 23:59:59 returns false,
     * and a date-only string fails to parse, so it also returns false.
     */
    public static boolean isToday(String sdate) {
        boolean b = false;
        Date time = toDate(sdate);
        Date today = new Date();
        if (time != null) {
            String nowDate = dateFormater2.get().format(today);
            String timeDate = dateFormater2.get().format(time);
            if (nowDate.equals(timeDate)) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Returns null when the start of sdate does not match yyyy-MM-dd HH:mm:ss.
     * DateFormat.parse(String) ignores any text after the matched part, so a trailing fraction
     * still parses.
     */
    public static Date toDate(String sdate) {
        try {
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Saves the response before drawing it, so noticecook can replay it later. The four text lists
     * are cleared first so a replay does not append to old titles.
     */
    @Override
    public void noticesuccess(NoticefileBean loginBean) {
        dataCache.put("NoticefileBean", loginBean);
        list.clear();
        listtwo.clear();
        listthree.clear();
        listfour.clear();
        // More than four notices use two carousel pairs. Items 0 and 1 go to mainShuffling with
        // their times in main_shufflingthree, items 2 and 3 go to main_shufflingtwo with their
        // times in main_shufflingfour, and items from index 4 on are not shown.
        if (loginBean.getData().size() > 4) {
            main_shufflingtwo.setVisibility(View.VISIBLE);
            main_shufflingfour.setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++) {
                list.add(loginBean.getData().get(i).getTitle());
                Log.e("GGGGGGGGGGGGGGGGGADE", loginBean.getData().get(i).getCreat_time() + "");
                if (isToday(loginBean.getData().get(i).getCreat_time())) {
                    // A notice from today shows TimeUtils.getTimeHM. An older one shows getMonth
                    // plus one, a dash, and the day: if getMonth returns 2 and the day is 7, the
                    // label is "3-7".
                    listthree.add(TimeUtils.getTimeHM(loginBean.getData().get(i).getCreat_time()));
                } else {
                    listthree.add((TimeUtils.getMonth(loginBean.getData().get(i).getCreat_time()) + 1) + "-" + TimeUtils.getDayOfMonth(loginBean.getData().get(i).getCreat_time()));
                }
            }
            for (int i = 2; i < 4; i++) {
                listtwo.add(loginBean.getData().get(i).getTitle());
                if (isToday(loginBean.getData().get(i).getCreat_time())) {
                    listfour.add(TimeUtils.getTimeHM(loginBean.getData().get(i).getCreat_time()));
                } else {
                    listfour.add((TimeUtils.getMonth(loginBean.getData().get(i).getCreat_time()) + 1) + "-" + TimeUtils.getDayOfMonth(loginBean.getData().get(i).getCreat_time()));
                }
            }
            // Each carousel flips every 3000 ms. Title and time carousels share the interval so
            // each pair changes together.
            mainShuffling.setInterval(3000);
            mainShuffling.addShufflingView(list);
            mainShuffling.startFlipping();
            mainShuffling.setOnShufflingChildClickListener(new ShufflingView.onShufflingChildClickListener() {
                @Override
                public void onShufflingChildClick(int i, String obj) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", loginBean.getData().get(i).getContent());
                    startActivity(intent);
                }
            });
//广告图下面文字 时间
            main_shufflingthree.setInterval(3000);
            main_shufflingthree.addShufflingView(listthree);
            main_shufflingthree.startFlipping();
            main_shufflingthree.setOnShufflingChildClickListener(new ShufflingView.onShufflingChildClickListener() {
                @Override
                public void onShufflingChildClick(int i, String obj) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", loginBean.getData().get(i).getContent());
                    startActivity(intent);
                }
            });
//第二个广告图
            main_shufflingtwo.setInterval(3000);
            main_shufflingtwo.addShufflingView(listtwo);
            main_shufflingtwo.startFlipping();
            main_shufflingtwo.setOnShufflingChildClickListener(new ShufflingView.onShufflingChildClickListener() {
                @Override
                public void onShufflingChildClick(int i, String obj) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // The second pair shows data items 2 and 3, so its child index i is shifted by
                    // two. For example, i = 1 opens item 3's content.
                    intent.putExtra("url", loginBean.getData().get(i + 2).getContent());
                    startActivity(intent);
                }
            });
//广告图下面文字 时间
            main_shufflingfour.setInterval(3000);
            main_shufflingfour.addShufflingView(listfour);
            main_shufflingfour.startFlipping();
            main_shufflingfour.setOnShufflingChildClickListener(new ShufflingView.onShufflingChildClickListener() {
                @Override
                public void onShufflingChildClick(int i, String obj) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", loginBean.getData().get(i + 2).getContent());
                    startActivity(intent);
                }
            });
        } else {
            // With four or fewer notices, including none, the second carousel pair is hidden and
            // every notice goes into the first pair in order.
            main_shufflingtwo.setVisibility(View.GONE);
            main_shufflingfour.setVisibility(View.GONE);
            for (int i = 0; i < loginBean.getData().size(); i++) {
                list.add(loginBean.getData().get(i).getTitle());
                if (isToday(loginBean.getData().get(i).getCreat_time())) {
                    listthree.add(TimeUtils.getTimeHM(loginBean.getData().get(i).getCreat_time()));
                } else {
                    listthree.add((TimeUtils.getMonth(loginBean.getData().get(i).getCreat_time()) + 1) + "-" + TimeUtils.getDayOfMonth(loginBean.getData().get(i).getCreat_time()));
                }
            }
            mainShuffling.setInterval(3000);
            mainShuffling.addShufflingView(list);
            mainShuffling.startFlipping();
            mainShuffling.setOnShufflingChildClickListener(new ShufflingView.onShufflingChildClickListener() {
                @Override
                public void onShufflingChildClick(int i, String obj) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", loginBean.getData().get(i).getContent());
                    startActivity(intent);
                }
            });
//广告图下面文字 时间
            main_shufflingthree.setInterval(3000);
            main_shufflingthree.addShufflingView(listthree);
            main_shufflingthree.startFlipping();
            main_shufflingthree.setOnShufflingChildClickListener(new ShufflingView.onShufflingChildClickListener() {
                @Override
                public void onShufflingChildClick(int i, String obj) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", loginBean.getData().get(i).getContent());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void noticefailed(NoticefileBean loginBean) {

    }

    /**
     * After the error toast, the last cached notice response is drawn through noticesuccess, but
     * only when it has at least one item. That call writes the same object back to the cache.
     */
    @Override
    public void noticecook(String message) {
        ToastUtil.showErrorData(getContext());
        NoticefileBean cachedNotices = (NoticefileBean) dataCache.get("NoticefileBean");
        if (cachedNotices != null && cachedNotices.getData() != null && cachedNotices.getData().size() > 0) {
            noticesuccess(cachedNotices);
        }
    }

    @Override
    public void daibanclicksendInfo(String result) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // result is placed straight after the portal host and followed by "&access_token=…", so it
        // must already carry its own query start.
        intent.putExtra("url", "http://portal.example:8088/" + result + "&access_token=" + coreManager.getSelfStatus().accessToken + "&terminal=3&username=" + workId);
        startActivity(intent);
    }

    /**
     * Ignores both arguments and opens CheckoutroomActivity with isshenqingtype "1" plus the type
     * and id of daibanApprovalBean, which must be set by then.
     */
    @Override
    public void daibanclicksuccess(DaibanclickBean loginBean, String action) {
        Intent intent = new Intent(getActivity(), CheckoutroomActivity.class);
        intent.putExtra("isshenqingtype", "1");
        intent.putExtra("type", daibanApprovalBean.getType());
        intent.putExtra("taskid", daibanApprovalBean.getId());
        startActivity(intent);
    }

    @Override
    public void daibanclickfailed(DaibanclickBean loginBean) {

    }

    @Override
    public void daibanclickcook(String message) {
        ToastUtil.showErrorData(getContext());
    }

    @Override
    public void piInfo(String result) {

    }

    /**
     * Mirrors the topic-picture handling in onResume, but an empty result returns silently instead
     * of toasting. Glide.with(this) ties the load to this fragment's lifecycle.
     */
    @Override
    public void pisuccess(PictureBean loginBean) {
        if (loginBean.getResult().isEmpty()) {
            return;
        }
        Glide.with(this).load("http://portal.example:8088/platform" + loginBean.getResult().get(0).getImgurl()).into(iv_zhuantipi);
        //图片点击事件
        iv_zhuantipi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", loginBean.getResult().get(0).getHrefurl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void pifailed(PictureBean loginBean) {
        ToastUtil.showToast(getContext(), loginBean.getMsg());
    }

    @Override
    public void picook(String message) {
        ToastUtil.showErrorData(getContext());
    }


    @Override
    public void todaydeleteInfo(String result) {

    }

    /**
     * Shows the server message for a delete that tipDialog has already applied locally.
     */
    @Override
    public void todaydeletesuccess(TodaydeleteBean action) {
        ToastUtil.showToast(getContext(), action.getMsg());
    }

    @Override
    public void todaydeletefailed(TodaydeleteBean action) {

    }


    @Override
    public void todaydeletecook(String message) {

    }

    @Override
    public void todaywriteInfo(String result) {

    }

    @Override
    public void todaywritesuccess(TodaydeleteBean action) {

    }

    @Override
    public void todaywritefailed(TodaydeleteBean action) {

    }

    @Override
    public void todaywritecook(String message) {

    }

    //首页，学堂推荐名师Adapter
    public class GridViewAdapter extends BaseAdapter {
        /**
         * The response's own list is kept, not a copy, so getCount and the grid's click handler
         * index the same entries.
         */
        List<StudyhotBean.ResultBean.HotTeacherBean> list;
        Context context;

        public GridViewAdapter(Context _context, List<StudyhotBean.ResultBean.HotTeacherBean> _list) {
            list = _list;
            context = _context;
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
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_study, null);
            //RoundedImageView是圆角矩形图片View，可以替换成圆形，取消则替换成ImageView
            RoundedImageView ri_touxiang_study = view.findViewById(R.id.ri_touxiang_study);
            TextView tv_study_xueyuan = view.findViewById(R.id.tv_study_xueyuan);
            StudyhotBean.ResultBean.HotTeacherBean city = (StudyhotBean.ResultBean.HotTeacherBean) list.get(position);
            Glide.with(getContext()).load(city.getPicture()).into(ri_touxiang_study);
            tv_study_xueyuan.setText(city.getName());
            return view;
        }
    }

    //首页，订阅号及应用Adapter
    public class GridViewplatformAdapter extends BaseAdapter {
        List<DingyueBean.ResultBean> list;
        Context context;

        public GridViewplatformAdapter(Context _context, List<DingyueBean.ResultBean> _list) {
            list = _list;
            context = _context;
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
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_platform, null);
            //RoundedImageView是圆角矩形图片View，可以替换成圆形，取消则替换成ImageView
            RoundedImageView ri_touxiang_study = view.findViewById(R.id.ri_platform_pic);
            TextView tv_platform_title = view.findViewById(R.id.tv_platform_title);
            TextView tv_platform_focus = view.findViewById(R.id.tv_platform_focus);
            DingyueBean.ResultBean city = list.get(position);
            Glide.with(getContext()).load(city.getIcon()).into(ri_touxiang_study);
            tv_platform_title.setText(city.getName());
            if (city.getIsmandatory().equals("1")) {
                tv_platform_focus.setText("已关注");
            } else if (city.getIsSubscribe().equals("1")) {
                tv_platform_focus.setText("已关注");
            } else {
                tv_platform_focus.setText("关注");
            }
            // Decides from the label currently shown, not the server flags. A mandatory entry
            // stays "已关注", a followed one opens tipDialogtwo, and an unfollowed one is relabelled
            // at once before the observe request is sent.
            tv_platform_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (city.getIsmandatory().equals("1")) {//必选的不管取消关注
                        tv_platform_focus.setText("已关注");
                    } else if (tv_platform_focus.getText().toString().equals("已关注")) {
                        tipDialogtwo(tv_platform_focus, position);
                    } else {
                        tv_platform_focus.setText("已关注");
                        // Reads id and type from dingyueBean by position rather than from this
                        // adapter's list. The two match because grid_platform's adapter is built
                        // from the same getResult() that dingyueBean holds.
                        Observable<SucceedBean> observable = retrofitInterface.observe(workId, dingyueBean.getResult().get(position).getId(), dingyueBean.getResult().get(position).getType());
                        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SucceedBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                                dialogutil.showProgressDialog();
                            }

                            @Override
                            public void onNext(SucceedBean loginBean) {
                                Toast.makeText(getContext(), loginBean.getMsg(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("QQQ", e.toString());
                                dialogutil.dismissProgressDialog();
                                ToastUtil.showErrorData(getContext());
                            }

                            @Override
                            public void onComplete() {
                                dialogutil.dismissProgressDialog();
                            }
                        });
                    }
                }
            });
            return view;
        }
    }

    /**
     * Study-time card: txt_video_teacher shows the entry's studytime string, not a teacher name.
     */
    public class GridViewstudyAdapter extends BaseAdapter {
        List<StudyTimeBean.ResultBean> list;
        Context context;

        public GridViewstudyAdapter(Context _context, List<StudyTimeBean.ResultBean> _list) {
            list = _list;
            context = _context;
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
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);
            ImageView ri_touxiang_study = view.findViewById(R.id.img_video);
            TextView txt_video_name = view.findViewById(R.id.txt_video_name);
            TextView txt_video_teacher = view.findViewById(R.id.txt_video_teacher);
            StudyTimeBean.ResultBean city = (StudyTimeBean.ResultBean) list.get(position);
            Glide.with(getContext()).load(city.getPicture()).into(ri_touxiang_study);
            txt_video_name.setText(city.getName());
            txt_video_teacher.setText(city.getStudytime());
            return view;
        }
    }

    //热门一级分类专业
    public class GridViewHotSectionAdapter extends BaseAdapter {
        List<StudyhotBean.ResultBean.HotSectionBean> list;
        Context context;

        public GridViewHotSectionAdapter(Context _context, List<StudyhotBean.ResultBean.HotSectionBean> _list) {
            list = _list;
            context = _context;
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
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);
            ImageView ri_touxiang_study = view.findViewById(R.id.img_video);
            TextView txt_video_name = view.findViewById(R.id.txt_video_name);
            TextView txt_video_teacher = view.findViewById(R.id.txt_video_teacher);
            StudyhotBean.ResultBean.HotSectionBean city = (StudyhotBean.ResultBean.HotSectionBean) list.get(position);
            Glide.with(getContext()).load(city.getPicture()).into(ri_touxiang_study);
            txt_video_name.setText(city.getName());
            txt_video_teacher.setText("播放量(次)：" + city.getStudyNum());
            return view;
        }
    }

    //热门课程
    public class GridViewHotTaskAdapter extends BaseAdapter {
        List<StudyhotBean.ResultBean.HotTaskBean> list;
        Context context;

        public GridViewHotTaskAdapter(Context _context, List<StudyhotBean.ResultBean.HotTaskBean> _list) {
            list = _list;
            context = _context;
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
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);
            ImageView ri_touxiang_study = view.findViewById(R.id.img_video);
            TextView txt_video_name = view.findViewById(R.id.txt_video_name);
            TextView txt_video_teacher = view.findViewById(R.id.txt_video_teacher);
            StudyhotBean.ResultBean.HotTaskBean city = (StudyhotBean.ResultBean.HotTaskBean) list.get(position);
            Glide.with(getContext()).load(city.getPicture()).into(ri_touxiang_study);
            txt_video_name.setText(city.getName());
            txt_video_teacher.setText("播放量(次)：" + city.getStudyNum());
            return view;
        }
    }

    //热门活动
    public class GridViewHotLiveAdapter extends BaseAdapter {
        List<StudyhotBean.ResultBean.HotLiveBean> list;
        Context context;

        public GridViewHotLiveAdapter(Context _context, List<StudyhotBean.ResultBean.HotLiveBean> _list) {
            list = _list;
            context = _context;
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
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);
            ImageView ri_touxiang_study = view.findViewById(R.id.img_video);
            TextView txt_video_name = view.findViewById(R.id.txt_video_name);
            TextView txt_video_teacher = view.findViewById(R.id.txt_video_teacher);
            StudyhotBean.ResultBean.HotLiveBean city = (StudyhotBean.ResultBean.HotLiveBean) list.get(position);
            Glide.with(getContext()).load(city.getPicture()).into(ri_touxiang_study);
            txt_video_name.setText(city.getName());
            txt_video_teacher.setText("播放量(次)：" + city.getStudyNum());
            return view;
        }
    }
}
