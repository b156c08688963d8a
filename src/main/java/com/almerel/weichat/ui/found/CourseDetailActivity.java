/*
 * Shows one course's detail screen. onCreate reads the course code from the launching intent and
 * inflates the layout. initViews then wires the pull-to-refresh and scroll effects for the header
 * image, toolbar and tab bars, and loadCourseInfo fetches the course from the server. Only when
 * that reply arrives are the three pages (details, catalog, comments) built and put in the
 * ViewPager, along with two tab strips bound to the same pager: one inline in the scroll content
 * and one pinned under the toolbar. The bottom comment, thumb, collect and pay buttons act through
 * onClick. The comment send, thumb and collect actions post to the server and update the screen
 * from the reply.
 */
package com.almerel.weichat.ui.found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.evmevio.weichat.R;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.ServerAddress;
import com.pelveno.lqz.adapter.ComFragmentAdapter;
import com.pelveno.lqz.bean.CommentResult;
import com.pelveno.lqz.bean.CourseInfo;
import com.pelveno.lqz.bean.User;
import com.pelveno.lqz.fragment.ArticleFragment;
import com.pelveno.lqz.fragment.DynamictwoFragment;
import com.pelveno.lqz.fragment.PingLunFragment;
import com.pelveno.lqz.helper.DialogHelper;
import com.pelveno.lqz.ui.base.CoreManager;
import com.pelveno.lqz.util.ColorFlipPagerTitleView;
import com.pelveno.lqz.util.CommentDialog;
import com.pelveno.lqz.util.GlideUtils;
import com.pelveno.lqz.util.JudgeNestedScrollView;
import com.pelveno.lqz.util.ScreenUtils;
import com.pelveno.lqz.util.SetStatusbarUtil;
import com.pelveno.lqz.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Handles its own bottom-bar buttons through onClick. The back arrow gets a separate listener that
 * only finishes the activity.
 */
public class CourseDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * 课程编码
     */
    public static final String CHANNEL_CODE = "channelCode";
    public static final String TAG = "CourseDetailActivity";
    ImageView headerImage;


    SmartRefreshLayout refreshLayout;
    Toolbar toolbar;
    ImageView backButton;
    TextView usernameText;
    ViewPager viewPager;
    JudgeNestedScrollView scrollView;
    ButtonBarLayout buttonBarLayout;

    MagicIndicator magicIndicator;

    MagicIndicator magicIndicatorTitle;

    ImageView commentButton;
    ImageView thumbButton;
    ImageView collectButton;

    TextView payButton;

    /**
     * Set from the toolbar's measured height in adjustViewPagerHeight, which runs after layout.
     * Until then it is 0, so the pinned tab strip stays hidden unless the inline strip is above
     * the screen top.
     */
    int toolbarHeight = 0;
    /**
     * 记录最后更新动画的位移
     */
    private int scrollOffset = 0;
    /**
     * How far scrolling has pushed the header up, kept between 0 and hT. It is subtracted from
     * scrollOffset so the header's translation combines the pull-down drag with the scroll.
     */
    private int tempTranslation = 0;
    /**
     * Tab order must match the fragment order in setupFragments: index 0 details, 1 catalog, 2
     * comments. onClick and showCommentDialog jump to pages 1 and 2 by these positions.
     */
    private String[] titles = {"详情", "目录", "评价"};
    private Gson gson = new Gson();
    private List<String> titleList = Arrays.asList(titles);
    /**
     * Filled in setupFragments after the course info reply and handed to ComFragmentAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CourseInfo courseInfo;
    /**
     * Stays null if the intent lacks the extra. It is sent as courseId by loadCourseInfo,
     * toggleThumb and toggleCollect.
     */
    protected String courseCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Must be read before loadCourseInfo runs, because that request sends it as courseId.
            courseCode = getIntent().getStringExtra(CHANNEL_CODE);
        }
        // preInit runs before the layout exists, while initData runs after setContentView, so
        // findViewById in initViews can find the views.
        preInit();
        setContentView(getLayoutId());
        initData(savedInstanceState);
        // The request is asynchronous, so the pager stays empty until its reply arrives.
        loadCourseInfo();
    }

    public void preInit() {
    }

    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    public void initData(Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {

        backButton = findViewById(R.id.iv_back);
        headerImage = findViewById(R.id.iv_header);
        usernameText = findViewById(R.id.toolbar_username);
        refreshLayout = findViewById(R.id.refreshLayout);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.view_pager);
        scrollView = findViewById(R.id.scrollView);
        buttonBarLayout = findViewById(R.id.buttonBarLayout);
        magicIndicator = findViewById(R.id.magic_indicator);
        magicIndicatorTitle = findViewById(R.id.magic_indicator_title);

        commentButton = findViewById(R.id.course_pinglun);
        commentButton.setOnClickListener(this);
        thumbButton = findViewById(R.id.course_thumb);
        thumbButton.setOnClickListener(this);
        collectButton = findViewById(R.id.course_collect);
        collectButton.setOnClickListener(this);

        payButton = findViewById(R.id.course_pay);
        payButton.setOnClickListener(this);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Makes the status bar transparent and pads the toolbar so it is laid out below the status
        // bar area.
        SetStatusbarUtil.setTransparent(this);
        SetStatusbarUtil.setToolbarPadding(this, toolbar);
        // While the refresh header is dragged or released, moves the header image and fades the
        // toolbar.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader refreshLayout, float percent, int offset, int headerHeight, int maxDragHeight) {
                // The image moves half the drag distance. For example, a 200px pull gives
                // scrollOffset 100, and with tempTranslation 0 the header's translationY is 100.
                scrollOffset = offset / 2;
                headerImage.setTranslationY(scrollOffset - tempTranslation);
                //头部渐隐渐现效果
                toolbar.setAlpha(1 - Math.min(percent, 1));

            }

            @Override
            public void onHeaderReleasing(RefreshHeader refreshLayout, float percent, int offset, int headerHeight, int maxDragHeight) {
                scrollOffset = offset / 2;

                headerImage.setTranslationY(scrollOffset - tempTranslation);

                //头部渐隐渐现效果
                toolbar.setAlpha(1 - Math.min(percent, 1));

            }
        });

        // Posted so it runs after the first layout pass, when the toolbar and indicator heights
        // used in adjustViewPagerHeight are measured rather than 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                adjustViewPagerHeight();
            }
        });
        // On each scroll, switches between the inline and pinned tab strips and fades in the
        // toolbar over the first hT pixels.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;//log scrollY
            // Scroll distance over which the header moves and the toolbar fades in: 170dp
            // converted to pixels.
            int hT = DensityUtil.dp2px(170);//max translation for image
            int rgb = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00FFFFFF;//由于alpha位是高8位，所以去掉高8位，这样和alpha值|操作就可以得到需要的颜色了
            int[] location = new int[2];

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fills location with the inline tab strip's on-screen x and y. Only y is used.
                magicIndicator.getLocationOnScreen(location);

                // Once the inline strip's top passes under the toolbar bottom, the pinned copy is
                // shown and setNeedScroll(false) is passed to the scroll view. Scrolling back
                // reverses both.
                if (location[1] < toolbarHeight) {
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(false);
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }

                // Effects update only while the previous position was under hT. A fast scroll past
                // hT still lands at the full value because scrollY is clamped to hT first.
                if (lastScrollY < hT) {
                    // The clamp makes the conditional below just yield scrollY.
                    scrollY = Math.min(hT, scrollY);
                    tempTranslation = scrollY > hT ? hT : scrollY;
                    // Worked example with hT = 510px: scrollY 255 gives tempTranslation 255,
                    // buttonBarLayout alpha 0.5, and toolbar alpha byte 255*255/510 = 127.
                    buttonBarLayout.setAlpha(1f * tempTranslation / hT);
                    // Arithmetic binds before the shift, and the shift before the OR, so this is
                    // (alpha byte << 24) | rgb.
                    toolbar.setBackgroundColor(255 * tempTranslation / hT << 24 | rgb);
                    headerImage.setTranslationY(scrollOffset - tempTranslation);
                }
                // Back arrow is white only at the very top, over the header image. Any scrolled
                // position shows the black one.
                if (scrollY == 0) {
                    backButton.setImageResource(R.drawable.back_white);
                } else {
                    backButton.setImageResource(R.drawable.back_black);
                }
                // Stores the clamped value when the branch above ran, so it is at most hT in that
                // case.
                lastScrollY = scrollY;

            }
        });


        // Toolbar and title bar start fully transparent so the header image shows through until
        // the user scrolls.
        buttonBarLayout.setAlpha(0);
        toolbar.setBackgroundColor(0);


    }

    /**
     * Requests the course by courseCode and the signed-in user's workId, or an empty workId when
     * requireSelf gives null. On success it fills the header, sets the button states, then builds
     * the pages.
     */
    public void loadCourseInfo() {
        User user = CoreManager.requireSelf(this);
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseCode);
        params.put("workId", user == null ? "" : user.getWorkId());

        HttpUtils.get().url(ServerAddress.COURSE_INFO).params(params).build()
                .execute(new BaseCallback<CourseInfo>(CourseInfo.class) {
                    @Override
                    public void onResponse(ObjectResult<CourseInfo> response) {
                        // Kept in a field because setupFragments, the pay button and the comment
                        // dialog read it later.
                        courseInfo = response.getData();

                        GlideUtils.load(CourseDetailActivity.this, response.getData().getImage(), headerImage);
                        usernameText.setText(response.getData().getName());
                        if (courseInfo.isCanWatch()) {
                            // The text changes only when the course can be watched. Otherwise the
                            // layout's text stays.
                            payButton.setText("立即观看");
                        }
                        // Collect and thumb icons reflect the server's state for this user.
                        if (courseInfo.isIsCollect()) {
                            collectButton.setImageResource(R.mipmap.collect_full);
                        } else {
                            collectButton.setImageResource(R.mipmap.collect);
                        }
                        if (courseInfo.isIsThumb()) {
                            thumbButton.setImageResource(R.mipmap.thumb_full);
                        } else {
                            thumbButton.setImageResource(R.mipmap.thumb);
                        }


                        // Pages are built here because the detail and catalog fragments need the
                        // loaded courseInfo.
                        setupFragments();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure only a toast is shown. No pages are built, and courseInfo
                        // stays null.
                        ToastUtil.showNetError(CourseDetailActivity.this);
                    }
                });

    }

    /**
     * Sizes the pager to fill the screen below the pinned tab strip. For example, screen 1920,
     * toolbar 200 and indicator 120 give a pager height of 1601.
     */
    private void adjustViewPagerHeight() {
        toolbarHeight = toolbar.getHeight();
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        lp.height = ScreenUtils.getScreenHeight(getApplicationContext()) - toolbarHeight - magicIndicator.getHeight() + 1;
        viewPager.setLayoutParams(lp);
    }


    /**
     * The details page gets the whole course as JSON. The catalog gets the code, cover image and
     * canWatch flag. The comments page gets only the code.
     */
    private void setupFragments() {
        DynamictwoFragment dynamicFragment = new DynamictwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseInfo", gson.toJson(this.courseInfo));
        dynamicFragment.setArguments(bundle);
        fragments.add(dynamicFragment);

        ArticleFragment articleFragment = new ArticleFragment();

        Bundle bundle2 = new Bundle();
        bundle2.putString("channelCode", courseCode);
        bundle2.putString("itemImg", courseInfo.getImage());
        bundle2.putBoolean("canWatch", this.courseInfo.isCanWatch());
        articleFragment.setArguments(bundle2);
        fragments.add(articleFragment);

        PingLunFragment pingLunFragment = new PingLunFragment();

        Bundle pinglunBundle = new Bundle();
        pinglunBundle.putString("channelCode", courseCode);
        pingLunFragment.setArguments(pinglunBundle);
        fragments.add(pingLunFragment);

        setupViewPager();
    }

    private void setupViewPager() {
        ComFragmentAdapter adapter = new ComFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 10 is above the 3 pages, so all pages stay attached when switching tabs.
        viewPager.setOffscreenPageLimit(10);
        /*1. 设置MagicIndicator，监听ViewPager的状态。2. 关联MagicIndicator和ViewPager*/

        setupTopIndicator();

        setupTitleIndicator();
    }


    /**
     * Builds the inline tab strip. Adjust mode spreads the three titles evenly, and normal and
     * selected colors are equal, so only the line marks the current tab.
     */
    private void setupTopIndicator() {
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        // In adjust mode the titles share the width equally, so the scroll pivot has little effect
        // with three tabs.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setScrollPivotX(0.65f);
        CommonNavigatorAdapter mCommonNavigatorAdapter =
                new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titleList comes from a fixed array, so this returns 3.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setNormalColor(
                        ContextCompat.getColor(CourseDetailActivity.this, R.color.mainBlack));
                colorTransitionPagerTitleView.setSelectedColor(
                        ContextCompat.getColor(CourseDetailActivity.this, R.color.mainBlack));
                colorTransitionPagerTitleView.setTextSize(16);
                //点击切换tab+对应的viewPager
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false switches pages without the slide animation.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));//线高
                indicator.setLineWidth(UIUtil.dip2px(context, 20));//线长
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));//圆角
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(CourseDetailActivity.this, R.color.color_1296DB));
                return indicator;
            }
        };
        //设置适配器
        mCommonNavigator.setAdapter(mCommonNavigatorAdapter);
        //1. 设置MagicIndicator，监听ViewPager的状态。
        magicIndicator.setNavigator(mCommonNavigator);

        //2. 关联MagicIndicator和ViewPager
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Builds the pinned copy of the tab strip with the same settings. Because both strips are
     * bound to one pager, they show the same selection.
     */
    private void setupTitleIndicator() {
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setScrollPivotX(0.65f);
        CommonNavigatorAdapter mCommonNavigatorAdapter =
                new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setNormalColor(
                        ContextCompat.getColor(CourseDetailActivity.this, R.color.mainBlack));
                colorTransitionPagerTitleView.setSelectedColor(
                        ContextCompat.getColor(CourseDetailActivity.this, R.color.mainBlack));

                colorTransitionPagerTitleView.setTextSize(16);
                //点击切换tab+对应的viewPager
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));//线高
                indicator.setLineWidth(UIUtil.dip2px(context, 20));//线长
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));//圆角
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(CourseDetailActivity.this, R.color.color_1296DB));
                return indicator;
            }
        };
        //设置适配器
        mCommonNavigator.setAdapter(mCommonNavigatorAdapter);
        //1. 设置MagicIndicator，监听ViewPager的状态。
        magicIndicatorTitle.setNavigator(mCommonNavigator);

        //2. 关联MagicIndicator和ViewPager
        ViewPagerHelper.bind(magicIndicatorTitle, viewPager);
    }

    @Override
    public void onClick(View view) {
        // Clicks on the back arrow never reach here because it has its own listener.
        switch (view.getId()) {
            case R.id.course_collect:
                toggleCollect();
                break;
            case R.id.course_pay:
                // course info may not be loaded yet
                if (courseInfo != null && courseInfo.isCanWatch()) {
                    // Page 1 is the catalog. Nothing happens before the course loads or when it
                    // cannot be watched.
                    viewPager.setCurrentItem(1, false);
                }
                break;
            case R.id.course_pinglun:
                showCommentDialog();
                break;
            case R.id.course_thumb:
                toggleThumb();
                break;
        }
    }

    /**
     * Switches to the comments page, then opens the input dialog. Sending posts the text for the
     * loaded course's id.
     */
    private void showCommentDialog() {
        viewPager.setCurrentItem(2, false);
        new CommentDialog("优质评论将会被优先展示", new CommentDialog.OnSendListener() {
            @Override
            public void onSend(String content) {
                // The request needs courseInfo's id, which is null until loadCourseInfo succeeds,
                // so a send before then does nothing.
                if (CourseDetailActivity.this.courseInfo == null) {
                    return;
                }
                // Uses the application instance rather than the activity to look up the current
                // user.
                User user = CoreManager.requireSelf(MyApplication.getInstance());

                Map<String, String> params = new HashMap<>();
                params.put("courseId", CourseDetailActivity.this.courseInfo.getId());
                params.put("pid", "-1");
                params.put("content", content);
                params.put("workId", user == null ? "" : user.getWorkId());

                // The progress dialog is dismissed on both success and error.
                DialogHelper.showDefaulteMessageProgressDialog(CourseDetailActivity.this);
                HttpUtils.get().url(ServerAddress.COMMENT_ADD).params(params).build()
                        .execute(new BaseCallback<CommentResult>(CommentResult.class) {
                            @Override
                            public void onResponse(ObjectResult<CommentResult> response) {
                                DialogHelper.dismissProgressDialog();
                                // Only result code 1 sends the local broadcast with this action,
                                // which reaches receivers registered for it in this process. Other
                                // codes just close the progress dialog.
                                if (response.getResultCode() == 1) {
                                    Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                                    LocalBroadcastManager.getInstance(CourseDetailActivity.this).sendBroadcast(intent);
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                DialogHelper.dismissProgressDialog();
                            }
                        });
            }
        }).show(getSupportFragmentManager(), "comment");
    }


    /**
     * Posts a thumb toggle for courseCode and sets the icon from the reply's "code": 1 gives a
     * filled thumb, 2 an empty one, and any other value shows a busy toast.
     */
    private void toggleThumb() {
        User user = CoreManager.requireSelf(this);
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseCode);
        params.put("workId", user == null ? "" : user.getWorkId());
        // Uses a raw OkHttp callback, so failures and unreadable bodies are ignored and the icon
        // keeps its state.
        HttpUtils.get().url(ServerAddress.THUMB).params(params).build().execute(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Bodies are read only for HTTP 200. Other statuses leave the icon unchanged.
                if (response.code() == 200) {
                    try {
                        // The body is read here on the callback thread. getIntValue returns 0 when
                        // "code" is absent, which leads to the toast.
                        int i = com.alibaba.fastjson.JSON.parseObject(response.body().string()).getIntValue("code");
                        // the reply arrives on OkHttp's thread; the icon is changed on the UI thread
                        runOnUiThread(() -> {
                        if (i == 1) {
                            thumbButton.setImageResource(R.mipmap.thumb_full);
                        } else if (i == 2) {
                            thumbButton.setImageResource(R.mipmap.thumb);

                        } else {
                            ToastUtil.showToast(CourseDetailActivity.this, "系统繁忙，请稍后重试");
                        }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Same request and reply handling as toggleThumb, but against the collect endpoint, updating
     * the collect icon. Code 1 means collected and 2 means not collected.
     */
    private void toggleCollect() {
        User user = CoreManager.requireSelf(this);
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseCode);
        params.put("workId", user == null ? "" : user.getWorkId());

        HttpUtils.get().url(ServerAddress.COLLECT).params(params).build().execute(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only an HTTP 200 reply is parsed. Failures and other statuses leave the icon as
                // it was.
                if (response.code() == 200) {
                    try {
                        int i = com.alibaba.fastjson.JSON.parseObject(response.body().string()).getIntValue("code");
                        // the reply arrives on OkHttp's thread; the icon is changed on the UI thread
                        runOnUiThread(() -> {
                        if (i == 1) {
                            collectButton.setImageResource(R.mipmap.collect_full);
                        } else if (i == 2) {
                            collectButton.setImageResource(R.mipmap.collect);

                        } else {
                            ToastUtil.showToast(CourseDetailActivity.this, "系统繁忙，请稍后重试");
                        }
                        });
                    } catch (Exception e) {

                    }
                }
            }
        });
    }
}
