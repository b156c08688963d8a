package com.pelveno.lqz.ui.index;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.guoqi.actionsheet.ActionSheet;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.AddPicAdapter;
import com.pelveno.lqz.adapter.BusinessListAdapter;
import com.pelveno.lqz.bean.BanliclickBean;
import com.pelveno.lqz.bean.BiaodanBean;
import com.pelveno.lqz.bean.BusinessBean;
import com.pelveno.lqz.bean.DaibanclickBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.uip.BanliclickUIP;
import com.pelveno.lqz.ui.uip.BohuiclickUIP;
import com.pelveno.lqz.ui.uip.BohuimesUIP;
import com.pelveno.lqz.ui.uip.CheckoutroomUIP;
import com.pelveno.lqz.ui.uip.CheckoutroomsendUIP;
import com.pelveno.lqz.ui.uip.DaibanAgreeUIP;
import com.pelveno.lqz.ui.uip.DaibanclickUIP;
import com.pelveno.lqz.ui.uip.GlassUIP;
import com.pelveno.lqz.ui.uip.PermissionUIP;
import com.pelveno.lqz.ui.uip.PictureunloadUIP;
import com.pelveno.lqz.ui.uip.PoptwoUIP;
import com.pelveno.lqz.ui.uip.StudentidUIP;
import com.pelveno.lqz.ui.uip.TeacherUIP;
import com.pelveno.lqz.ui.uip.XueyuanUIP;
import com.pelveno.lqz.util.CustomPopupWindow;
import com.pelveno.lqz.util.ToastUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class CheckoutroomActivity extends BaseActivity
        implements CheckoutroomUIP.CheckoutroomUIPface,
        BusinessListAdapter.clickinview,
        CheckoutroomsendUIP.CheckoutroomsendUIPface, ActionSheet.OnActionSheetSelected,
        DaibanclickUIP.DaibanclickUIPface, DaibanAgreeUIP.DaibanAgreeUIPface,
        BohuimesUIP.BohuimesUIPface,
        BohuiclickUIP.BohuiclickUIPface,
        BanliclickUIP.BanliclickUIPface,
        StudentidUIP.StudentidUIPface,
        AddPicAdapter.Delete, PictureunloadUIP.PictureunloadUIPface, XueyuanUIP.XueyuanUIPface,
        GlassUIP.GlassUIPface, TeacherUIP.TeacherUIPface, PermissionUIP.PermissionUIPface,
        PoptwoUIP.PoptwoUIPface {
    private TimePickerView pvTimetwo;
    private PoptwoUIP poptwoUIP;
    private String workId;
    private String taskid;
    private List<String> stringBuffers;
    private CheckoutroomUIP checkoutroomUIP;
    /**
     * 学院id
     */
    private List<String> yuanxiid;
    private List<String> yuanxivalue;
    public static List<String> studentid;
    /**
     * 学生姓名
     */
    private List<String> studentname;
    private List<String> bohuiidlist;
    private List<String> studentshenfen;
    /**
     * ******等待办理列表 *****
     */
    private DaibanclickUIP daibanclickUIP;
    private DaibanclickBean daibanclickBean;
    private List<String> bohuimsglist;
    private List<String> tiaoteacherlist;
    private List<String> gongchenglist;
    private CheckoutroomsendUIP checkoutroomsendUIP;

    private String biformid;
    private String shenpermission;
    /**
     * 流程细节
     */
    private List<DaibanclickBean.DataBean.FlowCheckListBean> sortFriends;
    private List<String> keylist;
    private List<String> valuelist;
    private BiaodanBean.DataBean dataBeans;
    /**
     * ******流程同意UIP *****
     */
    private DaibanAgreeUIP daibanAgreeUIP;
    private BohuimesUIP bohuimesUIP;
    /**
     * ******* 流程驳回 *****
     */
    private String backactid;
    private BohuiclickUIP bohuiclickUIP;
    /**
     * 学生id
     */
    private StudentidUIP studentidUIP;
    private List<String> spinitemid;
    private List<String> spinitem;
    private BusinessListAdapter businessListAdapter;
    /**
     * ****
     * 驳回意见
     * ****
     */
    private EditText tvShow;
    private NiceSpinner spWay;
    private ArrayAdapter adapterWay;
    /** *****图片上传 *****/
    private PictureunloadUIP pictureunloadUIP;
    private List<String> fuxeuid;
    private List<BanliclickBean.DataBean.CheckBean> checkBeans;
    public static List<BusinessBean> businessBeans;
    private List<String> teacherid;
    private List<String> student;
    private List<String> fuxueclassid;
    private List<String> fuxueclassvalueid;
    private XueyuanUIP xueyuanUIP;
    private List<String> fuxuenameid;
    private List<String> teachervalueid;
    private int insetstudent;
    private List<String> dormlist;
    private List<String> jcfclist;
    private GlassUIP glassUIP;
    private List<String> glassid;
    private List<String> glassvalueid;
    private TeacherUIP teacherUIP;
    private List<String> midsstringbuffers;
    private int insettime;
    private List<String> zhuanyeclassid;
    private List<String> zhuanyevalueid;
    private PermissionUIP permissionUIP;
    private BanliclickUIP banliclickUIP;
    private AlertDialog alertDialog;
    private ArrayList<String> mListSgqm;
    private ArrayList<String> mListSgqms;
    private ArrayList<String> mListSgqmss;

    @Override
    protected void onResume() {
        super.onResume();
        // 检测是否有流程权限
        if (shenpermission != null) {
            if (shenpermission.equals("0")) {
                permissionUIP.permiss(biformid, workId);
            }
        }
    }

    /**
     * 提示框展示
     **/
    public void tipDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("您暂无权限发起该流程!!!");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {
            }
        });
        dialog.show();
    }

    public void showtip(Context mContext) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext, R.style.MIDialog);
        ProgressBar p = new ProgressBar(mContext, null,
                android.R.attr.progressBarStyleInverse);
        p.setId(android.R.id.progress);

        TextView textView = new TextView(mContext);
        textView.setTextSize(16);
        textView.setTextColor(Color.BLACK);
        textView.setText("您暂无权限发起该流程!!!");

        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton("返回",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();

                        finish();
                    }
                });
        alertDialog = normalDialog.create();
        alertDialog.show();

    }

    private void initTimePickertwo() {//Dialog 模式下，在底部弹出
        pvTimetwo = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date daete, View v) {
                businessBeans.get(insettime).setContent(getTimeyear(daete));
                businessListAdapter.notifyDataSetChanged();
                teacherUIP.teacher(workId, getTimeyear(daete), businessBeans.get(insettime).getTitle());
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        Dialog mDialog = pvTimetwo.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimetwo.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    //判断手机是否支持指纹识别
    public boolean supportFingerprint() {
        if (Build.VERSION.SDK_INT < 23) {
            Toast.makeText(this, "您的系统版本过低，不支持指纹功能", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
            if (!fingerprintManager.isHardwareDetected()) {
                Toast.makeText(this, "您的手机不支持指纹功能", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!keyguardManager.isKeyguardSecure()) {
                Toast.makeText(this, "您还未设置锁屏，请先设置锁屏并添加一个指纹", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                Toast.makeText(this, "您至少需要在系统设置中添加一个指纹", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    private void initdata() {
        businessBeans = new ArrayList<>();
        checkBeans = new ArrayList<>();
        sortFriends = new ArrayList<>();
        gongchenglist = new ArrayList<>();
        bohuimsglist = new ArrayList<>();
        tiaoteacherlist = new ArrayList<>();
        yuanxiid = new ArrayList<>();
        yuanxivalue = new ArrayList<>();
        studentid = new ArrayList<>();
        studentname = new ArrayList<>();
        bohuiidlist = new ArrayList<>();
        studentshenfen = new ArrayList<>();
        keylist = new ArrayList<>();
        fuxueclassid = new ArrayList<>();
        fuxueclassvalueid = new ArrayList<>();
        valuelist = new ArrayList<>();
        spinitemid = new ArrayList<>();
        spinitem = new ArrayList<>();
        student = new ArrayList<>();
        fuxeuid = new ArrayList<>();
        teacherid = new ArrayList<>();
        teachervalueid = new ArrayList<>();
        fuxuenameid = new ArrayList<>();
        stringBuffers = new ArrayList<>();
        dormlist = new ArrayList<>();
        jcfclist = new ArrayList<>();
        midsstringbuffers = new ArrayList<>();
        glassid = new ArrayList<>();
        glassvalueid = new ArrayList<>();
        zhuanyeclassid = new ArrayList<>();
        zhuanyevalueid = new ArrayList<>();
        mListSgqm = new ArrayList<>();
        mListSgqms = new ArrayList<>();
        mListSgqmss = new ArrayList<>();
        checkoutroomUIP = new CheckoutroomUIP(this, this);
        checkoutroomsendUIP = new CheckoutroomsendUIP(this, this);
        glassUIP = new GlassUIP(this, this);
        daibanclickUIP = new DaibanclickUIP(this, this);
        daibanAgreeUIP = new DaibanAgreeUIP(this, this);
        bohuimesUIP = new BohuimesUIP(this, this);
        bohuiclickUIP = new BohuiclickUIP(this, this);
        banliclickUIP = new BanliclickUIP(this, this);
        studentidUIP = new StudentidUIP(this, this);
        pictureunloadUIP = new PictureunloadUIP(this, this);
        xueyuanUIP = new XueyuanUIP(this, this);
        teacherUIP = new TeacherUIP(this, this);
        permissionUIP = new PermissionUIP(this, this);
        poptwoUIP =new PoptwoUIP(this,this);
    }

    private void dialogView() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_patrol_start, null);
        spWay = (NiceSpinner) view.findViewById(R.id.spWay);
        adapterWay = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, bohuimsglist);
        spWay.setAdapter(adapterWay);
        tvShow = (EditText) view.findViewById(R.id.tvShow);
        Button cancel = (Button) view.findViewById(R.id.btnCancel);
        Button ok = (Button) view.findViewById(R.id.btnOk);
        spWay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                backactid = bohuiidlist.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        dialog.setTitle("驳回");
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();
        //点击取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //点击确定按钮
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvShow.getText().toString().equals("")) {
                    ToastUtil.showToast(getBaseContext(), "请填写驳回意见");
                    return;
                } else {
                    bohuiclickUIP.bohuiclick(workId, taskid, backactid, tvShow.getText().toString(), "2");
                }
                dialog.dismiss();
            }
        });
    }

    private void dialogselectStudent() {
        CustomPopupWindow gendertwoListUtil = new CustomPopupWindow.Builder(this)
                .setContentView(R.layout.pop_layout)
                .setwidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setheight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.anim_popUpWindow_bottom)
                .build();
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_item_two, null);
        LinearLayout ll_business_student = (LinearLayout) view.findViewById(R.id.ll_business_studenttwo);
        final Button cancel = (Button) view.findViewById(R.id.btnCancelstudenttwo);
        final TextView tv_student_class = (TextView) view.findViewById(R.id.tv_student_classtwo);
        final Button ok = (Button) view.findViewById(R.id.btnOkstudenttwo);
        ll_business_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> twolist = new ArrayList<String>();
                twolist.addAll(fuxuenameid);
                ListView lv_action_list = (ListView) gendertwoListUtil.getItemView(R.id.lv_list);
                ArrayAdapter adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.popupwindow_item, R.id.popup_item, twolist);
                lv_action_list.setAdapter(adapter);
                gendertwoListUtil.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                final CustomPopupWindow finalGendertwoListUtil = gendertwoListUtil;
                lv_action_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        insetstudent = position;
                        finalGendertwoListUtil.dismiss();
                        tv_student_class.setText(fuxuenameid.get(position));
                    }
                });
            }
        });
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        dialog.setTitle("选择学生");
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();
        //点击取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //点击确定按钮
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBeans == null) {
                    studentidUIP.studentinfo(workId, fuxeuid.get(insetstudent), "-1", daibanclickBean.getData().get_formId(), "2");
                } else {
                    studentidUIP.studentinfo(workId, fuxeuid.get(insetstudent), "-1", dataBeans.get_formId(), "2");
                }
                dialog.dismiss();
            }
        });
    }

}
