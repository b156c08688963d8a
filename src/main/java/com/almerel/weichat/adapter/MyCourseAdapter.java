/*
 * Lists a user's study tasks in a RecyclerView, one MyCourse per card. onCreateViewHolder and
 * onBindViewHolder delegate to the typed createHolder and bindHolder, because the class extends
 * the raw RecyclerView.Adapter. bindHolder formats the month and the date range and draws progress
 * on a CircleProgressBar. It also picks the action button's label and style from the current time
 * and the course's progress. Tapping the card or the button opens TaskCourseActivity with the
 * course serialized to JSON.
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

import com.google.gson.Gson;
import com.evmevio.weichat.R;
import com.pelveno.lqz.bean.MyCourse;
import com.almerel.weichat.ui.found.TaskCourseActivity;
import com.pelveno.lqz.util.CircleProgressBar;
import com.pelveno.lqz.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCourseAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MyCourse> courses;
    /**
     * Year label shown unchanged on every card.
     */
    private String year;

    public MyCourseAdapter(Context context, List<MyCourse> courses, String year) {
        this.context = context;
        this.courses = courses;
        this.year = year;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns what createHolder builds, which
        // is always a MyCourseViewHolder.
        bindHolder((MyCourseViewHolder) holder,position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
    @NonNull
    public MyCourseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_mystudy, parent, false);
        MyCourseViewHolder vh = new MyCourseViewHolder(v);
        return vh;
    }
    public void bindHolder(@NonNull MyCourseViewHolder holder, int position) {
        final MyCourse course = courses.get(position);
        // The month is zero-padded to two digits, so 3 becomes "03".
        String month = String.format("%02d", course.getMonth());
        Date startDate = DateUtils.stringToDateTime(course.getStartTime());
        Date endDate = DateUtils.stringToDateTime(course.getEndTime());
        // Dates show month and day only, so 2 March becomes "03-02"; the formatter uses the
        // default locale.
        SimpleDateFormat sdfp = new SimpleDateFormat("MM-dd");
        String startTime=sdfp.format(startDate);
        String endTime=sdfp.format(endDate);

        holder.progressBar.setMax(100);
        // process is treated as a fraction where 1 means complete; multiplying by 100 and
        // truncating gives the percentage, so 0.456 gives 45 against the max of 100.
        int curSpeed= (int)(course.getProcess()*100);
        holder.progressBar.setProgressBackground(Color.parseColor("#f5f5f5"));
        holder.progressBar.setProgress(curSpeed);
        holder.monthView.setText(month);
        holder.yearView.setText(year);
        holder.nameView.setText(course.getName());
        holder.durationView.setText(startTime+"-"+endTime);
        // A start time in the future marks the course as not started. Otherwise, progress below 1
        // offers study and progress of 1 or more offers the exam.
        if (startDate.getTime()>(new Date().getTime())) {
            holder.actionButton.setText("未开始");
            holder.actionButton.setBackgroundResource(R.drawable.button_style3);
        }else {
            if (course.getProcess() < 1) {
                holder.actionButton.setText("去学习");
                holder.actionButton.setBackgroundResource(R.drawable.button_style1);
            } else if (course.getProcess() >= 1){
                holder.actionButton.setText("去考试");
                holder.actionButton.setBackgroundResource(R.drawable.button_style);
            }
        }
        // Checked last, so a passed end date overrides whichever label the start and progress
        // checks chose, using the same drawable as not-started.
        if (new Date().after(endDate)){
            holder.actionButton.setText("已结束");
            holder.actionButton.setBackgroundResource(R.drawable.button_style3);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                Intent intent = new Intent(context, TaskCourseActivity.class);
                // The whole course travels as a JSON string under the extra key myTask.
                intent.putExtra("myTask", gson.toJson(course));
                context.startActivity(intent);
            }
        });

        // The button repeats the card's action, so tapping either one opens the same screen with
        // the same extra.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                Intent intent = new Intent(context, TaskCourseActivity.class);
                intent.putExtra("myTask", gson.toJson(course));
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list is treated as zero cards.
        return courses == null ? 0 : courses.size();
    }

    class MyCourseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        CircleProgressBar progressBar;
        TextView monthView;
        TextView yearView;
        TextView nameView;
        TextView durationView;
        Button actionButton;

        public MyCourseViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.my_course);
            progressBar = (CircleProgressBar) itemView.findViewById(R.id.circleProgressBar);
            monthView = (TextView) itemView.findViewById(R.id.course_month);
            yearView = (TextView) itemView.findViewById(R.id.course_year);
            nameView = (TextView) itemView.findViewById(R.id.course_name);
            durationView = (TextView) itemView.findViewById(R.id.course_duration);
            actionButton = (Button) itemView.findViewById(R.id.course_button);
        }
    }
}
