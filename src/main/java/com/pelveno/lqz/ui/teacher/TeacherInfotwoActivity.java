/*
 * Shows one teacher's profile and course list for the teacherId passed in the launching intent.
 * onCreate binds the views, then starts two independent requests. One loads the profile into
 * mTeacherInfo and fills the header; the other loads the first page of courses into mNewsList and
 * installs the list adapter. The replies can arrive in either order, since each touches only its
 * own views. Tapping a course opens CourseDetailActivity with the course id.
 */
package com.pelveno.lqz.ui.teacher;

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
import com.almerel.weichat.ui.found.CourseDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ServerAddress;
import com.pelveno.lqz.bean.TeacherCourseListBean;
import com.pelveno.lqz.bean.TeacherInfo;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.util.StatusBarUtil;
import com.pelveno.lqz.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 老师详情
 */

public class TeacherInfotwoActivity extends BaseActivity {

    PowerfulRecyclerView mRvNews;
    /**
     * 头像
     */
    private ImageView mAvatarImg;
    /**
     * 老师信息
     */
    private String teacherId;
    private TeacherInfo mTeacherInfo;
    private TextView teacherName, teacherTitle, teacherIntroduce, course_count;
    private TextView teacherSpeciality, course_time;
    private ImageView teacherLevel;

    /**
     * Starts empty and is replaced by the parsed course list; the adapter and the click handler
     * both read it, so their positions agree.
     */
    private List<TeacherCourseListBean> mNewsList = new ArrayList<>();
    protected BaseQuickAdapter mStudyAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_infotwo);
        getSupportActionBar().hide();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        if (getIntent() != null) {
            // teacherId stays null if the extra is absent, and both requests send it as it is.
            teacherId = getIntent().getStringExtra("teacherId");

        }
        initView();
        initData();

    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAvatarImg = (ImageView) findViewById(R.id.avatar_img);
        course_count = (TextView) findViewById(R.id.course_count);
        teacherLevel = (ImageView) findViewById(R.id.teacherLevel);
        teacherName = (TextView) findViewById(R.id.teacherName);
        teacherTitle = (TextView) findViewById(R.id.teacherTitle);

        course_time = (TextView) findViewById(R.id.course_time);
        teacherIntroduce = (TextView) findViewById(R.id.teacherIntroduce);
        teacherSpeciality = (TextView) findViewById(R.id.teacherSpeciality);
        mRvNews = (PowerfulRecyclerView) findViewById(R.id.rv_course);
        // A one-column grid lays the courses out as a single vertical list.
        mRvNews.setLayoutManager(new GridLayoutManager(this, 1));

    }

    private void initData() {
        loadData();
        loadCourse();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", teacherId);
        HttpUtils.get().url(ServerAddress.getTeacherInfo)
                .params(params)
                .build()
                .execute(new BaseCallback<TeacherInfo>(TeacherInfo.class) {
                    @Override
                    public void onResponse(ObjectResult<TeacherInfo> result) {
                        // A reply without data is dropped quietly, and the header keeps its layout
                        // defaults.
                        if (result.getData() == null) {
                            return;
                        }
                        Log.e("TeacherInfoActivity", result.getData().toString());
                        mTeacherInfo = result.getData();
                        updateUI();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showNetError(TeacherInfotwoActivity.this);
                    }
                });
    }

    /**
     * Fills the header from mTeacherInfo; each image shows its drawable as the placeholder and on
     * load error, with the fade animation turned off.
     */
    private void updateUI() {
        Glide.with(MyApplication.getContext())
                .load(mTeacherInfo.getPhoto())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.avatar_normal)
                        .dontAnimate()
                        .error(R.drawable.avatar_normal))
                .into(mAvatarImg);
        Glide.with(MyApplication.getContext())
                .load(mTeacherInfo.getLevelPic())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.normal)
                        .dontAnimate()
                        .error(R.drawable.normal))
                .into(teacherLevel);
        teacherName.setText(mTeacherInfo.getName());
        // The empty-string prefix turns the count into text, so setText shows it instead of
        // looking it up as a resource id.
        course_count.setText("" + mTeacherInfo.getCourseCount());
        teacherTitle.setText(mTeacherInfo.getTitle());
        teacherIntroduce.setText(mTeacherInfo.getIntroduce());
        teacherSpeciality.setText(mTeacherInfo.getSpeciality());
        // Appends the hours unit to the course time.
        course_time.setText(mTeacherInfo.getCourseTime() + "小时");
    }

    private void loadCourse() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", teacherId);
        // Unlike the profile request, this one also sends the workId of coreManager's self record,
        // and it asks for page 1 only.
        params.put("workId", coreManager.getSelf().getWorkId());
        params.put("page", "1");
        HttpUtils.get().url(ServerAddress.getTeacherCourse)
                .params(params)
                .build()
                .execute(new okhttp3.Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // A non-200 reply leaves the list and the adapter untouched.
                        if (response.code() == 200) {
                            try {
                                String result = response.body().string();
                                // Takes the data member of the JSON object as raw text, e.g.
                                // {"data":[{...},{...}]} gives the two-element array string, which
                                // is then parsed into beans.
                                String resultCode = JSON.parseObject(result).getString("data");
                                // A missing or empty data member keeps the previous list, so the
                                // adapter is still installed and shows its empty view.
                                if (!TextUtils.isEmpty(resultCode)) {
                                    mNewsList = com.alibaba.fastjson.JSON.parseArray(resultCode, TeacherCourseListBean.class);
                                }
                                // The raw OkHttp callback runs on a background thread, so adapter
                                // setup is moved to the UI thread.
                                runOnUiThread(TeacherInfotwoActivity.this::setCourseAdapter);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Builds a fresh adapter over mNewsList on each call, using teacherId as its channel code.
     */
    private void setCourseAdapter() {

        mStudyAdapter = new CourseListAdapter(teacherId, mNewsList);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent; the adapter shows it when mNewsList has no items.
        View emptyView = inflater.inflate(R.layout.layout_list_empty_view, null);
        mStudyAdapter.setEmptyView(emptyView);
        mRvNews.setAdapter(mStudyAdapter);
        mStudyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mNewsList directly because the adapter was built on that same
                // list.
                TeacherCourseListBean news = mNewsList.get(position);
                String itemId=news.getId();
                Intent intent = new Intent(TeacherInfotwoActivity.this, CourseDetailActivity.class);
                // The course id travels under the channelCode extra key.
                intent.putExtra("channelCode", itemId);
                startActivity(intent);
            }
        });
        mStudyAdapter.setEnableLoadMore(true);
        mStudyAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();

    }

}
