/*
 * Lists the courses of one study task and sends each tap either to the course video or to the
 * task's exam. The task arrives as JSON in the "myTask" extra and is parsed once in onCreate. Its
 * id keys both the course request and the exam intent, and its start and end times decide the
 * button label in the adapter. loadTaskCourses runs from onCreate and again in every onResume, and
 * each response rebuilds the adapter and both click listeners over the new list. A course whose
 * process value is below 1 opens the video; otherwise the exam page opens with exam type "0".
 */
package com.almerel.weichat.ui.found;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.almerel.weichat.ui.index.CollegeVideoActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmevio.weichat.R;
import com.pelveno.lqz.ServerAddress;
import com.pelveno.lqz.bean.MyCourse;
import com.pelveno.lqz.bean.TaskCourse;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.util.DateUtils;
import com.pelveno.lqz.util.StringUtils;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 任务课程
 */

public class TaskCourseActivity extends BaseActivity{

    TextView titleText;
    PowerfulRecyclerView recyclerView;

    protected  BaseQuickAdapter adapter;
    /**
     * The activity requires a valid "myTask" extra: Gson returns null for a null string, and task
     * is dereferenced unguarded from initViews onward.
     */
    private MyCourse task;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_course);
        //实现沉浸式状态栏
        //21级以上可以用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //将我们的activity的根布局设置成全屏模式并向上扩展至状态栏，原理就是为根布局添加一个FLAG
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //将状态栏颜色设置为透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getSupportActionBar().hide();
        if(getIntent() != null){
            // The TypeToken resolves to the MyCourse type, so the JSON must match the MyCourse
            // fields.
            task = gson.fromJson(getIntent().getStringExtra("myTask"), new TypeToken<MyCourse>(){}.getType());
        }

        initViews();
        loadTaskCourses();

    }

    private void initViews() {
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both this lookup and the later one find tv_title_center, so the task name set here is
        // replaced on the same view by the fixed text below.
        titleText = (TextView)findViewById(R.id.tv_title_center);
        titleText.setText(task.getName());

        recyclerView = (PowerfulRecyclerView)findViewById(R.id.rv_course);

        TextView title = findViewById(R.id.tv_title_center);
        title.setText("学习任务");
    }


    @Override
    protected void onResume() {
        // Reloads on every return, for example after the video or exam screen closes, so the
        // progress values and labels are refreshed; onResume also runs straight after onCreate.
        super.onResume();
        loadTaskCourses();
    }



    private void loadTaskCourses() {
        Map<String, String> maps = new HashMap<>();
        // The task id comes from the parsed extra, while workId comes from coreManager's current
        // user rather than the preferences.
        maps.put("taskId", task.getId());
        Log.e("WWWWWWWWWWWW3331",task.getId());
        maps.put("workId", coreManager.getSelf().getWorkId());
        HttpUtils.get().url(ServerAddress.TASK_COURSE)
                .params(maps)
                .build().execute(new ListCallback<TaskCourse>(TaskCourse.class) {
            @Override
            public void onResponse(ArrayResult<TaskCourse> taskCourseResponse) {

                setCourseList(taskCourseResponse.getData());
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e("WWWWWWWWWWWW333", e.toString());
                Toast.makeText(TaskCourseActivity.this, R.string.check_network, Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Each response creates a new adapter, and both listeners capture this courses list, so a
     * clicked position always indexes the list the adapter shows.
     */
    public void setCourseList(final List<TaskCourse> courses) {

        adapter = new TaskCourseAdapter(this, R.layout.item_task_course, courses);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 课程

                TaskCourse course = courses.get(position);

                // process is treated as a fraction of completion, e.g. "0.75" is below 1 and opens
                // the video, while "1" opens the exam.
                if (StringUtils.toDouble(course.getProcess()) < 1) {
                    //未完成则学习
                    String resourceId = course.getId();
                    openCourse(resourceId);
                } else {
                    // 访问该任务课程的试卷
                    // 类型 0-课程考试
                    Intent intent = new Intent(TaskCourseActivity.this, MyExamActivity.class);
                    // Passes the task id, not the course id, so the exam page is chosen per task.
                    intent.putExtra("task_id", task.getId());
                    intent.putExtra("exam_type", "0");

                    startActivity(intent);
                }
            }
        });

        // Child clicks: the image always opens the course whatever the progress, while the button
        // follows the same progress rule as a row tap, whatever its label.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                TaskCourse course = courses.get(position);
                switch (view.getId()) {
                    //课程图片
                    case R.id.task_course_image:
                        String resourceId = course.getId();
                        openCourse(resourceId);
                        break;
                    case R.id.course_button:
                        //进度未完成先学习？已完成则考试？
                        if (StringUtils.toDouble(course.getProcess()) < 1) {
                            //未完成则学习
                            String resourceId01 = course.getId();
                            openCourse(resourceId01);

                        } else {
                            // 访问该任务课程的试卷
                            Intent intent = new Intent(TaskCourseActivity.this, MyExamActivity.class);

                            intent.putExtra("task_id", task.getId());
                            // 类型 0-课程考试
                            intent.putExtra("exam_type", "0");
                            startActivity(intent);
                        }

                        break;
                }

            }
        });

    }



    /**
     * Opens the video screen with an empty itemId and the TaskCourse id as courseId.
     */
    private void openCourse(String courseId) {
        Intent intent = new Intent(TaskCourseActivity.this, CollegeVideoActivity.class);
        intent.putExtra("itemId", "");
        intent.putExtra("courseId", courseId);
        startActivity(intent);
    }

    /**
     * Raw BaseQuickAdapter, so convert receives Object and casts it, and every list item must be a
     * TaskCourse; as an inner class it reads the activity's task for the date checks.
     */
    class TaskCourseAdapter extends BaseQuickAdapter{

        private Context context;

        public TaskCourseAdapter(Context context, int layoutResId, @Nullable List<TaskCourse> data) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            TaskCourse course = (TaskCourse)item;
            bindCourse(helper, course);
        }

        protected void bindCourse(BaseViewHolder helper, TaskCourse course) {
            // Glide shows the no_banner drawable while the image loads and whenever loading fails.
            Glide.with(context).load(course.getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.no_banner)
                            .error(R.drawable.no_banner))
                    .into((ImageView) helper.getView(R.id.task_course_image));
            // The percentage is truncated by the int cast, e.g. a process of "0.756" shows
            // "已完成75%".
            helper.setText(R.id.task_course_name, course.getTitle())
                    .setText(R.id.task_course_item, course.getTips())
                    .setText(R.id.task_course_progress, "已完成" + (int)(StringUtils.toDouble(course.getProcess()) * 100) + "%");

            //判断任务是否开始
            if (DateUtils.stringToDateTime(task.getStartTime()).after(new Date())) {
                //任务还未开始
                helper.getView(R.id.course_button).setBackgroundResource(R.drawable.button_style3);
                // A task whose start time is still ahead shows this label even for a finished
                // course, because the start check comes before the progress check.
                helper.setText(R.id.course_button, "未开始");
            }else if (StringUtils.toDouble(course.getProcess()) < 1) {
                //未完成则去学习
                helper.getView(R.id.course_button).setBackgroundResource(R.drawable.button_style1);
                helper.setText(R.id.course_button, "开始学习");
            } else {
                //已完成则考试
                helper.getView(R.id.course_button).setBackgroundResource(R.drawable.button_style);
                helper.setText(R.id.course_button, "去考试");
            }

            //如果当前系统时间大于任务结束时间，显示已结束
            if(new Date().after(DateUtils.stringToDateTime(task.getEndTime()))){
                //任务已结束
                helper.getView(R.id.course_button).setBackgroundResource(R.drawable.button_style3);
                // Runs after the chain above and overwrites both background and text, so once the
                // end time has passed the button always reads "已结束", whatever the progress.
                helper.setText(R.id.course_button, "已结束");
            }

            // 给 ImageView 和 button 添加点击事件
            helper.addOnClickListener(R.id.course_button)
                    .addOnClickListener(R.id.task_course_image);

        }
    }


}
