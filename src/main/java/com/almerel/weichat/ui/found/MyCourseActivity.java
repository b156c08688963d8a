/*
 * Shows the signed-in user's courses for the current calendar year as a list. onCreate reads the
 * stored workId from the "myPref" preferences, wires the title bar, formats the current year and
 * hands it to loadCourses. loadCourses sends workId and year as query parameters to the course
 * endpoint. On success showCourses builds a new MyCourseAdapter over the returned list and the
 * year; on failure only a network toast appears and the list stays empty.
 */
package com.almerel.weichat.ui.found;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.MyCourseAdapter;
import com.pelveno.lqz.ServerAddress;
import com.pelveno.lqz.bean.MyCourse;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的课程
 */

public class MyCourseActivity extends BaseActivity {

    TextView timeText;
    PowerfulRecyclerView recyclerView;
    /**
     * Four-digit year set in onCreate before loadCourses runs; showCourses reads this field, not
     * the request parameter, for both the header and the adapter.
     */
    String year;
    MyCourseAdapter adapter;
    String workId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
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

        // Falls back to an empty string when no workId has been stored, and the request is then
        // still sent with that empty value.
        workId = getApplicationContext().
                getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId", "");

        initViews();
        // The "yyyy" pattern formats the device's current date, so the screen always opens on this
        // year's courses.
        year = new SimpleDateFormat("yyyy").format(new Date());
        loadCourses(year);
    }

    private void initViews() {
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        timeText = findViewById(R.id.course_time);
        recyclerView = findViewById(R.id.rv_mycourse);
        TextView title = findViewById(R.id.tv_title_center);
        title.setText("学习任务");
    }

    private void loadCourses(String year) {
        // Both values go out as query parameters of a GET request, so an empty workId is sent as
        // an empty parameter rather than omitted.
        Map<String, String> maps = new HashMap<>();
        maps.put("workId", workId);
        maps.put("year", year);

        HttpUtils.get().url(ServerAddress.MY_COURSE)
                .params(maps)
                .build().execute(new ListCallback<MyCourse>(MyCourse.class) {
            @Override
            public void onResponse(ArrayResult<MyCourse> myCourseResponse) {
                showCourses(myCourseResponse.getData());
            }

            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(MyCourseActivity.this, R.string.check_network, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs from the network callback and replaces any earlier adapter instead of updating it, so
     * each load rebuilds the whole list.
     */
    private void showCourses(List<MyCourse> courses) {
        timeText.setText(year + "");
        adapter = new MyCourseAdapter(this, courses, year);
        recyclerView.setAdapter(adapter);
    }

}
