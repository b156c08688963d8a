/*
 * Shows one course item (a video, a set of pictures, or text drawn into an image) along with
 * teacher details, a horizontal strip of the course's items, a grid of related courses and a
 * bottom-sheet comment list. onCreate looks up the views and sends the course request and the
 * request for comment page 1. The course answer arrives in onCourseSuccess, which finds each
 * selected item and, by its itemType, switches visibility between the player, the picture pager
 * and the scrolling text image. Tapping an item in the strip loads it through loadCourseItem and
 * onItemSuccess. Tapping a related course reloads the course and restarts comment paging. Shared
 * fields such as itemType, currentPage, currentItemId and the two image lists carry state between
 * these callbacks and the click listeners.
 */
package com.almerel.weichat.ui.index;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evmevio.weichat.R;
import com.almerel.weichat.ui.request.CourseRequest;
import com.almerel.weichat.ui.request.StudyRecordPresenter;
import com.pelveno.lqz.ServerAddress;
import com.pelveno.lqz.adapter.CommentDialogSingleAdapter;
import com.pelveno.lqz.adapter.MyImageAdapter;
import com.pelveno.lqz.bean.CourseItemPictures;
import com.pelveno.lqz.bean.CoursedetailBean;
import com.pelveno.lqz.bean.GetlastBean;
import com.pelveno.lqz.bean.PinglunBean;
import com.pelveno.lqz.bean.SecondLevelBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.uip.PinglunUIP;
import com.pelveno.lqz.util.HttpTaskManager;
import com.pelveno.lqz.util.ImagePreviewManager;
import com.pelveno.lqz.util.InputTextMsgDialog;
import com.pelveno.lqz.util.MyGridView;
import com.pelveno.lqz.util.PhotoViewPager;
import com.pelveno.lqz.util.SetStatusbarUtil;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.util.VerticalCommentLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as its own callback target for every presenter it creates: comment pages come back to
 * pinglunsuccess and pinglunfailed, course and item answers to the onCourse and onItem methods,
 * and study-record answers to the onStudyRecord and show methods. Load-more events from the
 * comment adapter and selections in the image preview also call back into this class.
 */
public class CollegeVideoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, PinglunUIP.PinglunUIPface, CourseRequest.CourseCallback, StudyRecordPresenter.StudyRecordView, VerticalCommentLayout.CommentLayoutListener, ImagePreviewManager.ImagePreviewListener {

    /**
     * Read from the "myPref" preferences in initViews, with "" as the default. It is sent as the
     * first argument of every course and record request and as userId in uploadStudyProgress.
     */
    String workId;

    private String courseId;
    /**
     * Built in showCommentInput and set back to null by dismissInputDialog, so each call to
     * showCommentInput works with a new dialog.
     */
    private InputTextMsgDialog commentInputDialog;

    private CourseRequest coursePresenter;

    private StudyRecordPresenter recordPresenter;

    private NiceVideoPlayer videoPlayer;

    private ImageView fullButton;

    private TextView teacherName;
    private TextView teacherLocation;
    private LinearLayout introLayout;
    private ImageView introArrow;
    private TextView introText;

    private TextView watchNumber;

    private MyGridView chapterGrid;

    private MyGridView likeGrid;

    private ImageView backButton;

    private TextView titleText;

    private RoundedImageView teacherAvatar;

    private RecyclerView commentRecycler;

    private FrameLayout pagerContainer;

    private PhotoViewPager imagePager;
    private ImageView backPicButton;

    private ImageView fullPicButton;

    private TextView pageIndicator;

    private ScrollView picScroll;

    private PhotoView photoView;

    /**
     * Assigned only when a text item (itemType "3") is drawn. It stays null until then, and in
     * that case fullPicButton opens an empty full-screen dialog.
     */
    private Drawable fullDrawable;
    private List<CoursedetailBean.DataBean.LikeCourseBean> likeCourses = null;
    /**
     * Tracks whether the introduction text is visible. Each tap on introLayout flips it and swaps
     * the arrow image.
     */
    private boolean introExpanded = false;
    /**
     * Index of the picture shown in the pager. onCourseSuccess and onItemSuccess reset it to 0,
     * the page listeners update it, and fullButton passes it to the image preview.
     */
    private int currentPage;
    private TextView messageText;

    /**
     * A separate list holding the same picture URLs as imageUrls. It is what fullButton hands to
     * the image preview.
     */
    private ArrayList<String> itemContentList;
    /**
     * Id used by onBackPressed for its progress upload. onCourseSuccess sets it only for video
     * items, onItemSuccess sets it for every item, and it stays "" until either one runs.
     */
    String currentVideoId = "";


    /**
     * Holds every comment page loaded so far for the current course. It is cleared when a related
     * course is picked, and onLoadMoreRequested checks its size against maxComments.
     */
    private List<PinglunBean.DataBean> comments = new ArrayList<>();


    /**
     * Built on the first call to showCommentSheet. Later calls only show it again, so the list and
     * adapter inside are reused.
     */
    private BottomSheetDialog commentDialog;

    private CommentDialogSingleAdapter commentAdapter;


    /**
     * The scroll distance applied when the reply box opens. The input dialog's dismiss callback
     * scrolls back by the negative of this value.
     */
    private int savedScrollY;

    /**
     * Last offset reported by onSlide. It runs from 0 at the collapsed position toward -1 as the
     * sheet is dragged toward hidden. The settling check in showCommentSheet reads it.
     */
    private float sheetOffset = 0;

    /**
     * Passes "" for both courseId and itemId, so the course request carries no course or item id.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CollegeVideoActivity.class);
        intent.putExtra("courseId", "");
        intent.putExtra("itemId", "");
        context.startActivity(intent);
    }

    /**
     * The list that drives the picture pager. In onCourseSuccess it is replaced by the list parsed
     * from the response; in onItemSuccess it is cleared and refilled in place.
     */
    List<String> imageUrls;
    MyImageAdapter imageAdapter;

    /**
     * Ceiling on loaded comments. Once the list holds this many, onLoadMoreRequested stops asking
     * for further pages.
     */
    private long maxComments = 30;
    /**
     * Page number of the most recent comment request. It starts at 1 and goes up in
     * onLoadMoreRequested, down in pinglunfailed, and back to 1 when the course changes.
     */
    private int commentPage = 1;

    private String itemId = "";
    /**
     * Reference to this activity, passed to the image preview as its listener in fullButton's
     * handler.
     */
    CollegeVideoActivity self;

    /**
     * Order matters here: the preview listener is registered first, then initViews binds views and
     * sends the requests, then initSampleChapters fills the list that initChapterGrid reads.
     * Reversing the last two would leave initChapterGrid reading a null list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_video);
        getSupportActionBar().hide();
        self = this;
        ImagePreviewManager.getInstance().register(this);
        initViews();
        initSampleChapters();
        initChapterGrid();
        httpTaskManager = new HttpTaskManager();
    }
    /**
     * Created at the end of onCreate; onDestroy cancels its tasks and then drops it.
     */
    private HttpTaskManager httpTaskManager = null;

    /**
     * Hides the old action bar and binds every view. It also sends the first course request and
     * the first comment-page request, and wires the click listeners for full screen, back,
     * introduction and comments.
     */
    private void initViews() {
        //把老的actionbar隐藏掉，状态栏设为黑色
        RelativeLayout bar = (RelativeLayout) this.findViewById(R.id.rl_actionbar_all);
        bar.setVisibility(View.GONE);
        SetStatusbarUtil.setStatusBarColor(this, R.color.black);

        // getStringExtra returns null when the intent carries no extra, so courseId and itemId are
        // only "" when the activity was launched through start().
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        workId = preferences.getString("workId", "");
        courseId = getIntent().getStringExtra("courseId");
        itemId = getIntent().getStringExtra("itemId");
        coursePresenter = new CourseRequest(this, this);
        recordPresenter = new StudyRecordPresenter(this, this);
        imageUrls = new ArrayList<>();
        itemContentList = new ArrayList<>();


        String phone = coreManager.getSelf().getTelephone();

        String substring = phone.substring(2, coreManager.getSelf().getTelephone().length());

            // The course is requested as soon as the views exist. start() passes both as "", and
            // the server then answers with the user's current course.
            coursePresenter.submitCourseSelection(workId,courseId,itemId);
        // Requests comment page 1 before the comment sheet exists. pinglunsuccess therefore only
        // appends to comments and then builds and opens the sheet.
        new PinglunUIP(this, this).pinglun(courseId, String.valueOf(1));

        videoPlayer = (NiceVideoPlayer) this.findViewById(R.id.nice_video_player);
        imagePager = (PhotoViewPager) this.findViewById(R.id.pv_picture);

        backButton = (ImageView) this.findViewById(R.id.iv_viewback);
        backPicButton = (ImageView) this.findViewById(R.id.iv_viewbackpic);

        fullButton = (ImageView) this.findViewById(R.id.iv_full);
        fullPicButton = (ImageView) this.findViewById(R.id.iv_fullpic);
        pageIndicator = (TextView) this.findViewById(R.id.tv_page);
        pagerContainer = (FrameLayout) this.findViewById(R.id.fl_viewpager);
        picScroll = (ScrollView) this.findViewById(R.id.sv_picture);
        photoView = (PhotoView) this.findViewById(R.id.iv_picture);
        // Rotates the screen to the other orientation. Only when rotating from portrait to
        // landscape does it also open the image preview, passing the current picture list and
        // page.
        fullButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Configuration mConfiguration = CollegeVideoActivity.this.getResources().getConfiguration(); //获取设置的配置信息
                int ori = mConfiguration.orientation; //获取屏幕方向

                if (ori == Configuration.ORIENTATION_LANDSCAPE) {//横向
                    CollegeVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                }

                if (ori == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                    CollegeVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    ImagePreviewManager.getInstance().showPreview(CollegeVideoActivity.this,v,itemContentList,currentPage,self);

                }
            }
        });

        // Opens fullDrawable, the bitmap of the last text item drawn, in a full-screen dialog.
        fullPicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullImage(fullDrawable);
            }
        });
        backPicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.teacherName = (TextView) this.findViewById(R.id.tv_college_teacher);
        teacherLocation = (TextView) this.findViewById(R.id.tv_techer_location);

        introLayout = (LinearLayout) this.findViewById(R.id.ll_jianjie);
        introArrow = (ImageView) this.findViewById(R.id.iv_jianjie);
        introText = (TextView) this.findViewById(R.id.tv_jianjie);
        watchNumber = (TextView) this.findViewById(R.id.tv_watchnumber);
        chapterGrid = (MyGridView) this.findViewById(R.id.grid_classtime);

        likeGrid = (MyGridView) this.findViewById(R.id.grid_allxue);
        titleText = (TextView) this.findViewById(R.id.tv_course_title);

        teacherAvatar = (RoundedImageView) this.findViewById(R.id.avatar_img_teacher);
        messageText = (TextView) this.findViewById(R.id.tv_message);
        likeCourses = new ArrayList<>();


        // Clicking the introduction header toggles between an expanded state (down arrow, text
        // shown) and a collapsed state (right arrow, text gone).
        this.introLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (introExpanded == false) {
                    introArrow.setBackgroundResource(R.drawable.arrowdown);
                    introExpanded = true;
                    introText.setVisibility(View.VISIBLE);
                } else {
                    introArrow.setBackgroundResource(R.drawable.right);
                    introExpanded = false;
                    introText.setVisibility(View.GONE);
                }
            }
        });
        // sheetOffset is reset before the sheet is shown. Without this, a value of -0.28 or lower
        // left over from the last swipe would make the next settle dismiss the sheet again right
        // away.
        messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetOffset = 0;
                showCommentSheet();
            }
        });


    }

    /**
     * 展示图片
     */
    public void showFullImage(Drawable drawable) {

        // Shows the drawable in a full-screen PhotoView dialog, where it can be zoomed. A single
        // tap on the image closes the dialog.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView photoView = new PhotoView(this);
        photoView.setLayoutParams(new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setImageDrawable(drawable);
        dialog.setContentView(photoView);
        dialog.show();
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Appends the page, refreshes the adapter if the sheet has been built, and sets the load-more
     * footer: an empty page ends loading, a non-empty page lets it continue. Every successful
     * page, including page 1 requested from initViews, ends by showing the comment sheet.
     */
    @Override
    public void pinglunsuccess(PinglunBean pinglunBean) {
        addComments(pinglunBean);
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
            if (pinglunBean.getData().isEmpty()) {
                commentAdapter.loadMoreEnd(false);
            } else {
                commentAdapter.loadMoreComplete();
            }
        }
        showCommentSheet();
    }

    /**
     * Undoes the increment made in onLoadMoreRequested, so a retry asks for the same page again.
     * For example, if page 3 fails, commentPage goes back to 2 and the next load-more asks for 3
     * again. Before the sheet exists the counter is left unchanged.
     */
    @Override
    public void pinglunfailed(PinglunBean pinglunBean) {
        if (commentAdapter != null) {
            commentPage--;
            commentAdapter.loadMoreFail();
        }
    }

    /**
     * Results of posting a comment or a reply are not handled in this class.
     */
    @Override
    public void onCommentPosted(String response) {

    }

    @Override
    public void onCommentFailed(String error) {

    }

    @Override
    public void onReplyPosted(String response) {

    }

    @Override
    public void onReplyFailed(String error) {

    }

    /**
     * Shows the generic data-error toast. showStartFailure and showLastFailure route their
     * failures here too.
     */
    @Override
    public void pingluncook(String error) {
        ToastUtil.showErrorData(CollegeVideoActivity.this);
    }

    /**
     * Shows the server's msg field as a toast after a study record is saved. The failure path
     * below shows the same field.
     */
    @Override
    public void onStudyRecordSaved(GetlastBean getlastBean) {
        ToastUtil.showToast(CollegeVideoActivity.this,getlastBean.getMsg());

    }

    @Override
    public void onStudyRecordFailed(GetlastBean getlastBean) {
        ToastUtil.showToast(CollegeVideoActivity.this,getlastBean.getMsg());
    }

    /**
     * For both record requests, the raw response and completion callbacks do nothing. Errors
     * carrying a GetlastBean go to onStudyRecordFailed, and plain failure messages go to
     * pingluncook.
     */
    @Override
    public void showStartResponse(String resp) {
    }

    @Override
    public void showStartComplete() {
    }

    @Override
    public void showStartError(GetlastBean data) {
        onStudyRecordFailed(data);
    }

    @Override
    public void showStartFailure(String message) {
        pingluncook(message);
    }

    @Override
    public void showLastResponse(String resp) {
    }

    @Override
    public void showLastComplete() {
    }

    @Override
    public void showLastError(GetlastBean data) {
        onStudyRecordFailed(data);
    }

    @Override
    public void showLastFailure(String message) {
        pingluncook(message);
    }

    /**
     * Appends the page's entries in the order received, with no check for duplicates, so a page
     * returned twice shows up twice.
     */
    private void addComments(PinglunBean pinglunBean) {
        comments.addAll(pinglunBean.getData());
    }


    /**
     * Builds the comment bottom sheet only once: the inflated layout, the RecyclerView with its
     * adapter over comments, and the drag behaviour. Any later call just shows the existing
     * dialog.
     */
    private void showCommentSheet() {
        if (commentDialog != null) {
            commentDialog.show();
            return;
        }

        View view = View.inflate(this, R.layout.dialog_bottomsheet, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.dialog_bottomsheet_iv_close);
        commentRecycler = (RecyclerView) view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_comment);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialog.dismiss();
            }
        });
        // The "write a comment" row opens the input with no anchor view, so the list doesn't
        // scroll. Position -1 marks that the text is not a reply to a row.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInput(null, false, null, -1);
            }
        });
        commentAdapter = new CommentDialogSingleAdapter(this);
        commentAdapter.setNewData(comments);
        commentRecycler.setHasFixedSize(true);
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentRecycler.setItemAnimator(new DefaultItemAnimator());
        commentAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // Binding the load-more listener to this RecyclerView is what makes scrolling to the
        // bottom call onLoadMoreRequested.
        commentAdapter.setOnLoadMoreListener(this, commentRecycler);
        commentRecycler.setAdapter(commentAdapter);
        commentDialog = new BottomSheetDialog(this, R.style.dialog);
        commentDialog.setContentView(view);
        commentDialog.setCanceledOnTouchOutside(true);
        // The behaviour is taken from the content view's parent, the sheet container that
        // BottomSheetDialog wraps around the content. That container only exists after
        // setContentView, so this line must come after it.
        final BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Setting the peek height to the full screen height makes even the collapsed state show
        // the whole sheet.
        sheetBehavior.setPeekHeight(getScreenHeight());
        // A sheet that reaches the hidden state is pulled back to collapsed rather than left
        // hidden. A sheet that starts settling after being dragged down to -0.28 or lower is
        // dismissed. For example, a release at -0.4 closes the dialog, while a release at -0.1
        // lets it settle back.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING && sheetOffset <= -0.28) {
                    commentDialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                sheetOffset = slideOffset;
            }

        });
    }

    /**
     * Height in pixels from the current display metrics, so the value changes with orientation.
     */
    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * Both dismisses and cancels the old input dialog, then clears the reference. This lets
     * showCommentInput build a new dialog whose send listener holds the current expand, headImg
     * and position values rather than those from an earlier tap.
     */
    private void dismissInputDialog() {
        if (commentInputDialog != null) {
            if (commentInputDialog.isShowing()) {
                commentInputDialog.dismiss();
            }
            commentInputDialog.cancel();
            commentInputDialog = null;
        }
    }


    /**
     * Scrolls the comment list vertically by the given pixels. If the sheet hasn't been built,
     * commentRecycler is null, and the resulting exception is caught and printed.
     */
    public void scrollCommentList(int scrollY) {
        try {
            commentRecycler.smoothScrollBy(0, scrollY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInputDialog() {
        commentInputDialog.show();
    }

    /**
     * When a row view is given, its top offset is stored and the list is scrolled by that amount,
     * which brings the tapped row to the top of the list. For example, a row with its top at 480
     * px scrolls the list by 480, and dismissing the input scrolls it back by -480.
     */
    private void showCommentInput(View view, final boolean expand, final String headImg, final int position) {
        dismissInputDialog();
        if (view != null) {
            savedScrollY = view.getTop();
            scrollCommentList(savedScrollY);
        }
        if (commentInputDialog == null) {
            commentInputDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            // The listener holds this call's arguments, so every send from this dialog uses the
            // expand flag, avatar and position of the tap that opened it.
            commentInputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String comment) {
                    submitComment(expand, headImg, position, comment);
                }

                @Override
                public void dismiss() {
                    scrollCommentList(-savedScrollY);
                }
            });
            /*发送评论的布局弹出框*/
        }
        showInputDialog();
    }

    private void submitComment(boolean expand, String headImg, int position, String comment) {
    }


    /**
     * Releases the player through the player manager whenever the activity stops, including when
     * another activity covers it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // On return to portrait, the action bar is hidden again, as in onCreate, before the
        // superclass handles the change.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
            getSupportActionBar().hide();

        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * When the player manager consumes the back press, nothing else happens. Otherwise progress
     * for currentVideoId is uploaded, using the player's duration and position, before the
     * activity closes.
     */
    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            Log.e("0000000OYU", "=========");
        } else
        {
            uploadStudyProgress(currentVideoId,videoPlayer.getDuration(),videoPlayer.getCurrentPosition());
            Log.e("0000000OYU1", "=========");

            super.onBackPressed();
        }
    }

    /**
     * A tap on a reply row opens the input anchored to that row, so the list scrolls it into view,
     * and passes the reply author's avatar and the row position.
     */
    @Override
    public void onReplyClick(View v, SecondLevelBean child, int position) {
        showCommentInput(v, true, child.getHeadImg(), position);
    }

    @Override
    public void onReplyLongClick(View v, SecondLevelBean child, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // At 30 or more comments the load-more footer is marked as ended. Below that, the next
        // page is requested.
        if (comments.size() >= maxComments) {
            commentAdapter.loadMoreEnd(false);
        } else {
            // The page number is raised before the request is sent; pinglunfailed lowers it again
            // if the request fails.
            commentPage++;
            new PinglunUIP(this, this).pinglun(courseId, String.valueOf(commentPage));
        }
    }
    /**
     * Fixed chapter entries that fill the strip until onCourseSuccess replaces its adapter.
     */
    List<ChapterItem> chapters;
    /**
     * Creates six entries with the same title.
     */
    private void initSampleChapters() {
        chapters = new ArrayList<>();
        ChapterItem chapter1 = new ChapterItem();
        chapter1.setTitle("第1节 “CPM精准管理模式");
        chapters.add(chapter1);
        ChapterItem chapter2 = new ChapterItem();
        chapter2.setTitle("第1节 “CPM精准管理模式");
        chapters.add(chapter2);
        ChapterItem chapter3 = new ChapterItem();
        chapter3.setTitle("第1节 “CPM精准管理模式");
        chapters.add(chapter3);
        ChapterItem chapter4 = new ChapterItem();
        chapter4.setTitle("第1节 “CPM精准管理模式");
        chapters.add(chapter4);
        ChapterItem chapter5 = new ChapterItem();
        chapter5.setTitle("第1节 “CPM精准管理模式");
        chapters.add(chapter5);
        ChapterItem chapter6 = new ChapterItem();
        chapter6.setTitle("第1节 “CPM精准管理模式");
        chapters.add(chapter6);
        // ArrayList.addAll copies its argument to an array before adding, so adding the list to
        // itself doubles it to twelve entries, the six repeated in order.
        chapters.addAll(chapters);
    }

    /**
     * Sizes the grid so each item gets a 200 dp column plus 4 dp of room. For example, 12 items at
     * density 2.0 make the grid 12 × 204 × 2 = 4896 px wide, with 400 px columns. The spacing of 5
     * is set in raw pixels, not dp.
     */
    private void initChapterGrid() {
        int chapterCount = chapters.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (chapterCount * (200 + 4) * density), LinearLayout.LayoutParams.MATCH_PARENT);
        chapterGrid.setLayoutParams(params);
        chapterGrid.setColumnWidth((int) (200 * density));
        chapterGrid.setHorizontalSpacing(5);
        chapterGrid.setStretchMode(GridView.NO_STRETCH);
        // The column count equals the item count, so every chapter sits in one horizontal row.
        // onCourseSuccess later swaps the adapter and resizes the grid to the loaded item count.
        chapterGrid.setNumColumns(chapterCount);

        ChapterAdapter adapter = new ChapterAdapter(this, chapters);
        chapterGrid.setAdapter(adapter);
    }

    /**
     * Adapter for the placeholder strip. Each call to getView inflates a new row and ignores
     * convertView.
     */
    public class ChapterAdapter extends BaseAdapter {
        Context context;
        List<ChapterItem> items;

        public ChapterAdapter(Context context, List<ChapterItem> items) {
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
        public View getView(int position, View convertView, ViewGroup arg2) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_two, null);
            final TextView city = (TextView) convertView.findViewById(R.id.tvCitytwo);
            city.setText(items.get(position).getTitle());
            return convertView;
        }

    }

    /**
     * Simple holder for a strip entry; only the title is read by the adapter.
     */
    public class ChapterItem {

        private String title;
        private String remark;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Called by the image preview when a picture is chosen. It moves the pager to that index
     * without animation and adds a listener that keeps currentPage and the "n/total" indicator in
     * step with later swipes.
     */
    @Override
    public void onImageSelected(int position) {
        currentPage = position;
        imagePager.setCurrentItem(currentPage, false);
        imagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
                pageIndicator.setText((currentPage+1) + "/" +imageUrls.size() );
            }
        });
    }

    /**
     * When the preview reports a change of picture, the last-record request for the current item
     * is sent.
     */
    @Override
    public void onImageChanged(int position) {
        recordPresenter.loadLastRecord(workId,currentItemId);
    }


    @Override
    public void onCourseRawResponse(final String course) {


    }

    /**
     * "0" while a video is set up (server types 0 and 1), "1" for pictures or text (types 2 and
     * 3), and null before any item loads. Only "0" leads to videoPlayer.release() in the grid
     * click handlers.
     */
    String itemType = null;

    /**
     * Fills the header from the course's data object and sets up every itemInfo entry whose
     * selected flag is true. It then rebuilds the related-course grid and replaces the placeholder
     * strip with the course's items. If several entries are selected, each one reconfigures the
     * same views and the last one decides what is shown.
     */
    @Override
    public void onCourseSuccess(final String course) {
        currentPage = 0;
        // The data field is read as a string and parsed again into its own object.
        JSONObject jsonObject = JSON.parseObject(String.valueOf(JSON.parseObject(course).getString("data")));
        watchNumber.setText(""+jsonObject.getIntValue("watcherNum"));
        teacherName.setText(jsonObject.getString("teacher"));
        // A missing or empty title clears the location text instead of showing a stale value from
        // the previous course.
        if(jsonObject.getString("teacherTilte")!=null&&!jsonObject.getString("teacherTilte").equals("")){
            teacherLocation.setText(""+jsonObject.getString("teacherTilte"));
        }else {
            teacherLocation.setText("");
        }
        Glide.with(this).load(jsonObject.getString("avatar")).transition(DrawableTransitionOptions.withCrossFade()).into(teacherAvatar);
        introText.setText(jsonObject.getString("introduction"));

        videoPlayer.setPlayerType(111);
        com.alibaba.fastjson.JSONArray itemInfoArray =com.alibaba.fastjson.JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("itemInfo")));
        com.alibaba.fastjson.JSONArray likeCourseArray =com.alibaba.fastjson.JSONArray.parseArray(String.valueOf( jsonObject.getJSONArray("likeCourse")));
        // The index i is used against the fastjson array and also against the Gson bean lists.
        // Both come from the same itemInfo array, so i refers to the same entry in each.
        for (int i = 0; i < itemInfoArray.size(); i++) {
            JSONObject jsonObject1 = (JSONObject) itemInfoArray.get(i);
            if (jsonObject1.containsKey("selected") && jsonObject1.getBooleanValue("selected"))
            {
                // Types "0" and "1" both play in the video player.
                if((jsonObject1.getString("itemType")).equals("0")||(jsonObject1.getString("itemType")).equals("1"))
                {
                  CoursedetailBean coursedetailBean = new Gson().fromJson(course, CoursedetailBean.class);

                    String fileName = "" + coursedetailBean.getData().getItemInfo().get(i).getContent();
                    // This local id shadows the itemId field. The player and controller listeners
                    // below hold it, so their uploads always refer to this video even after
                    // currentVideoId changes.
                    String itemId = "" + coursedetailBean.getData().getItemInfo().get(i).getItemId();
                    currentVideoId = ""+coursedetailBean.getData().getItemInfo().get(i).getItemId();
                    videoPlayer.setVisibility(View.VISIBLE);
                    pagerContainer.setVisibility(View.GONE);

                    picScroll.setVisibility(View.GONE);
                    photoView.setVisibility(View.GONE);
                    itemType = "0";
                    titleText.setText(coursedetailBean.getData().getItemInfo().get(i).getItemName());
                    videoPlayer.setUp(fileName, null);

                    // Enables continueFromLastPosition(true) on the player. onItemSuccess does not
                    // set this for items tapped in the strip.
                    videoPlayer.continueFromLastPosition(true);
                    TxVideoPlayerController controller = new TxVideoPlayerController(CollegeVideoActivity.this,this);
                    controller.setTitle("");
                    controller.setLenght(98000);
                    Glide.with(CollegeVideoActivity.this)
                            .load(coursedetailBean.getData().getImage()).transition(DrawableTransitionOptions.withCrossFade())
                            .into(controller.imageView());
                    videoPlayer.setController(controller);
                    // Pausing uploads the current position. Completion uploads the duration as the
                    // studied time, so a 95,000 ms video reports itemTime 95 and studyTime 95.
                    videoPlayer.setVideoStateListener(new NiceVideoPlayer.OnVideoStateListener() {
                        @Override
                        public void onPause() {
                            Log.e("GGGGGGGGGTIOP","=============");
                            uploadStudyProgress(itemId,videoPlayer.getDuration(),videoPlayer.getCurrentPosition());
                        }

                        @Override
                        public void onComplete() {
                            Log.e("GGGGGGGGGTIOP1","=============");
                            uploadStudyProgress(itemId,videoPlayer.getDuration(),videoPlayer.getDuration());
                        }
                    });
                    // The controller's leave event uploads the position reached, just as a pause
                    // does.
                    controller.setVideoStateListener(new TxVideoPlayerController.OnControllerStateListener() {
                        @Override
                        public void onLeave() {
                            uploadStudyProgress(itemId, videoPlayer.getDuration(), videoPlayer.getCurrentPosition());
                            Log.e("GGGGGGGGGTIOP2", "=============");
                        }
                    });


                }
                else if((jsonObject1.getString("itemType")).equals("2")){
                    // A picture set sends the start record as soon as it opens. The last record is
                    // sent only when the final page is reached.
                    currentItemId = jsonObject1.getString("itemId");
                    recordPresenter.loadStartRecord(workId,currentItemId);
                    CourseItemPictures pictures = new Gson().fromJson(course, CourseItemPictures.class);
                    videoPlayer.setVisibility(View.GONE);
                    pagerContainer.setVisibility(View.VISIBLE);
                    backButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    picScroll.setVisibility(View.GONE);
                    photoView.setVisibility(View.GONE);
                    titleText.setText(pictures.getData().getItemInfo().get(i).getItemName());
                    // After these clears, imageUrls is replaced by the list parsed from the
                    // response, while itemContentList gets a separate copy. Changes to one list
                    // don't affect the other.
                    imageUrls.clear();
                    itemContentList.clear();
                    imageUrls= pictures.getData().getItemInfo().get(i).getContent();
                    itemContentList= new ArrayList<>(pictures.getData().getItemInfo().get(i).getContent());
                    // The indicator starts at "1/N" because currentPage was reset to 0 at the top
                    // of the method.
                    pageIndicator.setText("1" + "/" +imageUrls.size() );
                    imageAdapter = new MyImageAdapter(imageUrls,this);
                    imagePager.setAdapter(imageAdapter);
                    imageAdapter.notifyDataSetChanged();
                    itemType = "1";


                    imagePager.setCurrentItem(currentPage, false);
                    // The previous page listener is removed first, so only one listener updates
                    // the indicator and sends records.
                    if (pageListener != null) {
                        imagePager.removeOnPageChangeListener(pageListener);
                    }
                    imagePager.addOnPageChangeListener(pageListener = new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            currentPage = position;
                            pageIndicator.setText((currentPage+1) + "/" +imageUrls.size() );
                            // Reaching the last page triggers the last record. For example, with 5
                            // pictures, selecting index 4 shows "5/5" and sends the request.
                            if(currentPage==imageUrls.size()-1){
                                recordPresenter.loadLastRecord(workId,currentItemId);
                            }
                        }
                    });
                }
                else if((jsonObject1.getString("itemType")).equals("3")){
                    // Text is visible all at once, so the start and last records are both sent
                    // immediately.
                    currentItemId = jsonObject1.getString("itemId");
                    recordPresenter.loadStartRecord(workId,currentItemId);
                    recordPresenter.loadLastRecord(workId,currentItemId);
                    CoursedetailBean coursedetailBean = new Gson().fromJson(course, CoursedetailBean.class);

                    videoPlayer.setVisibility(View.GONE);
                    pagerContainer.setVisibility(View.GONE);
                    picScroll.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.VISIBLE);
                    titleText.setText(coursedetailBean.getData().getItemInfo().get(i).getItemName());
                    itemType = "1";
                    // Html.fromHtml turns the content into styled text, String.valueOf flattens it
                    // to plain text, and that text is drawn at size 12 into a bitmap for the
                    // zoomable view.
                    Bitmap bitmap = createTextBitmap(String.valueOf(Html.fromHtml(""+coursedetailBean.getData().getItemInfo().get(i).getContent())), 12);
                    // The same bitmap is kept as fullDrawable so fullPicButton can show it full
                    // screen.
                    fullDrawable =  new BitmapDrawable(bitmap);
                    photoView.setImageBitmap(bitmap);
                }
            }
        }
        // Rebuilds the related-course list from the likeCourse array on every course load, copying
        // id, image, name, price and tips into beans.
        likeCourses.clear();
        for (int i = 0; i < likeCourseArray.size(); i++) {
            JSONObject course1 = JSON.parseObject(String.valueOf(likeCourseArray.get(i)));
            String image = course1.getString("image");
             int price = course1.getIntValue("price");
            String name = course1.getString("name");
            String fid = course1.getString("id");
            String tips = course1.getString("tips");

            CoursedetailBean.DataBean.LikeCourseBean likeCourseBean = new CoursedetailBean.DataBean.LikeCourseBean();

            likeCourseBean.setId(fid);

            likeCourseBean.setImage(image);

            likeCourseBean.setName(name);
            likeCourseBean.setPrice(price);
            likeCourseBean.setTips(tips);
            likeCourses.add(likeCourseBean);
        }
        LikeCourseAdapter likeCourseAdapter = new LikeCourseAdapter(CollegeVideoActivity.this, likeCourses);
        likeGrid.setAdapter(likeCourseAdapter);
        // Choosing a related course loads that course with an empty item id. It also resets
        // comment paging to page 1, clears the loaded comments so the open sheet empties, and
        // requests the new course's first page.
        likeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // videoPlayer.release() is called only when the item on screen is a video, before
                // another course is requested.
                if("0".equals(itemType)){
                    videoPlayer.release();
                }
                String phone = coreManager.getSelf().getTelephone();
                String substring = phone.substring(2, coreManager.getSelf().getTelephone().length());

                    courseId = likeCourses.get(position).getId();
                    coursePresenter.submitCourseSelection(workId, courseId,"");
                    commentPage = 1;
                    comments.clear();
                    if (commentAdapter != null) {
                        commentAdapter.notifyDataSetChanged();
                    }
                    new PinglunUIP(CollegeVideoActivity.this, CollegeVideoActivity.this).pinglun(courseId, String.valueOf(commentPage));

            }
        });
        likeCourseAdapter.notifyDataSetChanged();
        // Swaps the placeholder strip for the course's own items and resizes it with the same 204
        // dp per item rule used in initChapterGrid.
        VideoGridAdapter adapter = new VideoGridAdapter(CollegeVideoActivity.this, itemInfoArray);
        chapterGrid.setAdapter(adapter);
        float density = getResources().getDisplayMetrics().density;
        chapterGrid.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (itemInfoArray.size() * (200 + 4) * density), LinearLayout.LayoutParams.MATCH_PARENT));
        chapterGrid.setNumColumns(itemInfoArray.size());
        // Both grid listeners read the item type at click time.
        chapterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if("0".equals(itemType)){
                    videoPlayer.release();
                }
                String phone = coreManager.getSelf().getTelephone();

                String substring = phone.substring(2, coreManager.getSelf().getTelephone().length());
                // The tapped entry's itemId is sent to loadCourseItem, whose answer goes to
                // onItemSuccess. The title is changed at once, before the answer arrives.
                JSONObject jsonObject1 = JSON.parseObject(String.valueOf(itemInfoArray.get(position)));
                String itemId = jsonObject1.getString("itemId");
                String itemName = jsonObject1.getString("itemName");


                    coursePresenter.loadCourseItem(workId, itemId);
                titleText.setText(itemName);

            }
        });
        adapter.notifyDataSetChanged();
    }

    // 将文字内容绘制成白底黑字的位图
    public static Bitmap createTextBitmap(String text, float textSize) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
        int width = 450;
        StaticLayout staticLayout = new StaticLayout(text, textPaint,
                width, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, true);
        Bitmap bitmap = Bitmap.createBitmap(staticLayout.getWidth() + 20,
                staticLayout.getHeight() + 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(10, 10);
        canvas.drawColor(Color.WHITE);
        staticLayout.draw(canvas);
        return bitmap;
    }
    /**
     * Id of the picture or text item that the start and last record requests refer to.
     * onItemSuccess sets it for every item.
     */
    private String currentItemId;
    /**
     * Kept so the next picture setup can remove this listener before adding its own.
     */
    private ViewPager.OnPageChangeListener pageListener;
    /**
     * Adapter over the raw itemInfo array. Each row re-parses its entry to read itemName and pic,
     * and hides the third text field.
     */
    public class VideoGridAdapter extends BaseAdapter {

        Context context;
        com.alibaba.fastjson.JSONArray items;

        public VideoGridAdapter(Context context, com.alibaba.fastjson.JSONArray items) {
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);
            ImageView imgVideo = (ImageView) view.findViewById(R.id.img_video);
            TextView txtVideoName = (TextView) view.findViewById(R.id.txt_video_name);
            TextView course_price = (TextView) view.findViewById(R.id.txt_video_teacher);

            JSONObject jsonObject = JSON.parseObject(String.valueOf(items.get(position)));
            String itemName = jsonObject.getString("itemName");
            String pic = jsonObject.getString("pic");
            Glide.with(CollegeVideoActivity.this.getBaseContext()).load(pic).into(imgVideo);
            txtVideoName.setText(itemName);
            course_price.setVisibility(View.GONE);


            return view;
        }

    }

    /**
     * Adapter over the related-course beans. The tips text goes into the third text field, which
     * VideoGridAdapter hides.
     */
    public class LikeCourseAdapter extends BaseAdapter {

        Context context;
        List<CoursedetailBean.DataBean.LikeCourseBean> items;

        public LikeCourseAdapter(Context context, List<CoursedetailBean.DataBean.LikeCourseBean> items) {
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);
            ImageView imgVideo = (ImageView) view.findViewById(R.id.img_video);
            TextView txtVideoName = (TextView) view.findViewById(R.id.txt_video_name);
            TextView course_price = (TextView) view.findViewById(R.id.txt_video_teacher);

            CoursedetailBean.DataBean.LikeCourseBean course = items.get(position);
            String url = course.getImage();
            Glide.with(CollegeVideoActivity.this.getBaseContext()).load(url).into(imgVideo);
            txtVideoName.setText(course.getName());
            course_price.setText(course.getTips());

            return view;
        }

    }
    /**
     * Converts milliseconds to whole seconds by integer division, so 95,400 ms is sent as 95, and
     * sends the result as a GET with itemId and userId. A response is only logged; a network error
     * shows a toast.
     */
    private void uploadStudyProgress(String itemId,long duration,long  startTime) {
        Map<String, String> params = new HashMap<>();

        params.put("itemId", itemId);
        params.put("userId", workId);
        params.put("itemTime", duration/1000 + "");
        params.put("studyTime", startTime/1000 + "");
        HttpUtils.get().url(ServerAddress.studyRecordUrl).params(params).build().execute(new BaseCallback<String>(String.class) {

            @Override
            public void onResponse(ObjectResult<String> response) {
                Log.e("VideoDetailActivity","VideoDetailActivity发送视频学习记录=========" + response);

            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtil.showErrorNet(CollegeVideoActivity.this);

            }
        });
    }




    @Override
    public void onItemRawResponse(String item) {

    }
    /**
     * Sets up an item chosen from the strip, from that item's own JSON. Types are handled as in
     * onCourseSuccess, with these differences: the video gets no cover image and no resume from
     * the last position, and the picture adapter is reused through setData when it already exists.
     */
    @Override
    public void onItemSuccess(JSONObject jsonObject1, String itemId) {

        currentPage = 0;
        String type = jsonObject1.getString("itemType");
        // Both ids take the tapped item's id whatever its type, so a later back press uploads
        // progress for this item even if it isn't a video.
        currentVideoId = itemId;
        currentItemId = itemId;
        videoPlayer.setPlayerType(111);
        if((type).equals("0")||(type).equals("1"))
        {
            String fileName = String.valueOf(jsonObject1.getString("content"));

            videoPlayer.setVisibility(View.VISIBLE);
            pagerContainer.setVisibility(View.GONE);

            picScroll.setVisibility(View.GONE);
            photoView.setVisibility(View.GONE);
            itemType = "0";
            videoPlayer.setUp(fileName, null);
            TxVideoPlayerController controller = new TxVideoPlayerController(CollegeVideoActivity.this,this);
            controller.setTitle("");
            controller.setLenght(98000);
            // The listeners hold the method's itemId parameter, so their uploads stay tied to this
            // item.
            videoPlayer.setVideoStateListener(new NiceVideoPlayer.OnVideoStateListener() {
                @Override
                public void onPause() {
                    uploadStudyProgress(itemId,videoPlayer.getDuration(),videoPlayer.getCurrentPosition());

                }

                @Override
                public void onComplete() {
                    uploadStudyProgress(itemId,videoPlayer.getDuration(),videoPlayer.getDuration());
                }
            });
            controller.setVideoStateListener(new TxVideoPlayerController.OnControllerStateListener() {
                @Override
                public void onLeave() {
                    uploadStudyProgress(itemId,videoPlayer.getDuration(),videoPlayer.getCurrentPosition());

                }

            });
            videoPlayer.setController(controller);
        }
        else if((type).equals("2")){
            recordPresenter.loadStartRecord(workId,currentItemId);
            imageUrls.clear();
            itemContentList.clear();
            // Each entry of the content array is turned into a string and added to both lists,
            // which are cleared first, so they end up with the same URLs in the same order.
            JSONArray contents = com.alibaba.fastjson.JSONArray.parseArray(String.valueOf(jsonObject1.getJSONArray("content")));
            for (int i = 0; i <contents.size() ; i++) {
                String content = String.valueOf(contents.get(i));
                imageUrls.add(content);
                itemContentList.add(content);
            }
            pageIndicator.setText("1" + "/" +imageUrls.size() );
            videoPlayer.setVisibility(View.GONE);
            pagerContainer.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            picScroll.setVisibility(View.GONE);
            photoView.setVisibility(View.GONE);
            // The first picture item creates the pager adapter; later ones hand the refilled
            // imageUrls list to the existing adapter.
            if (imageAdapter == null) {
                imageAdapter = new MyImageAdapter(imageUrls, this);
                imagePager.setAdapter(imageAdapter);
            } else {
                imageAdapter.setData(imageUrls);
            }
            imageAdapter.notifyDataSetChanged();
            itemType = "1";


            imagePager.setCurrentItem(currentPage, false);
            if (pageListener != null) {
                imagePager.removeOnPageChangeListener(pageListener);
            }
            imagePager.addOnPageChangeListener(pageListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    currentPage = position;
                    pageIndicator.setText((currentPage+1) + "/" +imageUrls.size() );
                    if(currentPage==imageUrls.size()-1){
                        recordPresenter.loadLastRecord(workId,currentItemId);
                    }
                }
            });
        }
        else if((type).equals("3")){
            // As in onCourseSuccess, text items send both records at once.
            recordPresenter.loadStartRecord(workId,currentItemId);
            recordPresenter.loadLastRecord(workId,currentItemId);
            String content = String.valueOf(jsonObject1.getString("content"));
            videoPlayer.setVisibility(View.GONE);
            pagerContainer.setVisibility(View.GONE);
            picScroll.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.VISIBLE);
            itemType = "1";
            Bitmap bitmap = createTextBitmap(String.valueOf(Html.fromHtml(""+content)), 12);
            fullDrawable =  new BitmapDrawable(bitmap);

            photoView.setImageBitmap(bitmap);
        }
    }

    /**
     * Item errors and failures are not handled here; the views keep showing the last item that
     * loaded.
     */
    @Override
    public void onItemError(String error) {

    }

    @Override
    public void onItemFailed() {

    }

    @Override
    public void pinglunsendInfo(String result) {

    }

    @Override
    public void onRefreshRequested() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onPreviewClick(View view, int position) {

    }


    /**
     * Cancels any tasks still pending in the task manager and drops the comment adapter reference
     * once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (httpTaskManager != null) {
            httpTaskManager.cancelAll();
            httpTaskManager = null;
        }
        commentAdapter = null;
    }


    /**
     * Course errors and failures are not handled here; the screen keeps whatever the last
     * successful course set.
     */
    @Override
    public void onCourseError(String error) {

    }

    @Override
    public void onCourseFailed() {

    }

}
