/*
 * RecyclerView adapter that lists evaluation tasks. Each row shows a circular progress value, the
 * task name, a start–end date range and a status button. onCreateViewHolder inflates the row, and
 * CourseViewHolder looks up its views once. onBindViewHolder parses the task's times and progress,
 * picks the button label and background from the current time and the finish flag, and makes both
 * the row and the button open WebViewbeiActivity with the task's url. A null list gives zero
 * items.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmevio.weichat.R;
import com.pelveno.lqz.bean.TeacherevaluateBean;
import com.pelveno.lqz.ui.tool.WebViewbeiActivity;
import com.pelveno.lqz.util.CircleProgressBar;
import com.pelveno.lqz.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 教师评价
 */

public class TeacherEvaluateAdapter extends RecyclerView.Adapter<TeacherEvaluateAdapter.CourseViewHolder> {

    private Context context;
    /**
     * Held by reference and read on every bind; getItemCount treats null as empty.
     */
    private List<TeacherevaluateBean.DataBean> courses;

    private String courseYear;

    public TeacherEvaluateAdapter(Context context, List<TeacherevaluateBean.DataBean> courses) {
        this.context = context;
        this.courses = courses;
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mystudy, parent, false);
        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {

        final TeacherevaluateBean.DataBean course = courses.get(position);

        // Both times go through DateUtils. The range text and the status checks below use these
        // Date objects directly, so each time string must yield a non-null Date.
        Date startDate = DateUtils.stringToDateTime(course.getStarttime());
        Date endDate = DateUtils.stringToDateTime(course.getEndtime());
        // Formats start and end as month-day and joins them with a hyphen, producing text shaped
        // like "MM-dd-MM-dd".
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
        String duration = dateFormat.format(startDate) + "-" + dateFormat.format(endDate);

        holder.progressBar.setMax(100);
        // Progress arrives as a fraction string and is scaled to the bar's 0–100 range. "0.42"
        // becomes 0.42 × 100, and the int cast truncates toward zero, giving 42. A non-numeric or
        // null string makes parseDouble throw.
        double d = Double.parseDouble(course.getProgress());
        int progress = (int) (d * 100d);
        holder.progressBar.setProgressBackground(Color.parseColor("#f5f5f5"));
        holder.progressBar.setProgress(progress);

        // The month view is hidden, so only the year, name and range remain as text.
        holder.monthView.setVisibility(View.GONE);
        holder.yearView.setText(courseYear);
        holder.nameView.setText(course.getTaskname());
        holder.durationView.setText(duration);

        // Checks run in order: a future start shows "未开始" (not started), a passed end shows "已结束"
        // (ended), a finish flag of "1" shows "已完成" (completed), and anything else shows "去评价" (go
        // evaluate). A finished task outside its time window therefore still gets the time-based
        // label, and getFinish is read only inside the window.
        if (startDate.getTime() > new Date().getTime()) {
            holder.actionButton.setText("未开始");
            holder.actionButton.setBackgroundResource(R.drawable.button_style3);
        } else if (new Date().after(endDate)) {
            holder.actionButton.setText("已结束");
            holder.actionButton.setBackgroundResource(R.drawable.button_style3);
        } else if (course.getFinish().equals("1")) {
            holder.actionButton.setText("已完成");
            holder.actionButton.setBackgroundResource(R.drawable.button_style);
        } else {
            holder.actionButton.setText("去评价");
            holder.actionButton.setBackgroundResource(R.drawable.button_style1);
        }

        // The row and the button launch the same page, each using the url of the bean bound at
        // this position.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewbeiActivity.class);
                intent.putExtra("url", course.getUrl());
                context.startActivity(intent);
            }
        });

        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewbeiActivity.class);
                intent.putExtra("url", course.getUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which the BaseAdapter-based adapters do not.
        return courses == null ? 0 : courses.size();
    }

    /**
     * Looks up the row's views once per inflated row, so every bind reuses these references.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        CircleProgressBar progressBar;
        TextView monthView;
        TextView yearView;
        TextView nameView;
        TextView durationView;
        Button actionButton;

        public CourseViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.my_course);
            progressBar = itemView.findViewById(R.id.circleProgressBar);
            monthView = itemView.findViewById(R.id.course_month);
            yearView = itemView.findViewById(R.id.course_year);
            nameView = itemView.findViewById(R.id.course_name);
            durationView = itemView.findViewById(R.id.course_duration);
            actionButton = itemView.findViewById(R.id.course_button);
        }
    }


}
