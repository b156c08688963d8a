/*
 * Shows the stored workId's calendar events in an expandable list, with one group per date and
 * that date's events as children. The list loads through TodaytingUIP.today when the screen is
 * created and again on every resume, and a search button calls allsearch with the typed text. Each
 * successful load arrives in todaysuccess, which replaces dataBeans, rebuilds the group titles and
 * attaches the adapter and click handlers. Tapping an event opens DatethingNewActivity for
 * editing, and long-pressing one asks for confirmation before deleting it through TodayWriteUIP.
 * Events of type 值班 or 课表 can be neither edited nor deleted.
 */
package com.pelveno.lqz.ui.index;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.TodaydeleteBean;
import com.pelveno.lqz.bean.TodaytingBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.secondlist.MyExtendableListViewAdapter;
import com.pelveno.lqz.ui.uip.TodayWriteUIP;
import com.pelveno.lqz.ui.uip.TodaytingUIP;
import com.pelveno.lqz.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DatethingActivity extends BaseActivity implements TodaytingUIP.TodaytingUIPface, TodayWriteUIP.TodayWriteUIPface {

    private ExpandableListView expandableListView;
    private MyExtendableListViewAdapter myExtendableListViewAdapter;
    private ImageView iv_title_left;
    private ImageView iv_title_lefttwo;
    private ImageView iv_center_search;
    /**
     * Read once in onCreate from the "myPref" preferences, and empty if nothing was stored; every
     * load request sends it.
     */
    String workId;
    private TodaytingUIP todaytingUIP;
    private TodayWriteUIP todayWriteUIP;
    private EditText et_manage_sousuo;
    /**
     * The adapter, the child click handler and the delete dialog all index this list by group and
     * child position, so it must stay the same list the adapter was last given.
     */
    private List<TodaytingBean.DataBean> dataBeans;

    /**
     * Starts the screen with no extras; the edit and create paths below pass "first" and "type"
     * extras to DatethingNewActivity instead.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, DatethingActivity.class));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datething);
        getSupportActionBar().hide();
        iv_title_lefttwo = findViewById(R.id.iv_title_lefttwo);
        iv_title_lefttwo.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_title_left).setVisibility(View.GONE);
        et_manage_sousuo = ((EditText) findViewById(R.id.et_manage_sousuo));
        // Starts empty so that the clear() in todaysuccess has a list to act on before the first
        // load.
        dataBeans = new ArrayList<>();
        iv_center_search = (ImageView) findViewById(R.id.iv_center_search);
        iv_title_lefttwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        workId = sharedPreferences.getString("workId", "");
        findViewById(R.id.ll_title_sousuo).setVisibility(View.VISIBLE);
        // Opens the editor in create mode, with "first" set to "1" and an empty "type"; editing an
        // existing event passes "0" and the event bean instead.
        findViewById(R.id.tv_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DatethingActivity.this, DatethingNewActivity.class);
                intent.putExtra("first", "1");
                intent.putExtra("type", "");
                startActivity(intent);
            }
        });
        expandableListView = (ExpandableListView) findViewById(R.id.expend_list);


        // The adapter starts empty and is attached to the list only in todaysuccess, so the list
        // shows nothing until a load succeeds.
        myExtendableListViewAdapter = new MyExtendableListViewAdapter();
        expandableListView.setGroupIndicator(null);
        todaytingUIP = new TodaytingUIP(this, this);
        todayWriteUIP = new TodayWriteUIP(this, this);

        // On first start, Android calls onResume right after onCreate, so this request and the one
        // in onResume both run.
        todaytingUIP.today(workId, "", "");
        iv_center_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_manage_sousuo.getText().toString() == null) {
                    todaytingUIP.allsearch(workId, "");
                } else {
                    todaytingUIP.allsearch(workId, et_manage_sousuo.getText().toString());
                }
            }
        });


    }


    //listView的父数据列表
    public String[] groupString = {
            "5月25日(今天 周六)",



            "5月26日(今天 周天)",
            "5月26日(今天 周天)",
            "5月26日(今天 周天)",

    };

    //组下的子数据列表
    public String[][] childString = {
            { "重要会议：关于做好各部门秋季招生的重要会议",
                    "重要会议：关于做好各部门秋季招生的重要会议",
                    "重要会议：关于做好各部门秋季招生的重要会议",
                    "重要会议：关于做好各部门秋季招生的重要会议"},
            { "重要会议：关于做好各部门秋季招生的重要会议",
                    "重要会议：关于做好各部门秋季招生的重要会议",
                    "重要会议：关于做好各部门秋季招生的重要会议",
                    "重要会议：关于做好各部门秋季招生的重要会议"},

            { "重要会议：关于做好各部门秋季招生的重要会议",
                    "重要会议：关于做好各部门秋季招生的重要会议",
                    "重要会议：关于做好各部门秋季招生的重要会议",
                    "重要会议：关于做好各部门秋季招生的重要会议"},

            { "重要会议：关于做好各部门秋季招生的重要会议",
                    "重要会议：关于做好各部门秋季招生的重要会议",
                    "重要会议：关于做好各部门秋季招生的重要会议",
                    "重要会议：关于做好各部门秋季招生的重要会议"},


    };

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume makes events created, edited or deleted in
        // DatethingNewActivity show up when the user comes back.
        todaytingUIP.today(workId, "","");

    }

    //数组拼接方法
    private static String[] insert(String[] arr, String... str) {
        int size = arr.length;  //获取原数组长度
        int newsize = size + str.length;  //新数组的长度

        // Example: arr {"a","b"} and str {"c"} give size 2 and newsize 3, so the first loop copies
        // "a" and "b" and the second puts str[0] at index 2, giving {"a","b","c"}.
        String[] tmp = new String[newsize];  //新建临时字符串数组
        //先遍历将原来的字符串数组放到临时字符串数组中
        for (int i = 0; i < size; i++) {
            tmp[i] = arr[i];
        }
        //在把要插入的字符串放到临时字符串数组中
        for (int i = size; i < newsize; i++) {
            tmp[i] = str[i - size];
        }
        return tmp;    //返回拼接完的字符串数组
    }

    @Override
    public void todaysendInfo(String info) {

    }

    @Override
    public void todaysuccess(TodaytingBean todaytingBean) {
        if (todaytingBean != null) {
            dataBeans.clear();
            // From here on dataBeans is the list from this response, so a later remove in
            // tipDialog changes the list this response holds.
            dataBeans = todaytingBean.getData();

            // One title per DataBean, in order, so group position i always matches
            // dataBeans.get(i).
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < dataBeans.size(); i++) {
                strings.add(dataBeans.get(i).getDate());
            }
            myExtendableListViewAdapter.setData(strings, dataBeans);
            myExtendableListViewAdapter.notifyDataSetChanged();

            // The adapter and all three listeners are set again on each successful load; each call
            // replaces the listener set before, so handlers never pile up.
            expandableListView.setAdapter(myExtendableListViewAdapter);
            expandableListView
                    .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v,
                                                    int groupPosition, long id) {
                            //返回false则交给默认处理（展开/收起）
                            return false;
                        }
                    });
            expandableListView.setOnChildClickListener(new ExpandableListView
                    .OnChildClickListener(){
                @Override
                public boolean onChildClick(ExpandableListView parent, final View v,
                                            final int groupPosition, final int childPosition, long id) {
                    Log.e("ZZZZZZZZZZZZZZZZZCV11", groupPosition + "==" + childPosition);
                    //值班、课表为推送事项，不可修改
                    if (!dataBeans.get(groupPosition).getCalendarList().get(childPosition).getType().equals("值班")
                            && !dataBeans.get(groupPosition).getCalendarList().get(childPosition).getType().equals("课表")) {
                        Intent intent = new Intent(DatethingActivity.this, DatethingNewActivity.class);
                        intent.putExtra("first", "0");
                        // The cast throws ClassCastException at run time if the event bean's class
                        // does not implement Serializable.
                        intent.putExtra("type", (Serializable) dataBeans.get(groupPosition).getCalendarList().get(childPosition));
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(DatethingActivity.this, "推送事项不可修改");
                    }
                    // Returning true marks the click as handled in both branches.
                    return true;
                }

            });
            expandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {


                public boolean onItemLongClick(AdapterView parent, View view, final int position, long id) {

                    // Only child rows lead to the delete dialog; a long press on a date row does
                    // nothing but is still consumed.
                    int type = expandableListView.getPackedPositionType(id);
                    int groupPosition = -1;
                    int childPosition = -1;
                    if (type == expandableListView.PACKED_POSITION_TYPE_CHILD) {
                        // position is the flat row index in the visible list, converted here to a
                        // packed group/child position. Example: if group 0 is expanded with four
                        // children, rows 0 to 4 are the group and children 0 to 3, so flat
                        // position 3 is group 0, child 2.
                        long longPosition = ((ExpandableListView) parent).getExpandableListPosition(position);
                        groupPosition = ExpandableListView.getPackedPositionGroup(longPosition);
                        childPosition = ExpandableListView.getPackedPositionChild(longPosition);

                        Log.e("ZZZZZZZZZZZZZZZZZCV",groupPosition+"=="+childPosition);
                        tipDialog(groupPosition,childPosition);


                    }



                    // Returning true for every long press, group rows included, blocks any default
                    // long-press handling.
                    return true;
                }

            });
        }

    }
    /**
     * Asks for confirmation before deleting the event at the given group and child. The indices
     * are fixed when the dialog opens but are looked up in dataBeans only on confirm, so a reload
     * in between makes them refer to the new list.
     */
    public void tipDialog(final int groupPosition,final int childPosition) {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setMessage("是否删除？");
        ab.setCancelable(true);

        ab.setPositiveButton("确定", new DialogInterface.OnClickListener()//同意按钮选项
        {
            public void onClick(DialogInterface dialog, int which) {
                if (!dataBeans.get(groupPosition).getCalendarList().get(childPosition).getType().equals("值班")
                        && !dataBeans.get(groupPosition).getCalendarList().get(childPosition).getType().equals("课表")) {
                    // The id is read before the remove on the next line; in the other order it
                    // would be taken from the wrong event or fail on the last child.
                    todayWriteUIP.todaydelete(dataBeans.get(groupPosition).getCalendarList().get(childPosition).getId());
                    // The row disappears at once, before the server answers; the next today load
                    // shows whatever the server still holds.
                    dataBeans.get(groupPosition).getCalendarList().remove(childPosition);
                    myExtendableListViewAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(DatethingActivity.this, "推送事项不可删除");
                }
                dialog.dismiss();
            }
        });
        ab.setNegativeButton("取消", new DialogInterface.OnClickListener()//不同意按钮选项
        {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The listeners are attached to the created dialog before show, so they see its first
        // showing.
        AlertDialog dialog = ab.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener(){

            @Override
            public void onShow(DialogInterface dialog) {
                Log.e(TAG,"对话框显示了");
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // With setCancelable(true), this runs when the dialog is dismissed by back or an
                // outside touch, not when a button calls dismiss().
                Log.e(TAG, "对话框消失了");
            }
        });

        dialog.show();    }
    @Override
    public void todayfailed(TodaytingBean todaytingBean) {

    }

    @Override
    public void todaycook(String s) {
        // Shows a generic error and leaves the current list as it is.
        ToastUtil.showErrorData(this);

    }

    @Override
    public void biaosuccess(TodaytingBean todaytingBean) {

    }

    @Override
    public void biaofailed(TodaytingBean todaytingBean) {

    }

    @Override
    public void todaydeleteInfo(String info) {

    }

    @Override
    public void todaydeletesuccess(TodaydeleteBean todaydeleteBean) {

        // The delete result message from the server is shown as is, after the local remove has
        // already happened.
        ToastUtil.showToast(this,todaydeleteBean.getMsg());

    }

    @Override
    public void todaydeletefailed(TodaydeleteBean todaydeleteBean) {

    }

    @Override
    public void todaydeletecook(String s) {

    }

    @Override
    public void todaywriteInfo(String info) {

    }

    @Override
    public void todaywritesuccess(TodaydeleteBean todaydeleteBean) {

    }

    @Override
    public void todaywritefailed(TodaydeleteBean todaydeleteBean) {

    }

    @Override
    public void todaywritecook(String s) {

    }
}
