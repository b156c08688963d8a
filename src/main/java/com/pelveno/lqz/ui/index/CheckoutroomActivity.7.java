package com.pelveno.lqz.ui.index;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.guoqi.actionsheet.ActionSheet;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.AddPicAdapter;
import com.pelveno.lqz.adapter.BanliclickAdapter;
import com.pelveno.lqz.adapter.BusinessListAdapter;
import com.pelveno.lqz.bean.AddPicBean;
import com.pelveno.lqz.bean.BanliclickBean;
import com.pelveno.lqz.bean.BiaodanbeifenBean;
import com.pelveno.lqz.bean.BohuiBean;
import com.pelveno.lqz.bean.BohuiclickBean;
import com.pelveno.lqz.bean.BusinessBean;
import com.pelveno.lqz.bean.DaibanagreeBean;
import com.pelveno.lqz.bean.DaibanclickBean;
import com.pelveno.lqz.bean.PicturedeleteBean;
import com.pelveno.lqz.bean.PictureloadBean;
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
import com.pelveno.lqz.util.GifSizeFilter;
import com.pelveno.lqz.util.MyGridView;
import com.pelveno.lqz.util.PermissionsUtil;
import com.pelveno.lqz.util.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.filter.Filter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class CheckoutroomActivity extends BaseActivity implements CheckoutroomUIP.CheckoutroomUIPface, BusinessListAdapter.clickinview, CheckoutroomsendUIP.CheckoutroomsendUIPface, ActionSheet.OnActionSheetSelected, DaibanclickUIP.DaibanclickUIPface, DaibanAgreeUIP.DaibanAgreeUIPface, BohuimesUIP.BohuimesUIPface,
        BohuiclickUIP.BohuiclickUIPface, BanliclickUIP.BanliclickUIPface, StudentidUIP.StudentidUIPface, AddPicAdapter.Delete, PictureunloadUIP.PictureunloadUIPface, XueyuanUIP.XueyuanUIPface, GlassUIP.GlassUIPface
        , TeacherUIP.TeacherUIPface, PermissionUIP.PermissionUIPface, PoptwoUIP.PoptwoUIPface

{

    private PictureunloadUIP pictureunloadUIP;
    /**
     * Static, so the list outlives this activity and is shared by every instance. The server
     * callbacks clear it before refilling it.
     */
    public static List<BusinessBean> businessBeans;
    private BusinessListAdapter businessListAdapter;
    private String backactid;
    private ArrayAdapter adapterWay;

    //    相册
    private AddPicAdapter addPicAdapter;


    private BanliclickAdapter banliclickAdapter;
    private List<BanliclickBean.DataBean.CheckBean> checkBeans;

    /**
     * stringBuffers and midsstringbuffers are filled in pairs and removed at the same index; entry
     * n in each describes the same upload.
     */
    private List<String> stringBuffers;
    private List<String> valuelist;
    private List<String> keylist;



    private List<String> bohuimsglist;
    private List<String> bohuiidlist;
    private String s;

    /**
     * Row that the time picker writes into. It must be set before the picker is shown.
     */
    private int insetposition;

    private List<String> spinitem;
    private List<String> spinitemid;

    private List<AddPicBean> picturelist;

    private List<String> midsstringbuffers;

    private List<String> student;
    private List<String> studentshenfen;

    private List<String> jcfclist;
    private List<String> dormlist;

    private MyGridView gv_publish_event_pic;
    private ArrayList<String> mListSgqm;
    private ArrayList<String> mListSgqms;
    private ArrayList<String> mListSgqmss;
    private TimePickerView pvTime;
    /**
     * Row whose image grid is active. It decides which picker limit applies and where uploads go.
     */
    private int gridposition;
    private String[] gongcheng = {"教育部", "教育", "五百", "500"};

    /**
     * Static flags set while server images are loaded for the dorm row (isgetBitmap, ispicadd) and
     * the jc row (the two "two" flags).
     */
    public static boolean isgetBitmap = false;
    public static boolean isgetBitmaptwo = false;
    public static boolean ispicadd = false;
    public static boolean ispicaddtwo = false;

    @Override
    public void daibanclickfailed(DaibanclickBean loginBean) {

    }

    @Override
    public void daibanclickcook(String s) {
        ToastUtil.showErrorData(CheckoutroomActivity.this);
    }


    private void showDefaultDialog(String titles, String content) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setPositiveButton("确定", (dialog1, which) -> dialog1.dismiss());
        AlertDialog alertDialog = dialog.create();

        TextView title = new TextView(this);
        title.setText(titles);
        title.setPadding(10, 30, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);

//        设置标题字体颜色
        title.setTextColor(Color.BLACK);
        alertDialog.setCustomTitle(title);
        alertDialog.setMessage(content);
        // Not cancelable, so the confirm button is the only way to close the dialog.
        alertDialog.setCancelable(false);

//        显示
        alertDialog.show();
        //        修改按钮样式
        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // This cast relies on the platform placing the button in a LinearLayout.
        LinearLayout.LayoutParams cancelBtnPara = (LinearLayout.LayoutParams) button.getLayoutParams();
        cancelBtnPara.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        cancelBtnPara.width = ViewGroup.LayoutParams.MATCH_PARENT;
        cancelBtnPara.gravity = Gravity.CENTER;
        cancelBtnPara.setMargins(100, 10, 100, 10);
        button.setLayoutParams(cancelBtnPara);
        button.setBackground(ContextCompat.getDrawable(this, R.drawable.activity_white));
        button.setTextColor(ContextCompat.getColor(this, R.color.liahtgreen));
        button.setTextSize(16);

    }


    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is built per call, so no formatter state is shared between calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private String getTimeyear(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    private void initTimePicker() {

//      时间选择器
        pvTime = new TimePickerBuilder(CheckoutroomActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date daete, View v) {//选中事件回调
                // The chosen time is written in the "yyyy-MM-dd HH:mm:ss" form into the row at
                // insetposition.
                businessBeans.get(insetposition).setContent(getTime(daete));
                businessListAdapter.notifyDataSetChanged();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");

                    }
                })

                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示

                .isDialog(true)//是否显示为对话框样式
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


        // The dialog exists only because isDialog(true) was set. The null check still skips the
        // layout changes when there is none.
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

            // Full width and anchored to the bottom, so the picker sits like a bottom sheet inside
            // its dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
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


    @Override
    public void daibanagreesendInfo(String result) {

    }

    @Override
    public void daibanagreesuccess(DaibanagreeBean loginBean) {
        // On success the server message is shown and the activity closes. On failure the message
        // is shown and the activity stays open.
        ToastUtil.showToast(this, loginBean.getData());
        finish();
    }

    @Override
    public void daibanagreefailed(DaibanagreeBean loginBean) {
        ToastUtil.showToast(this, loginBean.getData());
    }

    @Override
    public void daibanagreecook(String s) {
        ToastUtil.showErrorData(CheckoutroomActivity.this);
    }

    @Override
    public void bohuimsgsendInfo(String result) {

    }

    @Override
    public void bohuimsgsuccess(String blackMap) {
        bohuimsglist.clear();
        bohuiidlist.clear();

        // LinkedHashMap keeps the server's key order, so bohuimsglist and bohuiidlist stay
        // index-aligned: entry n of one is the label for id n of the other.
        LinkedHashMap<String, String> stringBlackMap1 = JSON.parseObject(blackMap, LinkedHashMap.class);
        try {
            for (Object key : stringBlackMap1.keySet()) {
                String value = stringBlackMap1.get(key).toString();
                bohuimsglist.add(value);
                bohuiidlist.add(key + "");
            }
            // An empty map makes get(0) throw inside this try. The adapter is then not notified
            // and backactid keeps its old value, but dialogView() below still runs.
            backactid = bohuiidlist.get(0);
            adapterWay.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogView();

    }

    @Override
    public void bohuimsgfailed(BohuiBean loginBean) {

    }

    @Override
    public void bohuimsgcook(String s) {
        ToastUtil.showErrorData(CheckoutroomActivity.this);
    }

    @Override
    public void bohuiclicksendInfo(String result) {

    }

    @Override
    public void bohuiclicksuccess(BohuiclickBean bohuiclickBean) {
        ToastUtil.showToast(this, bohuiclickBean.getData());
        finish();

    }

    @Override
    public void bohuiclickfailed(BohuiclickBean bohuiclickBean) {
        ToastUtil.showToast(this, bohuiclickBean.getData());
    }

    @Override
    public void bohuiclickcook(String s) {
        ToastUtil.showErrorData(CheckoutroomActivity.this);
    }


    @Override
    public void banliclickInfo(String result) {

    }

    @Override
    public void banliclicksuccess(BanliclickBean dataBean, String action) {
        businessBeans.clear();
        checkBeans.clear();

        for (int i = 0; i < dataBean.getData().getBiform().size(); i++) {
            BusinessBean businessBean = new BusinessBean();
            // Rows of way "fileurl" get the fixed title "(附件)" instead of the server title. All
            // rows built here have bianji false, so they are not editable.
            if (dataBean.getData().getBiform().get(i).getWay().equals("fileurl")) {
                businessBean.setTitle("(附件)");
            } else {
                businessBean.setTitle(dataBean.getData().getBiform().get(i).getTitle());
            }
            businessBean.setContent(dataBean.getData().getBiform().get(i).getMsg());
            businessBean.setWay(dataBean.getData().getBiform().get(i).getWay());
            businessBean.setBianji(false);
            businessBeans.add(businessBean);

        }


        List<String> gongcheng = new ArrayList<>();
        List<String> gongchengli = new ArrayList<>();
        mListSgqm.clear();
        mListSgqms.clear();
        mListSgqmss.clear();

        JSONObject json = JSON.parseObject(action);
        // The "biform" array here and the typed biform list above are read from the same response,
        // so their order is taken to match.
        JSONArray jsonArray = JSONArray.parseArray(String.valueOf(json.getJSONArray("biform")));
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObjectss = (JSONObject) jsonArray.get(i);

            // File URLs are only gathered in this loop. They are loaded into the grid after the
            // loop, in server order.
            if (jsonObjectss.getString("way").equals("fileurl")) {
                gv_publish_event_pic.setVisibility(View.VISIBLE);
                String s = jsonObjectss.getString("dataList");
                LinkedHashMap<String, String> stringBlackMap1 = JSON.parseObject(s, LinkedHashMap.class);
                try {
                    for (Object key : stringBlackMap1.keySet()) {
                        String value = stringBlackMap1.get(key).toString();
                        gongchengli.add(value);
                        gongcheng.add(key + "");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (jsonObjectss.getString("way").equals("dormfujian")) {

                String s = jsonObjectss.getString("dataList");
                LinkedHashMap<String, String> stringBlackMap1 = JSON.parseObject(s, LinkedHashMap.class);
                try {
                    for (Object key : stringBlackMap1.keySet()) {
                        String value = stringBlackMap1.get(key).toString();
                        // Each dorm image is requested with i, its row index in biform. The static
                        // flags are set again after every request.
                        initNetWorkImagepic(value, i, "dormfujian", CheckoutroomActivity.this);
                        mListSgqms.add(value);
                        isgetBitmap = true;
                        ispicadd = false;

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (jsonObjectss.getString("way").equals("jcfujian")) {
                String s = jsonObjectss.getString("dataList");
                LinkedHashMap<String, String> stringBlackMap1 = JSON.parseObject(s, LinkedHashMap.class);
                try {
                    for (Object key : stringBlackMap1.keySet()) {
                        String value = stringBlackMap1.get(key).toString();
                        // Same as the dorm branch, but for jc images and the second set of static
                        // flags.
                        initNetWorkImagepic(value, i, "jcfujian", CheckoutroomActivity.this);
                        mListSgqmss.add(value);
                        isgetBitmaptwo = true;
                        ispicaddtwo = false;
                        ispicaddtwo = false;

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Each file URL is loaded into the grid and also kept in mListSgqm at the same index.
        for (int h = 0; h < gongchengli.size(); h++) {


            initNetWorkImage(gongchengli.get(h), CheckoutroomActivity.this, true);

            mListSgqm.add(gongchengli.get(h));

        }
        businessListAdapter.notifyDataSetChanged();

        // Check entries are copied field by field into new beans. The adapter therefore holds
        // checkBeans, not the parsed response objects.
        for (int i = 0; i < dataBean.getData().getCheck().size(); i++) {
            BanliclickBean.DataBean.CheckBean checkBean = new BanliclickBean.DataBean.CheckBean();
            checkBean.setCheckPosition(dataBean.getData().getCheck().get(i).getCheckPosition());
            checkBean.setCheckOption(dataBean.getData().getCheck().get(i).getCheckOption());
            checkBean.setQzdate(dataBean.getData().getCheck().get(i).getQzdate());
            checkBean.setImg(dataBean.getData().getCheck().get(i).getImg());
            checkBean.setQz(dataBean.getData().getCheck().get(i).getQz());
            checkBeans.add(checkBean);
        }
        banliclickAdapter.setData(checkBeans);
        banliclickAdapter.notifyDataSetChanged();


    }

    @Override
    public void banliclickfailed(BanliclickBean loginBean) {

    }

    @Override
    public void banliclickcook(String s) {
        ToastUtil.showErrorData(CheckoutroomActivity.this);
    }

    @Override
    public void resultcode(String s) {

    }

    @Override
    public void stuidInfo(String result) {

    }

    @Override
    public void stuidsuccess(String loginBean) {
        student.clear();
        studentshenfen.clear();
        // Value n of student belongs to key n of studentshenfen, in server order. A null value
        // throws inside this try and leaves both lists partly filled.
        LinkedHashMap<String, String> stringBlackMap1 = JSON.parseObject(loginBean, LinkedHashMap.class);
        try {
            for (Object key : stringBlackMap1.keySet()) {
                String value = stringBlackMap1.get(key).toString();
                student.add(value);
                studentshenfen.add(key + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stuidfailed() {

    }

    @Override
    public void stuidcook(String s) {
        ToastUtil.showErrorData(CheckoutroomActivity.this);
    }

    @Override
    public void studentinfosuccess(BiaodanbeifenBean biaodanbeifenBean, JSONArray action) {
        businessBeans.clear();
        for (int i = 0; i < biaodanbeifenBean.getData().size(); i++) {
            BusinessBean businessBean = new BusinessBean();
            businessBean.setTitle(biaodanbeifenBean.getData().get(i).getTitle());
            // bianji is true when msg is null or empty, so only rows without a server value are
            // editable. A null msg is stored as "".
            if (biaodanbeifenBean.getData().get(i).getMsg() == null) {
                businessBean.setBianji(true);
            } else if (biaodanbeifenBean.getData().get(i).getMsg().equals("")) {
                businessBean.setBianji(true);
            } else {
                businessBean.setBianji(false);
            }

            businessBean.setWay(biaodanbeifenBean.getData().get(i).getWay());
            if (biaodanbeifenBean.getData().get(i).getMsg() == null) {
                businessBean.setContent("");
            } else {
                businessBean.setContent(biaodanbeifenBean.getData().get(i).getMsg());
            }

            businessBeans.add(businessBean);
        }

        List<String> spinitem = new ArrayList<>();
        List<String> spinitemid = new ArrayList<>();

        for (int i = 0; i < action.size(); i++) {
            JSONObject jsonObjectss = (JSONObject) action.get(i);
            // Only "select" rows get option lists. Each one gets fresh lists, so no two rows share
            // a list. These locals hide the spinitem and spinitemid fields.
            if (jsonObjectss.getString("way").equals("select")) {
                // each select row gets its own option lists
                spinitem = new ArrayList<>();
                spinitemid = new ArrayList<>();
                String s = jsonObjectss.getString("dataList");
                LinkedHashMap<String, String> stringBlackMap1 = JSON.parseObject(s, LinkedHashMap.class);

                try {
                    for (Object key : stringBlackMap1.keySet()) {
                        String value = stringBlackMap1.get(key).toString();
                        spinitem.add(value);
                        spinitemid.add(key + "");
                    }
                    // Row i of the action array is taken to be the same row as businessBeans entry
                    // i built above. An index past the end throws, but the catch below swallows
                    // it.
                    businessBeans.get(i).setSortFriends(spinitem);
                    businessBeans.get(i).setSortFriendss(spinitemid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        businessListAdapter.notifyDataSetChanged();
    }

    @Override
    public void studentinfofailed() {

    }

    @Override
    public void deletePosition(int position) {
        // Deletion is allowed only while picturelist holds more than two entries; otherwise only
        // the toast is shown.
        if (picturelist.size() > 2) {
            // The stored value is read before the remove calls below, so the delete request gets
            // the entry at this position.
            pictureunloadUIP.deletepic(stringBuffers.get(position));
            // stringBuffers, midsstringbuffers and picturelist are removed at the same index so
            // the three lists stay aligned.
            stringBuffers.remove(position);
            midsstringbuffers.remove(position);
            picturelist.remove(position);
            addPicAdapter.notifyDataSetChanged();
            // mListSgqm is removed at the same position only while it is non-empty.
            if (mListSgqm.size() > 0) {
                mListSgqm.remove(position);
            }
        } else {
            Toast.makeText(CheckoutroomActivity.this, "请至少保留一张照片", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void loadInfo(String result) {

    }

    @Override
    public void loaduccess(PictureloadBean loginBean) {
        // gridposition picks the target list. Dorm and jc uploads keep only the latest result,
        // matching the single-image pick. Other uploads append the data and its uuid in parallel.
        if (businessBeans.get(gridposition).getWay().equals("dormfujian")) {
            dormlist.clear();
            dormlist.add(loginBean.getData());
        } else if (businessBeans.get(gridposition).getWay().equals("jcfujian")) {
            jcfclist.clear();
            jcfclist.add(loginBean.getData());
        } else {
            stringBuffers.add(loginBean.getData());
            midsstringbuffers.add(loginBean.getUuid());
        }
    }

    @Override
    public void loadfailed(PictureloadBean loginBean) {

    }

    @Override
    public void picook(String s) {
        ToastUtil.showErrorData(CheckoutroomActivity.this);
    }

    @Override
    public void deleteInfo(String result) {

    }

    @Override
    public void deletesuccess(PicturedeleteBean loginBean) {
        Toast.makeText(this, loginBean.getMessage(), Toast.LENGTH_LONG).show();
    }


    @Override
    public void deletefailed(PicturedeleteBean loginBean) {
        Toast.makeText(this, loginBean.getMessage(), Toast.LENGTH_LONG).show();

    }

    @Override
    public void deletecook(String s) {
        ToastUtil.showErrorData(CheckoutroomActivity.this);
    }

    @Override
    public void onClick(int whichButton) {
        switch (whichButton) {
            // pick from the gallery
            case 100:
                if (PermissionsUtil.permissfile(this)) {
                    // Dorm and jc rows allow one image; every other row allows up to nine. Both
                    // pickers use request code 1.
                    if (businessBeans.get(gridposition).getWay().equals("dormfujian") || businessBeans.get(gridposition).getWay().equals("jcfujian")) {
                        Matisse.from(CheckoutroomActivity.this)
                                .choose(MimeType.ofImage()) //选择什么类型的图片
                                .theme(R.style.Matisse_Dracula)
                                .countable(false)//true:选中后显示数字;false:选中后显示对号
                                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))//gif格式过滤
                                .maxSelectable(1)//可选的最大数
                                .originalEnable(true)//显示原图
                                .maxOriginalSize(10)//原图最大size为10M
                                .imageEngine(new PicassoEngine())
                                .forResult(1);

                    } else {
                        Matisse.from(CheckoutroomActivity.this)
                                .choose(MimeType.ofImage()) //选择什么类型的图片
                                .theme(R.style.Matisse_Dracula)
                                .countable(false)//true:选中后显示数字;false:选中后显示对号
                                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))//gif格式过滤
                                .maxSelectable(9)//可选的最大数
                                .originalEnable(true)//显示原图
                                .maxOriginalSize(10)//原图最大size为10M
                                .imageEngine(new PicassoEngine())
                                .forResult(1);
                    }
                }
                break;
            // take a photo
            case 200:
                openCamera();
                break;
        }
    }

    @Override
    public void xueyuanInfo(String result) {

    }

    @Override
    public void xueyuansuccess(JSONArray action) {
        // valuelist and keylist are never cleared here, so repeated calls keep appending.
        for (int i = 0; i < action.size(); i++) {
            JSONObject jsonObjectss = (JSONObject) action.get(i);
            String anut = jsonObjectss.getString("dataList");
            LinkedHashMap<String, String> stringBlackMap1 = JSON.parseObject(anut, LinkedHashMap.class);
            try {
                for (Object key : stringBlackMap1.keySet()) {
                    String value = stringBlackMap1.get(key).toString();
                    valuelist.add(value);
                    keylist.add(key + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
