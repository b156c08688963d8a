/*
 * Shows the login user's profile screen: personal details, three counters, recent study videos,
 * study projects, exams, app tabs grouped by type, and shortcuts to two group chats. initData
 * binds the views, builds the Retrofit services, presenters and disk cache, starts an asynchronous
 * friend load, wires the click handlers and then calls loadAllData. That method fires three
 * presenter requests, whose answers return through this fragment's callback methods, and four
 * RxJava requests handled by inline observers. Each successful response paints its views and is
 * stored in dataCache under its bean class name. After a presenter error callback, an Rx timeout
 * or network state 1, the cached bean is read back and painted again, either in that callback or
 * through handleMessage.
 */
package com.almerel.weichat.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evmevio.weichat.ApiConfig;
import com.evmevio.weichat.AppLog;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.ItemAppfragmentAdapter;
import com.almerel.weichat.bean.AppBean;
import com.almerel.weichat.bean.DangyuanBean;
import com.almerel.weichat.bean.Friend;
import com.almerel.weichat.bean.MyCourse;
import com.almerel.weichat.bean.PersonBean;
import com.almerel.weichat.bean.QunzucodeBean;
import com.almerel.weichat.bean.StudyProjectBean;
import com.almerel.weichat.bean.StudyTimeBean;
import com.almerel.weichat.bean.Studyexam;
import com.almerel.weichat.broadcast.BroadcastSender;
import com.almerel.weichat.db.dao.FriendDao;
import com.almerel.weichat.helper.AvatarLoader;
import com.almerel.weichat.item_fragment.ItemAppFragment;
import com.almerel.weichat.lhactivity.BasiceditActivity;
import com.almerel.weichat.sortlist.FriendSorter;
import com.almerel.weichat.sortlist.SortItem;
import com.almerel.weichat.ui.ConnectionActivity;
import com.almerel.weichat.ui.base.EasyFragment;
import com.almerel.weichat.ui.request.AppMePresenter;
import com.almerel.weichat.ui.request.DangyuanRequest;
import com.almerel.weichat.ui.request.QunzuCodeLoader;
import com.almerel.weichat.ui.found.MyExamActivity;
import com.almerel.weichat.ui.found.TaskCourseActivity;
import com.almerel.weichat.ui.index.CollegeVideoActivity;
import com.almerel.weichat.ui.me.SettingActivity;
import com.almerel.weichat.ui.message.MucChatNewActivity;
import com.almerel.weichat.ui.other.QRcodeActivity;
import com.almerel.weichat.ui.tool.SingleImagePreviewActivity;
import com.almerel.weichat.util.ApiUrls;
import com.almerel.weichat.util.AsyncHelper;
import com.almerel.weichat.util.CacheManager;
import com.almerel.weichat.util.LoadingDialog;
import com.almerel.weichat.util.MyGridView;
import com.almerel.weichat.util.MyListView;
import com.almerel.weichat.util.NetworkUtil;
import com.almerel.weichat.util.ToastUtil;
import com.almerel.weichat.util.api.ChannelApi;
import com.almerel.weichat.util.api.PersonApi;
import com.almerel.weichat.xmpp.XmppState;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 我的页面
 */

public class MeNewFragment extends EasyFragment implements QunzuCodeLoader.QunzuCodeCallback, AppMePresenter.AppMeCallback, DangyuanRequest.DangyuanCallback {

    /**
     * Message codes sent to the fragment's handler; each one makes handleMessage repaint one
     * section from the bean cached under the matching key.
     */
    private static final int MSG_LOAD_PERSON = 1;
    private static final int MSG_LOAD_STUDY_TIME = 2;
    private static final int MSG_LOAD_STUDY_PROJECT = 3;
    private static final int MSG_LOAD_EXAM = 4;
    /**
     * Pull-to-refresh container; its listener reloads every section through loadAllData.
     */
    private PullToRefreshScrollView refreshScrollView;
    private MyGridView videoGrid;
    private LinearLayout organizedLayout, studyLayout, projectLayout, examLayout, favoriteLayout;
    private RoundedImageView avatarImage;
    private MyListView studyExamList, studyProjectList;
    private PersonApi apiService;
    private ChannelApi studyApiService;
    /**
     * Disk cache shared by all sections, keyed by bean class name ("PersonBean", "StudyTimeBean",
     * "StudyProjectBean", "Studyexam", "AppBean", "QunzucodeBean", "DangyuanBean"); written on
     * success and read back on failure or timeout.
     */
    private CacheManager dataCache;
    /**
     * Read once from the "myPref" preferences in initData, defaulting to an empty string, and
     * passed to every request this fragment makes.
     */
    private String workId;
    private TextView nameText, partyMemberText, locationText, departmentText, balanceText, balanceNameText, balanceUnitText,
            courseCountText, courseCountNameText, courseCountUnitText, studyTimeText, studyTimeNameText, studyTimeUnitText,
            qrCodeText, settingText;
    private QunzuCodeLoader appPresenter;
    private ViewPager viewPager;
    private RelativeLayout publicLayout, partyLayout, departmentLayout;
    /**
     * Rebuilt from scratch on each app response: the literal first tab title followed by every
     * item's type name, duplicates included.
     */
    private List<String> typeNames = new ArrayList<>();
    /**
     * Deduplicated tab titles that drive setupTabs; it is appended to but never cleared, so titles
     * from earlier responses stay in place and only new ones are added.
     */
    private List<String> uniqueTypeNames = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    /**
     * Replaced by the list from the latest app response, or from the cached AppBean, before
     * setupTabs filters it into pages.
     */
    private List<AppBean.DataBean> appDataList;
    private AppMePresenter userPresenter;
    private final String placeholderText = "";
    /**
     * Both room ids stay empty until a group-code response or the cached QunzucodeBean fills them;
     * the chat shortcuts do nothing while their id is empty.
     */
    private String generalGroupRoomId = "", noticeGroupRoomId = "", avatarUrl = "";
    private ImageView connectionIcon, backgroundImage;
    private LoadingDialog loadingHelper;
    private DangyuanRequest groupCodePresenter;
    /**
     * Starts as an empty list in initServices and is swapped for the sorted friend list once
     * loadFriends posts its result; the chat shortcuts search it by room id.
     */
    private List<SortItem<Friend>> friendList;


    /**
     * 以RGB_565方式从原始资源解码图片并显示
     */
    private static void loadRawImage(Context context, int resId, ImageView imageView) throws IOException {
        // The caller must close nothing; the stream opened here is closed after decoding has
        // finished and the bitmap is set on the view.
        InputStream stream = context.getResources().openRawResource(resId);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, so a 1080×1920 background
        // takes 1080*1920*2 = 4,147,200 bytes instead of 8,294,400, at the cost of the alpha
        // channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // A sample size of 1 decodes at full resolution; 2 would halve each side and quarter the
        // memory.
        options.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
        imageView.setImageBitmap(bitmap);
        stream.close();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every case follows the same guard chain: a non-empty cache, a bean present under its
        // key, then the bean's own success code; any failed check leaves the views as they were.
        switch (msg.what) {
            case MSG_LOAD_PERSON:
                if (dataCache.size() > 0) {
                    PersonBean personBean = (PersonBean) dataCache.get("PersonBean");
                    if (personBean != null) {
                        // Only the first entry of the result list is shown; an empty list leaves
                        // the header unchanged and shows no toast.
                        if (personBean.getCode() == 1) {
                            if (personBean.getResult().size() > 0) {
                                nameText.setText(personBean.getResult().get(0).getStuName());
                                // The Glide image replaces the avatar that AvatarLoader set in
                                // initData, and the URL is kept so the name click can pass it on.
                                Glide.with(this.getActivity()).load(personBean.getResult().get(0).getImgUrl()).apply(new RequestOptions().placeholder(R.drawable.avatar_normal)).into(avatarImage);
                                avatarUrl = personBean.getResult().get(0).getImgUrl();
                                departmentText.setText(personBean.getResult().get(0).getXibuName());
                                locationText.setText(personBean.getResult().get(0).getClassesName());
                                // The party-member badge is visible only when getPolistatus()
                                // equals this literal exactly; any other value hides it.
                                if (personBean.getResult().get(0).getPolistatus().equals("党员")) {
                                    partyMemberText.setVisibility(View.VISIBLE);
                                } else {
                                    partyMemberText.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtil.showToast(getContext(), personBean.getMsg());
                        }
                    }
                }
                break;
            case MSG_LOAD_STUDY_TIME:
                if (dataCache.size() > 0) {
                    StudyTimeBean studyTimeBean = (StudyTimeBean) dataCache.get("StudyTimeBean");
                    if (studyTimeBean != null) {
                        if (studyTimeBean.getCode() == 1) {
                            int length = studyTimeBean.getResult().size();
                            DisplayMetrics dm = new DisplayMetrics();
                            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
                            float density = dm.density;
                            // The grid is made wide enough for one row holding every item: with 3
                            // items and density 2.0 the width is 3*(180+4)*2 = 1104 px and each
                            // column 180*2 = 360 px.
                            int gridviewWidth = (int) (length * (180 + 4) * density);
                            int itemWidth = (int) (180 * density);

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                            videoGrid.setLayoutParams(params);
                            videoGrid.setColumnWidth(itemWidth);
                            videoGrid.setHorizontalSpacing(5);
                            videoGrid.setStretchMode(GridView.NO_STRETCH);
                            // One column per item keeps all videos in a single row, so the fixed
                            // width set above decides how they lay out.
                            videoGrid.setNumColumns(length);

                            VideoGridAdapter adapter = new VideoGridAdapter(getContext(), studyTimeBean.getResult());
                            videoGrid.setAdapter(adapter);
                            // The listener captures the same bean the adapter shows, so position i
                            // indexes the list that is on screen.
                            videoGrid.setOnItemClickListener((adapterView, view, i, l) -> {
                                Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                                intent.putExtra("itemId", studyTimeBean.getResult().get(i).getId());
                                intent.putExtra("courseId", studyTimeBean.getResult().get(i).getCourseid());
                                startActivity(intent);
                            });
                        } else {
                            ToastUtil.showToast(getContext(), studyTimeBean.getMsg());
                        }
                    }
                }
                break;
            case MSG_LOAD_STUDY_PROJECT:
                if (dataCache.size() > 0) {
                    StudyProjectBean studyProjectBean = (StudyProjectBean) dataCache.get("StudyProjectBean");
                    if (studyProjectBean != null) {
                        // A study-project code other than 1 is ignored here with no toast, unlike
                        // the other three sections.
                        if (studyProjectBean.getCode() == 1) {
                            StudyProjectAdapter adapter2 = new StudyProjectAdapter(getContext(), studyProjectBean.getResult());
                            studyProjectList.setAdapter(adapter2);
                            studyProjectList.setOnItemClickListener((adapterView, view, i, l) -> {
                                // Copies six fields of the tapped project into a MyCourse, which
                                // TaskCourseActivity receives as a Gson JSON string under
                                // "myTask".
                                MyCourse myCourse = new MyCourse();
                                myCourse.setProcess(studyProjectBean.getResult().get(i).getProcess());
                                myCourse.setStartTime(studyProjectBean.getResult().get(i).getStartTime());
                                myCourse.setEndTime(studyProjectBean.getResult().get(i).getEndTime());
                                myCourse.setId(studyProjectBean.getResult().get(i).getId());
                                myCourse.setMonth(studyProjectBean.getResult().get(i).getMonth());
                                myCourse.setName(studyProjectBean.getResult().get(i).getName());
                                Gson gson = new Gson();
                                Intent intent5 = new Intent(getActivity(), TaskCourseActivity.class);
                                intent5.putExtra("myTask", gson.toJson(myCourse));
                                startActivity(intent5);
                            });
                        }
                    }
                }break;
            case MSG_LOAD_EXAM:
                if (dataCache.size() > 0) {
                    Studyexam studyexam = (Studyexam) dataCache.get("Studyexam");
                    if (studyexam != null) {
                        // The exam section checks for code 200, while the other sections use code
                        // 1 as success.
                        if (studyexam.getCode() == 200) {
                            StudyExamAdapter adapter3 = new StudyExamAdapter(getContext(), studyexam.getResult());
                            studyExamList.setAdapter(adapter3);
                            studyExamList.setOnItemClickListener((adapterView, view, i, l) -> {

                            });
                        } else {
                            ToastUtil.showToast(getContext(), studyexam.getMsg());
                        }
                    }
                }break;
        }
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void initData(Bundle savedInstanceState, boolean isCreate) {
        // requireNonNull fails fast if the fragment is detached; a missing "workId" preference
        // yields an empty id rather than null.
        workId = Objects.requireNonNull(getActivity()).getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId", "");
        // Views must be bound before initServices, which decodes the background image into
        // backgroundImage, and before any listener below is attached.
        bindViews();
        initServices();
        // The fragment must be created with arguments holding "s"; requireNonNull throws when
        // there are no arguments at all.
        String s = Objects.requireNonNull(getArguments()).getString("s");

        // 加载本地好友列表
        loadFriends();
        String loginUserId = userSession.current().getUserId();
        // Shows the avatar known locally for the login user right away; the person response later
        // loads the server image over it.
        AvatarLoader.getInstance().load(loginUserId, avatarImage, false);

        // A null s still reaches the equals call below and throws there when assertions are off.
        assert s != null;
        // "2" hides the five study and favourite sections and "1" shows them; any other value
        // leaves the visibility declared in fragment_me_new.
        if (s.equals("2")) {
            organizedLayout.setVisibility(View.GONE);
            favoriteLayout.setVisibility(View.GONE);
            studyLayout.setVisibility(View.GONE);
            projectLayout.setVisibility(View.GONE);
            examLayout.setVisibility(View.GONE);
        } else if (s.equals("1")) {
            organizedLayout.setVisibility(View.VISIBLE);
            favoriteLayout.setVisibility(View.VISIBLE);
            studyLayout.setVisibility(View.VISIBLE);
            projectLayout.setVisibility(View.VISIBLE);
            examLayout.setVisibility(View.VISIBLE);
        }
        // Starts ConnectionActivity for a result with request code 1.
        connectionIcon.setOnClickListener(v1 -> startActivityForResult(new Intent(getActivity(), ConnectionActivity.class), 1));
        nameText.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BasiceditActivity.class);
            // avatarUrl stays empty until a person response, fresh or cached, has been painted.
            intent.putExtra("impic", avatarUrl);
            startActivity(intent);
        });
        avatarImage.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SingleImagePreviewActivity.class);
            // Passes the login user id, not a URI, under the "image_uri" extra.
            intent.putExtra("image_uri", userSession.current().getUserId());
            startActivity(intent);
        });
        publicLayout.setOnClickListener(v -> {
            // No room id means the group-code response has not arrived yet, so the tap is ignored.
            if (generalGroupRoomId.equals("")) {
                return;
            }
            Friend group = null;
            // Only connection state 2 opens the chat; states 0 and 1 show the tip_xmpp_connecting
            // toast and any other value the tip_xmpp_offline toast.
            switch (XmppState.connectionState) {
                case 2:
                    // The scan does not stop at a match, so if several friends share the room id
                    // the last one wins.
                    for (int i = 0; i < friendList.size(); i++) {
                        if (friendList.get(i).getValue().getRoomId().equals(generalGroupRoomId)) {
                            group = friendList.get(i).getValue();
                        }
                    }
                    // The room may not be among the local friends, or they may not have loaded
                    // yet; in both cases nothing opens.
                    if (group == null) {
                        return;
                    }
                    Intent noticeIntent = new Intent(getContext(), MucChatNewActivity.class);
                    noticeIntent.putExtra("userId", group.getUserId());
                    noticeIntent.putExtra("nickName", group.getNickName());
                    noticeIntent.putExtra("isGroupChat", true);
                    startActivity(noticeIntent);
                    // Unread counts are cleared and the lists refreshed by broadcast only when the
                    // group had unread messages, after the chat activity has been started.
                    if (group.getUnReadNum() > 0) {
                        BroadcastSender.clearUnread(Objects.requireNonNull(getContext()));
                        BroadcastSender.refresh(getContext());
                    }
                    break;
                case 0:
                case 1:
                    Toast.makeText(getContext(), R.string.tip_xmpp_connecting, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(getContext(), R.string.tip_xmpp_offline, Toast.LENGTH_SHORT).show();
                    break;
            }

        });
        // Same flow as the public shortcut, but looking up noticeGroupRoomId, the room with type 1
        // in the group-code response.
        departmentLayout.setOnClickListener(v -> {
            if (noticeGroupRoomId.equals("")) {
                return;
            }
            Friend group2 = null;
            switch (XmppState.connectionState) {
                case 2:
                    for (int i = 0; i < friendList.size(); i++) {
                        if (friendList.get(i).getValue().getRoomId().equals(noticeGroupRoomId)) {
                            group2 = friendList.get(i).getValue();
                        }
                    }
                    if (group2 == null) {
                        return;
                    }
                    Intent intent2 = new Intent(getContext(), MucChatNewActivity.class);
                    intent2.putExtra("userId", group2.getUserId());
                    intent2.putExtra("nickName", group2.getNickName());
                    intent2.putExtra("isGroupChat", true);
                    startActivity(intent2);
                    if (group2.getUnReadNum() > 0) {
                        BroadcastSender.clearUnread(Objects.requireNonNull(getContext()));
                        BroadcastSender.refresh(getContext());
                    }
                    break;
                case 0:
                case 1:
                    Toast.makeText(getContext(), R.string.tip_xmpp_connecting, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(getContext(), R.string.tip_xmpp_offline, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        partyLayout.setOnClickListener(v -> {

        });
        qrCodeText.setOnClickListener(v -> {
            Intent intent9 = new Intent(getContext(), QRcodeActivity.class);
            intent9.putExtra("isgroup", false);
            intent9.putExtra("userid", userSession.current().getUserId());
            startActivity(intent9);
        });
        settingText.setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        // onRefreshComplete runs right after the requests are fired, so the pull indicator closes
        // before any response arrives.
        refreshScrollView.setOnRefreshListener(pullToRefreshBase -> {
            loadAllData();
            refreshScrollView.onRefreshComplete();
        });
        // First load of every section once all views and listeners are in place.
        loadAllData();
    }

    private void loadAllData() {
        // The three presenter requests are fired whatever the network state; their results come
        // back through onAppMeLoaded, onQunzuCodeSuccess, onSuccess and the failure callbacks in
        // this class.
        userPresenter.loadAppMe(workId);
        appPresenter.loadQunzuCode(workId);
        groupCodePresenter.loadDangyuan(workId);

        // For network state 1 none of the four Rx requests is made; instead all four sections are
        // repainted from the cache by posting their messages from a new thread to the handler.
        if (NetworkUtil.getNetworkState(Objects.requireNonNull(getContext())) == 1) {
            ToastUtil.showToast(getContext(), "网络异常，请检查网络！");
            new Thread(() -> {
                handler.sendEmptyMessage(MSG_LOAD_PERSON);
                handler.sendEmptyMessage(MSG_LOAD_STUDY_TIME);
                handler.sendEmptyMessage(MSG_LOAD_STUDY_PROJECT);
                handler.sendEmptyMessage(MSG_LOAD_EXAM);
            }).start();
        } else {
            // Each Rx chain runs the call on the IO scheduler, delivers results on the main thread
            // and fails with a TimeoutException if nothing arrives within 3 seconds.
            apiService.getPerson(workId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(3, TimeUnit.SECONDS)
                    .subscribe(new Observer<PersonBean>() {
                        // Paints the header from a fresh response and caches it only when the code
                        // is 1, so a failed answer never overwrites a good cached copy.
                        public void handlePerson(PersonBean bean) {
                            if (bean.getCode() == 1) {
                                nameText.setText(bean.getResult().get(0).getStuName());
                                Glide.with(getActivity()).load(bean.getResult().get(0).getImgUrl()).apply(new RequestOptions().placeholder(R.drawable.avatar_normal)).into(avatarImage);
                                avatarUrl = bean.getResult().get(0).getImgUrl();
                                departmentText.setText(bean.getResult().get(0).getXibuName());
                                locationText.setText(bean.getResult().get(0).getClassesName());
                                if (bean.getResult().get(0).getPolistatus().equals("党员")) {
                                    partyMemberText.setVisibility(View.VISIBLE);
                                } else {
                                    partyMemberText.setVisibility(View.GONE);
                                }
                                dataCache.put("PersonBean", bean);
                            } else {
                                ToastUtil.showToast(getContext(), bean.getMsg());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Of the four requests, only the person request shows the loading
                            // dialog while it is in flight; onError and onComplete both dismiss
                            // it.
                            loadingHelper.show();
                            Log.e("showProgressDialog75","============");
                        }

                        @Override
                        public void onNext(PersonBean o) {

                            handlePerson(o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingHelper.dismiss();
                            Log.e("UHDIHFAUHDIGFH",e.toString());
                            // Only an error whose toString is exactly the class name, that is a
                            // TimeoutException with no message, falls back to the cache; any other
                            // error is only logged.
                            if (e.toString().equals("java.util.concurrent.TimeoutException")){
                                Log.e("DAIJHFIJHISADI",e.toString());
                                // Routing the fallback through the handler repaints from the cache
                                // on the handler's thread, whichever thread the error arrived on.
                                handler.sendEmptyMessage(MSG_LOAD_PERSON);
                            }
                        }

                        @Override
                        public void onComplete() {
                            loadingHelper.dismiss();
                        }
                    });


            studyApiService.getStudyTime(workId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(3, TimeUnit.SECONDS)
                    .subscribe(new Observer<StudyTimeBean>() {
                        public void handleStudyTime(StudyTimeBean bean) {
                            // The dialog is shown and dismissed within the same main-thread call,
                            // around painting the grid and storing the bean.
                            loadingHelper.show();
                            if (bean.getCode() == 1) {
                                int length = bean.getResult().size();
                                DisplayMetrics dm = new DisplayMetrics();
                                Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
                                float density = dm.density;
                                // Same width calculation as the cached path in handleMessage:
                                // columns of 180 dp plus a 4 dp allowance per item.
                                int gridviewWidth = (int) (length * (180 + 4) * density);
                                int itemWidth = (int) (180 * density);

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                videoGrid.setLayoutParams(params);
                                videoGrid.setColumnWidth(itemWidth);
                                videoGrid.setHorizontalSpacing(5);
                                videoGrid.setStretchMode(GridView.NO_STRETCH);
                                videoGrid.setNumColumns(length);

                                VideoGridAdapter adapter = new VideoGridAdapter(getContext(), bean.getResult());
                                videoGrid.setAdapter(adapter);
                                videoGrid.setOnItemClickListener((adapterView, view, i, l) -> {
                                    Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                                    intent.putExtra("itemId", bean.getResult().get(i).getId());
                                    intent.putExtra("courseId", bean.getResult().get(i).getCourseid());
                                    startActivity(intent);
                                });
                                // Cached only after a code 1 response, so a later timeout can
                                // replay this list.
                                dataCache.put("StudyTimeBean", bean);
                            } else {
                                ToastUtil.showToast(getContext(), bean.getMsg());
                            }
                            loadingHelper.dismiss();
                        }
                        @Override
                        public void onNext(StudyTimeBean o) {
                            handleStudyTime(o);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.e("showProgressDialog76","============");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("UHDIHFAUHDIGFH1",e.toString());
                            if (e.toString().equals("java.util.concurrent.TimeoutException")){
                                Log.e("DAIJHFIJHISADI",e.toString());
                                // A timeout repaints the video grid from the last cached
                                // StudyTimeBean, if any.
                                handler.sendEmptyMessage(MSG_LOAD_STUDY_TIME);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });


            studyApiService.getStudyProject(workId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(3, TimeUnit.SECONDS)
                    .subscribe(new Observer<StudyProjectBean>() {
                        public void handleStudyProject(StudyProjectBean bean) {
                            loadingHelper.show();
                            // A code other than 1 neither repaints nor caches and shows no toast.
                            if (bean.getCode() == 1) {
                                StudyProjectAdapter adapter2 = new StudyProjectAdapter(getContext(), bean.getResult());
                                studyProjectList.setAdapter(adapter2);
                                studyProjectList.setOnItemClickListener((adapterView, view, i, l) -> {
                                    MyCourse myCourse = new MyCourse();
                                    myCourse.setProcess(bean.getResult().get(i).getProcess());
                                    myCourse.setStartTime(bean.getResult().get(i).getStartTime());
                                    myCourse.setEndTime(bean.getResult().get(i).getEndTime());
                                    myCourse.setId(bean.getResult().get(i).getId());
                                    myCourse.setMonth(bean.getResult().get(i).getMonth());
                                    myCourse.setName(bean.getResult().get(i).getName());
                                    Gson gson = new Gson();
                                    Intent intent5 = new Intent(getActivity(), TaskCourseActivity.class);
                                    intent5.putExtra("myTask", gson.toJson(myCourse));
                                    startActivity(intent5);
                                });
                                // Stored for the MSG_LOAD_STUDY_PROJECT fallback used on timeout
                                // or network state 1.
                                dataCache.put("StudyProjectBean", bean);
                            }
                            loadingHelper.dismiss();
                        }
                        @Override
                        public void onNext(StudyProjectBean o) {
                            handleStudyProject(o);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.e("showProgressDialog77","============");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("UHDIHFAUHDIGFH2",e.toString());
                            if (e.toString().equals("java.util.concurrent.TimeoutException")){
                                Log.e("DAIJHFIJHISADI",e.toString());
                                handler.sendEmptyMessage(MSG_LOAD_STUDY_PROJECT);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });


            studyApiService.getStudyExam(workId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(3, TimeUnit.SECONDS)
                    .subscribe(new Observer<Studyexam>() {
                        public void handleExam(Studyexam studyexam) {
                            loadingHelper.show();
                            // Exam responses use 200 as their success code; any other code shows
                            // the server message.
                            if (studyexam.getCode() == 200) {
                                StudyExamAdapter adapter3 = new StudyExamAdapter(getContext(), studyexam.getResult());
                                studyExamList.setAdapter(adapter3);
                                studyExamList.setOnItemClickListener((adapterView, view, i, l) -> {

                                });
                                // Stored for the MSG_LOAD_EXAM fallback.
                                dataCache.put("Studyexam", studyexam);
                            } else {
                                ToastUtil.showToast(getContext(), studyexam.getMsg());
                            }
                            loadingHelper.dismiss();
                        }
                        @Override
                        public void onNext(Studyexam o) {
                            handleExam(o);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.e("showProgressDialog78","============");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("UHDIHFAUHDIGFH3",e.toString());
                            if (e.toString().equals("java.util.concurrent.TimeoutException")){
                                Log.e("DAIJHFIJHISADI",e.toString());
                                handler.sendEmptyMessage(MSG_LOAD_EXAM);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }





    private void initServices() {
        // An empty list lets the chat shortcuts scan safely before loadFriends replaces it.
        friendList = new ArrayList<>();
        loadingHelper = new LoadingDialog();
        // The loading dialog is bound to the host activity, which must already be attached.
        loadingHelper.attach(getActivity());
        try {
           // A failure to open or close the raw resource is only printed; the background is then
           // left as the layout declares it.
           loadRawImage(Objects.requireNonNull(getContext()),R.drawable.menew,backgroundImage);
        }catch (IOException e){
            e.printStackTrace();
        }
        // The two APIs use separate Retrofit instances because their base URLs differ; both use
        // Gson and the RxJava2 adapter so calls return Observables.
        apiService = new Retrofit.Builder()
                .baseUrl(ApiUrls.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PersonApi.class);
        studyApiService = new Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ChannelApi.class);
        // Each presenter keeps this fragment as its callback, so results arrive in the interface
        // methods implemented below.
        appPresenter = new QunzuCodeLoader(this);
        groupCodePresenter = new DangyuanRequest(this);
        appDataList = new ArrayList<>();
        userPresenter = new AppMePresenter(this);


        try {
            // Opens the disk cache named "disk"; an IOException is only printed.
            dataCache = new CacheManager(getContext(), "disk");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void bindViews() {
        // Each cast must match the view type declared for that id in fragment_me_new, or a
        // ClassCastException is thrown here.
        refreshScrollView = (PullToRefreshScrollView)findView(R.id.id_scrollView);
        nameText = (TextView) findView(R.id.tv_menew_name);
        avatarImage = (RoundedImageView)findView(R.id.avatar_img_menew);
        organizedLayout = (LinearLayout) findView(R.id.ll_organized);
        studyLayout = (LinearLayout) findView(R.id.ll_zuijinstudy);
        projectLayout = (LinearLayout) findView(R.id.ll_zuijinprojecy);
        examLayout = (LinearLayout) findView(R.id.ll_zuijinexam);
        favoriteLayout = (LinearLayout) findView(R.id.ll_shoucang);
        videoGrid = (MyGridView) findView(R.id.grid_platform_person);
        studyProjectList = (MyListView) findView(R.id.lv_studyproject);
        studyExamList = (MyListView) findView(R.id.lv_studyexamination);
        backgroundImage = (ImageView)findView(R.id.iv_beijing);
        partyMemberText = (TextView) findView(R.id.tv_menew_dangyuan);
        viewPager = (ViewPager) findView(R.id.viewpager4);
        connectionIcon = (ImageView) findView(R.id.iv_shenglv);
        locationText = (TextView) findView(R.id.tv_menew_location);
        departmentText = (TextView) findView(R.id.tv_menew_bumen);
        balanceText = (TextView) findView(R.id.tv_menew_yue);
        balanceNameText = (TextView) findView(R.id.tv_menew_yueone);
        balanceUnitText = (TextView) findView(R.id.tv_menew_yuetwo);
        courseCountText = (TextView) findView(R.id.tv_menew_keshi);
        courseCountNameText = (TextView) findView(R.id.tv_menew_keshione);
        courseCountUnitText = (TextView) findView(R.id.tv_menew_keshitwo);
        studyTimeText = (TextView) findView(R.id.tv_menew_number);
        studyTimeNameText = (TextView) findView(R.id.tv_menew_numberone);
        studyTimeUnitText = (TextView) findView(R.id.tv_menew_numbertwo);
        publicLayout = (RelativeLayout) findView(R.id.rl_gong);
        partyLayout = (RelativeLayout) findView(R.id.rl_dang);
        departmentLayout = (RelativeLayout) findView(R.id.rl_bumen);
        qrCodeText = (TextView) findView(R.id.tv_erweima);
        tabLayout = (SlidingTabLayout) findView(R.id.tl_select_name);
        settingText = (TextView) findView(R.id.tv_me_setting);
    }
    private void loadFriends() {
        // The first lambda handles a failure of the load by logging it and showing a
        // data_exception toast; the second does the query, sorting and delayed hand-over.
        AsyncHelper.execute(this, e -> {
            AppLog.error("加载数据失败，", e);
            AsyncHelper.execute(requireContext(), context -> ToastUtil.showToast(context, R.string.data_exception));
        }, fragment -> {
            long startTime = System.currentTimeMillis();
            // Reads the login user's friends from the local database and sorts them by display
            // name, with an empty map passed to FriendSorter.
            List<SortItem<Friend>> data = FriendSorter.sort(FriendDao.getInstance().queryFriends(userSession.current().getUserId()), new HashMap<>(), Friend::getShowName);

            // 保证整体至少耗时200毫秒后再更新列表
            long loadTime = 200 - (System.currentTimeMillis() - startTime);
            long diffTime = loadTime >= 0 ? loadTime : 0;
            fragment.postDelayed(f -> {
                // Replaces the reference rather than filling the old list, so the chat shortcuts
                // switch to the sorted data in one step.
                friendList = data;
            }, diffTime);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so the status and navigation bars stay transparent each time
        // this screen returns to the front.
        setStatusBarTransparent(getActivity());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)//4.4及以上设置透明状态栏
    private static void setStatusBarTransparent(Activity activity) {
        // On Lollipop and above, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to
        // use the bar colours; KitKat can only make the status bar translucent, and older versions
        // are left untouched.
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
    public void onAppMeRejected(AppBean result) {
    }


    @Override
    public void onAppMeLoaded(AppBean result) {
        // Cached before the tab data is built, so onFailure can rebuild the same tabs later.
        dataCache.put("AppBean", result);
        // The old list is cleared before the field is pointed at the new response list.
        appDataList.clear();
        typeNames.clear();
        appDataList = result.getData();
        // The first title is the literal that setupTabs treats as matching every item.
        typeNames.add("全部");
        for (int i = 0; i < result.getData().size(); i++) {
            typeNames.add(result.getData().get(i).getTypeName());
        }
        // Deduplicates while keeping first-seen order: types [A, B, A] give typeNames [first, A,
        // B, A] and uniqueTypeNames [first, A, B].
        for (String str : typeNames) {
            if (!uniqueTypeNames.contains(str)) {
                uniqueTypeNames.add(str);
            }
        }
        setupTabs(uniqueTypeNames.toArray(new String[uniqueTypeNames.size()]));
    }

    @Override
    public void onRawResponse(String response) {

    }

    @Override
    public void onRawResponse4(String responseMsg) {

    }

    /**
     * 配置各个tab对应的fragment
     *
     * @param titles tab标题
     */
    private void setupTabs(String[] titles) {
        // Builds one page per unique title, each receiving only its matching items as a
        // Serializable list under "dataBeanList".
        List<EasyFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < uniqueTypeNames.size(); i++) {
            ItemAppFragment fragmentOne = new ItemAppFragment();
            List<AppBean.DataBean> dataBeanList = new ArrayList<>();
            Bundle bundleOne = new Bundle();
            for (int j = 0; j < appDataList.size(); j++) {
                // An item joins a page when its type name equals the title, and every item joins
                // the first page: items A1, B1, A2 give page A [A1, A2], page B [B1] and the first
                // page all three.
                if (uniqueTypeNames.get(i).equals(appDataList.get(j).getTypeName())) {
                    dataBeanList.add(appDataList.get(j));
                } else if (uniqueTypeNames.get(i).equals("全部")) {
                    dataBeanList.add(appDataList.get(j));
                }
            }
            bundleOne.putSerializable("dataBeanList", (Serializable) dataBeanList);
            fragmentOne.setArguments(bundleOne);
            fragmentList.add(fragmentOne);
        }

        // The child fragment manager makes this fragment own the pages, and the adapter receives
        // the same title list that orders fragmentList.
        ItemAppfragmentAdapter adapter = new ItemAppfragmentAdapter(getChildFragmentManager(), uniqueTypeNames, fragmentList, getContext());
        viewPager.setAdapter(adapter);
         /*
        配置title
        */
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    public void onFailure(String msg) {
        // Falls back to the cached AppBean and rebuilds the tabs only when it holds at least one
        // item; otherwise the tabs stay as they were.
        ToastUtil.dismissLoading(getContext());
        if (dataCache.size() > 0) {
            AppBean appBean = (AppBean) dataCache.get("AppBean");
            if (appBean != null) {
                if (appBean.getData().size() > 0) {
                    appDataList.clear();
                    typeNames.clear();
                    appDataList = appBean.getData();
                    typeNames.add("全部");
                    for (int i = 0; i < appBean.getData().size(); i++) {
                        typeNames.add(appBean.getData().get(i).getTypeName());
                    }
                    for (String str : typeNames) {
                        if (!uniqueTypeNames.contains(str)) {
                            uniqueTypeNames.add(str);
                        }
                    }
                    setupTabs(uniqueTypeNames.toArray(new String[uniqueTypeNames.size()]));
                }
            }
        }
    }

    @Override
    public void onIdError(String msg) {
        // Only dismisses the loading indicator.
        ToastUtil.dismissLoading(getContext());
    }

    @Override
    public void onQunzuCodeSuccess(QunzucodeBean qunzucodeBean) {
        dataCache.put("QunzucodeBean", qunzucodeBean);
        // Type 1 sets noticeGroupRoomId and type 0 sets generalGroupRoomId; other types are
        // ignored, and a later entry of the same type overwrites an earlier one.
        for (int i = 0; i < qunzucodeBean.getResult().size(); i++) {
            if (qunzucodeBean.getResult().get(i).getType() == 1) {
                noticeGroupRoomId = qunzucodeBean.getResult().get(i).getRoomid();
            } else if (qunzucodeBean.getResult().get(i).getType() == 0) {
                generalGroupRoomId = qunzucodeBean.getResult().get(i).getRoomid();
            }
        }
    }

    @Override
    public void onQunzuCodeFailure(QunzucodeBean qunzucodeBean) {
        // Shows the server message and leaves both room ids unchanged.
        ToastUtil.showToast(getContext(), qunzucodeBean.getMsg());
    }

    @Override
    public void onError3(String msg) {
        // Replays the cached group codes with the same type mapping as onQunzuCodeSuccess, so the
        // chat shortcuts keep working after a failed request.
        ToastUtil.dismissLoading(getContext());
        if (dataCache.size() > 0) {
            QunzucodeBean qunzucodeBean = (QunzucodeBean) dataCache.get("QunzucodeBean");
            if (qunzucodeBean != null) {
                if (qunzucodeBean.getResult().size() > 0) {
                    for (int i = 0; i < qunzucodeBean.getResult().size(); i++) {
                        if (qunzucodeBean.getResult().get(i).getType() == 1) {
                            noticeGroupRoomId = qunzucodeBean.getResult().get(i).getRoomid();
                        } else if (qunzucodeBean.getResult().get(i).getType() == 0) {
                            generalGroupRoomId = qunzucodeBean.getResult().get(i).getRoomid();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRawResponse3(String responseMsg) {
    }

    @Override
    public void onQunzuIdsLoaded(JSONArray data) {

    }

    @Override
    public void onSuccess(DangyuanBean dangyuanBean) {
        // Cached before painting; all nine counter views are filled from the first entry of the
        // result list only.
        dataCache.put("DangyuanBean", dangyuanBean);
        balanceNameText.setText(dangyuanBean.getResult().get(0).getAccountBalanceName());
        balanceText.setText(dangyuanBean.getResult().get(0).getAccountBalance());
        balanceUnitText.setText(dangyuanBean.getResult().get(0).getAccountBalanceUnit());
        courseCountText.setText(dangyuanBean.getResult().get(0).getOnlineStudyCounrseCount());
        courseCountNameText.setText(dangyuanBean.getResult().get(0).getOnlineStudyCounrseCountName());
        courseCountUnitText.setText(dangyuanBean.getResult().get(0).getOnlineStudyCounrseCountUnit());
        studyTimeText.setText(dangyuanBean.getResult().get(0).getOnlineStudyTime());
        studyTimeNameText.setText(dangyuanBean.getResult().get(0).getOnlineStudyTimeName());
        studyTimeUnitText.setText(dangyuanBean.getResult().get(0).getOnlineStudyTimeUnit());

    }

    @Override
    public void onFailure(DangyuanBean dangyuanBean) {

    }

    @Override
    public void onError(String msg) {
        // Repaints the nine counters from the cached DangyuanBean when it has at least one entry;
        // otherwise they keep their current text.
        ToastUtil.dismissLoading(getContext());
        Log.e("THREAD112", "" + Thread.currentThread().getName());
        if (dataCache.size() > 0) {
            DangyuanBean dangyuanBean = (DangyuanBean) dataCache.get("DangyuanBean");
            if (dangyuanBean != null) {
                if (dangyuanBean.getResult().size() > 0) {
                    balanceNameText.setText(dangyuanBean.getResult().get(0).getAccountBalanceName());
                    balanceText.setText(dangyuanBean.getResult().get(0).getAccountBalance());
                    balanceUnitText.setText(dangyuanBean.getResult().get(0).getAccountBalanceUnit());
                    courseCountText.setText(dangyuanBean.getResult().get(0).getOnlineStudyCounrseCount());
                    courseCountNameText.setText(dangyuanBean.getResult().get(0).getOnlineStudyCounrseCountName());
                    courseCountUnitText.setText(dangyuanBean.getResult().get(0).getOnlineStudyCounrseCountUnit());
                    studyTimeText.setText(dangyuanBean.getResult().get(0).getOnlineStudyTime());
                    studyTimeNameText.setText(dangyuanBean.getResult().get(0).getOnlineStudyTimeName());
                    studyTimeUnitText.setText(dangyuanBean.getResult().get(0).getOnlineStudyTimeUnit());
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_new;
    }

    /**
     * Inner adapters, so getView can use the fragment's getContext, getActivity and startActivity.
     */
    class VideoGridAdapter extends BaseAdapter {

        final List<StudyTimeBean.ResultBean> videoList;
        final Context context;

        VideoGridAdapter(Context context, List<StudyTimeBean.ResultBean> videoList) {
            this.videoList = videoList;
            this.context = context;
        }

        @Override
        public int getCount() {
            // The list is kept as passed in, so the count follows that list object.
            return videoList.size();
        }

        @Override
        public Object getItem(int i) {
            return videoList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // A fresh row view is inflated on every call and the recycled view argument is never
            // reused.
            View view1 = inflater.inflate(R.layout.item_grid_video, null);
            ImageView picture = (ImageView) view1.findViewById(R.id.img_video);
            TextView title = (TextView) view1.findViewById(R.id.txt_video_name);
            TextView time = (TextView) view1.findViewById(R.id.txt_video_teacher);
            StudyTimeBean.ResultBean item = videoList.get(i);
            // Images load through Glide tied to the fragment's context, not the adapter's stored
            // one.
            Glide.with(getContext()).load(item.getPicture()).into(picture);
            title.setText(item.getName());
            time.setText(item.getStudytime());
            return view1;
        }
    }

    class StudyProjectAdapter extends BaseAdapter {

        final List<StudyProjectBean.ResultBean> projectList;
        final Context context;

        StudyProjectAdapter(Context context, List<StudyProjectBean.ResultBean> projectList) {
            this.projectList = projectList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return projectList.size();
        }

        @Override
        public Object getItem(int i) {
            return projectList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            @SuppressLint("ViewHolder") View view1 = LayoutInflater.from(context).inflate(R.layout.item_studyproject, null);
            TextView name = view1.findViewById(R.id.tv_course_titlename);
            TextView time = view1.findViewById(R.id.tv_class_time);
            TextView jindu = view1.findViewById(R.id.tv_jindu);
            TextView number = view1.findViewById(R.id.tv_classnumber);
            ProgressBar progressBar = view1.findViewById(R.id.pb_jindu);
            StudyProjectBean.ResultBean item = projectList.get(i);
            name.setText(item.getName());
            // Rows show the start and end times joined by a literal separator, the course count
            // and the progress percentage.
            time.setText(item.getStartTime() + "至" + item.getEndTime());
            number.setText("共计" + item.getCourseCount() + "门课程");
            jindu.setText("进度" + item.getProcess() + "%");
            // The same process value drives both the percentage text and the progress bar.
            progressBar.setProgress(item.getProcess());

            return view1;
        }
    }

    class StudyExamAdapter extends BaseAdapter {

        final List<Studyexam.ResultBean> examList;
        final Context context;

        StudyExamAdapter(Context context, List<Studyexam.ResultBean> examList) {
            this.examList = examList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return examList.size();
        }

        @Override
        public Object getItem(int i) {
            return examList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            @SuppressLint("ViewHolder") View view1 = LayoutInflater.from(context).inflate(R.layout.item_studyexam, null);
            TextView name = view1.findViewById(R.id.tv_exam_titlename);
            TextView time = view1.findViewById(R.id.tv_exam_time);
            TextView state = view1.findViewById(R.id.tv_dati);
            Studyexam.ResultBean item = examList.get(i);
            name.setText(item.getName());
            time.setText(item.getStartTime() + "至" + item.getEndTime());
            // State 0 and state 5 get their own button labels; any other state keeps the text from
            // item_studyexam, which is safe because each row is freshly inflated.
            if (item.getState() == 0) {
                state.setText("答题");
            } else if (item.getState() == 5) {
                state.setText("继续答题");
            }

            // Only the state button opens MyExamActivity, with a fixed exam_type of "6" and the
            // row's scaleId; the row click listener set on the list does nothing.
            state.setOnClickListener(v -> {
                Intent intent4 = new Intent(getActivity(), MyExamActivity.class);
                intent4.putExtra("exam_type", "6");
                intent4.putExtra("scaleId", item.getScaleId());
                startActivity(intent4);
            });
            return view1;
        }
    }
}
