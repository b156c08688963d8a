/*
 * Hosts a full-screen WebView that opens one of several web pages, chosen by the "exam_type"
 * intent extra. onCreate builds the URL from the base address, the stored workId, the theme colour
 * as hex, and optional task, item or scale ids. It then calls initTitleBar, initWebView and
 * setWebListeners in that order, because the listeners use the WebView found in initWebView. The
 * WebViewClient keeps navigation inside the view except for payment-app schemes. The chrome client
 * drives a progress bar that animates upward and fades out once a page reaches 100, and the shared
 * progress and progressDone fields link that callback to the two animation helpers.
 */
package com.almerel.weichat.ui.found;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmevio.weichat.ApiConfig;
import com.evmevio.weichat.R;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.util.ColorUtil;
import com.pelveno.lqz.util.CustomWebViewClient;
import com.pelveno.lqz.util.NoticeDialog;
import com.pelveno.lqz.util.SetStatusbarUtil;
import com.pelveno.lqz.util.StringUtils;
import com.pelveno.lqz.util.ThemeHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 考试
 */

public class MyExamActivity extends BaseActivity {

    /**
     * Prefix for every page except type "5", which builds its URL on a separate host.
     */
    public static final String BASE_URL = ApiConfig.BASE_URL;

    /**
     * Intent key for the item id, read only for exam type "2" and appended as the itemId
     * parameter.
     */
    public static final String ITEM_ID_EXTRA = "item_id";
    // examType：0-课程考试   1-我的考试  2-达标考试  3-健康  4-健康
    private String examType;
    /**
     * Read only for exam type "6" and sent as the scaleId query parameter.
     */
    private String scaleId;
    private TextView titleText;
    private WebView webView;
    private ProgressBar progressBar;

    private ImageView leftIcon;
    private ImageView rightIcon;

    /**
     * Progress bar value captured at each progress callback and used as the start point of the
     * next upward animation.
     */
    private int progress;
    /**
     * Set when a page first reports 100, so the fade-out starts only once per load;
     * fadeOutProgress clears it when the fade ends, so the next page can fade again.
     */
    private boolean progressDone = false;

    private String url;
    private String itemId;
    private String taskId;
    private String workId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exam);
        SetStatusbarUtil.setStatusBarColor(this, R.color.color_1296DB);
        // Theme colour, later converted by ColorUtil.toHex and appended as bgColor for types "0",
        // "1", "2" and "5".
        int color = ThemeHelper.getInstance(this).getThemeColor();//背景色

        workId = getApplicationContext().
                getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId", "");

        // Any exam_type other than "0" to "6", or a missing one, leaves url unassigned before it
        // is loaded.
        if (getIntent() != null) {
            examType = getIntent().getStringExtra("exam_type");
            //课程考试
            if ("0".equals(examType)) {
                url = BASE_URL + "/jsedu/framework/app/exam/packList.html";
                url = url + "?userId=" + workId + "&bgColor=" + ColorUtil.toHex(color);
                // The task id is read only for type "0" and appended after this chain.
                taskId = getIntent().getStringExtra("task_id");
            } else if ("1".equals(examType)) {//我的考试
                url = BASE_URL + "/jsedu/framework/app/exam/index.html";
                url = url + "?userId=" + workId + "&bgColor=" + ColorUtil.toHex(color);
            } else if ("2".equals(examType)) {//达标考试
                url = BASE_URL + "/jsedu/framework/app/exam/itemTest.html";
                url = url + "?userId=" + workId + "&bgColor=" + ColorUtil.toHex(color);
                itemId = getIntent().getStringExtra(ITEM_ID_EXTRA);
            } else if ("3".equals(examType)) {//健康检测
                url = BASE_URL + "/jsedu/framework/app/health/dongtai.html";
            } else if ("4".equals(examType)) {//健康检测
                url = BASE_URL + "/jsedu/sys/health/dailyreport/dailyReport/" + workId;
            } else if ("5".equals(examType)) {
                url = "http://order.campus.example/order/" + workId + "?bgColor=" + ColorUtil.toHex(color);
            } else if ("6".equals(examType)) {
                scaleId = getIntent().getStringExtra("scaleId");
                url = BASE_URL + "/jsedu/apppage/examEntryCheck";
                url = url + "?workId=" + workId + "&scaleId=" + scaleId;
            }
        }

        // Appends with "&" because the branches that set taskId or itemId already open a query
        // with "?", e.g. type "0" ends as packList.html?userId=W&bgColor=C&taskId=T.
        if (!StringUtils.isEmpty(taskId)) {
            url = url + "&taskId=" + taskId;
        }

        if (!StringUtils.isEmpty(itemId)) {
            url = url + "&itemId=" + itemId;
        }

        Log.e("MyExamActivity", "访问路径=====" + url);

        initTitleBar();
        initWebView();
        setWebListeners();
    }

    /**
     * 初始化Toolbar
     */
    private void initTitleBar() {
        // The layout supplies its own title bar, so the action bar is hidden and the centre text
        // is later filled from the page title.
        getSupportActionBar().hide();
        titleText = findViewById(R.id.tv_title_center);
        leftIcon = findViewById(R.id.iv_title_left);
        rightIcon = findViewById(R.id.iv_title_right);

        // Type "5" turns the left icon into a notice button and shows a right close button; every
        // other type makes the left icon close the screen and leaves the right icon as the layout
        // defines it.
        if ("5".equals(examType)) {
            leftIcon.setImageResource(R.mipmap.notice);
            rightIcon.setVisibility(View.VISIBLE);

            findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNoticeDialog();
                }
            });

            findViewById(R.id.iv_title_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            leftIcon.setImageResource(R.drawable.icon_close);
            findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }


    }

    private void showNoticeDialog() {

        // Declared final so the anonymous listener can dismiss this same instance; both buttons
        // only dismiss it.
        final NoticeDialog dialog = new NoticeDialog(this);
        dialog.setMessage("1、每日订餐截止时间：18:00\n" +
                "2、每日预订均为第二日用餐，无法预订当日用餐。\n" +
                "3、订单会根据订餐人姓名及房间号进行打包，取餐时请注意核对。\n" +
                "4、超市订购商品可与当日餐厅订餐共同打包。")
                .setTitleText("校园订餐公告")
                .setSingle(false)
                .setOnClickBottomListener(new NoticeDialog.NoticeDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void initWebView() {
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.mWebView);
        // JavaScript and DOM storage are enabled so page scripts and the javascript: call in
        // setBackground can run; LOAD_NO_CACHE makes every load fetch from the network.
        webView.getSettings().setJavaScriptEnabled(true);//支持javascript
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 启用地理定位
        webView.getSettings().setGeolocationEnabled(true);
        // File access is off, so file URLs are not served into this WebView.
        webView.getSettings().setAllowFileAccess(false);


        Log.e("FFFFFFFFFFFFFFFFFFFADE", url + "");
        // Starts the load here; the clients are attached by setWebListeners later in the same
        // onCreate call.
        webView.loadUrl(url);

    }

    private void setWebListeners() {
        webView.setWebViewClient(new CustomWebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Resets alpha to 1 because fadeOutProgress leaves the bar at alpha 0 and hidden;
                // without this, later loads would show no progress.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1.0f);
                super.onPageStarted(view, url, favicon);
            }

            /**
             * 支付链接交给外部应用打开，其余链接在当前 WebView 中加载
             *
             * @param view
             * @param url
             * @return true 表示链接已由此处处理
             *
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Payment schemes are handed to whichever app handles them; if startActivity
                // throws, for example when no app handles the scheme, returning false lets the
                // WebView process the URL itself.
                try {
                    //处理微信和支付宝支付
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // 微信支付页面加 Referer 头
                if (url.contains("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://merchant.example");
                    view.loadUrl(url, extraHeaders);
                } else {
                    view.loadUrl(url);
                }
                return true;

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("examActivity", "我爱你==背景色=" + ColorUtil.toHex(ThemeHelper.getInstance(MyExamActivity.this).getThemeColor()));
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Captured before the branch, so animateProgress starts from the value the bar
                // currently shows.
                progress = progressBar.getProgress();
                // The first callback at 100 pins the bar and starts the fade; later callbacks
                // while progressDone is true fall through to animateProgress.
                if (newProgress >= 100 && !progressDone) {
                    progressDone = true;
                    progressBar.setProgress(newProgress);
                    fadeOutProgress(progressBar.getProgress());
                } else {
                    animateProgress(newProgress);
                }
            }

            //获取Web页中的标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each title the page reports replaces the header text, so the header follows
                // in-page navigation.
                titleText.setText(title);
            }
        });
    }

    /**
     *  调用网页中的 js 方法设置背景色
     * @param webView
     * @param color
     */
    private void setBackground(WebView webView, String color) {
        // Calls the page's javaSetBackGround through a javascript: URL, with the colour quoted and
        // the workId inserted unquoted, e.g. colour "#FF0000" and workId 42 gives
        // javascript:javaSetBackGround('#FF0000',42).
        webView.loadUrl("javascript:javaSetBackGround('" + color + "'," + coreManager.getSelf().getWorkId() + ")");
    }

    private void setBackgroundWithCallback(WebView webView, String color) {
        // Same call through evaluateJavascript, which delivers the script's return value as a
        // string to onReceiveValue.
        webView.evaluateJavascript("javaSetBackGround('" + color + "'," + coreManager.getSelf().getWorkId() + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                handleResult(value);
            }

            public void handleResult(String result) {
                // JS 方法的返回值处理
            }
        });

    }

    /**
     * Animates the bar's progress property from the captured value to the new one over 300 ms,
     * slowing toward the end.
     */
    private void animateProgress(int newProgress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progress, newProgress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Over 1500 ms the alpha drops from 1 to 0 while the update listener fills the remaining
     * distance to 100 at the same fraction, e.g. from 60 at fraction 0.5 the bar shows 60 + 40 ×
     * 0.5 = 80.
     */
    private void fadeOutProgress(int progress) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Uses the parameter, not the field of the same name; it is called after
                // setProgress(100), so offset is normally 0 and the bar stays full as it fades.
                int offset = 100 - progress;
                progressBar.setProgress((int) (progress + offset * fraction));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Empties and hides the bar, and clears progressDone, so the next onPageStarted
                // begins from a clean, visible state.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                progressDone = false;
            }
        });
        animator.start();
    }

    // 监听返回键，WebView 能后退则在网页内后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; only when no history is left does the
        // default handling run, which normally closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
