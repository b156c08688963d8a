/*
 * Shows one course's details, decoded from a JSON string in the fragment arguments, and renders
 * the course body as HTML in a WebView. initData calls populateViews, which fills the header views
 * from CourseInfo and then loads the page. When the page finishes loading, injectImageScript wires
 * every image to the ImageClickInterface bridge, and the optional PageFinishedListener is
 * notified. The bridge name in jsBridgeName is used both to register the bridge and inside the
 * injected script, so the two always agree.
 */
package com.almerel.weichat.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evmevio.weichat.MyApplication;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.CourseInfo;
import com.almerel.weichat.ui.base.EasyFragment;
import com.almerel.weichat.util.ImageClickInterface;
import com.almerel.weichat.util.PhoneValidator;
import com.almerel.weichat.util.StarBar;

public class DynamictwoFragment extends EasyFragment {
    private PageFinishedListener pageFinishedListener;

    private Gson gson = new Gson();
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_money_fu)
    TextView tv_money_fu;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.avatar_img)
    RoundedImageView avatar_img;
    @BindView(R.id.wv_content)
    WebView wv_content;
    @BindView(R.id.teacherInfo)
    TextView teacherInfo;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.teacher_introduce)
    TextView teacher_introduce;
    @BindView(R.id.teacher_praise)
    TextView teacher_praise;
    @BindView(R.id.course_teacher)
    FrameLayout course_teacher;

    private CourseInfo course;
    /**
     * Name under which ImageClickInterface is exposed to page JavaScript; the injected script
     * calls window.<name>.openImg and getImgArray, so changing it here changes both sides at once.
     */
    private final static String jsBridgeName = "imagebridge";

    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }
    public static final String courseInfoKey = "courseInfo";


    /**
     * Requires the arguments to hold CourseInfo JSON under courseInfoKey; Gson returns null for a
     * missing string, so course would be null and the first getter call below would throw.
     */
    protected void populateViews() {

        String ss = getArguments().getString(courseInfoKey);
        // After parsing, the avatar goes through Glide bound to the application instance rather
        // than this fragment, so the request is not tied to the fragment lifecycle; the default
        // avatar shows while loading and on failure.
        course = gson.fromJson(ss, new TypeToken<CourseInfo>() {
        }.getType());
        //先显示课程头像
        Glide.with(MyApplication.getInstance())
                .load(course.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.avatar_normal)
                        .dontAnimate().error(R.drawable.avatar_normal))
                .into(avatar_img);
        tvTitle.setText(course.getName());
        teacherName.setText(course.getTeacher());
        teacherInfo.setText(PhoneValidator.format(course.getTeacherinfo()));
        starBar.setStarMark(course.getStar());
        introduction.setText(course.getIntroduction());
        teacher_introduce.setText(course.getTeacherTilte());
        // A positive price shows the currency sign and the bare number, e.g. 30 gives "30"; zero
        // or below hides the sign and shows fixed free-of-charge text instead.
        if (course.getPrice() > 0) {
            tv_money_fu.setVisibility(View.VISIBLE);
            tv_money.setText("" + course.getPrice());
        } else {
            tv_money_fu.setVisibility(View.GONE);
            tv_money.setText("免费");
        }
        // The lesson count gets a fixed unit suffix, so 12 becomes "12课时".
        tv_item.setText(course.getItemCount() + "课时");
        course_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }

        });

        //加载课题内容
        final WebSettings webSettings = wv_content.getSettings();
        // JavaScript must be on for both the bridge calls and the script injected after load.
        webSettings.setJavaScriptEnabled(true);
        wv_content.addJavascriptInterface(new ImageClickInterface(getContext()), jsBridgeName);
        // Wraps the course's target markup, inserted as is, in a minimal page whose viewport fits
        // the device width and whose style stretches every image to full width with proportional
        // height.
        String content = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{width:100%!important;height:auto!important}\n " +
                "</style>" + course.getTarget() + "</body></html>";
        // With a null base URL the WebView uses about:blank as the page's base.
        wv_content.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        wv_content.setWebViewClient(new WebViewClient() {
            // Injection waits for load completion so the img elements exist when the script walks
            // them; the listener is optional and skipped when null.
            @Override
            public void onPageFinished(WebView webView, String s) {
                //页面加载完毕注入图片点击事件的JavaScript方法
                injectImageScript(webView);
                if (pageFinishedListener != null) pageFinishedListener.onFinished();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState, boolean isVisibleToUser) {
        populateViews();
    }

    /**
     * Runs a javascript: URL that visits every img, appends each src plus a semicolon (a.png and
     * b.png give "a.png;b.png;"), makes each image pass its own src to openImg on click, and
     * finally hands the whole list to getImgArray once.
     */
    private void injectImageScript(WebView webView) {
        String imgScript =
                "javascript:(function  pic(){" +
                        "var imgList = \"\";" +
                        "var imgs = document.getElementsByTagName(\"img\");" +
                        "for(var i=0;i<imgs.length;i++){" +
                        "var img = imgs[i];" +
                        "imgList = imgList + img.src +\";\";" +
                        "img.onclick = function(){" +
                        "window." + jsBridgeName + ".openImg(this.src);" +  //设置图片的点击响应事件
                        "}" +
                        "}" +
                        "window." + jsBridgeName + ".getImgArray(imgList);" +
                        "})()";
        webView.loadUrl(imgScript);
    }

    public interface PageFinishedListener {
        void onFinished();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_item_publish_course;
    }
}
