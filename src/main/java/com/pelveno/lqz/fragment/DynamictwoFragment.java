/*
 * Shows one course's details: it decodes a JSON course from the fragment arguments, fills the text
 * views, star bar and teacher avatar, and renders the course HTML in a WebView. Views are bound
 * first, then initData reads them. Once the page finishes loading, a script is injected that
 * reports every image address to the bridge object registered under NICK and makes each image
 * clickable. A registered LoadWebListener is then notified.
 */
package com.pelveno.lqz.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.CourseInfo;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.util.ShowPicRelation;
import com.pelveno.lqz.util.StarBar;
import com.pelveno.lqz.util.StringUtils;

public class DynamictwoFragment extends EasyFragment {

    /**
     * Argument key whose value must be the course as a JSON string; initData reads it back.
     */
    public static final String COURSE_INFO = "courseInfo";
    /**
     * Name the bridge object is exposed under in page script; the script built in addJs calls
     * window.<NICK>.openImg and getImgArray, so both sides depend on this one constant.
     */
    private static final String NICK = "imgbridge";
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
    @BindView(R.id.wv_content)
    WebView wv_content;
    @BindView(R.id.course_teacher)
    FrameLayout course_teacher;
    @BindView(R.id.teacherInfo)
    TextView teacherInfo;
    @BindView(R.id.avatar_img)
    RoundedImageView avatar_img;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.teacher_introduce)
    TextView teacher_introduce;
    @BindView(R.id.teacher_praise)
    TextView teacher_praise;
    private Gson mGson = new Gson();
    private CourseInfo courseInfo;

    public static DynamictwoFragment getInstance() {
        DynamictwoFragment fragment = new DynamictwoFragment();
        return fragment;
    }

    protected void initData() {
        // getArguments() must be non-null and hold a JSON string under COURSE_INFO, which Gson
        // turns into a CourseInfo through the TypeToken type.
        String course = getArguments().getString(COURSE_INFO);
        courseInfo = mGson.fromJson(course, new TypeToken<CourseInfo>() {
                }.getType());
        // The same avatar drawable serves as placeholder while loading and as the image on error.
        Glide.with(MyApplication.getContext()).load(courseInfo.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.avatar_normal).dontAnimate().error(R.drawable.avatar_normal)).into(avatar_img);
        tvTitle.setText(courseInfo.getName());
        teacherName.setText(courseInfo.getTeacher());
        // Teacher info is shown with its HTML tags stripped out.
        teacherInfo.setText(StringUtils.delHTMLTag(courseInfo.getTeacherinfo()));
        starBar.setStarMark(courseInfo.getStar());
        introduction.setText(courseInfo.getIntroduction());//介绍
        teacher_introduce.setText(courseInfo.getTeacherTilte());
        // A positive price shows the prefix view plus the number, e.g. 30 gives "30"; zero or
        // below hides the prefix and shows a fixed label instead.
        if (courseInfo.getPrice() > 0) {
            tv_money_fu.setVisibility(View.VISIBLE);
            tv_money.setText(courseInfo.getPrice() + "");
        } else {
            tv_money_fu.setVisibility(View.GONE);
            tv_money.setText("免费");
        }
        // The lesson count gets a fixed suffix appended, e.g. 8 becomes "8课时".
        tv_item.setText(courseInfo.getItemCount() + "课时");

        course_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // JavaScript must be on for both the bridge below and the script injected by addJs.
        wv_content.getSettings().setJavaScriptEnabled(true);//设置WebView的属性,此处为设置其可执行JavaScript脚本
        //js调用Java代码
        wv_content.addJavascriptInterface(new ShowPicRelation(getContext()), NICK);
        //设置img自适应屏幕宽度
        String htmlPart1 = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img" +
                "{width:100%!important;" +
                "height:auto!important}\n" +
                " </style>";
        String htmlPart2 = "</body></html>";

        //WebView加载web资源
        String html = htmlPart1 + courseInfo.getTarget() + htmlPart2;
        wv_content.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Injection waits for page finish so that the img elements already exist in the
                // document.
                addJs(view);//在webview里注入JS，将这段代码放在【WebViewClient】的onPageFinished方法内
                // Notification is skipped while no listener is set.
                if (mWebListener != null)
                    mWebListener.onLoadFinished();

            }
        });

    }


    @Override
    protected int inflateLayoutId() {
        return R.layout.include_item_publish_course;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean first) {
        // Views must be bound before initData, which writes to all of them.
        ButterKnife.bind(this, getView());
        initData();
    }

    /**
     * html加载完成后添加js代码执行，下面的这段代码主要是为img标签添加点击事件，
     * 以及遍历所有img节点，将节点里的属性传过来，在Android里面使用
     *
     * @param wv
     */
    private void addJs(WebView wv) {
        // The script builds one string of each image src followed by ";", e.g. images a and b give
        // "a;b;". It sends that string once to getImgArray and sets each image's onclick to
        // openImg with its own src.
        wv.loadUrl("javascript:(function  pic(){" +
                "var imgList = \"\";" +   //每条信息之间用；分隔
                "var imgs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){var img = imgs[i];" +
                "imgList = imgList + img.src +\";\";" +
                "img.onclick = function(){window." + NICK + ".openImg(this.src);}" +
                "}" +
                "window." + NICK + ".getImgArray(imgList);" + //将数据传递出去
                "})()");
    }

    /**
     * Callback run each time the WebView reports a finished page load.
     */
    public interface LoadWebListener {
        void onLoadFinished();
    }

    private LoadWebListener mWebListener;

}
