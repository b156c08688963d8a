/*
 * Builds a dashboard screen of hot study content, app shortcuts, subscribed platforms, a banner
 * picture, today's calendar events, study-time courses and a rotating notice ticker, and routes
 * taps on each to the matching activity. initContent binds views, creates lists, adapters and
 * Retrofit services, then calls loadData, which fires six RxJava requests keyed by workId plus the
 * notice and study-type requests. Each good response is rendered on the main thread and stored in
 * dataCache under its bean class name. When a request times out, or the network type is 1,
 * messageHandler replays that section from the cached bean instead, and onDestroyView clears all
 * pending subscriptions.
 */
package com.almerel.weichat.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evmevio.weichat.ApiConfig;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.AppAdapter;
import com.almerel.weichat.adapter.AppGridAdapter;
import com.almerel.weichat.adapter.TodayThingAdapter;
import com.almerel.weichat.bean.AppBean;
import com.almerel.weichat.bean.DaibanApprovalBean;
import com.almerel.weichat.bean.DaibanclickBean;
import com.almerel.weichat.bean.MucFileimportBean;
import com.almerel.weichat.bean.NoticefileBean;
import com.almerel.weichat.bean.PictureBean;
import com.almerel.weichat.bean.RetrofitBean.DingyueBean;
import com.almerel.weichat.bean.RetrofitBean.SucceedBean;
import com.almerel.weichat.bean.StudyTimeBean;
import com.almerel.weichat.bean.StudyhotBean;
import com.almerel.weichat.bean.TodaydeleteBean;
import com.almerel.weichat.bean.TodaytingBean;
import com.almerel.weichat.ui.AllappActivity;
import com.almerel.weichat.ui.MainActivity;
import com.almerel.weichat.ui.base.EasyFragment;
import com.almerel.weichat.ui.request.ApprovalRequest;
import com.almerel.weichat.ui.request.DaibanClickRequest;
import com.almerel.weichat.ui.request.FileRequest;
import com.almerel.weichat.ui.request.TodayNoticeLoader;
import com.almerel.weichat.ui.request.TodayThingPresenter;
import com.almerel.weichat.ui.found.TeacherEvaluateActivity;
import com.almerel.weichat.ui.groupchat.SelectContactsActivity;
import com.almerel.weichat.ui.index.ApprovalActivity;
import com.almerel.weichat.ui.index.CheckoutroomActivity;
import com.almerel.weichat.ui.index.CollegeVideoActivity;
import com.almerel.weichat.ui.index.DatethingNewActivity;
import com.almerel.weichat.ui.index.FilenoticeActivity;
import com.almerel.weichat.ui.index.IndexActivity;
import com.almerel.weichat.ui.index.NoticefileActivity;
import com.almerel.weichat.ui.me.NearPersonActivity;
import com.almerel.weichat.ui.me.SelectFriendsActivity;
import com.almerel.weichat.ui.nearby.UserSearchActivity;
import com.almerel.weichat.ui.other.CeActivity;
import com.almerel.weichat.ui.search.SearchPageActivity;
import com.almerel.weichat.ui.teacher.TeacherInfotwoActivity;
import com.almerel.weichat.ui.tool.WebViewActivity;
import com.almerel.weichat.util.ApiUrls;
import com.almerel.weichat.util.CacheManager;
import com.almerel.weichat.util.CameraPermissionHelper;
import com.almerel.weichat.util.HttpUtil;
import com.almerel.weichat.util.LoadingDialog;
import com.almerel.weichat.util.MyGridView;
import com.almerel.weichat.util.NetworkUtil;
import com.almerel.weichat.util.PictureCache;
import com.almerel.weichat.util.SListView;
import com.almerel.weichat.util.ShufflingView;
import com.almerel.weichat.util.TimeUtils;
import com.almerel.weichat.util.ToastUtil;
import com.almerel.weichat.util.api.ChannelApi;
import com.almerel.weichat.util.api.MainApi;
import com.almerel.weichat.view.AddMenuPopup;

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

import okhttp3.Request;

import retrofit2.Retrofit;

public class ImportFragment extends EasyFragment implements TodayNoticeLoader.TodayNoticeCallback, TodayThingPresenter.TodayThingCallback, ApprovalRequest.ApprovalCallback, DaibanClickRequest.DaibanClickCallback, FileRequest.FileCallback {

    private TextView textView;
    /**
     * Created in initAdapters with the host activity and this fragment as its callback object.
     */
    private DaibanClickRequest messagePresenter;
    private TextView rightTitleText;
    /**
     * Built fresh each time the right title is tapped in onClick; the menu item cases in onClick
     * dismiss it, so they expect that tap to have happened first.
     */
    private AddMenuPopup popupMenu;
    private EditText searchEdit;
    private LinearLayout searchLayout;
    /**
     * Header of today's events section; tapping it opens IndexActivity in schedule mode, the same
     * screen the schedule app opens.
     */
    private LinearLayout workLayout;
    /**
     * Shown or hidden by loadStudyType according to the study type the server returns.
     */
    private LinearLayout todayStudyLayout;
    private LinearLayout approvalLayout;
    private LinearLayout studyLayout;
    /**
     * Read by onSuccessWithData for the type and task id it passes on, so it must be set before
     * that callback runs.
     */
    private DaibanApprovalBean.DataBean selectedApproval;
    private SListView workListView;
    /**
     * Holds a reference to todayEvents, so that list is cleared and refilled in place rather than
     * replaced.
     */
    private TodayThingAdapter todayAdapter;
    /**
     * Sends the delete request for a today event once it is confirmed in showDeleteDialog.
     */
    private TodayNoticeLoader deletePresenter;
    /**
     * Asked by loadData to load the notice list for workId on every load.
     */
    private FileRequest studyPresenter;
    /**
     * Shown and dismissed around each response handler's rendering; it is attached to the host
     * activity in initAdapters before any request starts.
     */
    private LoadingDialog progressHelper;
    /**
     * Collects every request subscription made here so onDestroyView can cancel the ones still in
     * flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Sized at runtime to a single row that holds every hot teacher; handleStudyHot does the width
     * calculation.
     */
    private MyGridView hotTeacherGrid;
    private MyGridView hotLiveGrid;
    private MyGridView hotSectionGrid;
    private MyGridView hotTaskGrid;
    private MyGridView studyTimeGrid;
    /**
     * Copies of the first day's calendar entries; the click, long-click and delete handlers index
     * it by row position, so it must stay in the same order as the adapter rows.
     */
    private List<TodaytingBean.DataBean.CalendarListBean> todayEvents;
    private LoadingDialog loadingHelper;
    /**
     * Stores the last good response of each section under the keys StudyhotBean, AppBean,
     * DingyueBean, PictureBean, TodaytingBean, StudyTimeBean and NoticefileBean, which
     * messageHandler and onNoticeFileError read back.
     */
    private CacheManager dataCache;
    /**
     * Only written in the cached-picture branch of messageHandler.
     */
    private PictureCache pictureCache;
    private MyGridView platformGrid;
    /**
     * The subscription response currently shown in platformGrid; subscribe and unsubscribe actions
     * look up an item's id and type in it by grid position.
     */
    private DingyueBean platformBean;
    /**
     * Renders appItems; it keeps the list reference given to it in initAdapters, so that list is
     * only ever changed in place.
     */
    private AppAdapter appAdapter;
    /**
     * Renders shortcutItems, with the same in-place rule as appAdapter.
     */
    private AppGridAdapter appShortcutAdapter;
    private MyGridView appGrid;
    private MyGridView shortcutGrid;
    /**
     * Shown in place of workListView when there are no events for today.
     */
    private TextView emptyWorkText;
    private PullToRefreshScrollView refreshLayout;
    /**
     * Retrofit client on ApiUrls.BASE_URL, used for the app list, the banner picture and today's
     * events.
     */
    MainApi mainService;
    ImportFragment sharedFragment;
    /**
     * Apps taken from the first branch of the location-name split in handleAppList; the same list
     * instance as in appAdapter, so appGrid clicks index it directly.
     */
    private List<AppBean.DataBean> appItems;
    /**
     * The home shortcuts: at most nine real entries, plus a synthetic entry with code all when
     * more arrived.
     */
    private List<AppBean.DataBean> shortcutItems;
    /**
     * Retrofit client on ApiConfig.channelUrl, used for hot study content, subscriptions and study
     * time.
     */
    ChannelApi studyService;
    ChannelApi spareStudyService;
    private ImageView pictureImage;
    /**
     * Message codes for messageHandler; each one replays one section from dataCache.
     */
    private static final int MSG_APP_LIST = 1;
    private static final int MSG_STUDY_HOT = 2;
    private static final int MSG_DINGYUE = 3;
    private static final int MSG_PICTURE = 4;
    private static final int MSG_TODAY_TING = 5;
    private static final int MSG_STUDY_TIME = 6;
    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance through
     * ThreadLocal and the static helpers isToday and parseDateTime can run on any thread.
     */
    private static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };
    /**
     * Day-only pattern; isToday formats both dates with it, so two times on the same calendar day
     * compare equal as strings.
     */
    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };


    /**
     * Runs once the view exists. Views are bound first and lists, adapters and services created
     * next, because the listeners set below and loadData use all of them.
     */
    @Override
    protected void initContent(Bundle savedInstanceState, boolean currentVisibleState) {
        // workId comes from the private myPref preferences and is passed as the user key to every
        // request and every web URL built here.
        workId = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId","");
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat textDate = new SimpleDateFormat();
        // studyType gets a starting value from the fragment arguments; loadStudyType replaces it
        // with the server's value once its request succeeds.
        studyType = getArguments().getString("");
        textDate.applyPattern("yyyy-MM-dd");
        // Today's date in yyyy-MM-dd form, computed once when the content is set up.
        currentDate = textDate.format(currentTimeMillis);
        bindViews();
        initAdapters();
        searchLayout.setVisibility(View.VISIBLE);
        appGrid.setAdapter(appAdapter);
        shortcutGrid.setAdapter(appShortcutAdapter);
        // Pull-to-refresh reissues every request. Because they are asynchronous, onRefreshComplete
        // runs right away and the sections update later as responses arrive.
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadData();
                refreshLayout.onRefreshComplete();
            }
        });
        searchEdit.setHintTextColor(Color.WHITE);
        // The list gets its adapter now but stays empty until handleTodayThings or the cached
        // replay fills todayEvents.
        workListView.setAdapter(todayAdapter);
        setupRightTitle(rightTitleText);
        // Clicks are dispatched by way name first and app code second; the position indexes
        // appItems, which is exactly the list the adapter shows.
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Within the first way-name group, only the codes approval and schedule lead
                // anywhere; any other code does nothing on tap.
                if (appItems.get(position).getWayName().equals("")) {
                    if (appItems.get(position).getCode().equals("approval")) {
                        ApprovalActivity.start(getActivity());
                    } else if (appItems.get(position).getCode().equals("schedule")) {
                        // Schedule apps open IndexActivity with ontype set to schedule.
                        Intent intent = new Intent(getContext(), IndexActivity.class);
                        intent.putExtra("ontype", "schedule");
                        getContext().startActivity(intent);
                    }
                } else if (appItems.get(position).getWayName().equals("原生应用模板")) {
                    // Items with the fixed template way name open CeActivity, which receives only
                    // the app id.
                    Intent intent = new Intent(getContext(), CeActivity.class);
                    intent.putExtra("appid", appItems.get(position).getAppid());
                    getContext().startActivity(intent);
                } else if (appItems.get(position).getWayName().equals("")) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    // The web URL is the item URL followed by a query string carrying the user's
                    // access token, workId as username and a terminal value, so the item URL must
                    // not already contain a query string.
                    intent.putExtra("url", appItems.get(position).getUrl() + "?access_token=" + loginHelper.getUser().accessToken + "&username=" + workId + "&terminal=3");
                    getContext().startActivity(intent);
                }
            }
        });
        // Uses the same way-name dispatch as appGrid, with codes notice, file, onduty and all
        // mapped to their screens; all is the entry handleAppList appends when more than nine
        // shortcuts arrive.
        shortcutGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Codes other than the ones listed below do nothing on tap.
                if (shortcutItems.get(position).getWayName().equals("")) {
                    if (shortcutItems.get(position).getCode().equals("notice")) {
                        Intent intent = new Intent(getContext(), NoticefileActivity.class);
                        getContext().startActivity(intent);
                    } else if (shortcutItems.get(position).getCode().equals("file")) {
                        Intent intent = new Intent(getContext(), FilenoticeActivity.class);
                        startActivity(intent);
                    } else if (shortcutItems.get(position).getCode().equals("onduty")) {
                        Intent intent = new Intent(getContext(), IndexActivity.class);
                        intent.putExtra("ontype", "onduty");
                        getContext().startActivity(intent);
                    } else if (shortcutItems.get(position).getCode().equals("all")) {
                        Intent intent = new Intent(getContext(), AllappActivity.class);
                        getContext().startActivity(intent);
                    } else if (shortcutItems.get(position).getCode().equals("")) {
                        Intent intent = new Intent(getContext(), TeacherEvaluateActivity.class);
                        getContext().startActivity(intent);
                    }
                } else if (shortcutItems.get(position).getWayName().equals("原生应用模板")) {
                    Intent intent = new Intent(getContext(), CeActivity.class);
                    intent.putExtra("appid", shortcutItems.get(position).getAppid());
                    getContext().startActivity(intent);
                } else if (shortcutItems.get(position).getWayName().equals("")) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    // Built the same way as the appGrid URL, so the same rule about an existing
                    // query string holds.
                    intent.putExtra("url", shortcutItems.get(position).getUrl() + "?access_token=" + loginHelper.getUser().accessToken + "&username=" + workId + "&terminal=3");
                    getContext().startActivity(intent);
                }
            }
        });
        // Opens the full notice list behind the ticker.
        moreNoticeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NoticefileActivity.class);
                getContext().startActivity(intent);
            }
        });
        // Rows whose type matches the fixed push types only show a toast and cannot be edited;
        // other rows open DatethingNewActivity, passing first as 0 and the row's bean as a
        // Serializable extra.
        workListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (todayEvents.get(position).getType().equals("") ||
                        todayEvents.get(position).getType().equals("")) {
                    ToastUtil.show(getActivity(), "推送事项不可修改");
                } else {
                    Intent intent = new Intent(getActivity(), DatethingNewActivity.class);
                    intent.putExtra("first", "0");
                    // The cast needs CalendarListBean to implement Serializable; otherwise it
                    // throws ClassCastException at this point.
                    intent.putExtra("type", (Serializable) todayEvents.get(position));
                    startActivity(intent);
                }
            }
        });
        // A long press asks to delete the row; returning true consumes the press, so the click
        // listener does not also open the editor.
        workListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showDeleteDialog(position);
                return true;
            }
        });
        workLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), IndexActivity.class);
                intent.putExtra("ontype", "schedule");
                getContext().startActivity(intent);
            }
        });
        approvalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApprovalActivity.start(getActivity());
            }
        });
        studyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollegeVideoActivity.start(getActivity());
            }
        });
        // An unfocusable field never opens the keyboard, so a tap only reaches the click listener,
        // which opens the search page.
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchPageActivity.start(getContext());
            }
        });
        // First load of every section; each pull-to-refresh makes the same call.
        loadData();
    }

    /**
     * Creates the backing lists before the adapters that wrap them and builds both Retrofit
     * services. It touches no views, but it must finish before initContent sets the adapters.
     */
    private void initAdapters() {
        appItems = new ArrayList<>();
        shortcutItems = new ArrayList<>();
        // If CacheManager cannot be created, the stack trace is printed and setup continues with
        // dataCache left unset.
        try {
            dataCache = new CacheManager(getContext());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Gson turns response bodies into beans, and the RxJava2 adapter makes each call return an
        // Observable that runs only when subscribed.
        mainService = new Retrofit.Builder().baseUrl(ApiUrls.BASE_URL).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(MainApi.class);
        studyService = new Retrofit.Builder().baseUrl(ApiConfig.channelUrl).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ChannelApi.class);
        progressHelper = new LoadingDialog();
        // Attaching to the activity gives the dialog a window to show in before any response
        // handler calls show.
        progressHelper.attach(getActivity());
        appAdapter = new AppAdapter(getContext(), appItems);
        appShortcutAdapter = new AppGridAdapter(getContext(), shortcutItems);
        appShortcutAdapter.setMode("0");
        // The presenters and the notice loader take this fragment as their callback, which is why
        // the class implements their callback interfaces.
        messagePresenter = new DaibanClickRequest(getActivity(), this);
        studyTimes = new ArrayList<>();
        studyPresenter = new FileRequest(this);
        deletePresenter = new TodayNoticeLoader(this);
        // todayEvents must exist before TodayThingAdapter is built, since the adapter keeps this
        // list reference.
        todayEvents = new ArrayList<>();
        todayAdapter = new TodayThingAdapter(getContext(), todayEvents);
    }

    /**
     * Looks up every view used later; each cast must match the view type in import_fragment, or a
     * ClassCastException is thrown during setup.
     */
    private void bindViews() {
        searchLayout = (LinearLayout) findView(R.id.ll_title_sousuo);
        pictureImage = (ImageView) findView(R.id.iv_zhuantipi);
        appGrid = (MyGridView) findView(R.id.grid_app_import);
        shortcutGrid = (MyGridView) findView(R.id.grid_app_importshouye);
        studyTimeGrid = (MyGridView) findView(R.id.gv_xuexiimport);
        hotTeacherGrid = (MyGridView) findView(R.id.grid_hotteacher);
        platformGrid = (MyGridView) findView(R.id.grid_platform);
        hotSectionGrid = (MyGridView) findView(R.id.gv_hotclass);
        hotTaskGrid = (MyGridView) findView(R.id.gv_hotzhuanti);
        hotLiveGrid = (MyGridView) findView(R.id.gv_hotlive);
        refreshLayout = (PullToRefreshScrollView) findView(R.id.pl_scrl);
        workLayout = (LinearLayout) findView(R.id.ll_import_gongzuo);
        todayStudyLayout = (LinearLayout) findView(R.id.ll_todaystudy);
        approvalLayout = (LinearLayout) findView(R.id.ll_import_daiban);
        studyLayout = (LinearLayout) findView(R.id.ll_import_xuexi);
        rightTitleText = (TextView) findView(R.id.tv_title_right);
        searchEdit = (EditText) findView(R.id.et_manage_sousuo);
        emptyWorkText = (TextView) findView(R.id.tv_import_gongzuo);
        moreNoticeImage = (ImageView) findView(R.id.iv_tongzhi_more);
        findView(R.id.ll_message_title).setVisibility(View.VISIBLE);
        workListView = (SListView) findView(R.id.lv_import_gongzuo);
        // Four tickers: one and three carry the titles and dates of the first notices, two and
        // four those of the notices at index 2 and 3 when more than four notices exist.
        shufflingOne = (ShufflingView) findView(R.id.main_shuffling);
        shufflingTwo = (ShufflingView) findView(R.id.main_shufflingtwo);
        shufflingThree = (ShufflingView) findView(R.id.main_shufflingthree);
        shufflingFour = (ShufflingView) findView(R.id.main_shufflingfour);
    }

    /**
     * Starts every section load. Each request's handler renders its section and caches the bean,
     * and each timeout falls back to the cached copy through messageHandler.
     */
    private void loadData() {
        // The study type and the notice list are requested on every call, even on the cached-data
        // path below.
        loadStudyType();
        studyPresenter.loadNoticeFile(workId);
        // Network type 1 shows the cached data instead of requesting it
        if (NetworkUtil.getNetworkType(getContext()) == 1) {
            // The thread only posts messages. messageHandler was created with the fragment on the
            // main thread, so the cached sections are rendered there in the order the messages
            // were sent.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.e("THREAD", "" + Thread.currentThread().getName());
                    messageHandler.sendEmptyMessage(MSG_STUDY_HOT);
                    messageHandler.sendEmptyMessage(MSG_APP_LIST);
                    messageHandler.sendEmptyMessage(MSG_DINGYUE);
                    messageHandler.sendEmptyMessage(MSG_PICTURE);
                    messageHandler.sendEmptyMessage(MSG_TODAY_TING);
                    messageHandler.sendEmptyMessage(MSG_STUDY_TIME);
                }
            }).start();
            // Returning here skips all six network requests, so on this path the sections show
            // only what dataCache holds.
            return;
        }
        // subscribeOn runs the call on the IO scheduler and observeOn delivers results on the main
        // thread. The 3-second timeout sits after observeOn, so a timeout error is signalled from
        // RxJava's timer thread; the fallback therefore posts to messageHandler rather than
        // touching views there.
        studyService.getStudyHot(workId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(3L, TimeUnit.SECONDS).subscribe(new Observer<StudyhotBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets onDestroyView cancel a request that is still
                // running.
                disposables.add(d);
                Log.e("showProgressDialog65", "============");
            }

            @Override
            public void onNext(StudyhotBean studyhotBean) {
                handleStudyHot(studyhotBean);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("", e.toString());
                // Only an error whose toString is exactly the TimeoutException class name triggers
                // the cached fallback; HTTP, parse and other errors are logged and leave the
                // section as it was.
                if (e.toString().equals("java.util.concurrent.TimeoutException")) {
                    Log.e("", e.toString());
                    Log.e("THREAD1", "" + Thread.currentThread().getName());
                    messageHandler.sendEmptyMessage(MSG_STUDY_HOT);
                }
            }

            @Override
            public void onComplete() {
            }

            // Runs on the main thread. Code 1 means success, and only then are the four hot grids
            // rebuilt and the bean cached.
            public void handleStudyHot(StudyhotBean studyhotBean) {
                progressHelper.show();
                if (studyhotBean.getCode() == 1) {
                    int size = studyhotBean.getResult().getHotTeacher().size();
                    DisplayMetrics metric = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
                    float density = metric.density;
                    // Each teacher gets 124 dp of row width for a 120 dp column plus spacing, and
                    // the column count equals the teacher count, so all of them sit in one row.
                    // For 5 teachers at density 2.0 the grid is 1240 px wide with 240 px columns;
                    // with no teachers, width and column count are both 0.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (124 * size * density), ViewGroup.LayoutParams.MATCH_PARENT);
                    hotTeacherGrid.setLayoutParams(params);
                    hotTeacherGrid.setColumnWidth((int) (120 * density));
                    hotTeacherGrid.setHorizontalSpacing(5);
                    hotTeacherGrid.setStretchMode(GridView.NO_STRETCH);
                    hotTeacherGrid.setNumColumns(size);
                    HotTeacherAdapter adapter = new HotTeacherAdapter(getContext(), studyhotBean.getResult().getHotTeacher());
                    hotTeacherGrid.setAdapter(adapter);
                    // The listeners capture studyhotBean, so positions index the same list the
                    // adapter was built from.
                    hotTeacherGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getContext(), TeacherInfotwoActivity.class);
                            intent.putExtra("teacherId", studyhotBean.getResult().getHotTeacher().get(position).getId());
                            startActivity(intent);
                        }
                    });
                    HotSectionAdapter sectionAdapter = new HotSectionAdapter(getContext(), studyhotBean.getResult().getHotSection());
                    hotSectionGrid.setAdapter(sectionAdapter);
                    hotSectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                            intent.putExtra("itemId", "");
                            // Hot section, hot task and hot live clicks all open
                            // CollegeVideoActivity and pass the tapped item's id as courseId.
                            intent.putExtra("courseId", studyhotBean.getResult().getHotSection().get(position).getId());
                            startActivity(intent);
                        }
                    });
                    HotTaskAdapter taskAdapter = new HotTaskAdapter(getContext(), studyhotBean.getResult().getHotTask());
                    hotTaskGrid.setAdapter(taskAdapter);
                    hotTaskGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                            intent.putExtra("itemId", "");
                            intent.putExtra("courseId", studyhotBean.getResult().getHotTask().get(position).getId());
                            startActivity(intent);
                        }
                    });
                    StudyLiveAdapter liveAdapter = new StudyLiveAdapter(getContext(), studyhotBean.getResult().getHotLive());
                    hotLiveGrid.setAdapter(liveAdapter);
                    hotLiveGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                            intent.putExtra("itemId", "");
                            intent.putExtra("courseId", studyhotBean.getResult().getHotLive().get(position).getId());
                            startActivity(intent);
                        }
                    });
                    // Caching only on success means a later timeout replays the last good
                    // response.
                    dataCache.put("StudyhotBean", studyhotBean);
                } else {
                    // On any other code the server's message is shown, and the grids keep whatever
                    // they showed before.
                    ToastUtil.show(getContext(), studyhotBean.getMsg());
                }
                progressHelper.dismiss();
            }
        });
        // Loads the app list; errors other than a timeout leave both app grids as they were.
        mainService.getApps(workId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(3L, TimeUnit.SECONDS).subscribe(new Observer<AppBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                Log.e("showProgressDialog66", "============");
            }

            @Override
            public void onNext(AppBean res) {
                handleAppList(res);
            }

            @Override
            public void onError(Throwable e) {
                if (e.toString().equals("java.util.concurrent.TimeoutException")) {
                    Log.e("", e.toString());
                    messageHandler.sendEmptyMessage(MSG_APP_LIST);
                }
            }

            @Override
            public void onComplete() {
            }

            // Splits the app list into appItems and shortcutItems by location name, copying each
            // entry into a new bean. Both lists are cleared first, so a refresh replaces their
            // contents rather than appending. There is no code check here, so getData must be
            // non-null.
            public void handleAppList(AppBean appBean) {
                progressHelper.show();
                appItems.clear();
                shortcutItems.clear();
                for (int i = 0; i < appBean.getData().size(); i++) {
                    if (appBean.getData().get(i).getLocationName().equals("")) {
                        // Copies every field the adapters and click handlers read: way name, code,
                        // app id, URL, images and the rest.
                        AppBean.DataBean dataBean = new AppBean.DataBean();
                        dataBean.setWayName(appBean.getData().get(i).getWayName());
                        dataBean.setWay(appBean.getData().get(i).getWay());
                        dataBean.setAppimg(appBean.getData().get(i).getAppimg());
                        dataBean.setLocation(appBean.getData().get(i).getLocation());
                        dataBean.setLocationName(appBean.getData().get(i).getLocationName());
                        dataBean.setName(appBean.getData().get(i).getName());
                        dataBean.setRownum(appBean.getData().get(i).getRownum());
                        dataBean.setType(appBean.getData().get(i).getType());
                        dataBean.setTypeName(appBean.getData().get(i).getTypeName());
                        dataBean.setUrl(appBean.getData().get(i).getUrl());
                        dataBean.setCode(appBean.getData().get(i).getCode());
                        dataBean.setFirstimg(appBean.getData().get(i).getFirstimg());
                        dataBean.setAppid(appBean.getData().get(i).getAppid());
                        appItems.add(dataBean);
                    } else if (appBean.getData().get(i).getLocationName().equals("")) {
                        AppBean.DataBean dataBean = new AppBean.DataBean();
                        dataBean.setWayName(appBean.getData().get(i).getWayName());
                        dataBean.setWay(appBean.getData().get(i).getWay());
                        dataBean.setAppimg(appBean.getData().get(i).getAppimg());
                        dataBean.setLocation(appBean.getData().get(i).getLocation());
                        dataBean.setLocationName(appBean.getData().get(i).getLocationName());
                        dataBean.setName(appBean.getData().get(i).getName());
                        dataBean.setRownum(appBean.getData().get(i).getRownum());
                        dataBean.setType(appBean.getData().get(i).getType());
                        dataBean.setTypeName(appBean.getData().get(i).getTypeName());
                        dataBean.setUrl(appBean.getData().get(i).getUrl());
                        dataBean.setCode(appBean.getData().get(i).getCode());
                        dataBean.setFirstimg(appBean.getData().get(i).getFirstimg());
                        dataBean.setAppid(appBean.getData().get(i).getAppid());
                        shortcutItems.add(dataBean);
                    }
                }
                // The original count is captured before trimming because each removal shrinks the
                // list. With 12 shortcuts the loop removes the last 3, leaving 9, and the all
                // entry makes 10; with exactly 9 nothing is removed or added.
                int a = shortcutItems.size();
                // Keep at most 9 shortcuts and append the "all" entry
                if (shortcutItems.size() > 9) {
                    for (int i = 0; i < a - 9; i++) {
                        shortcutItems.remove(shortcutItems.size() - 1);
                    }
                    // This synthetic entry carries only a type and the code all, which the
                    // shortcut click handler maps to AllappActivity.
                    AppBean.DataBean dataBean = new AppBean.DataBean();
                    dataBean.setWayName("");
                    dataBean.setWay("");
                    dataBean.setAppimg("");
                    dataBean.setLocation("");
                    dataBean.setLocationName("");
                    dataBean.setName("");
                    dataBean.setRownum("");
                    dataBean.setType("100");
                    dataBean.setTypeName("");
                    dataBean.setUrl("");
                    dataBean.setCode("all");
                    dataBean.setFirstimg("");
                    dataBean.setAppid("");
                    shortcutItems.add(dataBean);
                }
                Log.e("", "" + shortcutItems.size());
                // The adapters already hold these same lists; setItems and notifyDataSetChanged
                // make them redraw.
                appAdapter.setItems(appItems);
                appAdapter.notifyDataSetChanged();
                appShortcutAdapter.setItems(shortcutItems);
                appShortcutAdapter.notifyDataSetChanged();
                // The raw response is cached, not the split lists, so the cached replay runs the
                // same split and trim again.
                dataCache.put("AppBean", appBean);
                progressHelper.dismiss();
            }
        });
        studyService.getSubscriptions(workId, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(3L, TimeUnit.SECONDS).subscribe(new Observer<DingyueBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                Log.e("showProgressDialog66", "============");
            }

            @Override
            public void onNext(DingyueBean dingyueBean) {
                handlePlatforms(dingyueBean);
            }

            @Override
            public void onError(Throwable e) {
                if (e.toString().equals("java.util.concurrent.TimeoutException")) {
                    Log.e("", e.toString());
                    messageHandler.sendEmptyMessage(MSG_DINGYUE);
                }
            }

            @Override
            public void onComplete() {
            }

            // Renders the subscription list with the same one-row sizing as the hot teacher grid,
            // 124 dp per item, and keeps the bean in platformBean so PlatformAdapter clicks and
            // showSubscribeDialog can look up an item's id and type by position.
            public void handlePlatforms(DingyueBean dingyueBean) {
                progressHelper.show();
                if (dingyueBean.getCode() == 1) {
                    int size = dingyueBean.getResult().size();
                    DisplayMetrics metric = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
                    float density = metric.density;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (124 * size * density), ViewGroup.LayoutParams.MATCH_PARENT);
                    platformGrid.setLayoutParams(params);
                    platformGrid.setColumnWidth((int) (120 * density));
                    platformGrid.setHorizontalSpacing(5);
                    platformGrid.setStretchMode(GridView.NO_STRETCH);
                    platformGrid.setNumColumns(size);
                    PlatformAdapter platformAdapter = new PlatformAdapter(getActivity(), dingyueBean.getResult());
                    platformGrid.setAdapter(platformAdapter);
                    // platformBean changes together with the adapter, so grid positions keep
                    // mapping to the same list.
                    platformBean = dingyueBean;
                    dataCache.put("DingyueBean", dingyueBean);
                } else {
                    ToastUtil.show(getContext(), dingyueBean.getMsg());
                }
                progressHelper.dismiss();
            }

        });
        // Loads the banner picture for workId.
        mainService.getPicture(workId, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(3L, TimeUnit.SECONDS).subscribe(new Observer<PictureBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                Log.e("showProgressDialog67", "============");
            }

            @Override
            public void onNext(PictureBean pictureBean) {
                handlePicture(pictureBean);
            }

            @Override
            public void onError(Throwable e) {
                if (e.toString().equals("java.util.concurrent.TimeoutException")) {
                    Log.e("", e.toString());
                    messageHandler.sendEmptyMessage(MSG_PICTURE);
                }
            }

            @Override
            public void onComplete() {
            }

            public void handlePicture(PictureBean pictureBean) {
                progressHelper.show();
                // Needs code 1 and at least one result. Only the first result is used: its
                // relative image path is appended to a fixed platform address, and a tap opens its
                // link in WebViewActivity.
                if (pictureBean.getCode() == 1 && !pictureBean.getResult().isEmpty()) {
                    Glide.with(getActivity()).load("http://platform.school.example:8088/platform" + pictureBean.getResult().get(0).getImgurl()).into(pictureImage);
                    pictureImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("url", pictureBean.getResult().get(0).getHrefurl());
                            startActivity(intent);
                        }
                    });
                    // Cached only when an image was actually shown.
                    dataCache.put("PictureBean", pictureBean);
                } else {
                    // A code-1 response with an empty result list also lands here and shows the
                    // server's message.
                    ToastUtil.show(getContext(), pictureBean.getMsg());
                }
                progressHelper.dismiss();
            }
        });

        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat textDate = new SimpleDateFormat();
        textDate.applyPattern("yyyy-MM-dd");
        textDate.format(currentTimeMillis);
        // Loads today's calendar events for workId.
        mainService.getTodayThings(workId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(3L, TimeUnit.SECONDS).subscribe(new Observer<TodaytingBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                Log.e("showProgressDialog68", "============");
            }

            @Override
            public void onNext(TodaytingBean todaytingBean) {
                handleTodayThings(todaytingBean);
            }

            @Override
            public void onError(Throwable e) {
                if (e.toString().equals("java.util.concurrent.TimeoutException")) {
                    Log.e("", e.toString());
                    messageHandler.sendEmptyMessage(MSG_TODAY_TING);
                }
            }

            @Override
            public void onComplete() {
            }

            // Null or empty data shows the empty-state text and hides the list; otherwise only the
            // first data entry's calendar list is copied into todayEvents.
            public void handleTodayThings(TodaytingBean todaytingBean) {
                progressHelper.show();
                if (todaytingBean.getData() == null || todaytingBean.getData().size() == 0) {
                    emptyWorkText.setVisibility(View.VISIBLE);
                    workListView.setVisibility(View.GONE);
                } else {
                    emptyWorkText.setVisibility(View.GONE);
                    workListView.setVisibility(View.VISIBLE);
                    // todayEvents is cleared in place because todayAdapter holds this list;
                    // assigning a new list to the field would leave the adapter on the old one.
                    todayEvents.clear();
                    for (int i = 0; i < todaytingBean.getData().get(0).getCalendarList().size(); i++) {
                        TodaytingBean.DataBean.CalendarListBean calendarList = new TodaytingBean.DataBean.CalendarListBean();
                        calendarList.setStarttime(todaytingBean.getData().get(0).getCalendarList().get(i).getStarttime());
                        calendarList.setEndtime(todaytingBean.getData().get(0).getCalendarList().get(i).getEndtime());
                        calendarList.setType(todaytingBean.getData().get(0).getCalendarList().get(i).getType());
                        calendarList.setTitle(todaytingBean.getData().get(0).getCalendarList().get(i).getTitle());
                        calendarList.setContent(todaytingBean.getData().get(0).getCalendarList().get(i).getContent());
                        calendarList.setId(todaytingBean.getData().get(0).getCalendarList().get(i).getId());
                        todayEvents.add(calendarList);
                    }
                    todayAdapter.setThings(todayEvents);
                    todayAdapter.notifyDataSetChanged();
                }
                // Unlike the other sections, this bean is cached even when it carries no events,
                // so a later replay also shows the empty state.
                dataCache.put("TodaytingBean", todaytingBean);
                progressHelper.dismiss();
            }
        });
        // Loads the study-time courses for workId.
        studyService.getStudyTime(workId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(3L, TimeUnit.SECONDS).subscribe(new Observer<StudyTimeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                Log.e("showProgressDialog69", "============");
            }

            @Override
            public void onNext(StudyTimeBean studyTimeBean) {
                handleStudyTime(studyTimeBean);
            }

            @Override
            public void onError(Throwable e) {
                if (e.toString().equals("java.util.concurrent.TimeoutException")) {
                    Log.e("", e.toString());
                    messageHandler.sendEmptyMessage(MSG_STUDY_TIME);
                }
            }

            @Override
            public void onComplete() {
            }

            // On code 1 builds the study-time grid; each tap opens CollegeVideoActivity with both
            // the course id and the item id of that entry.
            public void handleStudyTime(StudyTimeBean studyTimeBean) {
                progressHelper.show();
                if (studyTimeBean.getCode() == 1) {
                    StudyTimeAdapter studyTimeAdapter = new StudyTimeAdapter(getContext(), studyTimeBean.getResult());
                    studyTimeGrid.setAdapter(studyTimeAdapter);
                    studyTimeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                            intent.putExtra("courseId", studyTimeBean.getResult().get(position).getCourseid());
                            intent.putExtra("itemId", studyTimeBean.getResult().get(position).getId());
                            Log.e("",studyTimeBean.getResult().get(position).getId()+"================");
                            startActivity(intent);
                        }
                    });
                    dataCache.put("StudyTimeBean", studyTimeBean);
                } else {
                    ToastUtil.show(getContext(), studyTimeBean.getMsg());
                }
                progressHelper.dismiss();
            }
        });
    }

    /**
     * Fetches the study type with HttpUtil and reads its type field with fastjson: 2 hides the
     * right title and the today-study section, 1 shows both, and any other value leaves their
     * visibility as it was. A failed request changes nothing.
     */
    private void loadStudyType() {
        HttpUtil.get("http://platform.school.example:8088/platform/applearn/getstulearntpye", new HttpUtil.HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // The whole response body is parsed as one JSON object.
                JSONObject jsonObject = JSON.parseObject(data.toString());
                // studyType takes the server's type string, and later reads of the field see this
                // value.
                studyType = jsonObject.getString("type");
                if (studyType.equals("2")) {
                    rightTitleText.setVisibility(View.GONE);
                    todayStudyLayout.setVisibility(View.GONE);
                } else if (studyType.equals("1")) {
                    rightTitleText.setVisibility(View.VISIBLE);
                    todayStudyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        }, new HttpUtil.Param[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Confirmation dialog for cancelling a subscription. It cannot be dismissed by tapping
     * outside; the positive button updates the given label at once, calls unsubscribe for the item
     * at position in platformBean and shows the server's message as a toast.
     */
    public void showSubscribeDialog(final TextView textView, final int position) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setMessage("");
        builder.setCancelable(false);
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label changes before the server answers, and an error is only logged, so the
                // label stays changed if the request fails.
                textView.setText("");
                String id = platformBean.getResult().get(position).getId();
                String type = platformBean.getResult().get(position).getType();
                // No timeout is set on this request, so it has no cached fallback; its disposable
                // still goes into disposables.
                studyService.unsubscribe(workId, id, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SucceedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        Log.e("showProgressDialog71", "============");
                    }

                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        handleSubscribeResult(succeedBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QQQ", e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleSubscribeResult(SucceedBean succeedBean) {
                        progressHelper.show();
                        Toast.makeText(getContext(), succeedBean.getMsg(), Toast.LENGTH_LONG).show();
                        progressHelper.dismiss();
                    }
                });
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        dialog.show();
    }

    /**
     * Confirmation for deleting the today event at position. Protected push types only get a
     * toast; for other rows the delete request is sent and the row is removed locally at once,
     * without waiting for the server.
     */
    public void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("");
        builder.setCancelable(true);
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (todayEvents.get(position).getType().equals("") ||
                        todayEvents.get(position).getType().equals("")) {
                    ToastUtil.show(getActivity(), "推送事项不可删除");
                } else {
                    deletePresenter.deleteTodayNotice(todayEvents.get(position).getId());
                    // Removing from todayEvents, the adapter's own list, and then notifying keeps
                    // row positions aligned for later clicks.
                    todayEvents.remove(position);
                    todayAdapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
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
     * clear disposes every pending request, so no handler renders into views that no longer exist,
     * and it leaves the container usable for the requests made when the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    /**
     * Handles clicks from the add-menu popup, which is given this fragment as its listener, and
     * from the title bar; both switches run for every click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.many_news:
                startActivity(new Intent(getActivity(), SelectFriendsActivity.class));
                break;
            case R.id.create_group:
                // Menu items dismiss the popup before leaving the screen.
                popupMenu.dismiss();
                startActivity(new Intent(getActivity(), SelectContactsActivity.class));
                break;
            case R.id.add_friends:
                popupMenu.dismiss();
                startActivity(new Intent(getActivity(), UserSearchActivity.class));
                break;
            case R.id.near_person:
                popupMenu.dismiss();
                startActivity(new Intent(getActivity(), NearPersonActivity.class));
                break;
            case R.id.scanning:
                popupMenu.dismiss();
                // The scanner opens only when checkPermission returns true; otherwise nothing more
                // happens here.
                if (CameraPermissionHelper.checkPermission(getActivity())) {
                    MainActivity.start(getActivity());
                }
                break;
        }
        switch (v.getId()) {
            case R.id.tv_title_right:
                // A new popup is built on each tap and measured with unspecified size, so its
                // width is known before it is shown.
                popupMenu = new AddMenuPopup(getActivity(), this, loginHelper);
                popupMenu.getContentView().measure(0, 0);
                // The offset puts the popup's right edge 40 px right of the anchor's centre. For a
                // 300 px popup under an 80 px anchor, offX is -(300 - 40 - 40) = -220, so the
                // popup runs from 220 px left of the anchor to 80 px past its left edge.
                int offX = -(popupMenu.getContentView().getMeasuredWidth() - (v.getWidth() / 2) - 40);
                popupMenu.showAsDropDown(v, offX, 0);
                break;
            case R.id.net_error_ll:
                // The network error bar opens the system settings screen.
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
        }
    }

    /**
     * Parses time with the date-time pattern and compares only the day part of it and of now, both
     * in the default time zone. An unparseable time gives false; a string with today's date and
     * any clock time gives true.
     */
    public static boolean isToday(String time) {
        Date date = parseDateTime(time);
        Date now = new Date();
        return date != null && DATE_FORMAT.get().format(now).equals(DATE_FORMAT.get().format(date));
    }

    /**
     * Returns null instead of throwing when the start of the string does not match yyyy-MM-dd
     * HH:mm:ss; text after the seconds is ignored, because parse reads only from the beginning.
     */
    public static Date parseDateTime(String time) {
        try {
            return DATE_TIME_FORMAT.get().parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Network failures reported through these callbacks show the shared network-error toast.
     */
    @Override
    public void onFailure(String errMsg) {
        ToastUtil.showNetError(getContext());
    }

    @Override
    public void onRawResponse2(String json) {

    }

    @Override
    public void onError2(String errMsg) {
        ToastUtil.showNetError(getContext());
    }

    /**
     * The layout that bindViews looks its views up in.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.import_fragment;
    }

    @Override
    public void onRawResponse(String json) {

    }

    @Override
    public void onSuccess(DaibanApprovalBean daibanApprovalBean) {
    }

    @Override
    public void onFailure(DaibanApprovalBean daibanApprovalBean) {

    }

    @Override
    public void onSuccess(DaibanclickBean daibanclickBean) {

    }

    /**
     * Opens CheckoutroomActivity for the approval held in selectedApproval, passing isshenqingtype
     * as 1 with its type and id as taskid.
     */
    @Override
    public void onSuccessWithData(DaibanclickBean daibanclickBean, String textlx) {
        Intent intent = new Intent(getActivity(), CheckoutroomActivity.class);
        intent.putExtra("isshenqingtype", "1");
        intent.putExtra("type", selectedApproval.getType());
        intent.putExtra("taskid", selectedApproval.getId());
        startActivity(intent);
    }

    @Override
    public void onError(String errMsg) {
        ToastUtil.showNetError(getContext());
    }

    /**
     * Grid adapter for study-time courses; as an inner class it loads images through Glide with
     * the fragment's context.
     */
    public class StudyTimeAdapter extends BaseAdapter {
        Context context;
        List<StudyTimeBean.ResultBean> items;

        public StudyTimeAdapter(Context context, List<StudyTimeBean.ResultBean> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new item view is inflated on every call instead of reusing the recycled one.
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);
            ImageView videoImg = (ImageView) convertView.findViewById(R.id.img_video);
            TextView videoTitleTxt = (TextView) convertView.findViewById(R.id.txt_video_name);
            TextView teacherTxt = (TextView) convertView.findViewById(R.id.txt_video_teacher);
            StudyTimeBean.ResultBean bean = (StudyTimeBean.ResultBean) getItem(position);
            Glide.with(ImportFragment.this.getContext()).load(bean.getPicture()).into(videoImg);
            videoTitleTxt.setText(bean.getName());
            // In this adapter the teacher line of the shared video item layout shows the study
            // time.
            teacherTxt.setText(bean.getStudytime());
            return convertView;
        }
    }

    /**
     * Hot section adapter on the same video item layout; its second line shows the study count.
     */
    public class HotSectionAdapter extends BaseAdapter {
        Context context;
        List<StudyhotBean.ResultBean.HotSectionBean> items;

        public HotSectionAdapter(Context context, List<StudyhotBean.ResultBean.HotSectionBean> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);
            ImageView videoImg = (ImageView) view.findViewById(R.id.img_video);
            TextView videoTitleTxt = (TextView) view.findViewById(R.id.txt_video_name);
            TextView teacherTxt = (TextView) view.findViewById(R.id.txt_video_teacher);
            StudyhotBean.ResultBean.HotSectionBean bean = (StudyhotBean.ResultBean.HotSectionBean) getItem(position);
            Glide.with(ImportFragment.this.getContext()).load(bean.getPicture()).into(videoImg);
            videoTitleTxt.setText(bean.getName());
            // Concatenating with a string turns the count into text, so setText does not treat the
            // number as a resource id.
            teacherTxt.setText("" + bean.getStudyNum());
            return view;
        }
    }

    /**
     * Hot task adapter on the same video item layout, showing name, picture and study count.
     */
    public class HotTaskAdapter extends BaseAdapter {
        Context context;
        List<StudyhotBean.ResultBean.HotTaskBean> items;

        public HotTaskAdapter(Context context, List<StudyhotBean.ResultBean.HotTaskBean> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);
            ImageView videoImg = (ImageView) view.findViewById(R.id.img_video);
            TextView videoTitleTxt = (TextView) view.findViewById(R.id.txt_video_name);
            TextView teacherTxt = (TextView) view.findViewById(R.id.txt_video_teacher);
            StudyhotBean.ResultBean.HotTaskBean bean = (StudyhotBean.ResultBean.HotTaskBean) getItem(position);
            Glide.with(ImportFragment.this.getContext()).load(bean.getPicture()).into(videoImg);
            videoTitleTxt.setText(bean.getName());
            // The same string conversion as in HotSectionAdapter keeps setText away from its
            // resource-id overload.
            teacherTxt.setText("" + bean.getStudyNum());
            return view;
        }
    }

    /**
     * Live course adapter on the same video item layout, showing name, picture and study count.
     */
    public class StudyLiveAdapter extends BaseAdapter {
        Context context;
        List<StudyhotBean.ResultBean.HotLiveBean> items;

        public StudyLiveAdapter(Context context, List<StudyhotBean.ResultBean.HotLiveBean> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);
            ImageView videoImg = (ImageView) view.findViewById(R.id.img_video);
            TextView videoTitleTxt = (TextView) view.findViewById(R.id.txt_video_name);
            TextView teacherTxt = (TextView) view.findViewById(R.id.txt_video_teacher);
            StudyhotBean.ResultBean.HotLiveBean bean = (StudyhotBean.ResultBean.HotLiveBean) getItem(position);
            Glide.with(ImportFragment.this.getContext()).load(bean.getPicture()).into(videoImg);
            videoTitleTxt.setText(bean.getName());
            teacherTxt.setText("" + bean.getStudyNum());
            return view;
        }
    }

    /**
     * Hot teacher adapter using the study item layout, with a round portrait and the teacher's
     * name.
     */
    public class HotTeacherAdapter extends BaseAdapter {
        Context context;
        List<StudyhotBean.ResultBean.HotTeacherBean> items;

        public HotTeacherAdapter(Context context, List<StudyhotBean.ResultBean.HotTeacherBean> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_study, null);
            RoundedImageView topImg = (RoundedImageView) view.findViewById(R.id.ri_touxiang_study);
            TextView organizationTxt = (TextView) view.findViewById(R.id.tv_study_xueyuan);
            StudyhotBean.ResultBean.HotTeacherBean bean = (StudyhotBean.ResultBean.HotTeacherBean) getItem(position);
            Glide.with(ImportFragment.this.getContext()).load(bean.getPicture()).into(topImg);
            organizationTxt.setText(bean.getName());
            return view;
        }
    }

    /**
     * Builds each subscription card and handles subscribe and unsubscribe taps on its focus label.
     */
    public class PlatformAdapter extends BaseAdapter {
        Context context;
        List<DingyueBean.ResultBean> items;

        public PlatformAdapter(Context context, List<DingyueBean.ResultBean> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_platform, null);
            RoundedImageView topImg = (RoundedImageView) view.findViewById(R.id.ri_platform_pic);
            TextView titleTxt = (TextView) view.findViewById(R.id.tv_platform_title);
            final TextView focusTxt = (TextView) view.findViewById(R.id.tv_platform_focus);
            final DingyueBean.ResultBean bean = (DingyueBean.ResultBean) getItem(position);
            Glide.with(ImportFragment.this.getContext()).load(bean.getIcon()).into(topImg);
            titleTxt.setText(bean.getName());

            // The label text depends on whether the item is mandatory and, if not, whether the
            // user is subscribed.
            if (bean.getIsmandatory().equals("1")) {
                focusTxt.setText("");
            } else {
                if (bean.getIsSubscribe().equals("1")) {
                    focusTxt.setText("");
                } else {
                    focusTxt.setText("");
                }
            }
            // Mandatory items only reset their label. For the rest the current label text picks
            // the action: one value opens the unsubscribe confirmation, any other value updates
            // the label and subscribes at once.
            focusTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getIsmandatory().equals("1")) {
                        focusTxt.setText("");
                    } else {
                        if (focusTxt.getText().toString().equals("")) {
                            showSubscribeDialog(focusTxt, position);
                        } else {
                            focusTxt.setText("");
                            // The id and type are read from platformBean, not from bean; they
                            // match only because handlePlatforms sets platformBean together with
                            // this adapter.
                            String id = platformBean.getResult().get(position).getId();
                            String type = platformBean.getResult().get(position).getType();
                            // Like unsubscribe, this request has no timeout and its failures are
                            // only logged.
                            studyService.subscribe(workId, id, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SucceedBean>() {
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                    Log.e("showProgressDialog72", "============");
                                }

                                @Override
                                public void onNext(SucceedBean succeedBean) {
                                    handleSubscribeResult(succeedBean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("QQQ", e.toString());
                                }

                                public void handleSubscribeResult(SucceedBean succeedBean) {
                                    progressHelper.show();
                                    Toast.makeText(getContext(), succeedBean.getMsg(), Toast.LENGTH_LONG).show();
                                    progressHelper.dismiss();
                                }

                            });
                        }
                    }
                }
            });
            return view;
        }
    }

    /**
     * Fills the notice ticker. With more than four notices, items 0 and 1 go to the first title
     * and date tickers and items 2 and 3 to the second pair, and later items are not shown; with
     * four or fewer, all go to the first pair and the second pair is hidden.
     */
    @Override
    public void onNoticeFileSuccess(NoticefileBean noticefileBean) {
        // These four lists are the ones handed to the tickers, so they are emptied before being
        // refilled.
        titles.clear();
        secondTitles.clear();
        dates.clear();
        secondDates.clear();
        if (noticefileBean.getData().size() > 4) {
            shufflingTwo.setVisibility(View.VISIBLE);
            shufflingFour.setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++) {
                titles.add(noticefileBean.getData().get(i).getTitle());
                Log.e("GGGGGGGGGGGGGGGGGADE", "" + noticefileBean.getData().get(i).getCreat_time());
                // A notice from today shows its hour and minute; an older one shows the month
                // value from TimeUtils plus one, a dash, and the day.
                if (isToday(noticefileBean.getData().get(i).getCreat_time())) {
                    dates.add(TimeUtils.getHourMinute(noticefileBean.getData().get(i).getCreat_time()));
                } else {
                    dates.add(TimeUtils.getMonth(noticefileBean.getData().get(i).getCreat_time()) + 1 + "-"
                            + TimeUtils.getDay(noticefileBean.getData().get(i).getCreat_time()));
                }
            }
            for (int i = 2; i < 4; i++) {
                secondTitles.add(noticefileBean.getData().get(i).getTitle());
                if (isToday(noticefileBean.getData().get(i).getCreat_time())) {
                    secondDates.add(TimeUtils.getHourMinute(noticefileBean.getData().get(i).getCreat_time()));
                } else {
                    secondDates.add(TimeUtils.getMonth(noticefileBean.getData().get(i).getCreat_time()) + 1 + "-"
                            + TimeUtils.getDay(noticefileBean.getData().get(i).getCreat_time()));
                }
            }
            // Each ticker flips every 3000 ms; the title and date tickers get the same interval
            // and start together, so their entries stay paired.
            shufflingOne.setInterval(3000);
            shufflingOne.setData(titles);
            shufflingOne.startFlipping();
            shufflingOne.setOnShufflingChildClickListener(new ShufflingView.OnShufflingChildClickListener() {
                @Override
                public void onChildClick(int position, String text) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", noticefileBean.getData().get(position).getContent());
                    startActivity(intent);
                }
            });
            shufflingThree.setInterval(3000);
            shufflingThree.setData(dates);
            shufflingThree.startFlipping();
            shufflingThree.setOnShufflingChildClickListener(new ShufflingView.OnShufflingChildClickListener() {
                @Override
                public void onChildClick(int position, String text) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", noticefileBean.getData().get(position).getContent());
                    startActivity(intent);
                }
            });
            shufflingTwo.setInterval(3000);
            shufflingTwo.setData(secondTitles);
            shufflingTwo.startFlipping();
            shufflingTwo.setOnShufflingChildClickListener(new ShufflingView.OnShufflingChildClickListener() {
                @Override
                public void onChildClick(int position, String text) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // The second-pair tickers start at notice index 2, so tapping their entry at
                    // position 1 opens notice 3.
                    intent.putExtra("url", noticefileBean.getData().get(position + 2).getContent());
                    startActivity(intent);
                }
            });
            shufflingFour.setInterval(3000);
            shufflingFour.setData(secondDates);
            shufflingFour.startFlipping();
            shufflingFour.setOnShufflingChildClickListener(new ShufflingView.OnShufflingChildClickListener() {
                @Override
                public void onChildClick(int position, String text) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", noticefileBean.getData().get(position + 2).getContent());
                    startActivity(intent);
                }
            });
        } else {
            shufflingTwo.setVisibility(View.GONE);
            shufflingFour.setVisibility(View.GONE);
            // With four or fewer notices the loop covers every one of them; with none, the first
            // tickers get empty lists.
            for (int i = 0; i < noticefileBean.getData().size(); i++) {
                titles.add(noticefileBean.getData().get(i).getTitle());
                if (isToday(noticefileBean.getData().get(i).getCreat_time())) {
                    dates.add(TimeUtils.getHourMinute(noticefileBean.getData().get(i).getCreat_time()));
                } else {
                    dates.add(TimeUtils.getMonth(noticefileBean.getData().get(i).getCreat_time()) + 1 + "-"
                            + TimeUtils.getDay(noticefileBean.getData().get(i).getCreat_time()));
                }
            }
            shufflingOne.setInterval(3000);
            shufflingOne.setData(titles);
            shufflingOne.startFlipping();
            shufflingOne.setOnShufflingChildClickListener(new ShufflingView.OnShufflingChildClickListener() {
                @Override
                public void onChildClick(int position, String text) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", noticefileBean.getData().get(position).getContent());
                    startActivity(intent);
                }
            });
            shufflingThree.setInterval(3000);
            shufflingThree.setData(dates);
            shufflingThree.startFlipping();
            shufflingThree.setOnShufflingChildClickListener(new ShufflingView.OnShufflingChildClickListener() {
                @Override
                public void onChildClick(int position, String text) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", noticefileBean.getData().get(position).getContent());
                    startActivity(intent);
                }
            });
        }
        // Cached so onNoticeFileError can rebuild the tickers from it later.
        dataCache.put("NoticefileBean", noticefileBean);
    }

    @Override
    public void onNoticeFileFailure(NoticefileBean noticefileBean) {

    }

    /**
     * On a network error the tickers are rebuilt from the cached notices with the same split as
     * onNoticeFileSuccess, but only when the cache holds a notice bean with at least one entry.
     */
    @Override
    public void onNoticeFileError(String errMsg) {
        ToastUtil.showNetError(getContext());
        if (dataCache.size() > 0) {
            NoticefileBean noticefileBean = (NoticefileBean) dataCache.get("NoticefileBean");
            if (noticefileBean != null && noticefileBean.getData().size() > 0) {
                titles.clear();
                secondTitles.clear();
                dates.clear();
                secondDates.clear();
                if (noticefileBean.getData().size() > 4) {
                    shufflingTwo.setVisibility(View.VISIBLE);
                    shufflingFour.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 2; i++) {
                        titles.add(noticefileBean.getData().get(i).getTitle());
                        Log.e("GGGGGGGGGGGGGGGGGADE", "" + noticefileBean.getData().get(i).getCreat_time());
                        if (isToday(noticefileBean.getData().get(i).getCreat_time())) {
                            dates.add(TimeUtils.getHourMinute(noticefileBean.getData().get(i).getCreat_time()));
                        } else {
                            dates.add(TimeUtils.getMonth(noticefileBean.getData().get(i).getCreat_time()) + 1 + "-"
                                    + TimeUtils.getDay(noticefileBean.getData().get(i).getCreat_time()));
                        }
                    }
                    for (int i = 2; i < 4; i++) {
                        secondTitles.add(noticefileBean.getData().get(i).getTitle());
                        if (isToday(noticefileBean.getData().get(i).getCreat_time())) {
                            secondDates.add(TimeUtils.getHourMinute(noticefileBean.getData().get(i).getCreat_time()));
                        } else {
                            secondDates.add(TimeUtils.getMonth(noticefileBean.getData().get(i).getCreat_time()) + 1 + "-"
                                    + TimeUtils.getDay(noticefileBean.getData().get(i).getCreat_time()));
                        }
                    }
                    shufflingOne.setInterval(3000);
                    shufflingOne.setData(titles);
                    shufflingOne.startFlipping();
                    shufflingOne.setOnShufflingChildClickListener(new ShufflingView.OnShufflingChildClickListener() {
                        @Override
                        public void onChildClick(int position, String text) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", noticefileBean.getData().get(position).getContent());
                            startActivity(intent);
                        }
                    });
                    shufflingThree.setInterval(3000);
                    shufflingThree.setData(dates);
                    shufflingThree.startFlipping();
                    shufflingThree.setOnShufflingChildClickListener(new ShufflingView.OnShufflingChildClickListener() {
                        @Override
                        public void onChildClick(int position, String text) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", noticefileBean.getData().get(position).getContent());
                            startActivity(intent);
                        }
                    });
                    shufflingTwo.setInterval(3000);
                    shufflingTwo.setData(secondTitles);
                    shufflingTwo.startFlipping();
                    shufflingTwo.setOnShufflingChildClickListener(new ShufflingView.OnShufflingChildClickListener() {
                        @Override
                        public void onChildClick(int position, String text) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", noticefileBean.getData().get(position + 2).getContent());
                            startActivity(intent);
                        }
                    });
                    shufflingFour.setInterval(3000);
                    shufflingFour.setData(secondDates);
                    shufflingFour.startFlipping();
                    shufflingFour.setOnShufflingChildClickListener(new ShufflingView.OnShufflingChildClickListener() {
                        @Override
                        public void onChildClick(int position, String text) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", noticefileBean.getData().get(position + 2).getContent());
                            startActivity(intent);
                        }
                    });
                } else {
                    shufflingTwo.setVisibility(View.GONE);
                    shufflingFour.setVisibility(View.GONE);
                    for (int i = 0; i < noticefileBean.getData().size(); i++) {
                        titles.add(noticefileBean.getData().get(i).getTitle());
                        if (isToday(noticefileBean.getData().get(i).getCreat_time())) {
                            dates.add(TimeUtils.getHourMinute(noticefileBean.getData().get(i).getCreat_time()));
                        } else {
                            dates.add(TimeUtils.getMonth(noticefileBean.getData().get(i).getCreat_time()) + 1 + "-"
                                    + TimeUtils.getDay(noticefileBean.getData().get(i).getCreat_time()));
                        }
                    }
                    shufflingOne.setInterval(3000);
                    shufflingOne.setData(titles);
                    shufflingOne.startFlipping();
                    shufflingOne.setOnShufflingChildClickListener(new ShufflingView.OnShufflingChildClickListener() {
                        @Override
                        public void onChildClick(int position, String text) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", noticefileBean.getData().get(position).getContent());
                            startActivity(intent);
                        }
                    });
                    shufflingThree.setInterval(3000);
                    shufflingThree.setData(dates);
                    shufflingThree.startFlipping();
                    shufflingThree.setOnShufflingChildClickListener(new ShufflingView.OnShufflingChildClickListener() {
                        @Override
                        public void onChildClick(int position, String text) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", noticefileBean.getData().get(position).getContent());
                            startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onNoticeFileRaw(String json) {

    }

    @Override
    public void onTodayThingsLoaded(TodaytingBean bean) {

    }

    @Override
    public void onTodayThingsSuccess(TodaytingBean todaytingBean) {

    }

    @Override
    public void onTodayThingsFailure(TodaytingBean todaytingBean) {

    }

    @Override
    public void onTodayThingsRejected(TodaytingBean todaytingBean) {

    }

    @Override
    public void onFileListSuccess(MucFileimportBean bean) {
    }

    @Override
    public void onFileListFailure(MucFileimportBean mucFileimportBean) {

    }

    private ArrayList<StudyTimeBean> studyTimes = null;

    @Override
    public void onFileListError(String errMsg) {
        ToastUtil.showNetError(getContext());
    }

    @Override
    public void onFileListRaw(String json) {

    }

    /**
     * Shared with the tickers through setData and refilled by both notice callbacks.
     */
    List<String> titles = new ArrayList<>();
    List<String> secondTitles = new ArrayList<>();
    List<String> dates = new ArrayList<>();
    List<String> secondDates = new ArrayList<>();
    /**
     * Study type string, replaced by loadStudyType when its request succeeds.
     */
    private String studyType = "";
    // Shows the cached data of each section when the requests are not made or time out
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every case needs a non-empty cache and a cached bean under its key; otherwise the
            // section is left untouched.
            switch (msg.what) {
                // Rebuilds the study-time grid from the cached bean, or shows its message when its
                // code is not 1.
                case MSG_STUDY_TIME:
                    if (dataCache.size() > 0) {
                        StudyTimeBean studyTimeBean = (StudyTimeBean) dataCache.get("StudyTimeBean");
                        if (studyTimeBean != null) {
                            if (studyTimeBean.getCode() == 1) {
                                StudyTimeAdapter studyTimeAdapter = new StudyTimeAdapter(getContext(), studyTimeBean.getResult());
                                studyTimeGrid.setAdapter(studyTimeAdapter);
                                studyTimeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                                        intent.putExtra("courseId", studyTimeBean.getResult().get(position).getCourseid());
                                        intent.putExtra("itemId", studyTimeBean.getResult().get(position).getId());
                                        Log.e("",studyTimeBean.getResult().get(position).getId()+"================");
                                        startActivity(intent);
                                    }
                                });
                            }else{
                                ToastUtil.show(getContext(), studyTimeBean.getMsg());
                            }
                        }
                    }
                    break;
                // Repeats handleStudyHot's layout and listeners without a code check, since only
                // code-1 beans are ever cached under this key.
                case MSG_STUDY_HOT:
                    if (dataCache.size() > 0) {
                        StudyhotBean studyhotBean = (StudyhotBean) dataCache.get("StudyhotBean");
                        if (studyhotBean != null) {
                            int size = studyhotBean.getResult().getHotTeacher().size();
                            DisplayMetrics metric = new DisplayMetrics();
                            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
                            float density = metric.density;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (124 * size * density), ViewGroup.LayoutParams.MATCH_PARENT);
                            hotTeacherGrid.setLayoutParams(params);
                            hotTeacherGrid.setColumnWidth((int) (120 * density));
                            hotTeacherGrid.setHorizontalSpacing(5);
                            hotTeacherGrid.setStretchMode(GridView.NO_STRETCH);
                            hotTeacherGrid.setNumColumns(size);
                            HotTeacherAdapter adapter = new HotTeacherAdapter(getContext(), studyhotBean.getResult().getHotTeacher());
                            hotTeacherGrid.setAdapter(adapter);
                            hotTeacherGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getContext(), TeacherInfotwoActivity.class);
                                    intent.putExtra("teacherId", studyhotBean.getResult().getHotTeacher().get(position).getId());
                                    startActivity(intent);
                                }
                            });
                            HotSectionAdapter sectionAdapter = new HotSectionAdapter(getContext(), studyhotBean.getResult().getHotSection());
                            hotSectionGrid.setAdapter(sectionAdapter);
                            hotSectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                                    intent.putExtra("itemId", "");
                                    intent.putExtra("courseId", studyhotBean.getResult().getHotSection().get(position).getId());
                                    startActivity(intent);
                                }
                            });
                            HotTaskAdapter taskAdapter = new HotTaskAdapter(getContext(), studyhotBean.getResult().getHotTask());
                            hotTaskGrid.setAdapter(taskAdapter);
                            hotTaskGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                                    intent.putExtra("itemId", "");
                                    intent.putExtra("courseId", studyhotBean.getResult().getHotTask().get(position).getId());
                                    startActivity(intent);
                                }
                            });
                            StudyLiveAdapter liveAdapter = new StudyLiveAdapter(getContext(), studyhotBean.getResult().getHotLive());
                            hotLiveGrid.setAdapter(liveAdapter);
                            hotLiveGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                                    intent.putExtra("itemId", "");
                                    intent.putExtra("courseId", studyhotBean.getResult().getHotLive().get(position).getId());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                    break;
                // A missing bean or missing data shows the empty state; an empty data list leaves
                // the current list and its visibility as they are.
                case MSG_TODAY_TING:
                    if (dataCache.size() > 0) {
                        TodaytingBean todaytingBean = (TodaytingBean) dataCache.get("TodaytingBean");
                        if (todaytingBean == null || todaytingBean.getData() == null) {
                            emptyWorkText.setVisibility(View.VISIBLE);
                            workListView.setVisibility(View.GONE);
                        } else {
                            if (todaytingBean.getData().size() > 0) {
                                emptyWorkText.setVisibility(View.GONE);
                                workListView.setVisibility(View.VISIBLE);
                                todayEvents.clear();
                                for (int i = 0; i < todaytingBean.getData().get(0).getCalendarList().size(); i++) {
                                    TodaytingBean.DataBean.CalendarListBean calendarList = new TodaytingBean.DataBean.CalendarListBean();
                                    calendarList.setStarttime(todaytingBean.getData().get(0).getCalendarList().get(i).getStarttime());
                                    calendarList.setEndtime(todaytingBean.getData().get(0).getCalendarList().get(i).getEndtime());
                                    calendarList.setType(todaytingBean.getData().get(0).getCalendarList().get(i).getType());
                                    calendarList.setTitle(todaytingBean.getData().get(0).getCalendarList().get(i).getTitle());
                                    calendarList.setContent(todaytingBean.getData().get(0).getCalendarList().get(i).getContent());
                                    calendarList.setId(todaytingBean.getData().get(0).getCalendarList().get(i).getId());
                                    todayEvents.add(calendarList);
                                }
                                todayAdapter.setThings(todayEvents);
                                todayAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                // Shows the cached banner with its link and also stores the bean in PictureCache.
                case MSG_PICTURE:
                    if (dataCache.size() > 0) {
                        PictureBean pictureBean = (PictureBean) dataCache.get("PictureBean");
                        if (pictureBean != null) {
                            if (pictureBean.getCode() == 1) {
                                Glide.with(getActivity()).load("http://platform.school.example:8088/platform" + pictureBean.getResult().get(0).getImgurl()).into(pictureImage);
                                pictureImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                                        intent.putExtra("url", pictureBean.getResult().get(0).getHrefurl());
                                        startActivity(intent);
                                    }
                                });
                                pictureCache = PictureCache.get(getActivity());
                                pictureCache.put("PictureBean", pictureBean);
                            }else{
                                ToastUtil.show(getContext(), pictureBean.getMsg());
                            }
                        }
                    }
                    break;
                // Restores the subscription grid and platformBean from the cache, so subscribe
                // taps keep working without a fresh response.
                case MSG_DINGYUE:
                    if (dataCache.size() > 0) {
                        DingyueBean dingyueBean = (DingyueBean) dataCache.get("DingyueBean");
                        if (dingyueBean != null) {
                            if (dingyueBean.getCode() == 1) {
                                int size = dingyueBean.getResult().size();
                                DisplayMetrics metric = new DisplayMetrics();
                                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
                                float density = metric.density;
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (124 * size * density), ViewGroup.LayoutParams.MATCH_PARENT);
                                platformGrid.setLayoutParams(params);
                                platformGrid.setColumnWidth((int) (120 * density));
                                platformGrid.setHorizontalSpacing(5);
                                platformGrid.setStretchMode(GridView.NO_STRETCH);
                                platformGrid.setNumColumns(size);
                                PlatformAdapter platformAdapter = new PlatformAdapter(getActivity(), dingyueBean.getResult());
                                platformGrid.setAdapter(platformAdapter);
                                platformBean = dingyueBean;
                            }else{
                                ToastUtil.show(getContext(), dingyueBean.getMsg());
                            }
                        }
                    }
                    break;
                // Runs the same split and nine-entry trim as handleAppList on the cached response;
                // an empty cached list leaves both grids unchanged.
                case MSG_APP_LIST:
                    if (dataCache.size() > 0) {
                        AppBean appBean = (AppBean) dataCache.get("AppBean");
                        if (appBean != null) {
                            if (appBean.getData().size() > 0) {
                                appItems.clear();
                                shortcutItems.clear();
                                for (int i = 0; i < appBean.getData().size(); i++) {
                                    if (appBean.getData().get(i).getLocationName().equals("")) {
                                        AppBean.DataBean dataBean = new AppBean.DataBean();
                                        dataBean.setWayName(appBean.getData().get(i).getWayName());
                                        dataBean.setWay(appBean.getData().get(i).getWay());
                                        dataBean.setAppimg(appBean.getData().get(i).getAppimg());
                                        dataBean.setLocation(appBean.getData().get(i).getLocation());
                                        dataBean.setLocationName(appBean.getData().get(i).getLocationName());
                                        dataBean.setName(appBean.getData().get(i).getName());
                                        dataBean.setRownum(appBean.getData().get(i).getRownum());
                                        dataBean.setType(appBean.getData().get(i).getType());
                                        dataBean.setTypeName(appBean.getData().get(i).getTypeName());
                                        dataBean.setUrl(appBean.getData().get(i).getUrl());
                                        dataBean.setCode(appBean.getData().get(i).getCode());
                                        dataBean.setFirstimg(appBean.getData().get(i).getFirstimg());
                                        dataBean.setAppid(appBean.getData().get(i).getAppid());
                                        appItems.add(dataBean);
                                    } else if (appBean.getData().get(i).getLocationName().equals("")) {
                                        AppBean.DataBean dataBean = new AppBean.DataBean();
                                        dataBean.setWayName(appBean.getData().get(i).getWayName());
                                        dataBean.setWay(appBean.getData().get(i).getWay());
                                        dataBean.setAppimg(appBean.getData().get(i).getAppimg());
                                        dataBean.setLocation(appBean.getData().get(i).getLocation());
                                        dataBean.setLocationName(appBean.getData().get(i).getLocationName());
                                        dataBean.setName(appBean.getData().get(i).getName());
                                        dataBean.setRownum(appBean.getData().get(i).getRownum());
                                        dataBean.setType(appBean.getData().get(i).getType());
                                        dataBean.setTypeName(appBean.getData().get(i).getTypeName());
                                        dataBean.setUrl(appBean.getData().get(i).getUrl());
                                        dataBean.setCode(appBean.getData().get(i).getCode());
                                        dataBean.setFirstimg(appBean.getData().get(i).getFirstimg());
                                        dataBean.setAppid(appBean.getData().get(i).getAppid());
                                        shortcutItems.add(dataBean);
                                    }
                                }
                                int a = shortcutItems.size();
                                if (shortcutItems.size() > 9) {
                                    for (int i = 0; i < a - 9; i++) {
                                        shortcutItems.remove(shortcutItems.size() - 1);
                                    }
                                    AppBean.DataBean dataBean = new AppBean.DataBean();
                                    dataBean.setWayName("");
                                    dataBean.setWay("");
                                    dataBean.setAppimg("");
                                    dataBean.setLocation("");
                                    dataBean.setLocationName("");
                                    dataBean.setName("");
                                    dataBean.setRownum("");
                                    dataBean.setType("100");
                                    dataBean.setTypeName("");
                                    dataBean.setUrl("");
                                    dataBean.setCode("all");
                                    dataBean.setFirstimg("");
                                    dataBean.setAppid("");
                                    shortcutItems.add(dataBean);
                                }
                                Log.e("", "" + shortcutItems.size());
                                appAdapter.setItems(appItems);
                                appAdapter.notifyDataSetChanged();
                                appShortcutAdapter.setItems(shortcutItems);
                                appShortcutAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onWriteSuccess(TodaydeleteBean todaydeleteBean) {

    }

    @Override
    public void onWriteFailure(TodaydeleteBean todaydeleteBean) {

    }

    @Override
    public void onWriteError(String errMsg) {

    }

    @Override
    public void onWriteRaw(String json) {

    }

    /**
     * Opens a web page whose URL is the status string followed by the access token, terminal and
     * workId parameters; they are joined with &, so status must already contain a query string.
     */
    @Override
    public void onSpecialResult(String status) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", "" + status + "&access_token=" + loginHelper.getUser().accessToken + "&terminal=3" + "&username=" + workId);
        startActivity(intent);
    }

    /**
     * Shows the server's message after a today event is deleted; the row was already removed in
     * showDeleteDialog.
     */
    @Override
    public void onDeleteSuccess(TodaydeleteBean todaydeleteBean) {
        ToastUtil.show(getContext(), todaydeleteBean.getMsg());
    }

    @Override
    public void onDeleteFailure(TodaydeleteBean todaydeleteBean) {

    }

    @Override
    public void onDeleteError(String errMsg) {

    }

    /**
     * Today's date as yyyy-MM-dd, set in initContent.
     */
    String currentDate;
    /**
     * User key from preferences, set in initContent before any request is made.
     */
    String workId;
    private ImageView moreNoticeImage;
    /**
     * Ticker for the first notice titles; onNoticeFileSuccess fills it.
     */
    private ShufflingView shufflingOne;
    private ShufflingView shufflingTwo;
    private ShufflingView shufflingThree;
    private ShufflingView shufflingFour;

    @Override
    public void onDeleteRaw(String json) {

    }

}
