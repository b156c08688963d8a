/*
 * Shows a month calendar with the signed-in user's items for the selected day listed below it, and
 * marks dates that have items and school calendar days. Requests go through presenter objects
 * (TodaytingUIP, SchooldateUIP, TodayWriteUIP) built with this activity as their callback, and
 * results come back through the success, failed and cook methods implemented here. The workId from
 * shared preferences and the ontype intent extra are read once in initView and reused by every
 * day-item and date-mark request. todaydate holds the selected day as yyyy-MM-dd. The list and the
 * long-press delete both index into the static calendarListBeanList, which todaysuccess refills.
 */
package com.pelveno.lqz.ui.index;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.TodaytingAdapter;
import com.pelveno.lqz.bean.SchooldateBean;
import com.pelveno.lqz.bean.TodaydeleteBean;
import com.pelveno.lqz.bean.TodaytingBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.uip.SchooldateUIP;
import com.pelveno.lqz.ui.uip.TodayWriteUIP;
import com.pelveno.lqz.ui.uip.TodaytingUIP;
import com.pelveno.lqz.util.TimeUtils;
import com.pelveno.lqz.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexActivity extends BaseActivity implements CalendarView.OnViewChangeListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnYearChangeListener, View.OnClickListener, TodaytingUIP.TodaytingUIPface, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnWeekChangeListener, SchooldateUIP.SchooldateUIPface, CalendarView.OnMonthChangeListener, TodayWriteUIP.TodayWriteUIPface {

    TextView mTextMonthDay;//显示本月月份和日期
    TextView mTextYear;//显示年份
    TextView mTextLunar;//显示农历
    TextView tv_title_right;
    RelativeLayout mRelativeTool;
    private int mYear;
    CalendarView mCalendarView;
    TextView mTextCurrentDay;
    CalendarLayout mCalendarLayout;
    GroupRecyclerView mRecyclerView;
    TextView tv_title_left;
    ImageView iv_add_date;
    private ListView lv_date_today;
    ImageView iv_title_left;
    private TodaytingUIP todaytingUIP;
    private TodaytingBean todaytingBeans;//当日事项
    private TodayWriteUIP todayWriteUIP;
    private TodaytingAdapter todaytingAdapter;
    /**
     * Only handed to the adapter's constructor; todaysuccess later swaps the adapter's data for
     * calendarListBeanList.
     */
    private List<TodaytingBean.DataBean.CalendarListBean> calendarListBeans;
    /**
     * Static, so it outlives this activity instance. Item clicks and long-press deletes read it by
     * list position, so it must stay in step with what the adapter shows.
     */
    public static List<TodaytingBean.DataBean.CalendarListBean> calendarListBeanList;//存放指定日期的日程
    /**
     * Second presenter instance, used only for reloads after a date is picked; todaytingUIP
     * handles first load and onResume.
     */
    private TodaytingUIP todUIP;
    /**
     * Day sent with item requests, always in yyyy-MM-dd form: formatted from the clock at start,
     * then rebuilt on each tapped date.
     */
    private String todaydate;
    private SchooldateUIP schooldateUIP;
    private List<SchooldateBean.DataBean> dataBeanList;
    /**
     * Falls back to an empty string when no workId was stored.
     */
    String workId;
    /**
     * Starts empty so the equals checks below never run on null; "" and "schedule" lead to the
     * same requests, while "onduty" passes "1" as the last argument.
     */
    private String ontype = "";


    /**
     * Starts the screen with no extras, so ontype keeps its empty default.
     */
    public static void show(Context mContext) {
        Intent intent = new Intent(mContext, IndexActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        initView();
    }

    @SuppressLint("SetTextI18n")
    protected void initView() {
        // From Lollipop on, content is laid out behind the status bar and the bar itself is made
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        SharedPreferences sharedPreferencess = getApplicationContext().getSharedPreferences("myPref",
                Context.MODE_PRIVATE);
        workId = sharedPreferencess.getString("workId", "");
        // getStringExtra returns null when the extra is absent; the null check keeps the ""
        // default in that case.
        if (getIntent() != null) {
            String extraType = getIntent().getStringExtra("ontype");
            if (extraType != null) {
                ontype = extraType;
            }
        }
        long date = System.currentTimeMillis();
        // format takes the long as a Number and yields today's date as yyyy-MM-dd, the same form
        // the date-tap handler rebuilds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        todaydate = format.format(date);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both presenters deliver results to this activity through the TodaytingUIPface methods
        // below.
        todaytingUIP = new TodaytingUIP(this, this);
        todUIP = new TodaytingUIP(this, this);
        schooldateUIP = new SchooldateUIP(this, this);
        todayWriteUIP = new TodayWriteUIP(this, this);
        // School calendar days come back through schooldatesuccess and are marked with their own
        // colors.
        schooldateUIP.schooldate();
        // today loads the list for todaydate and thingbiao loads the dates to mark. An ontype
        // other than these three values sends neither request here; onResume, which runs next,
        // sends them anyway.
        if (ontype.equals("")) {
            todaytingUIP.today(workId, todaydate, "");
            todaytingUIP.thingbiao(workId,"","");
        } else if (ontype.equals("schedule")) {
            todaytingUIP.today(workId, todaydate, "");
            todaytingUIP.thingbiao(workId,"","");
        } else if (ontype.equals("onduty")) {
            todaytingUIP.today(workId, todaydate, "1");
            todaytingUIP.thingbiao(workId,"","1");
        }
        Log.e("onDateLongClick0", todaydate + "  --  ");
        mTextMonthDay = (TextView) findViewById(R.id.tv_month_day);
        mTextYear = (TextView) findViewById(R.id.tv_year);
        mTextLunar = (TextView) findViewById(R.id.tv_lunar);
        mRelativeTool = (RelativeLayout) findViewById(R.id.rl_tool);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mTextCurrentDay = (TextView) findViewById(R.id.tv_current_day);
        tv_title_left = (TextView) findViewById(R.id.tv_title_center);
        iv_add_date = (ImageView) findViewById(R.id.iv_add_date);
        lv_date_today = (ListView) findViewById(R.id.lv_date_today);
        tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        tv_title_right.setBackgroundResource(R.drawable.rili);

        calendarListBeans = new ArrayList<>();
        calendarListBeanList = new ArrayList<>();

        // mCalendarLayout is assigned further down in this method, but this listener only runs
        // after initView has finished. The first tap expands a collapsed calendar; a tap while
        // expanded opens the year picker and shows just the year in the header.
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
        tv_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatethingActivity.show(IndexActivity.this);

            }
        });
        // Scrolls the calendar back to today; the select listener then reloads only if the library
        // reports the selection as a click.
        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
        iv_add_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // first is "1" with an empty type for a new item; the item-click handler sends "0"
                // plus the existing bean for editing.
                Intent intent = new Intent(IndexActivity.this, DatethingNewActivity.class);
                intent.putExtra("first", "1");
                intent.putExtra("type", "");
                startActivity(intent);

            }
        });
        todaytingAdapter = new TodaytingAdapter(this, calendarListBeans);
        lv_date_today.setAdapter(todaytingAdapter);
        lv_date_today.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items of type 值班 (duty) or 课表 (timetable) are pushed entries and stay read-only;
                // any other item opens the editor with its bean.
                if (calendarListBeanList.get(position).getType().equals("值班") || calendarListBeanList.get(position).getType().equals("课表")) {
                    ToastUtil.showToast(IndexActivity.this, "推送事项不可修改");
                } else {
                    Intent intent = new Intent(IndexActivity.this, DatethingNewActivity.class);
                    intent.putExtra("first", "0");
                    intent.putExtra("type", calendarListBeanList.get(position));
                    startActivity(intent);
                }
            }
        });
        /**
         * 长按删除
         */
        lv_date_today.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Returning true consumes the long press, so the item-click handler does not also
                // open the editor.
                tipDialog(position);
                return true;
            }
        });



        mCalendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        mCalendarView.setOnWeekChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only selections flagged as clicks update the header and reload; other selections
                // are ignored.
                if (isClick) {
                    Log.e("NIZOULEMA", "你走了吗");
                    mTextLunar.setVisibility(View.VISIBLE);
                    mTextYear.setVisibility(View.VISIBLE);
                    mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
                    tv_title_left.setText(calendar.getYear() + "." + calendar.getMonth());
                    mTextYear.setText(String.valueOf(calendar.getYear()));
                    mTextLunar.setText(calendar.getLunar());
                    mYear = calendar.getYear();
                    // Pads month and day to two digits so todaydate keeps the yyyy-MM-dd form; for
                    // example, month 3 and day 7 give "-03-07", and month 11 and day 7 give
                    // "-11-07".
                    if (String.valueOf(calendar.getMonth()).length() < 2) {
                        if (String.valueOf(calendar.getDay()).length() < 2) {
                            todaydate = String.valueOf(calendar.getYear()) + "-0" + String.valueOf(calendar.getMonth()) + "-0" + String.valueOf(calendar.getDay());

                        } else {
                            todaydate = String.valueOf(calendar.getYear()) + "-0" + String.valueOf(calendar.getMonth()) + "-" + String.valueOf(calendar.getDay());
                        }
                    } else {
                        if (String.valueOf(calendar.getDay()).length() < 2) {
                            todaydate = String.valueOf(calendar.getYear()) + "-" + String.valueOf(calendar.getMonth()) + "-0" + String.valueOf(calendar.getDay());

                        } else {
                            todaydate = String.valueOf(calendar.getYear()) + "-" + String.valueOf(calendar.getMonth()) + "-" + String.valueOf(calendar.getDay());
                        }
                    }
                    // Same ontype mapping as the first load, but only the day list is reloaded;
                    // date marks are left as they are.
                    if (ontype.equals("schedule")) {
                        todUIP.today(workId, todaydate, "");
                    } else if (ontype.equals("onduty")) {
                        todUIP.today(workId, todaydate, "1");
                    } else {
                        todUIP.today(workId, todaydate, "");
                    }
                }
            }
        });
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarRangeSelectListener(this);
        mCalendarView.setOnCalendarLongClickListener(this, false);
        // Fills the header from the calendar's current date before any tap; the lunar field shows
        // 今日 (today) until a date is picked.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        tv_title_left.setText(mCalendarView.getCurYear() + "." + mCalendarView.getCurMonth());
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

    }
    /**
     * Asks for confirmation before deleting the item at position; cancelling or tapping outside
     * just closes the dialog.
     */
    public void tipDialog(final int position) {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("是否删除？");
        builder.setCancelable(true);
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pushed types are checked again here because the long press reaches this dialog
                // for every row.
                if (calendarListBeanList.get(position).getType().equals("值班") || calendarListBeanList.get(position).getType().equals("课表")) {
                    ToastUtil.showToast(IndexActivity.this, "推送事项不可删除");
                } else {
                    // The delete request is sent first, then the row is dropped from the shared
                    // list right away without waiting for the server. todaydeletesuccess and
                    // todaydeletefailed only show the server's message.
                    todayWriteUIP.todaydelete(calendarListBeanList.get(position).getId());
                    calendarListBeanList.remove(position);
                    todaytingAdapter.notifyDataSetChanged();

                }

                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog=builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Log.e(TAG, "对话框显示了");
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.e(TAG, "对话框消失了");
            }
        });

        dialog.show();

    }




    /**
     * Runs after onCreate and again on every return to this screen, such as coming back from the
     * item editor. It reloads the day list and date marks for the current todaydate, so the list
     * shown follows the last selected day.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ontype.equals("schedule")) {
            todaytingUIP.today(workId, todaydate, "");
            todaytingUIP.thingbiao(workId,"","");
        } else if (ontype.equals("onduty")) {
            todaytingUIP.today(workId, todaydate, "1");
            todaytingUIP.thingbiao(workId,"","1");
        } else {
            todaytingUIP.today(workId, todaydate, "");
            todaytingUIP.thingbiao(workId,"","");
        }

    }

    /**
     * Builds one map entry per returned date, keyed by the Calendar's own toString; entries that
     * produce the same key overwrite each other. The map is then added to the calendar's marked
     * dates.
     */
    protected void initData(TodaytingBean s) {
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < s.getData().size(); i++) {
            map.put(getSchemeCalendar(TimeUtils.getYear(s.getData().get(i).getDate()), TimeUtils.getMonth(s.getData().get(i).getDate()) + 1, TimeUtils.getDayOfMonth(s.getData().get(i).getDate()), 0xFFDF1356, "").toString(),
                    getSchemeCalendar(TimeUtils.getYear(s.getData().get(i).getDate()), TimeUtils.getMonth(s.getData().get(i).getDate()) + 1, TimeUtils.getDayOfMonth(s.getData().get(i).getDate()), 0xFFDF1356, ""));
        }
        mCalendarView.addSchemeDate(map);
    }


    /**
     * Holiday entries and other school days get different color constants, and each entry's name
     * is set as its scheme text. With null or empty data an empty map is still passed to
     * addSchemeDate.
     */
    protected void initData(SchooldateBean s) {
        Map<String, Calendar> map = new HashMap<>();
        if (s.getData() != null && s.getData().size() > 0) {
            for (int i = 0; i < s.getData().size(); i++) {
                if (s.getData().get(i).isIsHoliday()) {
                    map.put(getSchemeCalendartwo(TimeUtils.getYear(s.getData().get(i).getDate()), TimeUtils.getMonth(s.getData().get(i).getDate()) + 1, TimeUtils.getDayOfMonth(s.getData().get(i).getDate()), 0xFFEDC56D, s.getData().get(i).getName()).toString(),
                            getSchemeCalendartwo(TimeUtils.getYear(s.getData().get(i).getDate()), TimeUtils.getMonth(s.getData().get(i).getDate()) + 1, TimeUtils.getDayOfMonth(s.getData().get(i).getDate()), 0xFFEDC56D, s.getData().get(i).getName()));
                } else {
                    map.put(getSchemeCalendartwo(TimeUtils.getYear(s.getData().get(i).getDate()), TimeUtils.getMonth(s.getData().get(i).getDate()) + 1, TimeUtils.getDayOfMonth(s.getData().get(i).getDate()), 0xFF13ACF0, s.getData().get(i).getName()).toString(),
                            getSchemeCalendartwo(TimeUtils.getYear(s.getData().get(i).getDate()), TimeUtils.getMonth(s.getData().get(i).getDate()) + 1, TimeUtils.getDayOfMonth(s.getData().get(i).getDate()), 0xFF13ACF0, s.getData().get(i).getName()));
                }
            }
        }
        mCalendarView.addSchemeDate(map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_current:
                break;
        }
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;


    }

    /**
     * Unlike getSchemeCalendar, this also sets the scheme color and text that the calendar view
     * uses for that date.
     */
    private Calendar getSchemeCalendartwo(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {
    }

    /**
     * While the year picker is open, the month-day field holds only the year, matching the
     * year-picker branch of the header tap handler.
     */
    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void todaysendInfo(String result) {

    }

    /**
     * Clears the shared list first, so an empty response leaves an empty list on screen plus a
     * 暂无日程安排 (no schedule) toast.
     */
    @Override
    public void todaysuccess(TodaytingBean dataBean) {
        //当日事项
        calendarListBeanList.clear();
        if (dataBean.getData().size() == 0) {
            ToastUtil.showToast(this, "暂无日程安排");
        } else {
            todaytingBeans = dataBean;
            // Only the first DataBean's calendar list is read. Each item is copied field by field
            // (start, end, type, title, content, id) into a new bean; fields not copied stay
            // unset.
            for (int i = 0; i < todaytingBeans.getData().get(0).getCalendarList().size(); i++) {
                TodaytingBean.DataBean.CalendarListBean model = new TodaytingBean.DataBean.CalendarListBean();
                model.setStarttime(todaytingBeans.getData().get(0).getCalendarList().get(i).getStarttime());
                model.setEndtime(todaytingBeans.getData().get(0).getCalendarList().get(i).getEndtime());
                model.setType(todaytingBeans.getData().get(0).getCalendarList().get(i).getType());

                model.setTitle(todaytingBeans.getData().get(0).getCalendarList().get(i).getTitle());
                model.setContent(todaytingBeans.getData().get(0).getCalendarList().get(i).getContent());
                model.setId(todaytingBeans.getData().get(0).getCalendarList().get(i).getId());
                calendarListBeanList.add(model);
            }
        }
        // Reattaching the adapter and then calling setData points it at calendarListBeanList,
        // which click and delete handlers index into.
        lv_date_today.setAdapter(todaytingAdapter);
        todaytingAdapter.setData(calendarListBeanList);
        todaytingAdapter.notifyDataSetChanged();
    }

    @Override
    public void todayfailed(TodaytingBean loginBean) {

    }

    @Override
    public void todaycook(String s) {

    }

    /**
     * Result of thingbiao: every returned date becomes a marked date on the calendar.
     */
    @Override
    public void biaosuccess(TodaytingBean s) {
        //标记有事项的日期
        initData(s);
    }

    @Override
    public void biaofailed(TodaytingBean s) {

    }

    @Override
    public void onViewChange(boolean isMonthView) {
    }

    /**
     * A selection outside the calendar's range reloads the day list for a fixed day string instead
     * of the chosen one, with the same ontype mapping as other reloads; todaydate is not changed.
     */
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
        if (ontype.equals("schedule")) {
            todUIP.today(workId, "2020-11-05", "");
        } else if (ontype.equals("onduty")) {
            todUIP.today(workId, "2020-11-05", "1");
        } else {
            todUIP.today(workId, "2020-11-05", "");
        }

    }

    /**
     * Same fixed-day reload as onCalendarSelectOutOfRange, used when a range selection goes out of
     * bounds.
     */
    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        if (ontype.equals("schedule")) {
            todUIP.today(workId, "2020-11-05", "");
        } else if (ontype.equals("onduty")) {
            todUIP.today(workId, "2020-11-05", "1");
        } else {
            todUIP.today(workId, "2020-11-05", "");
        }

    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
    }

    @Override
    public void schooldateInfo(String result) {

    }

    /**
     * School calendar days arrive here and are marked through the SchooldateBean overload of
     * initData.
     */
    @Override
    public void schooldatesuccess(SchooldateBean loginBean) {
        initData(loginBean);
    }

    @Override
    public void schooldatefailed(SchooldateBean loginBean) {

    }

    /**
     * Shows a generic error toast when the school calendar request reports this result.
     */
    @Override
    public void schooldatecook(String s) {
        ToastUtil.showErrorData(this);
    }

    /**
     * Title shows year.month without padding, so month 3 appears as ".3" after the year.
     */
    @Override
    public void onMonthChange(int year, int month) {
        Log.e("NIZOULEMA1", "你走了吗" + year + "==" + month);
        tv_title_left.setText(year + "." + month);
    }

    @Override
    public void todaydeleteInfo(String result) {

    }


    /**
     * The row was already removed locally in tipDialog; this only reports the server's message.
     */
    @Override
    public void todaydeletesuccess(TodaydeleteBean action) {

        ToastUtil.showToast(this, action.getMsg());

    }

    /**
     * On failure the local row stays removed; only the server's message is shown.
     */
    @Override
    public void todaydeletefailed(TodaydeleteBean s) {
        ToastUtil.showToast(this, s.getMsg());
    }

    @Override
    public void todaydeletecook(String s) {

    }

    @Override
    public void todaywriteInfo(String result) {

    }

    @Override
    public void todaywritesuccess(TodaydeleteBean action) {

    }

    @Override
    public void todaywritefailed(TodaydeleteBean action) {

    }

    @Override
    public void todaywritecook(String s) {

    }
}
