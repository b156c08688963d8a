/*
 * Shows an introduction text above two grids, each filled from its own fixed list of three
 * identical hard-coded entries. Each grid gets an anonymous MyAdapter subclass whose bindView
 * copies one entry's fields into a row layout. onCreate fills both lists first, then builds the
 * adapters that read them, and only then attaches each adapter to its grid.
 */
package com.pelveno.lqz.ui.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.MyAdapter;
import com.pelveno.lqz.bean.CollegezhiBean;
import com.pelveno.lqz.bean.CourseBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.util.MyGridView;

import java.util.ArrayList;

public class InstructorActivity extends BaseActivity {

    private MyGridView grid_jaioxue;
    private MyGridView grid_course;
    private ArrayList<CollegezhiBean> mData = null;
    private ArrayList<CourseBean> courseBeans = null;
    private BaseAdapter mAdapter = null;
    private BaseAdapter getmAdapter = null;

    /**
     * Starts this screen from any Context with a bare Intent that carries no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, InstructorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructor);
        // hide() is called without a null check, so the activity theme must supply a support
        // action bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        TextView text2 = (TextView) findViewById(R.id.text2);
        String str = getString(R.string.show_jianjie);
        // Four tab characters are prepended so the intro text starts with a paragraph-style
        // indent.
        text2.setText("\t\t\t\t" + str);
        grid_jaioxue = (MyGridView) findViewById(R.id.grid_jaioxue);
        grid_course = (MyGridView) findViewById(R.id.grid_course);

        mData = new ArrayList<>();
        courseBeans = new ArrayList<>();

        // The grid shows one cell per entry in mData, so these three identical lines give three
        // identical live-broadcast cells.
        mData.add(new CollegezhiBean(R.drawable.avatar_normal, "17考研大纲 解析直播预告", "讲师：陈一鸣|学院特聘教师", "直播时间：3月2日-3月5日"));
        mData.add(new CollegezhiBean(R.drawable.avatar_normal, "17考研大纲 解析直播预告", "讲师：陈一鸣|学院特聘教师", "直播时间：3月2日-3月5日"));
        mData.add(new CollegezhiBean(R.drawable.avatar_normal, "17考研大纲 解析直播预告", "讲师：陈一鸣|学院特聘教师", "直播时间：3月2日-3月5日"));

        // bindView maps each CollegezhiBean onto item_grid_zhibo: the image from getiId, then the
        // name, teacher and time strings into their three text views.
        mAdapter = new MyAdapter<CollegezhiBean>(mData, R.layout.item_grid_zhibo) {
            @Override
            public void bindView(ViewHolder holder, CollegezhiBean obj) {
                holder.setImageResource(R.id.ri_zhibo, obj.getiId());
                holder.setText(R.id.txt_name_zhibo, obj.getiName());
                holder.setText(R.id.txt_zhibo_name, obj.getTeacher());
                holder.setText(R.id.txt_zhibo_time, obj.getTime());
            }
        };

        courseBeans.add(new CourseBean(R.drawable.zhibo, "17考研大纲 解析直播预告", "企业对国内外数百家企业深入研究，研创...", "1225"));
        courseBeans.add(new CourseBean(R.drawable.zhibo, "17考研大纲 解析直播预告", "企业对国内外数百家企业深入研究，研创...", "1225"));
        courseBeans.add(new CourseBean(R.drawable.zhibo, "17考研大纲 解析直播预告", "企业对国内外数百家企业深入研究，研创...", "1225"));

        // Same pattern for the course grid: icon, name, content and count, where the count is a
        // string set as text rather than a number.
        getmAdapter = new MyAdapter<CourseBean>(courseBeans, R.layout.item_grid_course) {
            @Override
            public void bindView(ViewHolder holder, CourseBean obj) {
                holder.setImageResource(R.id.img_course_icon, obj.getiId());
                holder.setText(R.id.txt_course_name, obj.getiName());
                holder.setText(R.id.txt_course_content, obj.getContent());
                holder.setText(R.id.txt_course_count, obj.getCount());
            }
        };
        // Adapters are attached only after their lists are filled, so the grids have their entries
        // on first layout.
        grid_jaioxue.setAdapter(mAdapter);
        grid_course.setAdapter(getmAdapter);

    }
}
