/*
 * Shows a form for adding or editing a calendar entry and sends it to the server. onCreate reads
 * the "first" extra. The value "0" means edit mode: a CalendarListBean passed under "type" fills
 * the fields. Any other value creates a new entry. A switch toggles between a date-only row and a
 * start/end row, and three time pickers write their formatted choice into those rows' text views.
 * The save button checks the inputs, then calls TodayWriteUIP when editing or DatethingnewUIP when
 * creating. Their success callbacks show the server message and close the screen. EventBus
 * registration in onCreate is balanced by unregistering in onDestroy.
 */
package com.pelveno.lqz.ui.index;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.DatenewBean;
import com.pelveno.lqz.bean.MessageWrap;
import com.pelveno.lqz.bean.TodaydeleteBean;
import com.pelveno.lqz.bean.TodaytingBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.groupchat.SelectTransferActivity;
import com.pelveno.lqz.ui.uip.DatethingnewUIP;
import com.pelveno.lqz.ui.uip.TodayWriteUIP;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.view.SwitchButton;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements both UIP callback interfaces, so this activity receives the replies for the create
 * call and for the edit call.
 */
public class DatethingNewActivity extends BaseActivity implements DatethingnewUIP.DatethingnewUIPface, TodayWriteUIP.TodayWriteUIPface {


    private TextView tv_title_center;
    private TextView tv_title_right;
    private TextView tv_start_time;
    private TextView tv_end_time;
    /**
     * Start-time picker; its selection is written to tv_start_time. pvendTime does the same for
     * tv_end_time, and pvremeterTime picks a date only for the all-day row.
     */
    private TimePickerView pvTime;
    private TimePickerView pvremeterTime;
    private TimePickerView pvendTime;
    private LinearLayout ll_end_time;
    private LinearLayout ll_start_time;
    private EditText et_datenew_title;
    private EditText et_datenew_content;
    private SwitchButton sb_date;
    private LinearLayout ll_date_canyu;
    /**
     * Starts as "" and is reset to "" when the extra is missing, so the equals("0") checks
     * elsewhere never run on null; only "0" selects edit mode.
     */
    private String first = "";
    /**
     * Set to "date" just before opening SelectTransferActivity and passed to it as the "type"
     * extra.
     */
    private String type;
    private List<String> mSelectPositions;
    private List<String> nickNames;
    private DatethingnewUIP datethingnewUIP;
    /**
     * Starts the screen with no extras, so first stays "" and the form opens in create mode.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, DatethingNewActivity.class));
    }

    /**
     * The entry being edited; it is assigned only when first is "0", and every read of it is
     * guarded by the same check.
     */
    TodaytingBean.DataBean.CalendarListBean login;
    private LinearLayout ll_remeter_time;
    private LinearLayout ll_little_time;
    private TextView tv_remeter_time;
    private StringBuffer stringBuffer=null;
    private TodayWriteUIP todayWriteUIP;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datething_new);
        ButterKnife.bind(this);

        // The layout has its own title bar (back icon, centre title, right-hand action text), so
        // the support action bar is hidden.
        getSupportActionBar().hide();
        // Mode 0 is MODE_PRIVATE; workId falls back to "" when absent and is used only by the
        // create call.
        SharedPreferences login_preferences = getApplicationContext().getSharedPreferences("myPref", 0);

        String workId = login_preferences.getString("workId", "");
        if (getIntent()!=null){
            first = getIntent().getStringExtra("first");
            if (first == null){
                first = "";
            }
            if (first.equals("0")){
                // In edit mode, the entry to edit travels as a Serializable under the key "type".
                login = (TodaytingBean.DataBean.CalendarListBean) getIntent().getSerializableExtra("type");
            }
        }
        mSelectPositions = new ArrayList<>();
        nickNames = new ArrayList<>();
        EventBus.getDefault().register(this);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        et_datenew_title = (EditText) findViewById(R.id.et_datenew_title);
        et_datenew_content = (EditText) findViewById(R.id.et_datenew_content);
        tv_remeter_time = (TextView) findViewById(R.id.tv_remeter_time);
        sb_date = (SwitchButton) findViewById(R.id.sb_date);

        ll_remeter_time = (LinearLayout) findViewById(R.id.ll_remeter_time);
        ll_little_time= (LinearLayout) findViewById(R.id.ll_little_time);
        ll_date_canyu = (LinearLayout) findViewById(R.id.ll_date_canyu);


        if (first.equals("0")){
            et_datenew_title.setText(login.getTitle());
            et_datenew_content.setText(login.getContent());
            // Each stored time is split at its single space into date and time parts. When both
            // the start and end time parts are "00:00:00", the entry counts as all-day: the switch
            // is turned on, the date row is shown, and it holds the start's date part.
            if (login.getStarttime().split(" ")[1].equals("00:00:00")&&login.getEndtime().split(" ")[1].equals("00:00:00")){
                // The checked-change listener is attached only later, at 141, so this call does
                // not trigger it; the visibility of both rows is set by hand instead.
                sb_date.setChecked(true);
                ll_remeter_time.setVisibility(View.VISIBLE);
                ll_little_time.setVisibility(View.GONE);
                tv_remeter_time.setText(login.getStarttime().split(" ")[0]);
            }else {
                ll_remeter_time.setVisibility(View.GONE);
                ll_little_time.setVisibility(View.VISIBLE);
                tv_start_time.setText(login.getStarttime());
                tv_end_time.setText(login.getEndtime());
                sb_date.setChecked(false);
            }
            // The title bar and action text differ by mode: edit or add in the centre, and finish
            // or save on the right.
            tv_title_center.setText("修改日程");
            tv_title_right.setText("完成");
        }else {
            tv_title_center.setText("添加日程");
            tv_title_right.setText("保存");
        }
        datethingnewUIP = new DatethingnewUIP(this, this);
        todayWriteUIP = new TodayWriteUIP(this, this);
        // Switching modes resets the text of the row being hidden, either to the edited entry's
        // values or to the "尚未设置" placeholder. A value picked in one mode is therefore not carried
        // into the other, and the placeholder is what the save checks treat as unset.
        sb_date.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (first.equals("0")){
                        tv_start_time.setText(login.getStarttime());
                        tv_end_time.setText(login.getEndtime());
                    }else {
                        tv_start_time.setText("尚未设置");
                        tv_end_time.setText("尚未设置");
                    }
                    ll_remeter_time.setVisibility(View.VISIBLE);
                    ll_little_time.setVisibility(View.GONE);
                } else {
                    if (first.equals("0")){
                        tv_remeter_time.setText(login.getStarttime().split(" ")[0]);
                    }else {
                        tv_remeter_time.setText("尚未设置");
                    }
                    ll_remeter_time.setVisibility(View.GONE);
                    ll_little_time.setVisibility(View.VISIBLE);
                }
            }
        });
        ll_start_time = (LinearLayout) findViewById(R.id.ll_start_time);
        ll_end_time = (LinearLayout) findViewById(R.id.ll_end_time);
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The pickers are built at 201 to 203, after these listeners are attached; a click can
        // only arrive once onCreate has returned, so the fields are set by then.
        ll_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
        ll_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvendTime.show();
            }
        });
        ll_remeter_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvremeterTime.show();
            }
        });
        // Opens the participant selection screen with type "date".
        ll_date_canyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "date";
                Intent intent = new Intent(DatethingNewActivity.this, SelectTransferActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });

        initTimePicker();
        initTimetwoPicker();
        initLunarPicker();
        // Save handler. Inputs are checked in order: title, content, then the time fields of the
        // current switch mode. The first failure shows a toast and returns, so no request is sent.
        tv_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断sb的按钮只判断哪个不为空
               stringBuffer = new StringBuffer();

                if (et_datenew_title.getText().toString().equals("")) {
                    ToastUtil.showToast(DatethingNewActivity.this, "请填写标题");
                    return;
                }
                if (et_datenew_content.getText().toString().equals("")) {
                    ToastUtil.showToast(DatethingNewActivity.this, "请填写内容");
                    return;
                }

                // Edit mode sends an update that reuses the original entry's id and url; create
                // mode sends a new entry under workId.
                if (first.equals("0")){

                    if (sb_date.isChecked()) {
                        // An empty text or the placeholder text counts as no date chosen.
                        if (tv_remeter_time.getText().toString().equals("")||tv_remeter_time.getText().toString().equals("尚未设置")){
                            ToastUtil.showToast(DatethingNewActivity.this, "请设置任务时间");
                            return;
                        }
                        // An all-day entry is sent as the picked date from " 00:00:00" to "
                        // 24:00:00". For example, date text D becomes "D 00:00:00" and "D
                        // 24:00:00".
                        todayWriteUIP.todaywrite(login.getId(),
                                et_datenew_title.getText().toString(),
                                et_datenew_content.getText().toString(),
                                tv_remeter_time.getText().toString()+" 00:00:00",
                                tv_remeter_time.getText().toString()+" 24:00:00",login.getUrl(),"0");

                    } else {

                        if (tv_start_time.getText().toString().equals("")||tv_start_time.getText().toString().equals("尚未设置")){
                            ToastUtil.showToast(DatethingNewActivity.this, "请设置开始时间");
                            return;
                        }
                        if (tv_end_time.getText().toString().equals("")||tv_end_time.getText().toString().equals("尚未设置")){
                            ToastUtil.showToast(DatethingNewActivity.this, "请设置结束时间");
                            return;
                        }
                        // Timed entries send the picker text as is, already in yyyy-MM-dd HH:mm:ss
                        // form from getTime.
                        todayWriteUIP.todaywrite(login.getId(),
                                et_datenew_title.getText().toString(),
                                et_datenew_content.getText().toString(),
                                tv_start_time.getText().toString(),
                                tv_end_time.getText().toString(),login.getUrl(),"0");

                    }

                }else {
                    if (sb_date.isChecked()) {
                        if (tv_remeter_time.getText().toString().equals("")||tv_remeter_time.getText().toString().equals("尚未设置")){
                            ToastUtil.showToast(DatethingNewActivity.this, "请设置任务时间");
                            return;
                        }
                        // Same all-day widening as the edit path, but with workId instead of an
                        // entry id, and a trailing integer 0.
                        datethingnewUIP.datethingnew(workId,
                                et_datenew_title.getText().toString(),
                                et_datenew_content.getText().toString(),
                                tv_remeter_time.getText().toString()+" 00:00:00",
                                tv_remeter_time.getText().toString()+" 24:00:00", 0);

                    } else {

                        if (tv_start_time.getText().toString().equals("")||tv_start_time.getText().toString().equals("尚未设置")){
                            ToastUtil.showToast(DatethingNewActivity.this, "请设置开始时间");
                            return;
                        }
                        if (tv_end_time.getText().toString().equals("")||tv_end_time.getText().toString().equals("尚未设置")){
                            ToastUtil.showToast(DatethingNewActivity.this, "请设置结束时间");
                            return;
                        }
                        datethingnewUIP.datethingnew(workId,
                                et_datenew_title.getText().toString(),
                                et_datenew_content.getText().toString(),
                                tv_start_time.getText().toString(),
                                tv_end_time.getText().toString(), 0);

                    }
                }


            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, matching the register call in onCreate so
        // the bus keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Main-thread subscriber for MessageWrap; its empty body means posted messages are received
     * and then ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void Event(MessageWrap event) {

    }
    /**
     * Builds the date-only picker for all-day entries. It starts at the current time, is limited
     * to a fixed range, and uses a custom layout with its own finish and cancel buttons.
     */
    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar.set counts months from zero, so the middle argument is one less than the month
        // shown.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        // getTimeri keeps only the date, so the row shows yyyy-MM-dd.
        pvremeterTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
               tv_remeter_time.setText(getTimeri(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData triggers the onTimeSelect callback above; dismiss is
                                // then called separately so the picker closes after the text is
                                // set.
                                pvremeterTime.returnData();
                                pvremeterTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvremeterTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();

    }

    /**
     * Builds the end-time picker. It shows all six fields, year to second, and opens as a bottom
     * dialog; its configuration matches initTimePicker except for the target view.
     */
    private void initTimetwoPicker() {
        pvendTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.i("pvTime", "onTimeSelect");
                tv_end_time.setText(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // In dialog mode the picker is hosted in a Dialog. Its container is stretched to full
        // width at the bottom edge, and the window gets a slide animation and a 0.3 dim behind it.
        // If there is no dialog, this styling is skipped.
        Dialog mDialog = pvendTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvendTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

    }

    /**
     * Builds the start-time picker, configured the same way as the end picker, and writes the
     * selection to tv_start_time.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.i("pvTime", "onTimeSelect");
                tv_start_time.setText(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

    }

    /**
     * Formats a full timestamp such as 09:05:00 for 9 h 5 min 0 s, after the date. The date and
     * time are separated by one space, which is what the split(" ") in onCreate relies on.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is made on each call; SimpleDateFormat holds mutable state, so a fresh
        // one avoids sharing it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    /**
     * Date-only form yyyy-MM-dd; the save handler appends the time suffixes to it.
     */
    private String getTimeri(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Required by DatethingnewUIPface; this screen does nothing with it.
     */
    @Override
    public void datethingnewsendInfo(String result) {

    }

    /**
     * Creation succeeded: shows the server message and closes the form.
     */
    @Override
    public void datethingnewsuccess(DatenewBean loginBean) {
        ToastUtil.showToast(this, loginBean.getMsg());
        finish();
    }

    /**
     * Creation failed: shows the server message but keeps the form open, so the user can correct
     * it and save again.
     */
    @Override
    public void datethingnewfailed(DatenewBean loginBean) {
        ToastUtil.showToast(this, loginBean.getMsg());
    }

    /**
     * Shows a generic error toast rather than the cooks text passed in.
     */
    @Override
    public void datethingnewcook(String cooks) {
        ToastUtil.showErrorData(this);
    }

    /**
     * The delete callbacks are required by TodayWriteUIPface; they are empty because this screen
     * never starts a delete.
     */
    @Override
    public void todaydeleteInfo(String result) {

    }

    @Override
    public void todaydeletesuccess(TodaydeleteBean loginBean) {

    }

    @Override
    public void todaydeletefailed(TodaydeleteBean loginBean) {

    }

    @Override
    public void todaydeletecook(String cooks) {

    }

    @Override
    public void todaywriteInfo(String result) {

    }

    /**
     * Edit succeeded: shows the server message and closes the form, like datethingnewsuccess.
     */
    @Override
    public void todaywritesuccess(TodaydeleteBean my) {
        ToastUtil.showToast(this, my.getMsg());
        finish();
    }

    /**
     * Edit failed: shows the message and keeps the form open.
     */
    @Override
    public void todaywritefailed(TodaydeleteBean my) {
        ToastUtil.showToast(this, my.getMsg());
    }

    /**
     * Empty, unlike datethingnewcook, so the edit path shows no toast for this callback.
     */
    @Override
    public void todaywritecook(String cooks) {

    }
}
