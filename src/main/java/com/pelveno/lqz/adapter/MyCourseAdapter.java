/*
 * A RecyclerView adapter listing MyCourse entries as study tasks. Each bind parses the course's
 * start and end times with DateUtils. It shows the month padded to two digits, the year given to
 * the adapter, the name, the MM-dd date span and a circular progress taken from the fractional
 * process value. It then picks the button's text and background from the current time and the
 * progress. Tapping the row or its button opens TaskCourseActivity with the course serialized to
 * JSON under "myTask".
 */
package com.pelveno.lqz.adapter;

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
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.MyCourse;
import com.pelveno.lqz.ui.found.TaskCourseActivity;
import com.pelveno.lqz.util.CircleProgressBar;
import com.pelveno.lqz.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.MyCourseHolder> {
    private Context mContext;
    /**
     * Held by reference; getItemCount treats null as an empty list.
     */
    private List<MyCourse> data;
    /**
     * Shown unchanged on every row, whatever each course's own dates are.
     */
    private String year;

    public MyCourseAdapter(Context mContext, List<MyCourse> data, String year) {
        this.mContext = mContext;
        this.data = data;
        this.year = year;
    }

    @NonNull
    @Override
    public MyCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mystudy, parent, false);
        return new MyCourseHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyCourseHolder holder, int position) {
        final MyCourse myCourse = data.get(position);
        int month = myCourse.getMonth();
        // %02d pads a single-digit month, so 3 becomes "03" while 12 stays "12".
        String months = String.format("%02d", month);
        Date startDateTime = DateUtils.stringToDateTime(myCourse.getStartTime());
        Date endDateTime = DateUtils.stringToDateTime(myCourse.getEndTime());
        // Only month and day are shown, so a span that crosses a year reads like 12-20-01-10.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        final String startDate = simpleDateFormat.format(startDateTime);
        final String endDate = simpleDateFormat.format(endDateTime);

        holder.circleProgressBar.setMax(100);
        // process is a fraction of completion: 0.456 times 100 is 45.6, which the int cast
        // truncates to 45, out of the max of 100 set above.
        int progress = (int)(myCourse.getProcess()*100);
        holder.circleProgressBar.setProgressBackground(Color.parseColor("#f5f5f5"));
        holder.circleProgressBar.setProgress(progress);
        holder.course_month.setText(months);
        holder.course_year.setText(year);
        holder.course_name.setText(myCourse.getName());
        holder.course_duration.setText(startDate+"-"+endDate);
        // Button state is chosen in order: a start time still in the future means not started.
        // Otherwise, progress under 1.0 means go study, and 1.0 or more means go to the exam.
        if(startDateTime.getTime() > new Date().getTime()){
            holder.supperButton.setText("未开始");
            holder.supperButton.setBackgroundResource(R.drawable.button_style3);

        }else if(myCourse.getProcess()<1.0){
            holder.supperButton.setText("去学习");
            holder.supperButton.setBackgroundResource(R.drawable.button_style1);

        }else if(myCourse.getProcess()>=1.0){
            holder.supperButton.setText("去考试");
            holder.supperButton.setBackgroundResource(R.drawable.button_style);

        }

        // This check runs last, so it overrides any state above. Once the end time has passed, the
        // button shows finished with the same background as the not-started state.
        if(new Date().after(endDateTime)){
            holder.supperButton.setText("已结束");
            holder.supperButton.setBackgroundResource(R.drawable.button_style3);
        }

        /**
         * 去任务详情
         */
        holder.my_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson mGson=new Gson();
                Intent intent = new Intent(mContext, TaskCourseActivity.class);
                intent.putExtra("myTask",mGson.toJson(myCourse));
                mContext.startActivity(intent);
            }
        });
        holder.supperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson mGson=new Gson();
                Intent intent = new Intent(mContext, TaskCourseActivity.class);
                intent.putExtra("myTask",mGson.toJson(myCourse));
                mContext.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up each child view once, when the holder is created; binding only updates them.
     */
    class MyCourseHolder extends RecyclerView.ViewHolder {
        CircleProgressBar circleProgressBar;
        Button supperButton;
        TextView course_month, course_year, course_name, course_duration;
        LinearLayout my_course;
        public MyCourseHolder(View itemView) {
            super(itemView);
            my_course = itemView.findViewById(R.id.my_course);
            circleProgressBar =  itemView.findViewById(R.id.circleProgressBar);
            course_month = itemView.findViewById(R.id.course_month);
            course_year = itemView.findViewById(R.id.course_year);
            course_name = itemView.findViewById(R.id.course_name);
            course_duration = itemView.findViewById(R.id.course_duration);
            supperButton = (Button) itemView.findViewById(R.id.course_button);
        }
    }

}
