/*
 * Plays a course video and shows the course's teacher, introduction, lesson grid, related courses
 * and a paged comment sheet. init reads workId, courseId and itemId, then asks CourseUIP for
 * course details and PinglunUIP for comment page 1. The results come back through the
 * coursesuccess and pinglun* callbacks. Comments build up in the shared data list, while page and
 * courseId steer each later request. The bottom sheet is only built when a comment page first
 * arrives, and later successes and taps on tv_message show it again.
 */
package com.pelveno.lqz.ui.index;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.CommentDialogSingleAdapter;
import com.pelveno.lqz.bean.CoursedetailBean;
import com.pelveno.lqz.bean.CourselistBean;
import com.pelveno.lqz.bean.PinglunBean;
import com.pelveno.lqz.bean.SecondLevelBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.uip.CourseUIP;
import com.pelveno.lqz.ui.uip.PinglunUIP;
import com.pelveno.lqz.util.InputTextMsgDialog;
import com.pelveno.lqz.util.MyGridView;
import com.pelveno.lqz.util.RecyclerViewUtil;
import com.pelveno.lqz.util.SetStatusbarUtil;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.util.VerticalCommentLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener for the comment layout, load-more, course and comment
 * presenters, so all network results and user actions land in this activity.
 */
public class CollegeVideoActivity extends BaseActivity implements VerticalCommentLayout.CommentItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, CourseUIP.CourseUIPface, PinglunUIP.PinglunUIPface {
    private NiceVideoPlayer mNiceVideoPlayer;
    private TextView tv_college_teacher, tv_course_title, tv_techer_location;

    private LinearLayout ll_jianjie;
    private ImageView iv_jianjie;
    private TextView tv_jianjie, tv_watchnumber, tv_message;
    private MyGridView grid_classtime;
    private MyGridView grid_allxue;
    /**
     * Related-course list from the latest course detail, also read by the related-course grid's
     * click listener when it switches course.
     */
    private List<CoursedetailBean.DataBean.LikeCourseBean> mData = null;
    /**
     * True while the introduction text is expanded.
     */
    private boolean isJianjie = false;
    private CollegeVideoActivity collegeVideoActivity;
    private RoundedImageView avatar_img_teacher;
    private BottomSheetDialog bottomSheetDialog;//底部弹出菜单
    private RecyclerView rv_dialog_lists;
    private BaseAdapter mAdapter = null;
    private InputTextMsgDialog inputTextMsgDialog;
    private RecyclerViewUtil mRecyclerViewUtil;
    private int offsetY;
    /**
     * Comments loaded so far across all pages; new pages are appended and the list is cleared when
     * the course changes.
     */
    private List<PinglunBean.DataBean> data = new ArrayList<>();
    private CommentDialogSingleAdapter bottomSheetAdapter;
    private CourseUIP courseUIP;
    private PinglunUIP pinglunUIP;
    private float slideOffset = 0;
    private String content = "我听见你的声音，有种特别的感觉。让我不断想，不敢再忘记你。如果真的有一天，爱情理想会实现，我会加倍努力好好对你，永远不改变";
    /**
     * Upper bound on comments to load; once data holds this many, load-more stops asking for
     * pages.
     */
    private long totalCount = 30;
    /**
     * Comment page last requested, raised before a load-more request and lowered again when that
     * request fails.
     */
    private int page = 1;
    String workId;
    private String courseId;
    private String itemId = "";
    /**
     * Starts the activity without extras, so courseId and itemId read in init are null on this
     * path.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, CollegeVideoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_video);
        getSupportActionBar().hide();
        init();
        // setData must run before setGridView, which sizes the grid from cityList; init must run
        // first so grid_classtime is already found.
        setData();
        setGridView();
        mRecyclerViewUtil = new RecyclerViewUtil();
    }

    private void init() {
        findViewById(R.id.rl_actionbar_all).setVisibility(View.GONE);
        SetStatusbarUtil.setStatusBarColor(CollegeVideoActivity.this, R.color.black);
        // An absent workId falls back to an empty string and is passed unchanged to every course
        // request.
        workId = this.getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId", "");
        courseId = getIntent().getStringExtra("courseId");
        itemId = getIntent().getStringExtra("itemId");
        courseUIP = new CourseUIP(this, CollegeVideoActivity.this);
        pinglunUIP = new PinglunUIP(this, CollegeVideoActivity.this);
        // Keeps the telephone number without its first two characters; here it is only logged.
        String phoneSuffix = coreManager.getSelf().getTelephone().substring(2, coreManager.getSelf().getTelephone().length());
        courseUIP.course(workId, courseId,itemId);
        pinglunUIP.pinglun(courseId, String.valueOf(1));
        Log.e("FFFFFFFFFFFEEE", phoneSuffix);
        mNiceVideoPlayer = findViewById(R.id.nice_video_player);
        tv_college_teacher = findViewById(R.id.tv_college_teacher);
        tv_techer_location = findViewById(R.id.tv_techer_location);
        ll_jianjie = findViewById(R.id.ll_jianjie);
        iv_jianjie = findViewById(R.id.iv_jianjie);
        tv_jianjie = findViewById(R.id.tv_jianjie);
        tv_watchnumber = findViewById(R.id.tv_watchnumber);
        grid_classtime = findViewById(R.id.grid_classtime);
        grid_allxue = findViewById(R.id.grid_allxue);
        tv_course_title = findViewById(R.id.tv_course_title);
        avatar_img_teacher = findViewById(R.id.avatar_img_teacher);
        tv_message = findViewById(R.id.tv_message);
        mData = new ArrayList<>();


        // Toggles the introduction: the first tap shows the text with a down arrow, the next hides
        // it with a right arrow.
        ll_jianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isJianjie) {
                    iv_jianjie.setBackgroundResource(R.drawable.arrowdown);
                    isJianjie = true;
                    tv_jianjie.setVisibility(View.VISIBLE);
                } else {
                    iv_jianjie.setBackgroundResource(R.drawable.right);
                    isJianjie = false;
                    tv_jianjie.setVisibility(View.GONE);
                }
            }
        });

        tv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the last drag offset so a stale negative value from an earlier drag
                // cannot dismiss the sheet at the start of the next drag.
                slideOffset = 0;
                // the dialog only exists once the comments have loaded
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.show();
                }
            }
        });
    }
    @Override
    public void pinglunsendInfo(String result) {

    }

    @Override
    public void pinglunsuccess(PinglunBean loginBean) {
        initData(loginBean);
        if (bottomSheetAdapter != null) {
            bottomSheetAdapter.notifyDataSetChanged();
            if (loginBean.getData().isEmpty()) {
                bottomSheetAdapter.loadMoreEnd(false);
            } else {
                bottomSheetAdapter.loadMoreComplete();
            }
        }
        showSheetDialog();
    }

    @Override
    public void pinglunfailed(PinglunBean loginBean) {
        if (bottomSheetAdapter != null) {
            page--;
            bottomSheetAdapter.loadMoreFail();
        }
    }

    @Override
    public void pingluncook(String message) {
        ToastUtil.showErrorData(CollegeVideoActivity.this);
        if (bottomSheetAdapter != null) {
            page--;
            bottomSheetAdapter.loadMoreFail();
        }
    }

    private void  initData(PinglunBean dataBean){
        data.addAll(dataBean.getData());
    }
    /**
     * Shows the sheet if it was already built. On the first call it only builds the view, adapter
     * and dialog without showing them, so the first comment page is loaded silently.
     */
    private void showSheetDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
            return;
        }
        View view = View.inflate(this, R.layout.dialog_bottomsheet, null);

        ImageView iv_dialog_close = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rl_comment = view.findViewById(R.id.rl_comment);

        iv_dialog_close.setOnClickListener(v -> bottomSheetDialog.dismiss());

        // Opens the input dialog for a new top-level comment, with no row to scroll to and no
        // reply target.
        rl_comment.setOnClickListener(v -> initInputTextMsgDialog(null, false,null,-1));

        bottomSheetAdapter = new CommentDialogSingleAdapter(this);
        // Handed the same data list that initData appends to, so later pages reach the list
        // through notifyDataSetChanged alone.
        bottomSheetAdapter.setNewData(data);
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this));//创建布局管理
        rv_dialog_lists.setItemAnimator(new DefaultItemAnimator());//增加自带的动画

        bottomSheetAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // Ties load-more to this activity's onLoadMoreRequested, fired as the list scrolls to its
        // end.
        bottomSheetAdapter.setOnLoadMoreListener(this, rv_dialog_lists);
        rv_dialog_lists.setAdapter(bottomSheetAdapter);


        //dialog弹窗
        bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height equals the full window height, so the sheet opens at full screen height
        // instead of a partial peek.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden sheet is pushed back to collapsed, so swiping it away never leaves an
                // invisible sheet behind. Closing goes through dismiss instead.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // The slide offset is negative while below the collapsed position. For
                    // example, with a 1920 px peek, -0.28 is about 538 px of downward drag, and a
                    // new drag starting past that point closes the dialog.
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float newslideOffset) {
                slideOffset = newslideOffset;
            }
        });
    }

    /**
     * Returns the display height in pixels from the current resources, used as the sheet's peek
     * height.
     */
    private int getWindowHeight() {
        Resources res = this.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();

        return displayMetrics.heightPixels;
    }

    /**
     * Dismisses a visible dialog, then cancels and drops it, so the next open always builds a new
     * one.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * Scrolls the comment list by off pixels. Any exception, such as the list not existing before
     * the sheet is built, is only printed.
     */
    public void scrollLocation(int off) {
        try {
            rv_dialog_lists.smoothScrollBy(0, off);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();;
    }

    /**
     * Because dismissInputDialog clears the old dialog first, each call makes a new dialog whose
     * send listener holds this call's isReply, headImg and position. When a row is given, the list
     * scrolls down by its top so the row moves up, and closing the dialog scrolls back by the same
     * amount.
     */
    private void initInputTextMsgDialog(View layout, boolean isReply,String headImg,int position) {
        dismissInputDialog();
        if (layout != null) {
            offsetY = layout.getTop() ;
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    addComment(isReply,headImg,position,msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    private void addComment(boolean isReply,String headImg,int position,String content) {

    }

    /**
     * Releases the shared player whenever the activity leaves the screen, so playback does not go
     * on in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // After returning from landscape, as when leaving fullscreen video, the action bar is
        // hidden again.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getSupportActionBar().hide();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // When the player manager reports that it handled back itself, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onMoreClick(View layout, int position) {

    }

    @Override
    public void onItemClick(View layout, SecondLevelBean bean, int position) {
        // Replying to a second-level comment opens the input dialog scrolled to the tapped row,
        // with reply mode on.
        initInputTextMsgDialog(layout, true, bean.getHeadImg(),position);
    }

    @Override
    public void onLikeClick(View layout, SecondLevelBean bean, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Stops when the cap is reached. For example, with 30 comments loaded, load-more ends, but
        // with 20 loaded and page 2, page becomes 3 and that page is requested.
        if (data.size() >= totalCount) {
            bottomSheetAdapter.loadMoreEnd(false);
        } else {
            page++;
            pinglunUIP.pinglun(courseId, String.valueOf(page));
        }
    }

    List<CityItem> cityList;

    /**
     * Fills cityList with six entries, and the self-addAll at the end doubles it to twelve.
     */
    private void setData() {
        cityList = new ArrayList<CityItem>();
        CityItem ci = new CityItem();
        ci.setCityName("第1节 “CPM精准管理模式");
        cityList.add(ci);

        ci = new CityItem();
        ci.setCityName("第1节 “CPM精准管理模式");
        cityList.add(ci);

        ci = new CityItem();
        ci.setCityName("第1节 “CPM精准管理模式");
        cityList.add(ci);

        ci = new CityItem();
        ci.setCityName("第1节 “CPM精准管理模式");
        cityList.add(ci);

        ci = new CityItem();
        ci.setCityName("第1节 “CPM精准管理模式");
        cityList.add(ci);

        ci = new CityItem();
        ci.setCityName("第1节 “CPM精准管理模式");
        cityList.add(ci);

        cityList.addAll(cityList);
    }

    private void setGridView() {

        // Makes the grid one row wide enough for every item. For example, with 12 items, length
        // 200 and density 2.0, the width is 12*204*2 = 4896 px and each column is 400 px.
        int size = cityList.size();
        int length = 200;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length + 4) * density);
        int itemWidth = (int) (length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        grid_classtime.setLayoutParams(params);
        grid_classtime.setColumnWidth(itemWidth);
        grid_classtime.setHorizontalSpacing(5);
        grid_classtime.setStretchMode(GridView.NO_STRETCH);
        // One column per item keeps everything on a single row that scrolls sideways.
        grid_classtime.setNumColumns(size);

        // coursesuccess later gives grid_classtime a lesson adapter, but the width and column
        // count set here stay.
        GridViewAdapter adapter = new GridViewAdapter(CollegeVideoActivity.this, cityList);
        grid_classtime.setAdapter(adapter);


    }

    //课程outline
    public class GridViewAdapter extends BaseAdapter {
        List<CollegeVideoActivity.CityItem> list;
        Context context;

        public GridViewAdapter(Context _context, List<CollegeVideoActivity.CityItem> _list) {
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
        public View getView(int position, View view, ViewGroup parent) {
            // Builds a new row for each position; the view argument is replaced instead of reused.
            view = LayoutInflater.from(context).inflate(R.layout.list_item_two, null);

            TextView tvCity = (TextView) view.findViewById(R.id.tvCitytwo);
            CollegeVideoActivity.CityItem city = list.get(position);
            tvCity.setText(city.getCityName());
            return view;
        }
    }

    //课时列表
    public class GridViewkeshiAdapter extends BaseAdapter {
        List<CoursedetailBean.DataBean.ItemInfoBean> list;
        Context context;

        public GridViewkeshiAdapter(Context _context, List<CoursedetailBean.DataBean.ItemInfoBean> _list) {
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
        public View getView(int position, View view, ViewGroup parent) {
            view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);

            ImageView ri_touxiang_study = (ImageView) view.findViewById(R.id.img_video);
            TextView txt_video_name = (TextView) view.findViewById(R.id.txt_video_name);
            TextView txt_video_teacher = (TextView) view.findViewById(R.id.txt_video_teacher);

            CoursedetailBean.DataBean.ItemInfoBean city = list.get(position);
            ri_touxiang_study.setBackgroundResource(R.drawable.studyclass);
            txt_video_name.setText(city.getItemName());
            txt_video_teacher.setVisibility(View.GONE);
            return view;
        }
    }

    //全部学习
    public class GridViewstudyAdapter extends BaseAdapter {
        List<CoursedetailBean.DataBean.LikeCourseBean> list;
        Context context;

        public GridViewstudyAdapter(Context _context, List<CoursedetailBean.DataBean.LikeCourseBean> _list) {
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
        public View getView(int position, View view, ViewGroup parent) {
            view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);

            ImageView ri_touxiang_study = (ImageView) view.findViewById(R.id.img_video);
            TextView txt_video_name = (TextView) view.findViewById(R.id.txt_video_name);
            TextView txt_video_teacher = (TextView) view.findViewById(R.id.txt_video_teacher);

            CoursedetailBean.DataBean.LikeCourseBean city = list.get(position);
            Glide.with(getBaseContext()).load(city.getImage()).into(ri_touxiang_study);
            txt_video_name.setText(city.getName());
            txt_video_teacher.setText(city.getTips());
            return view;
        }
    }

    @Override
    public void courseInfo(String result) {


    }

    @Override
    public void coursesuccess(CoursedetailBean dataBean) {
        tv_watchnumber.setText(dataBean.getData().getWatcherNum() + "");
        tv_college_teacher.setText(dataBean.getData().getTeacher());
        // A missing or empty teacher title leaves the location line blank.
        if (dataBean.getData().getTeacherTilte()==null||dataBean.getData().getTeacherTilte().equals("")) {
            tv_techer_location.setText("");
        }else {
            tv_techer_location.setText(dataBean.getData().getTeacherTilte()+"");
        }
        Glide.with(this).load(dataBean.getData().getAvatar())
                .transition(DrawableTransitionOptions.withCrossFade()).into(avatar_img_teacher);
        tv_jianjie.setText(dataBean.getData().getIntroduction());
        mNiceVideoPlayer.setPlayerType(111);
        String videoUrl=null;
        for (int i = 0; i < dataBean.getData().getItemInfo().size(); i++) {
            if(dataBean.getData().getItemInfo().get(i).isSelected()){
                tv_course_title.setText(dataBean.getData().getItemInfo().get(i).getItemName());
                videoUrl=""+ dataBean.getData().getItemInfo().get(i).getContent();
            }
        }
        if (!dataBean.getData().getItemInfo().isEmpty()) {
            Log.e("RRRRRRRRRRRRRRRRRRAD",""+ dataBean.getData().getItemInfo().get(0).getContent());
        }
        mNiceVideoPlayer.setUp(videoUrl, null);
        // Asks the player to resume from the last position it stored when it starts playing.
        mNiceVideoPlayer.continueFromLastPosition(true);
        TxVideoPlayerController controller = new TxVideoPlayerController(this, this);
        controller.setTitle("");
        controller.setLenght(98000);
        Glide.with(this).load(dataBean.getData().getImage()).transition(DrawableTransitionOptions.withCrossFade())
                .into(controller.imageView());
        mNiceVideoPlayer.setController(controller);

        // Empties the old related-course list before switching mData to the new one.
        mData.clear();
        mData = dataBean.getData().getLikeCourse();
        GridViewstudyAdapter gridViewstudyAdapter = new GridViewstudyAdapter(CollegeVideoActivity.this, mData);
        grid_allxue.setAdapter(gridViewstudyAdapter);
        grid_allxue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String phoneSuffix = coreManager.getSelf().getTelephone().substring(2, coreManager.getSelf().getTelephone().length());
                courseId = mData.get(i).getId();
                courseUIP.course(workId, courseId,"");
                page = 1;
                data.clear();
                if (bottomSheetAdapter != null) {
                    bottomSheetAdapter.notifyDataSetChanged();
                }
                pinglunUIP.pinglun(courseId, String.valueOf(page));
            }
        });
        gridViewstudyAdapter.notifyDataSetChanged();

        GridViewkeshiAdapter gridViewkeshiAdapter = new GridViewkeshiAdapter(CollegeVideoActivity.this, dataBean.getData().getItemInfo());
        grid_classtime.setAdapter(gridViewkeshiAdapter);
        grid_classtime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mNiceVideoPlayer.release();
                String phoneSuffix = coreManager.getSelf().getTelephone().substring(2, coreManager.getSelf().getTelephone().length());
                courseUIP.courselist(workId, dataBean.getData().getItemInfo().get(i).getItemId());
                tv_course_title.setText(dataBean.getData().getItemInfo().get(i).getItemName());
            }
        });
        gridViewkeshiAdapter.notifyDataSetChanged();

    }

    @Override
    public void coursefailed(CoursedetailBean loginBean) {

    }

    @Override
    public void coursecook(String message) {

    }

    @Override
    public void courselistInfo(String result) {

    }

    @Override
    public void courselistsuccess(CourselistBean dataBean) {
        mNiceVideoPlayer.setPlayerType(111);
        String videoUrl = "" + dataBean.getData().getContent();
        mNiceVideoPlayer.setUp(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this, this);
        controller.setTitle("");
        controller.setLenght(98000);
        mNiceVideoPlayer.setController(controller);
    }

    @Override
    public void courselistfailed(CourselistBean loginBean) {

    }

    @Override
    public void courselistcook(String message) {

    }

    /**
     * Holds one outline entry; only the name is read or written.
     */
    public class CityItem {
        private String cityCode;
        private String cityName;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        bottomSheetAdapter = null;
    }
}
