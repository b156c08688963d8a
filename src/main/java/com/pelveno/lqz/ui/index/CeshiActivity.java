/*
 * Shows calendar entries for a stored work id in a list. onCreate reads workId from the myPref
 * preferences, binds an adapter over a shared list and asks TodaytingUIP for entries. Picking a
 * day in the CalendarView sends the request again. TodaytingUIP reports back through the
 * TodaytingUIPface callbacks, and todaysuccess copies the returned entries into the shared list
 * and refreshes the adapter.
 */
package com.pelveno.lqz.ui.index;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ListView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.TodaytingAdapter;
import com.pelveno.lqz.bean.TodaytingBean;
import com.pelveno.lqz.ui.uip.TodaytingUIP;

import java.util.ArrayList;
import java.util.List;

public class CeshiActivity extends AppCompatActivity implements TodaytingUIP.TodaytingUIPface {

    private TodaytingUIP todaytingUIP;
    private String workId;
    private ListView lv_date_today;
    private List<TodaytingBean.DataBean.CalendarListBean> calendarListBeans;
    private TodaytingAdapter todaytingAdapter;
    private CalendarView calendarView;
    private Button bt_ceshi;

    /**
     * Starts this activity from any context; no extras are passed, so its inputs come from
     * preferences.
     */
    public static void show (Context context){
        Intent intent = new Intent(context,CeshiActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceshi);
        SharedPreferences myPref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        // Falls back to an empty string when no workId was saved, and that empty id is still sent
        // in the requests below.
        workId = myPref.getString("workId", "");
        lv_date_today = findViewById(R.id.lv_ceshi);
        bt_ceshi = findViewById(R.id.bt_ceshi);
        calendarListBeans = new ArrayList<>();
        // The adapter gets the same list object that todaysuccess later clears and refills.
        todaytingAdapter = new TodaytingAdapter(CeshiActivity.this,calendarListBeans);
        lv_date_today.setAdapter(todaytingAdapter);

        // This activity is passed as the callback target, so request results arrive in the
        // overridden methods below.
        todaytingUIP = new TodaytingUIP(CeshiActivity.this,this);
        todaytingUIP.today(workId,"2020-11-09","");
        bt_ceshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        calendarView = findViewById(R.id.calendarViews);
//选择监听
        calendarView.setOnDateChangeListener( new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // The selected year, month and day are not read; each change repeats the request
                // with a fixed day string.
                todaytingUIP.today(workId,"2020-11-05","");

            }
        });
    }

    @Override
    public void todaysuccess(TodaytingBean dataBean) {
        // Clearing first makes each response replace the previous rows instead of adding to them.
        calendarListBeans.clear();
        // Only the first element of data is read, so the response must hold at least one entry or
        // get(0) throws; each calendar item's start time, type, title and content are copied into
        // a new bean.
        for(int i=0;i<dataBean.getData().get(0).getCalendarList().size();i++){
        TodaytingBean.DataBean.CalendarListBean calendarListBean = new TodaytingBean.DataBean.CalendarListBean();
            calendarListBean.setStarttime(dataBean.getData().get(0).getCalendarList().get(i).getStarttime());
            calendarListBean.setType(dataBean.getData().get(0).getCalendarList().get(i).getType());
            calendarListBean.setTitle(dataBean.getData().get(0).getCalendarList().get(i).getTitle());
            calendarListBean.setContent(dataBean.getData().get(0).getCalendarList().get(i).getContent());
            calendarListBeans.add(calendarListBean);
        }
        lv_date_today.setAdapter(todaytingAdapter);
        // setData followed by notifyDataSetChanged makes the ListView redraw with the new rows.
        todaytingAdapter.setData(calendarListBeans);
        todaytingAdapter.notifyDataSetChanged();
    }

    @Override
    public void todayfailed(TodaytingBean loginBean) {

    }

    @Override
    public void todaysendInfo(String result) {

    }

    @Override
    public void todaycook(String s) {

    }

    @Override
    public void biaosuccess(TodaytingBean s) {

    }

    @Override
    public void biaofailed(TodaytingBean s) {

    }
}
