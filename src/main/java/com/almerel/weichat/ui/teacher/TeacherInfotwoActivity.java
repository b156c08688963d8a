/*
 * Shows one teacher's profile and that teacher's course list. onCreate reads teacherId from the
 * launching intent, wires up the views, then starts two independent GET requests. The profile
 * request is deserialized into TeacherInfo and written into the header views. The course request's
 * raw body is parsed by hand: its "data" field becomes a list of TeacherCourseListBean, which is
 * bound to the RecyclerView on the UI thread. Tapping a course opens CourseDetailActivity with
 * that course's id, and the two requests may finish in either order because each binds only its
 * own views.
 */
package com.almerel.weichat.ui.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.evmevio.weichat.ApiUrls;
import com.evmevio.weichat.MyApplication;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.TeacherCourseListBean;
import com.almerel.weichat.bean.TeacherInfo;
import com.almerel.weichat.ui.base.BaseActivity;
import com.almerel.weichat.ui.found.CourseDetailActivity;
import com.almerel.weichat.util.StatusBarUtils;
import com.almerel.weichat.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TeacherInfotwoActivity extends BaseActivity {

    private String teacherId;
    private ImageView avatarImage;
    private TextView courseCountText;
    private ImageView levelImage;
    private TextView nameText;
    private TextView titleText;
    private TextView introduceText;
    private TextView specialityText;
    private TextView courseTimeText;

    PowerfulRecyclerView courseRecyclerView;
    protected BaseQuickAdapter courseAdapter;

    private TeacherInfo teacherInfo;
    /**
     * Starts as an empty list so bindCourseList has something to show when "data" is blank. A
     * successful parse replaces the whole list rather than appending to it.
     */
    private List<TeacherCourseListBean> courses = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_infotwo);
        getSupportActionBar().hide();//隐藏title栏
        StatusBarUtils.setStatusBar(this, true, R.color.white);//修改沉浸式状态栏
        // If the "teacherId" extra is absent, teacherId stays null and is still sent as a
        // parameter by both requests.
        if (getIntent() != null) {
            teacherId = getIntent().getStringExtra("teacherId");
        }

        initViews();
        // Must run after initViews, because both bind methods write into the view fields that
        // initViews fills.
        loadData();

    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        avatarImage = (ImageView) findViewById(R.id.avatar_img);
        courseCountText = (TextView) findViewById(R.id.course_count);
        levelImage = (ImageView) findViewById(R.id.teacherLevel);
        nameText = (TextView) findViewById(R.id.teacherName);
        titleText = (TextView) findViewById(R.id.teacherTitle);
        courseTimeText = (TextView) findViewById(R.id.course_time);
        introduceText = (TextView) findViewById(R.id.teacherIntroduce);
        specialityText = (TextView) findViewById(R.id.teacherSpeciality);

        // 课程
        courseRecyclerView = (PowerfulRecyclerView)findViewById(R.id.rv_course);
        // A span count of 1 lays the courses out as a single column.
        courseRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
    }


    private void loadData() {
        // Both requests go out at once; neither waits for the other's result.
        loadTeacherInfo();
        loadCourses();
    }

    private void loadTeacherInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", teacherId);
        HttpUtils.get().url(ApiUrls.TEACHER_INFO)
                .params(params)
                .build()
                .execute(new BaseCallback<TeacherInfo>(TeacherInfo.class) {
                    @Override
                    public void onResponse(ObjectResult<TeacherInfo> response) {
                        // A response without data leaves the header at its layout defaults and
                        // shows no toast.
                        if (response.getData() == null) {
                            return;
                        }
                        Log.e("TeacherInfoActivity", response.getData().toString());
                        teacherInfo = response.getData();
                        bindTeacherInfo();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showNetError(TeacherInfotwoActivity.this);
                    }
                });
    }

    private void bindTeacherInfo() {
        // The same default drawable serves as both placeholder and error image. dontAnimate turns
        // off the crossfade.
        Glide.with(MyApplication.getContext()).load(teacherInfo.getPhoto()).apply(new RequestOptions().placeholder(R.drawable.avatar_normal).dontAnimate().error(R.drawable.avatar_normal)).into(avatarImage);
        Glide.with(MyApplication.getContext()).load(teacherInfo.getLevelPic()).apply(new RequestOptions().placeholder(R.drawable.normal).dontAnimate().error(R.drawable.normal)).into(levelImage);
        nameText.setText(teacherInfo.getName());
        // Prefixing "" selects the CharSequence overload of setText, so a numeric count shows as
        // digits and is not taken as a resource id.
        courseCountText.setText("" + teacherInfo.getCourseCount());
        titleText.setText(teacherInfo.getTitle());
        introduceText.setText(teacherInfo.getIntroduce());
        specialityText.setText(teacherInfo.getSpeciality());
        // Appends the unit "小时" (hours), so a value of 12 shows as "12小时".
        courseTimeText.setText(teacherInfo.getCourseTime() + "小时");
    }

    private void loadCourses() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", teacherId);
        params.put("workId", UserManager.getUser().getWorkId());
        // The page is fixed at "1", so only the first page of courses is requested.
        params.put("page", "1");
        HttpUtils.get().url(ApiUrls.TEACHER_COURSES).params(params).build().execute(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only HTTP 200 is parsed; any other status leaves the course list unbound.
                if (response.code() == 200) {
                    try {
                        String result = response.body().string();
                        JSONObject object  = JSON.parseObject(result);
                        // Reads the "data" field as a raw string so it can be parsed separately
                        // into typed beans.
                        String json = object.getString("data");
                        // When "data" is missing or empty, courses keeps its current contents
                        // (initially empty), and the empty view is what appears.
                        if (!TextUtils.isEmpty(json)) {
                            courses = JSON.parseArray(json, TeacherCourseListBean.class);
                        }
                        // OkHttp calls onResponse off the main thread, so the adapter and
                        // RecyclerView are only touched through runOnUiThread.
                        runOnUiThread(TeacherInfotwoActivity.this::bindCourseList);
                    } catch (Exception e) {
                    }

                }
            }
        });
    }

    private void bindCourseList() {
        // A new adapter is built on each bind over the current courses list object.
        courseAdapter = new CourseListAdapter(teacherId, courses);
        // Inflated without a parent; the adapter shows it whenever courses has no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_list_empty_view, null);
        courseAdapter.setEmptyView(emptyView);
        courseRecyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes courses directly, which matches the rows because the
                // adapter was given that same list. The course id is passed under the key
                // "channelCode".
                String channelCode= courses.get(position).getId();
                Intent intent = new Intent(TeacherInfotwoActivity.this, CourseDetailActivity.class);//跳转到课程详情
                intent.putExtra("channelCode", channelCode);
                startActivity(intent);
            }
        });
        courseAdapter.setEnableLoadMore(true);
        courseAdapter.notifyDataSetChanged();
    }


    @Override
    public void finish() {
        super.finish();
    }
}
