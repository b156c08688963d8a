/*
 * Shows a calendar of dated events as an expandable list, with one group per date string and one
 * child row per calendar entry under that date. setData supplies two parallel lists, date labels
 * and data beans, that share group indexes, and it must run before the list asks for counts or
 * views. Group headers parse their "yyyy-MM-dd" label to add a day offset from today and a weekday
 * name. Child rows show the start time, type, title and content of one entry, and both view kinds
 * reuse recycled views through holder objects stored in the view tag.
 */
package com.pelveno.lqz.ui.secondlist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.TodaytingBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyExtendableListViewAdapter extends BaseExpandableListAdapter {


    private Context mcontext;
    private List<String> strings;
    /**
     * Indexed in parallel with strings, so it must hold at least as many entries as there are date
     * labels; each entry's calendar list supplies the children of that group.
     */
    private List<TodaytingBean.DataBean> dataBeanslist;

    public String[][] childString = {
            {"重要会议：关于做好各部门秋季招生的重要会议", "重要会议：关于做好各部门秋季招生的重要会议", "重要会议：关于做好各部门秋季招生的重要会议", "重要会议：关于做好各部门秋季招生的重要会议"},
            {"重要会议：关于做好各部门秋季招生的重要会议", "重要会议：关于做好各部门秋季招生的重要会议", "重要会议：关于做好各部门秋季招生的重要会议", "重要会议：关于做好各部门秋季招生的重要会议"},
            {"重要会议：关于做好各部门秋季招生的重要会议", "重要会议：关于做好各部门秋季招生的重要会议", "重要会议：关于做好各部门秋季招生的重要会议", "重要会议：关于做好各部门秋季招生的重要会议"},
            {"重要会议：关于做好各部门秋季招生的重要会议", "重要会议：关于做好各部门秋季招生的重要会议", "重要会议：关于做好各部门秋季招生的重要会议", "重要会议：关于做好各部门秋季招生的重要会议"}
    };
    @Override
    public int getGroupCount() {
        // The group count comes only from the label list, and it stays null until setData has been
        // called.
        return strings.size();
    }


    public void setData(List<String> sortFriends,List<TodaytingBean.DataBean> dataBeans){
        strings = sortFriends;
        dataBeanslist = dataBeans;
        // Both lists are replaced by reference and the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if dataBeanslist is shorter than strings, because the group index is used
        // directly on it.
        return dataBeanslist.get(groupPosition).getCalendarList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return strings.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataBeanslist.get(groupPosition).getCalendarList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so an id names a slot in the current data, not a particular
        // event.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            // A new row is inflated only when there is no recycled view; its holder is kept in the
            // tag so later binds skip the findViewById lookups.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.partent_item, parent, false);
            groupViewHolder = new GroupViewHolder();
            //父标签
            groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.label_group_normal);
            //是否展开
            groupViewHolder.group_iv = (ImageView) convertView.findViewById(R.id.group_iv);
            groupViewHolder.ll_group_all = (LinearLayout) convertView.findViewById(R.id.ll_group_all);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // 设置父标签背景
        int tabColor = Color.parseColor("#E32416");
        // The title and the whole header row get the same fixed colour on every bind, so recycled
        // rows never keep another colour.
        groupViewHolder.tvTitle.setBackgroundColor(tabColor);
        groupViewHolder.ll_group_all.setBackgroundColor(tabColor);

        // Only future dates get a "N天后" prefix: today gives 0 and past dates give negative values,
        // and both show just the weekday.
        if (getGapCount(strings.get(groupPosition)) > 0) {
            groupViewHolder.tvTitle.setText(strings.get(groupPosition) + "(" + getGapCount(strings.get(groupPosition)) + "天后 星期" + getWeek(strings.get(groupPosition)) + ")");
        } else {
            groupViewHolder.tvTitle.setText(strings.get(groupPosition) + "(星期" + getWeek(strings.get(groupPosition)) + ")");
        }

        return convertView;
    }

    public static Date ConverToDate(String strDate) throws Exception {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // A string that does not match the pattern throws ParseException, which reaches the
        // caller.
        return df.parse(strDate);
    }


    /**
     * Returns whole days from today's midnight to endDate's midnight in the default time zone, for
     * example 3 * 86,400,000 ms / 86,400,000 = 3 for a date three days ahead.
     */
    public static int getGapCount(String endDate) {
        java.text.SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //转化为java.util.Date
        java.util.Date startDate = new java.util.Date(System.currentTimeMillis());
        //获取startDate在历法中的日历对象，该对象的定义可参见java.util.Calendar的doc文档
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate); //将startDate设置为fromCalendar对象的设置项
        // Today is truncated to midnight so that the time of day at the call does not shorten the
        // gap.
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);  //格式化时分秒
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();

        try {
            // If parsing fails, toCalendar keeps the current instant, and after truncation the
            // result is 0, the same as today.
            toCalendar.setTime(ConverToDate(endDate));
        } catch (Exception e) {
            e.printStackTrace();
        }

        toCalendar.set(Calendar.HOUR_OF_DAY, 0);

        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        //getTime(endDate)获取endDate的日期对应的时间（格式为时、分、秒、毫秒）
        //统一转化为时、分、秒全是0的时间
        int gap = (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
        //利用两个时间相减除以每天时间（即：24小时）
        //以天为单位，两个时间自动进行时间换算，
        return gap;
    }


    /**
     * Turns a "yyyy-MM-dd" date into a Chinese weekday suffix that follows "星期" in the header; if
     * parsing fails the calendar stays on the current time, so today's weekday is returned.
     */
    private String getWeek(String pTime) {

        String Week = "";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar numbers the days from Sunday as 1 through Saturday as 7, so 1 maps to "天" and 2
        // to 7 map to "一" through "六".
        if (c.get(c.DAY_OF_WEEK) == 1) {
            Week += "天";
        }
        if (c.get(c.DAY_OF_WEEK) == 2) {
            Week += "一";
        }
        if (c.get(c.DAY_OF_WEEK) == 3) {
            Week += "二";
        }
        if (c.get(c.DAY_OF_WEEK) == 4) {
            Week += "三";
        }
        if (c.get(c.DAY_OF_WEEK) == 5) {
            Week += "四";
        }
        if (c.get(c.DAY_OF_WEEK) == 6) {
            Week += "五";
        }
        if (c.get(c.DAY_OF_WEEK) == 7) {
            Week += "六";
        }
        return Week;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item, parent, false);
            childViewHolder = new ChildViewHolder();
            // 内容标签
            childViewHolder.tv_child_time = (TextView) convertView.findViewById(R.id.tv_child_time);
            childViewHolder.tv_child_type = (TextView) convertView.findViewById(R.id.tv_child_type);
            childViewHolder.tv_child_title = (TextView) convertView.findViewById(R.id.tv_child_title);
            childViewHolder.tv_child_content = (TextView) convertView.findViewById(R.id.tv_child_content);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Shows the text after the first space of the start time, for example the time part of
        // "<date> 09:30", which is "09:30"; a start time with no space throws.
        childViewHolder.tv_child_time.setText(dataBeanslist.get(groupPosition).getCalendarList().get(childPosition).getStarttime().split(" ")[1]);
        childViewHolder.tv_child_type.setText(dataBeanslist.get(groupPosition).getCalendarList().get(childPosition).getType());
        childViewHolder.tv_child_title.setText(dataBeanslist.get(groupPosition).getCalendarList().get(childPosition).getTitle());
        // Concatenating with an empty string turns a null or non-text content value into text
        // before it is set.
        childViewHolder.tv_child_content.setText("" + dataBeanslist.get(groupPosition).getCalendarList().get(childPosition).getContent());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Caches the header's views; group_iv is looked up but never updated when the group expands or
     * collapses.
     */
    static class GroupViewHolder {
        TextView tvTitle;
        ImageView group_iv;
        LinearLayout ll_group_all;
    }

    static class ChildViewHolder {
        TextView tvTitle;
        TextView tv_child_time;
        TextView tv_child_type;
        TextView tv_child_title;
        TextView tv_child_content;
    }
}
