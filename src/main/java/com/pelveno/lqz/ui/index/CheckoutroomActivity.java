/*
 * Shows a server-defined workflow form as a list of BusinessBean rows. The user can start an
 * application, act on a pending approval task or view a handled one, as chosen by the
 * "isshenqingtype" extra. The *UIP helpers report back through the callback methods here, which
 * rebuild the shared businessBeans list from a JSON "biform" array; each entry's "way" decides
 * what the row at the same index offers. BusinessListAdapter forwards taps to the click_* methods,
 * which write a label into a row's item and the submitted value into its content. Photos are
 * picked, compressed, uploaded and filed by gridposition, and the submit and approval handlers
 * read the rows and URL lists back.
 */
package com.pelveno.lqz.ui.index;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.guoqi.actionsheet.ActionSheet;
import com.nestia.biometriclib.BiometricPromptManager;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.AddPicAdapter;
import com.pelveno.lqz.adapter.BanliclickAdapter;
import com.pelveno.lqz.adapter.BusinessListAdapter;
import com.almerel.weichat.adapter.FlowCheckAdapter;
import com.pelveno.lqz.bean.AddPicBean;
import com.pelveno.lqz.bean.BanliclickBean;
import com.pelveno.lqz.bean.BiaodanBean;
import com.pelveno.lqz.bean.BiaodanbeifenBean;
import com.pelveno.lqz.bean.BiaodanisshiBean;
import com.pelveno.lqz.bean.BohuiBean;
import com.pelveno.lqz.bean.BohuiclickBean;
import com.pelveno.lqz.bean.BusinessBean;
import com.pelveno.lqz.bean.DaibanagreeBean;
import com.pelveno.lqz.bean.DaibanclickBean;
import com.pelveno.lqz.bean.PictureBean;
import com.pelveno.lqz.bean.PicturedeleteBean;
import com.pelveno.lqz.bean.PictureloadBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.groupchat.SelectTransferActivity;
import com.pelveno.lqz.ui.tool.WebViewbeiActivity;
import com.pelveno.lqz.ui.uip.BanliclickUIP;
import com.pelveno.lqz.ui.uip.BohuiclickUIP;
import com.pelveno.lqz.ui.uip.BohuimesUIP;
import com.pelveno.lqz.ui.uip.CheckoutroomUIP;
import com.pelveno.lqz.ui.uip.CheckoutroomsendUIP;
import com.pelveno.lqz.ui.uip.DaibanAgreeUIP;
import com.pelveno.lqz.ui.uip.DaibanclickUIP;
import com.pelveno.lqz.ui.uip.GlassUIP;
import com.pelveno.lqz.ui.uip.PermissionUIP;
import com.pelveno.lqz.ui.uip.PictureuploadUIP;
import com.pelveno.lqz.ui.uip.PoptwoUIP;
import com.pelveno.lqz.ui.uip.StudentidUIP;
import com.pelveno.lqz.ui.uip.TeacherUIP;
import com.pelveno.lqz.ui.uip.XueyuanUIP;
import com.pelveno.lqz.util.CompressImgUtil;
import com.pelveno.lqz.util.CustomPopupWindow;
import com.pelveno.lqz.util.GifSizeFilter;
import com.pelveno.lqz.util.ImagesLook;
import com.pelveno.lqz.util.MyGridView;
import com.pelveno.lqz.util.NormalUtils;
import com.pelveno.lqz.util.PermissionsUtil;
import com.pelveno.lqz.util.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.filter.Filter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.angmarch.views.NiceSpinner;

/**
 * Implements the callback interfaces of every helper, adapter and action sheet it creates and
 * passes itself as their listener, so all those callbacks run against this one instance's shared
 * fields.
 */
public class CheckoutroomActivity extends BaseActivity implements CheckoutroomUIP.CheckoutroomUIPface, BusinessListAdapter.clickinview, CheckoutroomsendUIP.CheckoutroomsendUIPface,
        ActionSheet.OnActionSheetSelected, DaibanclickUIP.DaibanclickUIPface, DaibanAgreeUIP.DaibanAgreeUIPface, BohuimesUIP.BohuimesUIPface, BohuiclickUIP.BohuiclickUIPface, BanliclickUIP.BanliclickUIPface, StudentidUIP.StudentidUIPface, AddPicAdapter.Delete, PictureuploadUIP.PictureuploadUIPface, XueyuanUIP.XueyuanUIPface, GlassUIP.GlassUIPface, TeacherUIP.TeacherUIPface
        , PermissionUIP.PermissionUIPface, PoptwoUIP.PoptwoUIPface {

    @BindView(R.id.lv_checkoutroom_daibanshenpi)
    ListView lv_checkoutroom_daibanshenpi;
    @BindView(R.id.ll_daibanshenpiliucheng)
    LinearLayout ll_daibanshenpiliucheng;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.lv_checkoutroom_banlishenpi)
    ListView lv_checkoutroom_banlishenpi;
    @BindView(R.id.tv_checkourroom_bohui)
    TextView tv_checkourroom_bohui;
    @BindView(R.id.tv_checkoutroom_agree)
    TextView tv_checkoutroom_agree;
    @BindView(R.id.tv_need_fenyue)
    TextView tv_need_fenyue;
    @BindView(R.id.tv_checkoutroom_zhuanban)
    TextView tv_checkoutroom_zhuanban;
    @BindView(R.id.tv_ceshia)
    TextView tv_ceshia;
    @BindView(R.id.ll_shenpiliucheng)
    LinearLayout ll_shenpiliucheng;
    @BindView(R.id.ll_checkoutroom_center)
    LinearLayout ll_checkoutroom_center;
    @BindView(R.id.lv_checkoutroom)
    ListView lv_checkoutroom;

    /**
     * A field rather than a local because the item listener built in click_two dismisses it later;
     * each click_two call replaces it with a new popup.
     */
    CustomPopupWindow customPopupWindow;
    @BindView(R.id.ll_checkout_tijiao)
    LinearLayout ll_checkout_tijiao;
    /**
     * Starting list handed to FlowCheckAdapter. daibanclicksuccess later passes the server's flow
     * check list in through setFlowCheckList.
     */
    private List<DaibanclickBean.DataBean.FlowCheckListBean> sortFriends;
    /**
     * Server URL of the uploaded "dormfujian" image. loadsuccess keeps this at one entry, submit
     * sends element 0, and click_dormdelete deletes element 0 on the server.
     */
    private List<String> dormlist;
    private List<String> student;
    private List<String> studentshenfen;
    private List<String> studentname;
    @BindView(R.id.ll_yewu)
    LinearLayout ll_yewu;
    private BusinessListAdapter businessListAdapter;
    /**
     * Rows of the form, shared with BusinessListAdapter by reference; callbacks clear and refill
     * this same list, so the adapter sees changes after notifyDataSetChanged. Row i is expected to
     * match entry i of the server's biform array, since many handlers index both with the same
     * number. It is static, so it outlives the activity, and initdata replaces it in each
     * onCreate.
     */
    static public List<BusinessBean> businessBeans;
    private CheckoutroomUIP checkoutroomUIP;
    private FlowCheckAdapter daibanliuchengAdapter;
    private DaibanclickUIP daibanclickUIP;
    private DaibanclickBean daibanclickBean;
    private DaibanAgreeUIP daibanAgreeUIP;
    private BohuimesUIP bohuimesUIP;
    private String tid;
    private StringBuffer stringBuffer;
    private BohuiclickUIP bohuiclickUIP;
    private List<String> bohuiidlist;
    private List<String> bohuimsglist;
    private List<String> gongchenglist;

    /**
     * onedate, twodate, onecourse and twocourse are filled by click_dkteabut from the rows named
     * data_4, data_6, data_5 and data_7, then checked for emptiness before a teacher lookup.
     */
    private String onedate = "";
    private String twodate = "";
    private String onecourse = "";
    private String twocourse = "";
    /**
     * Static state of the two single-image slots. isgetBitmap or isgetBitmaptwo being true makes a
     * tap preview the image instead of opening the picker. onDestroy resets all four flags because
     * static fields survive the activity.
     */
    public static boolean isgetBitmap = false;
    public static boolean isgetBitmaptwo = false;
    public static boolean ispicadd = false;
    public static boolean ispicaddtwo = false;
    /**
     * onCreate wraps this array with Arrays.asList into gongchenglist; several callbacks declare
     * their own local lists under the same name.
     */
    private String gongcheng[] = {"教育部", "教育", "五百", "500"};

    private String name;
    /**
     * Ids of the student choices from a "stubut" entry, index-aligned with studentname.
     * dialogselectView reads both by the tapped position.
     */
    static public List<String> studentid;
    private List<String> jcfclist;
    private BanliclickUIP banliclickUIP;
    private List<String> tiaoteacherlist;
    private String taskid;
    private String backactid;
    private TimePickerView pvTime;
    private TimePickerView pvTimetwo;
    private StudentidUIP studentidUIP;
    /**
     * Rebuilt on every submit to join the upload ids with commas into "fujianname".
     */
    private StringBuffer midsstringbuffer;
    /**
     * Upload ids of the general photo grid, kept index-aligned with stringBuffers; deletePosition
     * removes the same index from both.
     */
    private List<String> midsstringbuffers;
    private ArrayAdapter adapterWay;
    /**
     * URLs of uploaded general-grid photos in upload order. Submit joins them into "fujian", and
     * deletePosition removes entries by grid index.
     */
    private List<String> stringBuffers;
    private BanliclickAdapter banliclickAdapter;
    private List<BanliclickBean.DataBean.CheckBean> checkBeans;
    private BiaodanBean.DataBean dataBeans;
    private List<String> keylist;
    private AddPicAdapter addPicAdapter;
    /**
     * Items of the photo grid. The last element is the add tile, so new photos are inserted at
     * size() - 1 to keep it last.
     */
    private List<AddPicBean> picturelist;
    private AddPicBean addPicBean;
    private List<String> nickNames;
    private List<String> valuelist;
    private List<String> spinitem;
    private List<String> spinitemid;
    private List<String> fuxuenameid;
    private List<String> fuxeuid;
    private PictureuploadUIP pictureuploadUIP;
    private List<String> zhuanyeclassid;
    private List<String> zhuanyevalueid;
    private List<String> teacherid;
    private List<String> teachervalueid;
    private List<String> yuanxiid;
    private List<String> yuanxivalue;
    private MyGridView gv_publish_event_pic;
    private XueyuanUIP xueyuanUIP;
    private List<String> fuxueclassid;
    private GlassUIP glassUIP;
    private TeacherUIP teacherUIP;
    private List<String> glassid;
    private List<String> glassvalueid;
    private NiceSpinner spWay;
    private AlertDialog alertDialog;

    private String zhuanyeid = "";
    private String shoukebanjiid = "";
    private String shoukekechengid = "";

    /**
     * Option labels of the current multi-choice dialog, set by click_selectmulti and read again in
     * that dialog's OK handler.
     */
    private String province[] = {};
    private String biformid;
    private CheckoutroomsendUIP checkoutroomsendUIP;
    private List<String> fuxueclassvalueid;

    private String classid;
    private Uri imageUri;
    private File outputImage;
    /**
     * inset, insetposition, insetpositiontwo, insetstudent and insettime remember a row or list
     * position between opening a picker and its selection callback, which runs later.
     */
    private int inset;
    private int insetposition;
    private int insetpositiontwo;
    private int insetstudent;
    private int insettime;
    /**
     * ListView of the open multi-choice dialog, taken from the dialog after create() so its OK
     * handler can read the checked positions.
     */
    private ListView lv;
    /**
     * mListSgqm holds preview paths for the photo grid, mListSgqms for the dorm slot and
     * previewImagePaths for the jc slot; ImagesLook shows images from these lists.
     */
    private ArrayList<String> mListSgqm;
    private ArrayList<String> mListSgqms;
    private ArrayList<String> previewImagePaths;
    private String s;
    private EditText tvShow;
    private String type;
    private String workId;
    /**
     * These values match the request codes 2 (camera) and 1 (gallery), which are passed as
     * literals to startActivityForResult and forResult.
     */
    private final int TAKE_PHOTO = 2;
    private final int REQUEST_CODE_CHOOSE = 1;

    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static CheckoutroomActivity instance;
    private BiometricPromptManager mManager;
    /**
     * Mode taken from the "isshenqingtype" extra; it stays null when the extra is absent, and
     * onResume runs the permission check only for "0".
     */
    private String shenpermission = null;
    /**
     * Row index of the attachment being edited. onActivityResult and loadsuccess read the way of
     * the row at this index to decide where an image and its uploaded URL go.
     */
    private int gridposition = 0;
    private PermissionUIP permissionUIP;
    private PoptwoUIP poptwoUIP;

    /**
     * Starts the screen with no extras, so onCreate finds no "isshenqingtype" and none of the
     * three mode branches requests any data.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, CheckoutroomActivity.class);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkoutroom);
        ButterKnife.bind(this);
        instance=this;
        // From Lollipop on, the layout is drawn behind a transparent status bar, with a stable
        // layout so content does not jump when system bars change.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar=getSupportActionBar();
        // The screen uses its own title views (iv_title_left, tv_title_center) in place of the
        // action bar.
        actionBar.hide();

        // initdata must run first. The adapters below receive its lists by reference, and the mode
        // branch calls the UIP helpers it creates.
        initdata();

        picturelist=new ArrayList<AddPicBean>();

        gv_publish_event_pic = (MyGridView) findViewById(R.id.gv_publish_event_pic);

        // Seeds the grid with the add tile: a placeholder bitmap flagged isAdd, which stays the
        // last element.
        addPicBean = new AddPicBean();
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg_take_photo);
        addPicBean.setBitmap(bm);
        addPicBean.setAdd(true);
        picturelist.add(addPicBean);

        // checkBeans is still empty here; banliclicksuccess fills it later and passes it in again
        // through setData.
        banliclickAdapter=new BanliclickAdapter(this,checkBeans);
        lv_checkoutroom_banlishenpi.setAdapter(banliclickAdapter);

        // The adapter gets businessBeans and picturelist by reference and reports row taps back
        // through setFace.
        businessListAdapter=new BusinessListAdapter<BusinessBean>(this,businessBeans,picturelist,this);
        businessListAdapter.setFace(this);

        addPicAdapter = new AddPicAdapter(this,picturelist);
        addPicAdapter.setFace(this);
        gv_publish_event_pic.setAdapter(addPicAdapter);
        gv_publish_event_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {
                // Before anything else, gridposition is pointed at the last row whose way is
                // "file" (a later match overwrites an earlier one). An upload from this grid
                // therefore lands in the else branch of loadsuccess.
                for(int k=0;k<businessBeans.size();k++){
                    if(businessBeans.get(k).getWay().equals("file")){
                        gridposition=k;
                    }
                }
                // Tapping the last item while it is the add tile opens the photo source sheet; any
                // other index previews mListSgqm at that index. For example, with two photos and
                // the tile (size 3), tapping 2 opens the sheet and tapping 1 previews
                // mListSgqm[1].
                if (i == picturelist.size() - 1&&picturelist.get(picturelist.size()-1).isAdd()==true) {
                    // Holds true when CAMERA is already granted, so the negated test requests it
                    // with code 1. onRequestPermissionsResult only toasts on denial, so the user
                    // has to tap again after granting.
                    boolean needToRequestPermission = ContextCompat.checkSelfPermission(CheckoutroomActivity.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED ? true : false;
                    if (!needToRequestPermission) {
                        ActivityCompat.requestPermissions(CheckoutroomActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        ActionSheet.showSheet(CheckoutroomActivity.this,CheckoutroomActivity.this,null);
                    }
                }else {
                    ImagesLook.getInstance().show(CheckoutroomActivity.this, view, mListSgqm, i);
                }
            }
        });
        lv_checkoutroom.setAdapter(businessListAdapter);

        // workId comes from the "myPref" preferences, defaults to "", and is the first argument of
        // nearly every request made here.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        workId = sharedPreferences.getString("workId","");

        biformid = getIntent().getStringExtra("biformid");
        tid = getIntent().getStringExtra("tid");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        // isshenqingtype picks the mode: "0" new application, "1" pending approval task, "2"
        // handled task. Any other value, or no extra, loads nothing.
        if(getIntent().getStringExtra("isshenqingtype")!=null){
            if(getIntent().getStringExtra("isshenqingtype").equals("0")){
                shenpermission="0";
                // Mode 0 shows only the submit bar and asks for the blank form; the form rows are
                // built in zhutisuccess.
                ll_checkout_tijiao.setVisibility(View.VISIBLE);
                ll_shenpiliucheng.setVisibility(View.GONE);
                ll_yewu.setVisibility(View.GONE);
                checkoutroomUIP.checkout(workId,biformid,tid,type);
            }else if(getIntent().getStringExtra("isshenqingtype").equals("1")){
                shenpermission="1";
                taskid = getIntent().getStringExtra("taskid");
                // Mode 1 asks for the task by taskid. daibanclicksuccess stores daibanclickBean,
                // which the agree and forward listeners below read when tapped.
                daibanclickUIP.daibanclickapproval(workId,taskid,"2");
                tv_checkoutroom_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // fingeractive "0" approves directly, "1" requires a biometric check
                        // first, and any other value makes the tap do nothing.
                        if(daibanclickBean.getData().getFingeractive().equals("0")){
                            String dormfee = "";
                            String JCfee = "";
                            // dormfee and JCfee take the content of the last "fillin" row named
                            // data_11 and data_14 respectively; both stay "" when no such row
                            // exists.
                            for(int i=0;i<businessBeans.size();i++){
                                if(businessBeans.get(i).getWay().equals("fillin")&&businessBeans.get(i).getName().equals("data_11")){
                                    dormfee = businessBeans.get(i).getContent();
                                }
                            }

                            for(int j=0;j<businessBeans.size();j++){
                                if(businessBeans.get(j).getWay().equals("fillin")&&businessBeans.get(j).getName().equals("data_14")){
                                    JCfee = businessBeans.get(j).getContent();
                                }
                            }
                            // The approval is refused with a toast when a required refund amount
                            // is blank. For flow "adminoutschool", row 9 content "是" with row 11
                            // editable ("fillin") requires dormfee, and row 12 "是" with row 14
                            // "fillin" requires JCfee. For "adminoutdorm", only the dorm fee is
                            // checked. These fixed row numbers depend on the server's field order
                            // for those flows.
                            if(daibanclickBean.getData().getFlowkey().equals("adminoutschool")&&businessBeans.get(9).getContent().equals("是")&&businessBeans.get(11).getWay().equals("fillin")&&dormfee.equals("")){
                                ToastUtil.showToast(CheckoutroomActivity.this,"请填写应退宿舍费");
                            }else if(daibanclickBean.getData().getFlowkey().equals("adminoutschool")&&businessBeans.get(12).getContent().equals("是")&&businessBeans.get(14).getWay().equals("fillin")&&JCfee.equals("")){
                                ToastUtil.showToast(CheckoutroomActivity.this,"请填写应退教材费");
                            }else if(daibanclickBean.getData().getFlowkey().equals("adminoutdorm")&&businessBeans.get(9).getContent().equals("是")&&businessBeans.get(11).getWay().equals("fillin")&&dormfee.equals("")){
                                ToastUtil.showToast(CheckoutroomActivity.this,"请填写应退宿舍费");
                            }else{
                                // zhuanyeid is "" unless click_zhuanyeglass has set it.
                                daibanAgreeUIP.daibanagree(workId,taskid,"2",zhuanyeid,dormfee,JCfee);
                            }
                        }else if(daibanclickBean.getData().getFingeractive().equals("1")) {
                            // supportFingerprint toasts the reason when it returns false, and this
                            // branch then opens system settings.
                            if (supportFingerprint()) {
                                mManager = BiometricPromptManager.from(CheckoutroomActivity.this);
                                if (mManager.isBiometricPromptEnable()) {
                                    // Only onSucceeded acts. It repeats the same fee checks as the
                                    // fingerprint-free branch, while failure, error, cancel and
                                    // password fallback leave everything unchanged.
                                    mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                                        @Override
                                        public void onUsePassword() {
                                        }

                                        @Override
                                        public void onSucceeded() {
                                            String dormfee = "";
                                            String JCfee = "";
                                            for(int i=0;i<businessBeans.size();i++){
                                                if(businessBeans.get(i).getWay().equals("fillin")&&businessBeans.get(i).getName().equals("data_11")){
                                                    dormfee = businessBeans.get(i).getContent();
                                                }
                                            }

                                            for(int j=0;j<businessBeans.size();j++){
                                                if(businessBeans.get(j).getWay().equals("fillin")&&businessBeans.get(j).getName().equals("data_14")){
                                                    JCfee = businessBeans.get(j).getContent();
                                                }
                                            }
                                            if(daibanclickBean.getData().getFlowkey().equals("adminoutschool")&&businessBeans.get(9).getContent().equals("是")&&businessBeans.get(11).getWay().equals("fillin")&&dormfee.equals("")){
                                                ToastUtil.showToast(CheckoutroomActivity.this,"请填写应退宿舍费");
                                            }else if(daibanclickBean.getData().getFlowkey().equals("adminoutschool")&&businessBeans.get(12).getContent().equals("是")&&businessBeans.get(14).getWay().equals("fillin")&&JCfee.equals("")){
                                                ToastUtil.showToast(CheckoutroomActivity.this,"请填写应退教材费");
                                            }else if(daibanclickBean.getData().getFlowkey().equals("adminoutdorm")&&businessBeans.get(9).getContent().equals("是")&&businessBeans.get(11).getWay().equals("fillin")&&dormfee.equals("")){
                                                ToastUtil.showToast(CheckoutroomActivity.this,"请填写应退宿舍费");
                                            }else{
                                                daibanAgreeUIP.daibanagree(workId,taskid,"2",zhuanyeid,dormfee,JCfee);
                                            }
                                        }

                                        @Override
                                        public void onFailed() {
                                        }

                                        @Override
                                        public void onError(int code, String reason) {
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                                }

                            } else {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    }
                });



                // The forward button opens SelectTransferActivity with type "daibanfenyue" and the
                // task id, behind the same fingerprint gate as approval.
                tv_need_fenyue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(daibanclickBean.getData().getFingeractive().equals("0")){
                            Intent intent=new Intent(CheckoutroomActivity.this,SelectTransferActivity.class);
                            intent.putExtra("type","daibanfenyue");
                            intent.putExtra("taskid",taskid);
                            startActivity(intent);
                        }else if(daibanclickBean.getData().getFingeractive().equals("1")) {
                            if (supportFingerprint()) {
                                mManager = BiometricPromptManager.from(CheckoutroomActivity.this);
                                if (mManager.isBiometricPromptEnable()) {
                                    mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                                        @Override
                                        public void onUsePassword() {
                                        }

                                        @Override
                                        public void onSucceeded() {
                                            Intent intent = new Intent(CheckoutroomActivity.this, SelectTransferActivity.class);
                                            intent.putExtra("type", "daibanfenyue");
                                            intent.putExtra("taskid", taskid);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onFailed() {
                                        }

                                        @Override
                                        public void onError(int code, String reason) {
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                                }

                            } else {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        }


                    }
                });
            }else if(getIntent().getStringExtra("isshenqingtype").equals("2")){
                shenpermission="2";
                taskid = getIntent().getStringExtra("taskid");
                // Mode 2 shows the check-record section and asks for the handled task;
                // banliclicksuccess then fills both the rows and checkBeans.
                ll_shenpiliucheng.setVisibility(View.VISIBLE);
                banliclickUIP.banliclick(workId,taskid,type);
            }
        }

        // Both pickers are built once here and only shown later, by click_THREE and click_time.
        initTimePicker();
        initTimePickertwo();

        if(name==null){
            // A fixed title is used when no "name" extra was passed.
            tv_title_center.setText("流程审批表单");
        }else{
            tv_title_center.setText(name);
        }

        // Arrays.asList returns a fixed-size list backed by the array, replacing the ArrayList
        // that initdata put here.
        gongchenglist = Arrays.asList(gongcheng);

        // FlowCheckAdapter gets sortFriends at first; daibanclicksuccess swaps in the server's
        // list later.
        daibanliuchengAdapter=new FlowCheckAdapter(this, sortFriends);
        lv_checkoutroom_daibanshenpi.setAdapter(daibanliuchengAdapter);


        // Submit has two paths. With daibanclickBean set and isbohui "0" (a returned application
        // being resubmitted), it sends through bohui0. With no daibanclickBean, it sends a new
        // application built from dataBeans through checkoutsend. With daibanclickBean set and any
        // other isbohui value, the tap does nothing.
        ll_checkout_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (daibanclickBean!=null){
                    if(daibanclickBean.getIsbohui().equals("0")){
                        stringBuffer = new StringBuffer();
                        midsstringbuffer = new StringBuffer();
                        JSONObject js_request = new JSONObject();
                        js_request.put("_formId", daibanclickBean.getData().get_formId());
                        js_request.put("type", type);
                        js_request.put("_tid",  daibanclickBean.getData().get_tid());
                        js_request.put("_start",  daibanclickBean.getData().get_start());
                        // Each biform name maps to the content of the row at the same index.
                        // "fileurl" rows send "" because attachments travel in "fujian" and
                        // "fujianname" instead.
                        for(int a=0;a<daibanclickBean.getData().getBiform().size();a++){
                            if(daibanclickBean.getData().getBiform().get(a).getWay().equals("fileurl")){
                                js_request.put(daibanclickBean.getData().getBiform().get(a).getName(), "");
                            }else{
                                js_request.put(daibanclickBean.getData().getBiform().get(a).getName(), businessBeans.get(a).getContent());
                            }
                        }
                        js_request.put("flowkey", daibanclickBean.getData().getFlowkey());
                        // URLs are joined with commas and the trailing comma is then dropped:
                        // ["u1","u2"] gives "u1,u2," and then "u1,u2". The size check matters
                        // because deleteCharAt(-1) on an empty buffer would throw.
                        if(stringBuffers.size()>0){
                            for(int i=0;i<stringBuffers.size();i++){
                                stringBuffer.append(stringBuffers.get(i)+",");
                            }
                            String fujian = String.valueOf(stringBuffer.deleteCharAt(stringBuffer.length() - 1));
                            js_request.put("fujian", fujian);
                        }
                        // Each single-image slot sends only its first URL, and its key is left out
                        // of the request when nothing was uploaded.
                        if(dormlist.size()>0){
                            String dormfujian = dormlist.get(0);
                            js_request.put("dormfujian", dormfujian);
                        }
                        if(jcfclist.size()>0){
                            String JCfujian = jcfclist.get(0);
                            js_request.put("jcfujian", JCfujian);
                        }
                        // fujianname joins the upload ids the same way, so it lines up with fujian
                        // entry by entry.
                        if(midsstringbuffers.size()>0){
                            for(int i=0;i<midsstringbuffers.size();i++){
                                midsstringbuffer.append(midsstringbuffers.get(i)+",");
                            }
                            String fujianname = String.valueOf(midsstringbuffer.deleteCharAt(midsstringbuffer.length() - 1));
                            js_request.put("fujianname", fujianname);
                        }
                        checkoutroomsendUIP.bohui0(workId,js_request);
                    }
                }else{
                    stringBuffer = new StringBuffer();
                    midsstringbuffer = new StringBuffer();
                    // Refreshes the list before contents are read. dataBeans is the form that
                    // zhutisuccess stored in mode 0.
                    businessListAdapter.notifyDataSetChanged();
                    JSONObject js_request = new JSONObject();
                    js_request.put("_formId", dataBeans.get_formId());
                    js_request.put("type", type);
                    js_request.put("_tid", dataBeans.get_tid());
                    // _start comes from is_start here, while the resubmit path reads get_start.
                    js_request.put("_start", dataBeans.is_start());
                    for(int j=0;j<dataBeans.getBiform().size();j++){
                        // Row j supplies the value for biform name j, so businessBeans must hold
                        // at least as many rows as the biform list.
                        js_request.put(dataBeans.getBiform().get(j).getName(), businessBeans.get(j).getContent());
                    }
                    js_request.put("flowkey", dataBeans.getFlowkey());
                    if(stringBuffers.size()>0){
                        for(int i=0;i<stringBuffers.size();i++){
                            stringBuffer.append(stringBuffers.get(i)+",");
                        }
                        String fujian = String.valueOf(stringBuffer.deleteCharAt(stringBuffer.length() - 1));
                        js_request.put("fujian", fujian);
                    }
                    if(dormlist.size()>0){
                        String dormfujian = dormlist.get(0);
                        js_request.put("dormfujian", dormfujian);
                    }
                    if(jcfclist.size()>0){
                        String JCfujian = jcfclist.get(0);
                        js_request.put("jcfujian", JCfujian);
                    }
                    if(midsstringbuffers.size()>0){
                        for(int i=0;i<midsstringbuffers.size();i++){
                            midsstringbuffer.append(midsstringbuffers.get(i)+",");
                        }
                        String fujianname = String.valueOf(midsstringbuffer.deleteCharAt(midsstringbuffer.length() - 1));
                        js_request.put("fujianname", fujianname);
                    }
                    checkoutroomsendUIP.checkoutsend(workId,js_request);
                }

            }
        });
        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        // The start-permission check runs on every resume in mode 0; permisssuccess shows
        // tipDialog when the answer is "0".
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
        // Non-cancelable, so only the button closes it, and that button also finishes the
        // activity; the cancel listener does nothing.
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
        // Kept in alertDialog so the button handler can dismiss it before finishing the activity.
        // setCancelable(false) means the back key cannot close it.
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
        // Date-only picker with year, month and day columns. A pick writes the date as yyyy-MM-dd
        // into the row at insettime, refreshes the list and calls teacherUIP.teacher with that
        // date and the row's title; teachersuccess applies the answer.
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
            // Makes the picker's dialog container full width and anchored at the bottom; when
            // getDialog returns null, this styling is skipped.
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
        // FingerprintManager exists only from API 23, so older systems are rejected before any
        // service lookup. The checks then run in order: hardware, secure lock screen, at least one
        // enrolled fingerprint. The first failure toasts its reason and returns false.
        if (Build.VERSION.SDK_INT < 23) {
            Toast.makeText(this, "您的系统版本过低，不支持指纹功能", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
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

    /**
     * Creates every list and helper fresh, and each UIP gets this activity as both context and
     * callback target. businessBeans and studentid are static, so this also drops rows left by an
     * earlier instance.
     */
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
        previewImagePaths = new ArrayList<>();
        checkoutroomUIP = new CheckoutroomUIP(this, this);
        checkoutroomsendUIP = new CheckoutroomsendUIP(this, this);
        glassUIP = new GlassUIP(this, this);
        daibanclickUIP = new DaibanclickUIP(this, this);
        daibanAgreeUIP = new DaibanAgreeUIP(this, this);
        bohuimesUIP = new BohuimesUIP(this, this);
        bohuiclickUIP = new BohuiclickUIP(this, this);
        banliclickUIP = new BanliclickUIP(this, this);
        studentidUIP = new StudentidUIP(this, this);
        pictureuploadUIP = new PictureuploadUIP(this, this);
        xueyuanUIP = new XueyuanUIP(this, this);
        teacherUIP = new TeacherUIP(this, this);
        permissionUIP = new PermissionUIP(this, this);
        poptwoUIP =new PoptwoUIP(this,this);
    }

    /**
     * Reject dialog. The spinner lists bohuimsglist, and choosing an entry sets backactid to the
     * id at the same index (bohuimsgsuccess preselects the first). OK with an empty opinion toasts
     * and returns before dismiss, so the dialog stays open; otherwise bohuiclick sends taskid,
     * backactid and the text.
     */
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

    /**
     * Student picker fed by the "xgbut" lists. The popup shows fuxuenameid, and a pick stores its
     * index in insetstudent. OK requests studentinfo with fuxeuid at that index, "-1" as the
     * class, and the form id from dataBeans, or from daibanclickBean when dataBeans is null.
     * insetstudent keeps its previous value (0 at first) when the user confirms without picking.
     */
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
                // The names are copied so the popup adapter holds its own list.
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

    /**
     * Two-step student picker. Choosing a class stores classid and calls stuid, and stuidsuccess
     * then fills student and studentshenfen for the second popup. Choosing a student stores its
     * index in insetpositiontwo. OK sends studentinfo with that student's key and classid, and
     * studentinfosuccess rebuilds the form.
     */
    private void dialogselectView(final int position, final View v) {
        final CustomPopupWindow firstProUtil = new CustomPopupWindow.Builder(this)
                .setContentView(R.layout.pop_layout)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.anim_popUpWindow_bottom)
                .build();
        final CustomPopupWindow gendertwoListUtil = new CustomPopupWindow.Builder(this)
                .setContentView(R.layout.pop_layout)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.anim_popUpWindow_bottom)
                .build();
        final View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_item, null);
        LinearLayout ll_dialog_class = (LinearLayout) view1.findViewById(R.id.ll_dialog_class);
        LinearLayout ll_business_student = (LinearLayout) view1.findViewById(R.id.ll_business_studentTWO);
        Button cancel = (Button) view1.findViewById(R.id.btnCancelstudent);
        final TextView tv_dialog_class = (TextView) view1.findViewById(R.id.tv_dialog_class);
        final TextView tv_student_class = (TextView) view1.findViewById(R.id.tv_student_class);

        Button ok = (Button) view1.findViewById(R.id.btnOkstudent);

        ll_dialog_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> twolist = new ArrayList<>();
                twolist.addAll(studentname);
                ListView lv_action_list = (ListView) firstProUtil.getItemView(R.id.lv_list);
                ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.popupwindow_item, R.id.popup_item, twolist);
                lv_action_list.setAdapter(adapter);
                firstProUtil.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                final CustomPopupWindow finalGendertwoListUtil = firstProUtil;
                lv_action_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        classid = studentid.get(position);
                        finalGendertwoListUtil.dismiss();
                        studentidUIP.stuid(workId, studentid.get(position), type);
                        tv_dialog_class.setText(studentname.get(position));
                    }
                });
            }
        });
        ll_business_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> twolist = new ArrayList<>();
                twolist.addAll(student);
                ListView lv_action_list = (ListView) gendertwoListUtil.getItemView(R.id.lv_list);
                ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.popupwindow_item, R.id.popup_item, twolist);
                lv_action_list.setAdapter(adapter);
                gendertwoListUtil.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                final CustomPopupWindow finalGendertwoListUtil = gendertwoListUtil;
                lv_action_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        insetpositiontwo = position;
                        finalGendertwoListUtil.dismiss();
                        tv_student_class.setText(student.get(position));
                    }
                });
            }
        });
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        dialog.setTitle("选择学生");
        dialog.setCancelable(false);
        dialog.setView(view1);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBeans == null) {
                    studentidUIP.studentinfo(workId, studentshenfen.get(insetpositiontwo), classid, daibanclickBean.getData().get_formId(), "2");
                } else {
                    studentidUIP.studentinfo(workId, studentshenfen.get(insetpositiontwo), classid, dataBeans.get_formId(), "2");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Parses "key:value" pairs separated by commas, so "a:1,b:2" gives {a=1, b=2}. Only the text
     * between the first and second colon is kept ("a:1:2" gives a=1). A later duplicate key
     * overwrites an earlier one, and a pair without a colon throws ArrayIndexOutOfBoundsException.
     */
    public static Map<String, Object> getStringToMap(String str) {
        //根据,截取
        String[] arrStrings = str.split(",");
        Map<String, Object> map = new HashMap<>();
        //再次根据:截取
        for (int i = 0; i < arrStrings.length; i++) {
            String[] arrStr = arrStrings[i].split(":");
            map.put(arrStr[0], arrStr[1]);
        }
        return map;
    }

    /**
     * Empty callbacks such as this one simply ignore that notification.
     */
    @Override
    public void zhutisendInfo(String json) {

    }

    /**
     * Mode-0 form. The rows are rebuilt empty from the typed bean, and dataBeans keeps the bean
     * for submit and later lookups. The raw JSON of the same biform array is then walked by index
     * to attach option data to row i, so both sources must list fields in the same order.
     */
    @Override
    public void zhutisuccess(BiaodanBean.DataBean daibanclickBean, String jsonString) {
        businessBeans.clear();
        dataBeans = daibanclickBean;
        for (int j = 0; j < daibanclickBean.getBiform().size(); j++) {
            BusinessBean businessBean = new BusinessBean();
            businessBean.setTitle(daibanclickBean.getBiform().get(j).getTitle());
            businessBean.setName(daibanclickBean.getBiform().get(j).getName());
            // Edit rule: in the flow "教师调(代)课申请", a row with an empty way is editable only when
            // titled "调（代）课原因", and every row with a non-empty way is editable. In all other flows
            // every row is editable.
            if (daibanclickBean.getFlowname().equals("教师调(代)课申请")) {
                if (daibanclickBean.getBiform().get(j).getWay().equals("")) {
                    if (daibanclickBean.getBiform().get(j).getTitle().equals("调（代）课原因")) {
                        businessBean.setBianji(true);
                    } else {
                        businessBean.setBianji(false);
                    }
                } else {
                    businessBean.setBianji(true);
                }
            } else {
                businessBean.setBianji(true);
            }

            businessBean.setWay(daibanclickBean.getBiform().get(j).getWay());

            businessBean.setContent("");
            businessBeans.add(businessBean);

        }

        JSONObject jsonObjects = JSON.parseObject(jsonString);
        JSONArray Array = jsonObjects.getJSONArray("biform");
        JSONArray jsonArray = JSONArray.parseArray(String.valueOf(Array));
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObjectss = (JSONObject) jsonArray.get(i);
            // stubut: the choices are appended to studentname and studentid, which are not cleared
            // here, and stuid is then asked for the first id so the student list is ready before
            // the picker opens.
            if (jsonObjectss.getString("way").equals("stubut")) {
                String studentJson = jsonObjectss.getString("dataList");
                // LinkedHashMap keeps the server's key order, so the label list and the id list
                // stay index-aligned.
                LinkedHashMap hashMap = JSON.parseObject(studentJson, LinkedHashMap.class);
                try {
                    Set<Object> set = hashMap.keySet();
                    for (Object key : set) {
                        String result = hashMap.get(key).toString();
                        studentname.add(result);
                        studentid.add(key + "");
                    }
                    businessListAdapter.setData(studentname);
                    businessListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (studentid.size() > 0) {
                    studentidUIP.stuid(workId, studentid.get(0), type);
                }
            } else if (jsonObjectss.getString("way").equals("select")) {
                // select: each row gets its own label and id lists, which click_two later
                // receives.
                List<String> spinitem = new ArrayList<>();
                List<String> spinitemid = new ArrayList<>();
                String json = jsonObjectss.getString("dataList");
                LinkedHashMap hashMap = JSON.parseObject(json, LinkedHashMap.class);
                try {
                    Set<Object> set = hashMap.keySet();
                    for (Object key : set) {
                        String result = hashMap.get(key).toString();
                        spinitem.add(result);
                        spinitemid.add(key + "");
                    }
                    businessBeans.get(i).setSortFriends(spinitem);
                    businessBeans.get(i).setSortFriendss(spinitemid);
                    businessListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (jsonObjectss.getString("way").equals("input")) {
                // input: the first value of the map becomes the row content; an empty map throws
                // inside the try and leaves the content "".
                List<String> spinitem = new ArrayList<>();
                List<String> spinitemid = new ArrayList<>();
                String json = jsonObjectss.getString("dataList");
                LinkedHashMap hashMap = JSON.parseObject(json, LinkedHashMap.class);
                try {
                    Set<Object> set = hashMap.keySet();
                    for (Object key : set) {
                        String result = hashMap.get(key).toString();
                        spinitem.add(result);
                        spinitemid.add(key + "");
                    }
                    businessBeans.get(i).setContent(spinitem.get(0));
                    businessListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (jsonObjectss.getString("way").equals("xgbut")) {
                // xgbut: the lists behind dialogselectStudent are cleared first, so they hold only
                // the latest entry's choices.
                fuxeuid.clear();
                fuxuenameid.clear();
                String json = jsonObjectss.getString("dataList");
                LinkedHashMap hashMap1 = JSON.parseObject(json, LinkedHashMap.class);
                try {
                    Set<Object> set = hashMap1.keySet();
                    for (Object key : set) {
                        String result = hashMap1.get(key).toString();
                        fuxuenameid.add(result);
                        fuxeuid.add(key + "");
                    }
                    businessListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (jsonObjectss.getString("way").equals("file")) {
                // file: this only reveals the photo grid; the grid's own click handler finds the
                // row again when it sets gridposition.
                gv_publish_event_pic.setVisibility(View.VISIBLE);
            } else if (jsonObjectss.getString("way").equals("xbbut")) {
                // xbbut: fills the college lists shown by click_yuanxi.
                yuanxiid.clear();
                yuanxivalue.clear();
                String json = jsonObjectss.getString("dataList");
                LinkedHashMap hashMap1 = JSON.parseObject(json, LinkedHashMap.class);
                try {
                    Set<Object> set = hashMap1.keySet();
                    for (Object key : set) {
                        String result = hashMap1.get(key).toString();
                        yuanxivalue.add(result);
                        yuanxiid.add(key + "");
                    }
                    businessListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (jsonObjectss.getString("way").equals("grabut")) {
                // grabut: fills the class lists shown by click_glass.
                glassid.clear();
                glassvalueid.clear();
                String json = jsonObjectss.getString("dataList");
                LinkedHashMap hashMap1 = JSON.parseObject(json, LinkedHashMap.class);
                try {
                    Set<Object> set = hashMap1.keySet();
                    for (Object key : set) {
                        String result = hashMap1.get(key).toString();
                        glassvalueid.add(result);
                        glassid.add(key + "");
                    }
                    businessListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (jsonObjectss.getString("way").equals("coursename")) {
                // coursename and courseclasses keep their lists on the row itself;
                // click_coursename and click_courseclasses receive them back from the adapter.
                List<String> glassid = new ArrayList<>();
                List<String> glassvalueid = new ArrayList<>();
                String json = jsonObjectss.getString("dataList");
                LinkedHashMap hashMap = JSON.parseObject(json, LinkedHashMap.class);
                try {
                    Set<Object> set = hashMap.keySet();
                    for (Object key : set) {
                        String result = hashMap.get(key).toString();
                        glassvalueid.add(result);
                        glassid.add(key + "");
                    }
                    businessBeans.get(i).setGlassvalueid(glassvalueid);
                    businessBeans.get(i).setGlassid(glassid);
                    businessListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (jsonObjectss.getString("way").equals("courseclasses")) {
                List<String> glassid = new ArrayList<>();
                List<String> glassvalueid = new ArrayList<>();
                String json = jsonObjectss.getString("dataList");
                LinkedHashMap hashMap = JSON.parseObject(json, LinkedHashMap.class);
                try {
                    Set<Object> set = hashMap.keySet();
                    for (Object key : set) {
                        String result = hashMap.get(key).toString();
                        glassvalueid.add(result);
                        glassid.add(key + "");
                    }
                    businessBeans.get(i).setCourseclassesvalueid(glassvalueid);
                    businessBeans.get(i).setCourseclassesid(glassid);
                    businessListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(jsonObjectss.getString("way").equals("datebutreturn")){
                // datebutreturn only replaces the row title with the entry's title.
                businessBeans.get(i).setTitle(jsonObjectss.getString("title"));
                businessListAdapter.notifyDataSetChanged();
            }
        }
        // One final refresh covers the case where the array holds none of the handled ways.
        businessListAdapter.notifyDataSetChanged();
    }

    @Override
    public void zhutifailed(BiaodanBean loginBean) {

    }

    @Override
    public void zhuticook(String message) {
        // Any request error shows the shared error toast.
        ToastUtil.showErrorData(CheckoutroomActivity.this);
    }

    @Override
    public void zhutieventidtokens(String json) {

    }

    @Override
    public void sendInfo(String json) {

    }

    /**
     * The server accepted the application: its data text is shown and the screen closes, whereas
     * failed only shows the text and keeps the form.
     */
    @Override
    public void success(BiaodanisshiBean loginBean) {
        ToastUtil.showToast(CheckoutroomActivity.this, loginBean.getData());
        finish();
    }

    @Override
    public void failed(BiaodanisshiBean loginBean) {
        ToastUtil.showToast(CheckoutroomActivity.this, loginBean.getData());
    }

    @Override
    public void cook(String message) {
        ToastUtil.showErrorData(CheckoutroomActivity.this);
    }

    @Override
    public void zhutieventidtokens() {

    }


    @Override
    public void click_one(int position, View v) {
        // The position and view are not passed on; dialogselectView builds its dialog from the
        // shared student lists.
        dialogselectView(position, v);
    }

    @Override
    public void click_two(int position, View v, final List<String> mSortFriends, final List<String> mSortFriendss) {
        // Popup of a select row's labels. position is kept in the inset field for the item
        // listener. mSortFriends holds the labels and mSortFriendss the ids at matching indexes,
        // so a pick stores the label in item and the id in content.
        List<String> twolist = new ArrayList<>();
        twolist.addAll(mSortFriends);
        inset = position;
        customPopupWindow = new CustomPopupWindow.Builder(this)
                .setContentView(R.layout.pop_layout)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.anim_popUpWindow_bottom)
                .build();
        final ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);
        // The anonymous subclass only centers the text of each item.
        final ArrayAdapter<String> gongchengadapter = new ArrayAdapter<String>(this, R.layout.popup_list, twolist) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getView(position, convertView, parent));
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getDropDownView(position, convertView, parent));
            }

            private View setCentered(View view) {
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return view;
            }
        };
        lv_list.setAdapter(gongchengadapter);
        customPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                businessBeans.get(inset).setItem(mSortFriends.get(position));
                businessBeans.get(inset).setContent(mSortFriendss.get(position));
                // Switching to a reschedule or substitute lesson clears every field except the first two
                if(mSortFriends.get(position).equals("调课") || mSortFriends.get(position).equals("代课")){
                    for (int i = 0; i < businessBeans.size(); i++) {
                        if (!businessBeans.get(i).getName().equals("data_0") && !businessBeans.get(i).getName().equals("data_1")){
                            businessBeans.get(i).setContent("");
                            businessBeans.get(i).setItem("");
                            businessListAdapter.notifyDataSetChanged();
                        }
                    }
                }
                businessListAdapter.notifyDataSetChanged();
                customPopupWindow.dismiss();
            }
        });

    }

    @Override
    public void click_dorm(int position, View v) {
        // Dorm slot tap. The row is recorded in gridposition for the later result and upload. With
        // an image present, it previews mListSgqms; otherwise it asks for CAMERA or, once granted,
        // opens the photo source sheet.
        gridposition = position;
        if (isgetBitmap) {
            ImagesLook.getInstance().show(this, v, mListSgqms, position);
        } else {
            boolean result;
            // 0 is the value of PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
                result = true;
            } else {
                result = false;
            }
            if (!result) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
            } else {
                ActionSheet.showSheet(this, this, null);
            }
        }

    }

    @Override
    public void click_dormdelete(int position, View v) {
        // Deletes the dorm image on the server by dormlist's first URL, restores the placeholder
        // and clears both flags, so the next tap opens the picker. dormlist itself is cleared only
        // when the next upload succeeds.
        gridposition = position;
        pictureuploadUIP.deletepic(dormlist.get(0));
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_take_photo);
        businessBeans.get(gridposition).setBitmap(bitmap);
        businessListAdapter.notifyDataSetChanged();
        isgetBitmap = false;
        ispicadd = false;
    }

    @Override
    public void click_webview(int position, View v) {
        // The row's content is opened as the URL in WebViewbeiActivity.
        Intent intent = new Intent(this, WebViewbeiActivity.class);
        intent.putExtra("url", businessBeans.get(position).getContent());
        startActivity(intent);
    }


    @Override
    public void click_dormtwo(int position, View v) {
        // Same flow as click_dorm for the jc slot, gated by isgetBitmaptwo and previewing
        // previewImagePaths.
        gridposition = position;
        if (isgetBitmaptwo) {
            ImagesLook.getInstance().show(this, v, previewImagePaths, position);
        } else {

            boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                //申请CAMERA权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);

            } else {
                ActionSheet.showSheet(this, this, null);
            }

        }
    }

    @Override
    public void click_dormdeletetwo(int position, View v) {
        // Same as click_dormdelete for the jc slot, using jcfclist and setGetBitmap.
        gridposition = position;
        //进行删除的接口请求
        pictureuploadUIP.deletepic(jcfclist.get(0));
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_take_photo);
        businessBeans.get(gridposition).setGetBitmap(bitmap);
        businessListAdapter.notifyDataSetChanged();
        isgetBitmaptwo = false;
        ispicaddtwo = false;
    }

    @Override
    public void click_THREE(int position) {
        // Opens the full date-time picker; the pick is written into row insetposition as
        // yyyy-MM-dd HH:mm:ss.
        insetposition = position;
        pvTime.show();
    }

    @Override
    public void click_time(int position) {
        // Row 0 holds the application type, so no date can be picked before it is chosen. With
        // type "代课", the row titled "调整后上课时间" is refused, since a substitute lesson keeps its
        // original time.
        if (businessBeans.get(0).getContent().equals("")) {
            ToastUtil.showToast(this, "请选择申请类型");
        } else if (businessBeans.get(position).getTitle().equals("调整后上课时间") && businessBeans.get(0).getItem().equals("代课")) {
            ToastUtil.showToast(this, "无需选择调整后上课时间");
        } else {
            insettime = position;
            pvTimetwo.show();
        }

    }

    @Override
    public void click_four(int id) {
        // The teacher selection comes back with request code 0, where the chosen names are joined
        // into the row given by the "position" extra.
        Intent intent = new Intent(this, SelectTransferActivity.class);
        intent.putExtra("type", "biaodanlaoshi");
        intent.putExtra("position", id);
        startActivityForResult(intent, 0);
    }

    @Override
    public void click_dialog(int id, View v) {
        dialogselectStudent();
    }

    @Override
    public void click_yuanxi(int id, View v) {
        // College popup. A pick stores the label in item and the id in content, then calls xueyuan
        // with the form id from dataBeans, and xueyuansuccess fills valuelist and keylist for
        // click_zhuanye.
        final int inset = id;
        List<String> twolist = new ArrayList<>();
        twolist.addAll(yuanxivalue);
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(this)
                .setContentView(R.layout.pop_layout)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.anim_popUpWindow_bottom)
                .build();
        ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);
        ArrayAdapter<String> gongchengadapter = new ArrayAdapter<String>(this, R.layout.popup_list, twolist) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getView(position, convertView, parent));
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getDropDownView(position, convertView, parent));
            }

            private View setCentered(View view) {
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                textView.setGravity(Gravity.CENTER);
                return view;
            }
        };

        lv_list.setAdapter(gongchengadapter);
        customPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                businessBeans.get(inset).setItem(yuanxivalue.get(position));
                businessBeans.get(inset).setContent(yuanxiid.get(position));
                businessListAdapter.notifyDataSetChanged();
                xueyuanUIP.xueyuan(workId, dataBeans.get_formId(), yuanxiid.get(position));
                customPopupWindow.dismiss();
            }
        });
    }


    /**
     * 获取权限返回信息
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only denial is reported; a grant does not reopen the picker, so the user taps again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请开启权限", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The camera writes into a new file named by the current millis under yasuopic on external
     * storage, and mkdirs creates the folder first. The FileProvider authority is the package name
     * plus ".provider". outputImage stays in a field because onActivityResult case 2 reads it.
     */
    private void openCamera() {
        // 创建File对象，用于存储拍照后的照片
        outputImage = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg");
        outputImage.getParentFile().mkdirs();
        // 隐式调用，调用系统相机
        imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", outputImage);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 0 teacher list, 1 Matisse gallery, 2 camera, 3 substitute teacher, 4 and
        // 5 TableActivity data.
        switch (requestCode) {
            case 0:
                // Names are joined by commas, so ["A","B"] gives "A,B". worknumbers is recomputed
                // on each pass, so it holds the full join after the loop, and it stays null for an
                // empty list. The target row comes from the "position" extra.
                StringBuffer stringBuffer = new StringBuffer();
                String worknumbers = null;
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    nickNames = bundle.getStringArrayList("nickNames");
                    int targetPosition = bundle.getInt("position");
                    for (int i = 0; i < nickNames.size(); i++) {
                        stringBuffer.append(nickNames.get(i) + ",");
                        worknumbers = String.valueOf(stringBuffer).substring(0, String.valueOf(stringBuffer).length() - 1);
                    }

                    businessBeans.get(targetPosition).setContent(worknumbers);
                    businessListAdapter.notifyDataSetChanged();
                }
                break;
            case 1:
                // The gallery result is routed by the way of the row at gridposition. A slot gets
                // one compressed preview, an upload file at quality 80 and a preview path; any
                // other way adds every picked image to the grid. The RESULT_OK check leaves
                // everything unchanged when the picker is cancelled.
                if (businessBeans.get(gridposition).getWay().equals("dormfujian")) {
                    if (resultCode == RESULT_OK) {
                        // picCompress produces the bitmap shown in the slot, while compressImage
                        // separately writes the file that is uploaded.
                        Bitmap photo = NormalUtils.picCompress(Matisse.obtainPathResult(data).get(0), 2);
                        businessBeans.get(gridposition).setBitmap(photo);
                        businessListAdapter.notifyDataSetChanged();
                        isgetBitmap = true;
                        ispicadd = true;
                        s = CompressImgUtil.compressImage(Matisse.obtainPathResult(data).get(0), Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg", 80);
                        File file = new File(s);
                        mListSgqms.add(s);
                        pictureuploadUIP.upload(file);
                    }
                } else if (businessBeans.get(gridposition).getWay().equals("jcfujian")) {
                    if (resultCode == RESULT_OK) {
                        Bitmap photo = NormalUtils.picCompress(Matisse.obtainPathResult(data).get(0), 2);
                        businessBeans.get(gridposition).setGetBitmap(photo);
                        businessListAdapter.notifyDataSetChanged();
                        isgetBitmaptwo = true;
                        ispicaddtwo = true;
                        s = CompressImgUtil.compressImage(Matisse.obtainPathResult(data).get(0), Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg", 80);
                        File file = new File(s);
                        previewImagePaths.add(s);
                        pictureuploadUIP.upload(file);
                    }

                } else {
                    // Each picked image becomes a grid item inserted just before the add tile and
                    // is uploaded on its own; loadsuccess then appends each returned URL to
                    // stringBuffers.
                    if (resultCode == RESULT_OK) {
                        for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                            Bitmap photo = NormalUtils.picCompress(Matisse.obtainPathResult(data).get(i), 2);
                            AddPicBean addPicBean = new AddPicBean();
                            addPicBean.setAdd(false);
                            addPicBean.setBitmap(photo);
                            addPicBean.setPath(Matisse.obtainPathResult(data).get(i));
                            s = CompressImgUtil.compressImage(Matisse.obtainPathResult(data).get(i), Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg", 80);
                            mListSgqm.add(s);
                            File file = new File(s);
                            picturelist.add(picturelist.size() - 1, addPicBean);
                            addPicAdapter.notifyDataSetChanged();
                            pictureuploadUIP.upload(file);
                        }
                    }
                }
                break;
            case 2:
                // The camera result follows the same routing as case 1, reading the photo from
                // outputImage.
                if (businessBeans.get(gridposition).getWay().equals("dormfujian")) {
                    if (resultCode == RESULT_OK) {
                        Bitmap photo;
                        // Turns the preview upright according to the EXIF orientation;
                        // compressImage still receives the original capture path.
                        if (readPictureDegree(outputImage.getPath()) != 0) {
                            photo = rotaingImageView(readPictureDegree(outputImage.getPath()), NormalUtils.picCompress(outputImage.getPath(), 2));
                        } else {
                            photo = NormalUtils.picCompress(outputImage.getPath(), 2);
                        }
                        businessBeans.get(gridposition).setBitmap(photo);
                        businessListAdapter.notifyDataSetChanged();
                        isgetBitmap = true;
                        ispicadd = true;
                        s = CompressImgUtil.compressImage(outputImage.getPath(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg", 80);
                        File file = new File(s);
                        mListSgqms.add(s);
                        pictureuploadUIP.upload(file);
                    }
                } else if (businessBeans.get(gridposition).getWay().equals("jcfujian")) {
                    if (resultCode == RESULT_OK) {
                        Bitmap photo;
                        if (readPictureDegree(outputImage.getPath()) != 0) {
                            photo = rotaingImageView(readPictureDegree(outputImage.getPath()), NormalUtils.picCompress(outputImage.getPath(), 2));
                        } else {
                            photo = NormalUtils.picCompress(outputImage.getPath(), 2);
                        }
                        businessBeans.get(gridposition).setGetBitmap(photo);
                        businessListAdapter.notifyDataSetChanged();
                        isgetBitmaptwo = true;
                        ispicaddtwo = true;
                        s = CompressImgUtil.compressImage(outputImage.getPath(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg", 80);
                        File file = new File(s);
                        previewImagePaths.add(s);
                        pictureuploadUIP.upload(file);
                    }
                } else {
                    if (resultCode == RESULT_OK) {
                        Bitmap photo;
                        if (readPictureDegree(outputImage.getPath()) != 0) {
                            photo = rotaingImageView(readPictureDegree(outputImage.getPath()), NormalUtils.picCompress(outputImage.getPath(), 2));
                        } else {
                            photo = NormalUtils.picCompress(outputImage.getPath(), 2);
                        }
                        AddPicBean addPicBean = new AddPicBean();
                        addPicBean.setAdd(false);
                        addPicBean.setBitmap(photo);
                        addPicBean.setPath(outputImage.getPath());
                        s = CompressImgUtil.compressImage(outputImage.getPath(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg", 80);
                        mListSgqm.add(s);
                        File file = new File(s);
                        // Inserting at size() - 1 keeps the add tile last.
                        picturelist.add(picturelist.size() - 1, addPicBean);
                        addPicAdapter.notifyDataSetChanged();
                        pictureuploadUIP.upload(file);
                    }
                }
                break;
            // Substitute-teacher result. Rows 12 and 13 take the names and the selected positions,
            // and row 14 copies row 6, both content and item. These fixed indexes assume the
            // teacher-lesson form layout.
            case 3:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    bundle.getInt("position");
                    businessBeans.get(12).setContent(bundle.getString("nickNames"));
                    businessBeans.get(13).setContent(bundle.getString("mSelectPositions"));
                    businessBeans.get(14).setContent(businessBeans.get(6).getContent());
                    businessBeans.get(12).setItem(bundle.getString("nickNames"));
                    businessBeans.get(13).setItem(bundle.getString("mSelectPositions"));
                    businessBeans.get(14).setItem(businessBeans.get(6).getItem());
                    businessListAdapter.notifyDataSetChanged();
                }
                break;
            // Both TableActivity results send the returned "valuelist" to poptwo; popsuccess
            // writes the answer into the rows.
            case 4:
                if (data != null) {
                    String valuelist = data.getExtras().getString("valuelist");
                    poptwoUIP.poptwo(workId, valuelist);

                }
                break;
            case 5:
                if (data != null) {
                    String valuelist = data.getExtras().getString("valuelist");
                    poptwoUIP.poptwo(workId, valuelist);

                }
                break;
        }

    }

    /**
     * 旋转图片
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        // Rotates with a Matrix, so 90 degrees turns a 400x300 bitmap into 300x400. If
        // createBitmap runs out of memory, the original is returned unchanged. The original is
        // recycled only when a new bitmap was made, so callers must not reuse the argument
        // afterwards.
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap returnBm = null;
        try {
            returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bitmap;
        }
        if (bitmap != returnBm) {
            bitmap.recycle();
        }
        return returnBm;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static flags outlive the activity, so they are reset here for the next instance.
        isgetBitmap = false;
        isgetBitmaptwo = false;
        ispicadd = false;
        ispicaddtwo = false;
    }

    //读取图片的旋转的角度
    public static int readPictureDegree(String path) {
        // 参数path是图片的绝对路径
        int degree = 0;
        // Maps the EXIF orientation tag to 90, 180 or 270 degrees. Any other value, including
        // flips and a missing tag, gives 0, and a read error is logged and also gives 0.
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Writes the bitmap as JPEG at quality 80 into yasuopic under external storage. mkdir creates
     * only that last folder, and an IOException from the stream reaches the caller.
     */
    private File saveFile(Bitmap bm, String filename) throws IOException {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path + filename);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    /**
     * Loads a remote image on an AsyncTask thread, waiting on Glide for a 500x500 centre-cropped
     * result, then adds it on the main thread just before the grid's last item. A failed load
     * leaves bitmap null, and the item is still inserted.
     */
    public void initNetWorkImage(final String imgUrl, final Activity context, boolean isAdd) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    bitmap = drawableToBitmap2(Glide.with(context).load(imgUrl).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.error).centerCrop().error(R.mipmap.error)).into(500, 500).get());
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                String fileName = System.currentTimeMillis() + ".jpg";
                AddPicBean addPicBean = new AddPicBean();
                // isAdd comes from the caller, while only the last element is treated as the add
                // tile by the grid click handler.
                addPicBean.setAdd(isAdd);
                addPicBean.setBitmap(bitmap);
                picturelist.add(picturelist.size() - 1, addPicBean);
                addPicAdapter.notifyDataSetChanged();


            }
        }.execute();
    }

    /**
     * Same background load, but the bitmap goes into row position: setBitmap for "dormfujian" and
     * setGetBitmap for "jcfujian"; other types are ignored.
     */
    public void initNetWorkImagepic(final String imgUrl, final int position, final String type, final Activity context) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    bitmap = drawableToBitmap2(Glide.with(context).load(imgUrl).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.error).centerCrop().error(R.mipmap.error)).into(500, 500).get());
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (type.equals("dormfujian")) {
                    businessBeans.get(position).setBitmap(bitmap);
                    businessListAdapter.notifyDataSetChanged();
                } else if (type.equals("jcfujian")) {
                    businessBeans.get(position).setGetBitmap(bitmap);
                    businessListAdapter.notifyDataSetChanged();
                }


            }
        }.execute();
    }

    /**
     * Casts and unwraps the drawable. One that is not a BitmapDrawable throws ClassCastException,
     * which the loaders above catch and log.
     */
    public static final Bitmap drawableToBitmap2(Drawable drawable) {
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }

    @Override
    public void daibanclicksendInfo(String result) {

    }

    @Override
    public void daibanclicksuccess(DaibanclickBean loginBean, String action) {
        // Builds the task view for three isbohui values. "2" is a pending approval, "1" the same
        // after a rejection plus an opinion dialog, and "0" a returned application shown as an
        // editable form with the submit bar. businessBeans is cleared first, so any other value
        // leaves the list empty.
        daibanclickBean = loginBean;
        businessBeans.clear();
        if (loginBean.getIsbohui().equals("2")){
            ll_checkout_tijiao.setVisibility(View.GONE);
            tv_need_fenyue.setVisibility(View.VISIBLE);
            ll_daibanshenpiliucheng.setVisibility(View.VISIBLE);
            ll_yewu.setVisibility(View.VISIBLE);
            // backactive "1" shows the reject button. Its tap asks bohuimsg for the reject
            // targets, and bohuimsgsuccess opens dialogView.
            if (loginBean.getData().getBackactive().equals("1")){
                tv_checkourroom_bohui.setVisibility(View.VISIBLE);
                tv_checkourroom_bohui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same fingerprint gate as approval: "0" goes straight on, "1" needs a
                        // successful biometric check, and unusable fingerprints send the user to
                        // system settings.
                        if (daibanclickBean.getData().getFingeractive().equals("0")){
                            bohuimesUIP.bohuimsg(workId,taskid,"2");
                        }else if (daibanclickBean.getData().getFingeractive().equals("1")){
                            if (supportFingerprint()) {
                                mManager = BiometricPromptManager.from(CheckoutroomActivity.this);
                                if (mManager.isBiometricPromptEnable()) {
                                    mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                                        @Override
                                        public void onSucceeded() {
                                            bohuimesUIP.bohuimsg(workId,taskid,"2");
                                        }

                                        @Override
                                        public void onFailed() {

                                        }

                                        @Override
                                        public void onError(int code, String reason) {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }


                                        @Override
                                        public void onUsePassword() {

                                        }
                                    });
                                }
                            }else{
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        }

                    }
                });
            }else{
                tv_checkourroom_bohui.setVisibility(View.GONE);
            }
            // zhuanfaactive "1" shows the transfer button, which opens SelectTransferActivity with
            // type "zhuanban" and the task id.
            if (loginBean.getData().getZhuanfaactive().equals("1")){
                tv_checkoutroom_zhuanban.setVisibility(View.VISIBLE);
                tv_checkoutroom_zhuanban.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (daibanclickBean.getData().getFingeractive().equals("0")){
                            Intent intent = new Intent(CheckoutroomActivity.this, SelectTransferActivity.class);
                            intent.putExtra("type","zhuanban");
                            intent.putExtra("taskid",taskid);
                            startActivity(intent);
                        }else if (daibanclickBean.getData().getFingeractive().equals("1")){
                            if (supportFingerprint()) {
                                mManager = BiometricPromptManager.from(CheckoutroomActivity.this);
                                if (mManager.isBiometricPromptEnable()) {
                                    mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                                        @Override
                                        public void onSucceeded() {
                                            Intent intent = new Intent(CheckoutroomActivity.this, SelectTransferActivity.class);
                                            intent.putExtra("type","zhuanban");
                                            intent.putExtra("taskid",taskid);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onFailed() {

                                        }

                                        @Override
                                        public void onError(int code, String reason) {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }


                                        @Override
                                        public void onUsePassword() {

                                        }
                                    });
                                }
                            }else{
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }else{
                tv_checkoutroom_zhuanban.setVisibility(View.GONE);
            }
            List<String> gongcheng = new ArrayList<>();
            List<String> gongchengli = new ArrayList<>();
            // Preview and URL lists are cleared before parsing, so a reload does not duplicate
            // images.
            mListSgqm.clear();
            mListSgqms.clear();
            previewImagePaths.clear();
            dormlist.clear();
            jcfclist.clear();
            zhuanyevalueid.clear();
            zhuanyeclassid.clear();
            JSONObject jsonObject= JSON.parseObject(action);
            // The raw array is parsed again because dataList maps are read from the JSON rather
            // than from the typed bean.
            JSONArray jsonArray=JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("biform")));
            for (int i=0;i<jsonArray.size();i++){
                JSONObject jsonObjectss= (JSONObject) jsonArray.get(i);
                // fileurl values are image URLs; they are collected first and loaded into the grid
                // after the loop.
                if (jsonObjectss.getString("way").equals("fileurl")){
                    gv_publish_event_pic.setVisibility(View.VISIBLE);
                    String s =jsonObjectss.getString("dataList");
                    LinkedHashMap hashMap= JSON.parseObject(s,LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMap.keySet();
                        for (Object key : keys) {
                            String value= hashMap.get(key).toString();
                            gongchengli.add(value);
                            gongcheng.add(key+"");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if (jsonObjectss.getString("way").equals("dormfujian")){
                    String s = jsonObjectss.getString("dataList");
                    LinkedHashMap hashMap = JSON.parseObject(s, LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMap.keySet();
                        for (Object key : keys) {
                            String value = hashMap.get(key).toString();
                            initNetWorkImagepic(value, i, "dormfujian", this);
                            mListSgqms.add(value);
                            dormlist.add(value);
                            isgetBitmap = true;
                            ispicadd = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (jsonObjectss.getString("way").equals("jcfujian")){
                    String s =jsonObjectss.getString("dataList");
                    LinkedHashMap hashMap= JSON.parseObject(s,LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMap.keySet();
                        for (Object key : keys) {
                            String value= hashMap.get(key).toString();
                            initNetWorkImagepic(value,i,"jcfujian",this);
                            previewImagePaths.add(value);
                            jcfclist.add(value);
                            isgetBitmaptwo = true;
                            ispicaddtwo = false;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // inclassList gives the major choices for click_zhuanyeglass; whether it is empty also
            // decides below whether "disablebut" rows may be edited.
            String  inclassList=jsonObject.getString("inclassList");
            LinkedHashMap hashMap= JSON.parseObject(inclassList,LinkedHashMap.class);

            try {
                Set<Object> keys = hashMap.keySet();
                for (Object key : keys) {
                    String value= hashMap.get(key).toString();
                    zhuanyevalueid.add(value);
                    zhuanyeclassid.add(key+"");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            for (int j=0;j<gongchengli.size();j++){
                initNetWorkImage(gongchengli.get(j),this,true);
                mListSgqm.add(gongchengli.get(j));
            }
            // Rows are built in biform order. For select rows, the content is the label whose id
            // equals msg: dataList {"1":"A","2":"B"} with msg "2" shows "B", and no match leaves
            // the content unset.
            for (int j=0;j<loginBean.getData().getBiform().size();j++){
                BusinessBean businessBean=new BusinessBean();
                JSONObject jsonObjectss= (JSONObject) jsonArray.get(j);
                if (loginBean.getData().getBiform().get(j).getWay().equals("select")){
                    spinitem.clear();
                    spinitemid.clear();
                    String s =jsonObjectss.getString("dataList");
                    LinkedHashMap hashMapp= JSON.parseObject(s,LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMapp.keySet();
                        for (Object key : keys) {
                            String value= hashMapp.get(key).toString();

                            spinitem.add(value);
                            spinitemid.add(key+"");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    for (int i=0;i<spinitemid.size();i++){
                        if (loginBean.getData().getBiform().get(j).getMsg().equals(spinitemid.get(i))){
                            businessBean.setContent(spinitem.get(i));
                        }
                    }
                }else{
                    businessBean.setContent(loginBean.getData().getBiform().get(j).getMsg());
                }
                // Attachment rows get the fixed title "(附件)" in place of the server title.
                if (loginBean.getData().getBiform().get(j).getWay().equals("fileurl")){
                    businessBean.setTitle("(附件)");
                }else{
                    businessBean.setTitle(loginBean.getData().getBiform().get(j).getTitle());
                }
                businessBean.setWay(loginBean.getData().getBiform().get(j).getWay());
                businessBean.setName(loginBean.getData().getBiform().get(j).getName());
                if (loginBean.getData().getFlowname().equals("教师调(代)课申请")){
                    if (loginBean.getData().getBiform().get(j).getWay().equals("")){
                        if (loginBean.getData().getBiform().get(j).getTitle().equals("调（代）课原因")){
                            businessBean.setBianji(true);
                        }else{
                            businessBean.setBianji(false);
                        }
                    }else{
                        businessBean.setBianji(true);

                    }
                }else{
                    businessBean.setBianji(true);

                }
                // This second rule decides editability in this branch: "disablebut" is editable
                // only when major choices are present, "fillin" is always editable, and every
                // other way is read-only. For example, a "select" row that the teacher-flow rule
                // made editable ends up read-only here.
                if (loginBean.getData().getBiform().get(j).getWay().equals("disablebut")){
                    if (zhuanyeclassid.size()>0){
                        businessBean.setBianji(true);
                    }else{
                        businessBean.setBianji(false);
                    }
                }else if (loginBean.getData().getBiform().get(j).getWay().equals("fillin")){
                    businessBean.setBianji(true);
                }else{
                    businessBean.setBianji(false);
                }
                businessBeans.add(businessBean);
            }
            businessListAdapter.notifyDataSetChanged();
            // The flow history goes to FlowCheckAdapter after the rows are ready.
            daibanliuchengAdapter.setFlowCheckList(loginBean.getData().getFlowCheckList());
            daibanliuchengAdapter.notifyDataSetChanged();
        }else if (loginBean.getIsbohui().equals("1")){
            // isbohui "1" gets the same buttons and attachment handling as "2". Here, though, rows
            // keep the teacher-flow edit rule and show msg directly, and the rejection opinion
            // from getBohmsg is shown afterwards.
            ll_checkout_tijiao.setVisibility(View.GONE);
            tv_need_fenyue.setVisibility(View.VISIBLE);

            ll_daibanshenpiliucheng.setVisibility(View.VISIBLE);
            ll_yewu.setVisibility(View.VISIBLE);
            businessBeans.clear();
            if (loginBean.getData().getBackactive().equals("1")){
                tv_checkourroom_bohui.setVisibility(View.VISIBLE);
                tv_checkourroom_bohui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (daibanclickBean.getData().getFingeractive().equals("0")){
                            bohuimesUIP.bohuimsg(workId,taskid,"2");
                        }else if (daibanclickBean.getData().getFingeractive().equals("1")){
                            if (supportFingerprint()) {
                                mManager = BiometricPromptManager.from(CheckoutroomActivity.this);
                                if (mManager.isBiometricPromptEnable()) {
                                    mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                                        @Override
                                        public void onSucceeded() {
                                            bohuimesUIP.bohuimsg(workId,taskid,"2");
                                        }

                                        @Override
                                        public void onFailed() {

                                        }

                                        @Override
                                        public void onError(int code, String reason) {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }


                                        @Override
                                        public void onUsePassword() {

                                        }
                                    });
                                }
                            }else{
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }else{
                tv_checkourroom_bohui.setVisibility(View.GONE);
            }
            if (loginBean.getData().getZhuanfaactive().equals("1")){
                tv_checkoutroom_zhuanban.setVisibility(View.VISIBLE);
                tv_checkoutroom_zhuanban.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (daibanclickBean.getData().getFingeractive().equals("0")){
                            Intent intent = new Intent(CheckoutroomActivity.this, SelectTransferActivity.class);
                            intent.putExtra("type","zhuanban");
                            intent.putExtra("taskid",taskid);
                            startActivity(intent);
                        }else if (daibanclickBean.getData().getFingeractive().equals("1")){
                            if (supportFingerprint()) {
                                mManager = BiometricPromptManager.from(CheckoutroomActivity.this);
                                if (mManager.isBiometricPromptEnable()) {
                                    mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                                        @Override
                                        public void onSucceeded() {
                                            Intent intent = new Intent(CheckoutroomActivity.this, SelectTransferActivity.class);
                                            intent.putExtra("type","zhuanban");
                                            intent.putExtra("taskid",taskid);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onFailed() {

                                        }

                                        @Override
                                        public void onError(int code, String reason) {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }


                                        @Override
                                        public void onUsePassword() {

                                        }
                                    });
                                }
                            }else{
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }else{
                tv_checkoutroom_zhuanban.setVisibility(View.GONE);
            }
            for (int j=0;j<loginBean.getData().getBiform().size();j++){
                BusinessBean businessBean=new BusinessBean();
                if (loginBean.getData().getBiform().get(j).getWay().equals("fileurl")){
                    businessBean.setTitle("(附件)");
                }else{
                    businessBean.setTitle(loginBean.getData().getBiform().get(j).getTitle());
                }
                // The content is the raw msg, so select rows show the stored id rather than a
                // label.
                businessBean.setContent(loginBean.getData().getBiform().get(j).getMsg());
                businessBean.setName(loginBean.getData().getBiform().get(j).getName());
                businessBean.setWay(loginBean.getData().getBiform().get(j).getWay());
                if (loginBean.getData().getFlowname().equals("教师调(代)课申请")){
                    if (loginBean.getData().getBiform().get(j).getWay().equals("")){
                        if (loginBean.getData().getBiform().get(j).getTitle().equals("调（代）课原因")){
                            businessBean.setBianji(true);
                        }else{
                            businessBean.setBianji(false);
                        }
                    }else{
                        businessBean.setBianji(true);

                    }
                }else{
                    businessBean.setBianji(true);

                }
                businessBeans.add(businessBean);
            }
            List<String> gongcheng = new ArrayList<>();
            List<String> gongchengli = new ArrayList<>();
            mListSgqm.clear();
            mListSgqms.clear();
            dormlist.clear();
            jcfclist.clear();
            previewImagePaths.clear();
            JSONObject jsonObject= JSON.parseObject(action);
            // The attachment parse runs after the rows are built; the slot loaders write into the
            // row at the same index.
            JSONArray jsonArray=JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("biform")));
            for (int i=0;i<jsonArray.size();i++){
                JSONObject jsonObjectss= (JSONObject) jsonArray.get(i);
                if (jsonObjectss.getString("way").equals("fileurl")){
                    gv_publish_event_pic.setVisibility(View.VISIBLE);
                    String s =jsonObjectss.getString("dataList");
                    LinkedHashMap hashMap= JSON.parseObject(s,LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMap.keySet();
                        for (Object key : keys) {
                            String value= hashMap.get(key).toString();
                            gongchengli.add(value);
                            gongcheng.add(key+"");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if (jsonObjectss.getString("way").equals("dormfujian")){
                    String s = jsonObjectss.getString("dataList");
                    LinkedHashMap hashMap = JSON.parseObject(s, LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMap.keySet();
                        for (Object key : keys) {
                            String value = hashMap.get(key).toString();
                            initNetWorkImagepic(value, i, "dormfujian", this);
                            mListSgqms.add(value);
                            dormlist.add(value);
                            isgetBitmap = true;
                            ispicadd = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (jsonObjectss.getString("way").equals("jcfujian")){
                    String s =jsonObjectss.getString("dataList");
                    LinkedHashMap hashMap= JSON.parseObject(s,LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMap.keySet();
                        for (Object key : keys) {
                            String value= hashMap.get(key).toString();
                            initNetWorkImagepic(value,i,"jcfujian",this);
                            previewImagePaths.add(value);
                            jcfclist.add(value);
                            isgetBitmaptwo = true;
                            ispicaddtwo = false;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            for (int j=0;j<gongchengli.size();j++){
                initNetWorkImage(gongchengli.get(j),this,true);
                mListSgqm.add(gongchengli.get(j));
            }
            businessListAdapter.notifyDataSetChanged();
            daibanliuchengAdapter.setFlowCheckList(loginBean.getData().getFlowCheckList());
            daibanliuchengAdapter.notifyDataSetChanged();
            // In this branch the opinion dialog is shown even when the message is empty.
            showDefaultDialog("审批意见",loginBean.getData().getBohmsg());
        }else if (loginBean.getIsbohui().equals("0")){
            // isbohui "0": a returned application, editable and resubmitted through the submit
            // bar. studentname and studentid are cleared so the stubut choices are not appended to
            // older ones.
            studentname.clear();
            studentid.clear();
            ll_checkout_tijiao.setVisibility(View.VISIBLE);
            tv_need_fenyue.setVisibility(View.GONE);

            ll_daibanshenpiliucheng.setVisibility(View.GONE);
            ll_shenpiliucheng.setVisibility(View.GONE);
            ll_yewu.setVisibility(View.GONE);
            for (int j=0;j<loginBean.getData().getBiform().size();j++){
                BusinessBean businessBean=new BusinessBean();
                if (loginBean.getData().getBiform().get(j).getWay().equals("fileurl")){
                    businessBean.setTitle("(附件)");
                }else{
                    businessBean.setTitle(loginBean.getData().getBiform().get(j).getTitle());
                }
                businessBean.setName(loginBean.getData().getBiform().get(j).getName());
                businessBean.setContent(loginBean.getData().getBiform().get(j).getMsg());
                businessBean.setWay(loginBean.getData().getBiform().get(j).getWay());
                if (loginBean.getData().getFlowname().equals("教师调(代)课申请")){
                    if (loginBean.getData().getBiform().get(j).getWay().equals("")){
                        if (loginBean.getData().getBiform().get(j).getTitle().equals("调（代）课原因")){
                            businessBean.setBianji(true);
                        }else{
                            businessBean.setBianji(false);
                        }
                    }else{
                        businessBean.setBianji(true);

                    }
                }else{
                    businessBean.setBianji(true);

                }
                businessBeans.add(businessBean);
            }
            businessListAdapter.notifyDataSetChanged();
            List<String> gongcheng = new ArrayList<>();
            List<String> gongchengli = new ArrayList<>();
            mListSgqm.clear();
            mListSgqms.clear();
            mListSgqms.clear();
            dormlist.clear();
            jcfclist.clear();
            // midsstringbuffers and stringBuffers are cleared here and refilled from "fileurl", so
            // existing attachments are sent again unless deleted.
            midsstringbuffers.clear();
            stringBuffers.clear();
            JSONObject jsonObject= JSON.parseObject(action);
            JSONArray jsonArray=JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("biform")));
            for (int i=0;i<jsonArray.size();i++){
                JSONObject jsonObjectss= (JSONObject) jsonArray.get(i);
                if (jsonObjectss.getString("way").equals("stubut")){
                    String anut =jsonObjectss.getString("dataList");
                    LinkedHashMap hashMap= JSON.parseObject(anut,LinkedHashMap.class);
                    try {
                        Set<Object> anutset = hashMap.keySet();
                        for (Object anutkey : anutset) {
                            String anutvalue= hashMap.get(anutkey).toString();
                            studentname.add(anutvalue);
                            studentid.add(anutkey+"");
                            // The row's item is set to msg once per choice, so it ends up as msg
                            // whenever at least one choice exists.
                            businessBeans.get(i).setItem(loginBean.getData().getBiform().get(i).getMsg());
                        }
                        businessListAdapter.setData(studentname);
                        businessListAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // This sends the first student id collected so far, only when at least one was
                    // collected. With several stubut rows, ids pile up, so index 0 stays the first
                    // row's first id.
                    if (studentid.size() > 0) {
                        studentidUIP.stuid(workId,studentid.get(0),type);
                    }
                }else if (jsonObjectss.getString("way").equals("select")){
                    List<String> spinitem = new ArrayList<>();
                    List<String> spinitemid = new ArrayList<>();
                    String s =jsonObjectss.getString("dataList");
                    LinkedHashMap hashMap= JSON.parseObject(s,LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMap.keySet();
                        for (Object key : keys) {
                            String value= hashMap.get(key).toString();
                            spinitem.add(value);
                            spinitemid.add(key+"");
                            // The item becomes the label whose key equals msg, and the labels and
                            // ids are also stored on the row for later picks.
                            if (loginBean.getData().getBiform().get(i).getMsg().equals(key)){
                                businessBeans.get(i).setItem(value);
                            }

                        }
                        businessBeans.get(i).setSortFriends(spinitem);
                        businessBeans.get(i).setSortFriendss(spinitemid);
                        businessListAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if (jsonObjectss.getString("way").equals("coursename")){
                    List<String> spinitem = new ArrayList<>();
                    List<String> spinitemid = new ArrayList<>();
                    String s =jsonObjectss.getString("dataList");
                    LinkedHashMap hashMap= JSON.parseObject(s,LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMap.keySet();
                        for (Object key : keys) {
                            String value= hashMap.get(key).toString();
                            spinitem.add(value);
                            spinitemid.add(key+"");
                            businessBeans.get(i).setItem(loginBean.getData().getBiform().get(i).getMsg());
                        }
                        businessBeans.get(i).setGlassid(spinitemid);
                        businessBeans.get(i).setGlassvalueid(spinitem);
                        businessListAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if (jsonObjectss.getString("way").equals("courseclasses")){
                    List<String> spinitem = new ArrayList<>();
                    List<String> spinitemid = new ArrayList<>();
                    String s =jsonObjectss.getString("dataList");
                    LinkedHashMap hashMap= JSON.parseObject(s,LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMap.keySet();
                        for (Object key : keys) {
                            String value= hashMap.get(key).toString();
                            spinitem.add(value);
                            spinitemid.add(key+"");
                            businessBeans.get(i).setItem(loginBean.getData().getBiform().get(i).getMsg());
                        }
                        businessBeans.get(i).setCourseclassesid(spinitemid);
                        businessBeans.get(i).setCourseclassesvalueid(spinitem);
                        businessListAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else if (jsonObjectss.getString("way").equals("fileurl")){
                    gv_publish_event_pic.setVisibility(View.VISIBLE);
                    String s =jsonObjectss.getString("dataList");
                    LinkedHashMap hashMap= JSON.parseObject(s,LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMap.keySet();
                        for (Object key : keys) {
                            String value= hashMap.get(key).toString();
                            gongchengli.add(value);
                            // Existing attachments go into stringBuffers (URL) and
                            // midsstringbuffers (key) in the same order, so the resubmit sends
                            // them again as fujian and fujianname.
                            stringBuffers.add(value);
                            gongcheng.add(key+"");
                            midsstringbuffers.add(key+"");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else if (jsonObjectss.getString("way").equals("dormfujian")){
                    String s = jsonObjectss.getString("dataList");
                    LinkedHashMap hashMap = JSON.parseObject(s, LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMap.keySet();
                        for (Object key : keys) {
                            String value = hashMap.get(key).toString();
                            // Unlike the approval views, ispicadd is set true here for an existing
                            // slot image.
                            initNetWorkImagepic(value, i, "dormfujian", this);
                            mListSgqms.add(value);
                            dormlist.add(value);
                            isgetBitmap = true;
                            ispicadd = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (jsonObjectss.getString("way").equals("jcfujian")){
                    String s =jsonObjectss.getString("dataList");
                    LinkedHashMap hashMap= JSON.parseObject(s,LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMap.keySet();
                        for (Object key : keys) {
                            String value= hashMap.get(key).toString();
                            initNetWorkImagepic(value,i,"jcfujian",this);
                            previewImagePaths.add(value);
                            jcfclist.add(value);
                            isgetBitmaptwo = true;
                            ispicaddtwo = true;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            for (int j=0;j<gongchengli.size();j++){
                // isAdd false marks these images as ordinary photos, which deletePosition may
                // remove.
                initNetWorkImage(gongchengli.get(j),this,false);
                mListSgqm.add(gongchengli.get(j));
            }
            // The opinion dialog appears only when a rejection message exists.
            if (!loginBean.getData().getBohmsg().equals("")){
                showDefaultDialog("审批意见",loginBean.getData().getBohmsg());
            }



        }
    }

    @Override
    public void daibanclickfailed(DaibanclickBean loginBean) {

    }

    @Override
    public void daibanclickcook(String s) {
        ToastUtil.showErrorData(CheckoutroomActivity.this);
    }


    private void showDefaultDialog(String titles, String content) {
        // Non-cancelable message dialog with a centered black custom title. The positive button is
        // restyled only after show(), because AlertDialog.getButton returns a button only once the
        // dialog has been shown.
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
        alertDialog.setCancelable(false);

//        显示
        alertDialog.show();
        //        修改按钮样式
        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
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


    /**
     * Full date and time for the picker of click_THREE; a new SimpleDateFormat is made per call,
     * using the default locale and time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Date only, yyyy-MM-dd, for the picker of click_time.
     */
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


        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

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
        // Approval accepted: the server text is shown and the screen closes, whereas
        // daibanagreefailed only shows the text.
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
        // Parses the reject targets into parallel lists, labels in bohuimsglist and ids in
        // bohuiidlist, defaults backactid to the first id and then opens dialogView. An empty
        // answer makes get(0) throw inside the try, leaving backactid as before, and the dialog
        // still opens.
        bohuimsglist.clear();
        bohuiidlist.clear();

        LinkedHashMap<String, String> stringBlackMap1 = JSON.parseObject(blackMap, LinkedHashMap.class);
        try {
            for (Object key : stringBlackMap1.keySet()) {
                String value = stringBlackMap1.get(key).toString();
                bohuimsglist.add(value);
                bohuiidlist.add(key + "");
            }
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
        // Rejection sent: the text is shown and the screen closes.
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
        // Handled-task view. Every row is read-only, and attachments load as in the approval
        // views. Each check record is then copied into a new CheckBean (checkPosition,
        // checkOption, qzdate, img, qz) before BanliclickAdapter gets the list.
        businessBeans.clear();
        checkBeans.clear();

        for (int i = 0; i < dataBean.getData().getBiform().size(); i++) {
            BusinessBean businessBean = new BusinessBean();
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
        previewImagePaths.clear();

        JSONObject json = JSON.parseObject(action);
        // The raw biform array is walked by index so slot images land in the row at the same
        // position.
        JSONArray jsonArray = JSONArray.parseArray(String.valueOf(json.getJSONArray("biform")));
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObjectss = (JSONObject) jsonArray.get(i);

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
                        initNetWorkImagepic(value, i, "jcfujian", CheckoutroomActivity.this);
                        previewImagePaths.add(value);
                        isgetBitmaptwo = true;
                        ispicaddtwo = false;
                        ispicaddtwo = false;

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Grid images load after the parse loop, and each URL is also kept in mListSgqm for
        // preview.
        for (int h = 0; h < gongchengli.size(); h++) {


            initNetWorkImage(gongchengli.get(h), CheckoutroomActivity.this, true);

            mListSgqm.add(gongchengli.get(h));

        }
        businessListAdapter.notifyDataSetChanged();

        for (int i = 0; i < dataBean.getData().getCheck().size(); i++) {
            BanliclickBean.DataBean.CheckBean checkBean = new BanliclickBean.DataBean.CheckBean();
            checkBean.setCheckPosition(dataBean.getData().getCheck().get(i).getCheckPosition());
            checkBean.setCheckOption(dataBean.getData().getCheck().get(i).getCheckOption());
            checkBean.setQzdate(dataBean.getData().getCheck().get(i).getQzdate());
            checkBean.setImg(dataBean.getData().getCheck().get(i).getImg());
            checkBean.setQz(dataBean.getData().getCheck().get(i).getQz());
            checkBeans.add(checkBean);
        }
        // The adapter receives the refilled list again through setData before the refresh.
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
        // Students of the class chosen in dialogselectView: labels go to student and keys to
        // studentshenfen at the same index, and OK later sends the key at insetpositiontwo.
        student.clear();
        studentshenfen.clear();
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
        // Replaces the form with the chosen student's data. Rows with a null or empty msg are
        // editable and start as "", while filled rows are locked. Select entries of the raw array
        // then get option lists on the row at the same index.
        businessBeans.clear();
        for (int i = 0; i < biaodanbeifenBean.getData().size(); i++) {
            BusinessBean businessBean = new BusinessBean();
            businessBean.setTitle(biaodanbeifenBean.getData().get(i).getTitle());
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
        // Requires more than two grid items, meaning at least one photo remains besides the add
        // tile after removal: [p0, p1, tile] allows deleting p0, while [p0, tile] toasts instead.
        // The grid index is also used for stringBuffers, midsstringbuffers and mListSgqm, so those
        // lists must stay in grid order; the file is deleted on the server too.
        if (picturelist.size() > 2) {
            pictureuploadUIP.deletepic(stringBuffers.get(position));
            stringBuffers.remove(position);
            midsstringbuffers.remove(position);
            picturelist.remove(position);
            addPicAdapter.notifyDataSetChanged();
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
    public void loadsuccess(PictureloadBean loginBean) {
        // Files an upload by the way of the row at gridposition. The two slots keep only the
        // newest URL, and any other way appends the URL and its uuid to the parallel grid lists
        // used by submit.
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
        // Shows the server message after a picture deletion, whether it succeeded or not.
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
        // Action sheet choice: 100 opens Matisse with request code 1 when
        // PermissionsUtil.permissfile returns true, and 200 opens the camera. Slot rows allow one
        // image and the grid allows up to nine; GIFs pass through GifSizeFilter with 320x320 and 5
        // * K * K.
        switch (whichButton) {
            // pick from the gallery
            case 100:
                if (PermissionsUtil.permissfile(this)) {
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
        // valuelist and keylist are cleared first, so they hold only this call's options.
        valuelist.clear();
        keylist.clear();
        for (int i = 0; i < action.size(); i++) {
            // Every dataList of every entry is flattened into one pair of lists, keys in keylist
            // and labels in valuelist at matching indexes.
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


    @Override
    public void click_zhuanye(int position, View v) {
        // The major popup adapts valuelist itself, so it shows whatever the latest xueyuansuccess
        // left; a pick stores the label and key on the row.
        final int ininset = position;
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(this).setContentView(R.layout.pop_layout).setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.anim_popUpWindow_bottom).build();
        ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);

        ArrayAdapter<String> gongchengadapter = new ArrayAdapter<String>(this, R.layout.popup_list, valuelist) {

            public View getView(int position, View convertView, ViewGroup patent) {
                return setCentered(super.getView(position, convertView, patent));
            }

            public View getDropDownView(int position, View convertView, ViewGroup patent) {
                return setCentered(super.getDropDownView(position, convertView, patent));
            }

            private View setCentered(View view) {
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return view;
            }
        };
        lv_list.setAdapter(gongchengadapter);
        customPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                businessBeans.get(ininset).setItem(valuelist.get(i));
                businessBeans.get(ininset).setContent(keylist.get(i));
                businessListAdapter.notifyDataSetChanged();
                customPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void click_glass(int position, View v) {
        // Refuses with a toast while any row titled "身份证号" is still empty, so a student must be
        // chosen first.
        String glass = null;
        for (int i = 0; i < businessBeans.size(); i++) {
            if (businessBeans.get(i).getTitle().equals("身份证号") && businessBeans.get(i).getContent().equals("")) {
                glass = businessBeans.get(i).getContent();
                ToastUtil.showToast(this, "请选择学生");
                return;
            }
        }
        final int ininset = position;
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(this).setContentView(R.layout.pop_layout).setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.anim_popUpWindow_bottom).build();
        ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);

        ArrayAdapter<String> gongchengadapter = new ArrayAdapter<String>(this, R.layout.popup_list, glassvalueid) {

            public View getView(int position, View convertView, ViewGroup patent) {
                return setCentered(super.getView(position, convertView, patent));
            }

            public View getDropDownView(int position, View convertView, ViewGroup patent) {
                return setCentered(super.getDropDownView(position, convertView, patent));
            }

            private View setCentered(View view) {
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return view;
            }
        };
        lv_list.setAdapter(gongchengadapter);
        customPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        String finalGlass = glass;
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // A class pick stores the label and id, clears the two rows after it (which depend
                // on the class), and asks glassUIP.glass with the form id; rows ininset + 1 and +
                // 2 must exist.
                businessBeans.get(ininset).setItem(glassvalueid.get(i));
                businessBeans.get(ininset).setContent(glassid.get(i));
                businessBeans.get(ininset + 1).setItem("");
                businessBeans.get(ininset + 1).setContent("");
                businessBeans.get(ininset + 2).setItem("");
                businessBeans.get(ininset + 2).setContent("");
                businessListAdapter.notifyDataSetChanged();
                glassUIP.glass(workId, dataBeans.get_formId(), glassid.get(i), finalGlass);
                customPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void click_fuxueclass(int position, View v) {
        // Class popup over fuxueclassvalueid. A pick clears the next row and asks headTeacher, and
        // classsuccess then fills the row titled "复学班级班主任".
        final int ininset = position;
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(this).setContentView(R.layout.pop_layout).setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.anim_popUpWindow_bottom).build();
        ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);

        ArrayAdapter<String> gongchengadapter = new ArrayAdapter<String>(this, R.layout.popup_list, fuxueclassvalueid) {

            public View getView(int position, View convertView, ViewGroup patent) {
                return setCentered(super.getView(position, convertView, patent));
            }

            public View getDropDownView(int position, View convertView, ViewGroup patent) {
                return setCentered(super.getDropDownView(position, convertView, patent));
            }

            private View setCentered(View view) {
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return view;
            }
        };
        lv_list.setAdapter(gongchengadapter);
        customPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                businessBeans.get(ininset).setItem(fuxueclassvalueid.get(i));
                businessBeans.get(ininset).setContent(fuxueclassid.get(i));
                businessBeans.get(ininset + 1).setItem("");
                businessBeans.get(ininset + 1).setContent("");
                businessListAdapter.notifyDataSetChanged();
                glassUIP.headTeacher(workId, dataBeans.get_formId(), fuxueclassid.get(i));
                customPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void click_getoutstudata(int position) {
        // TableActivity results come back as request codes 4 and 5, both handled by poptwo.
        final Intent intent = new Intent(CheckoutroomActivity.this, TableActivity.class);
        intent.putExtra("type", "getoutstudata");
        startActivityForResult(intent, 4);
    }

    @Override
    public void click_getoutdormdata(int position) {
        final Intent intent = new Intent(CheckoutroomActivity.this, TableActivity.class);
        intent.putExtra("type", "getoutdormdata");
        startActivityForResult(intent, 5);
    }

    @Override
    public void click_dkteabut(int position, View v) {
        // Before a teacher lookup, this collects the dates and periods from rows data_4 to data_7
        // (the last matching row wins) and checks them in order, toasting the first one missing.
        for (int i = 0; i < businessBeans.size(); i++) {
            if (businessBeans.get(i).getName().equals("data_4")) {
                onedate = businessBeans.get(i).getContent();
            }
        }
        for (int j = 0; j < businessBeans.size(); j++) {
            if (businessBeans.get(j).getName().equals("data_6")) {
                twodate = businessBeans.get(j).getContent();
            }
        }
        for (int i = 0; i < businessBeans.size(); i++) {
            if (businessBeans.get(i).getName().equals("data_5")) {
                onecourse = businessBeans.get(i).getContent();
            }
        }
        for (int j = 0; j < businessBeans.size(); j++) {
            if (businessBeans.get(j).getName().equals("data_7")) {
                twocourse = businessBeans.get(j).getContent();
            }
        }
        if (businessBeans.get(0).getItem() == null || businessBeans.get(0).getItem().equals("")) {
            ToastUtil.showToast(this, "请选择申请类型");
        } else {
            // For "调课", all four values are needed, and gettkteacher receives the contents of rows
            // 2, 3, 8, 9 and 7 plus the position and view, so gettkteachersuccess can anchor its
            // popup and fill this row. For "代课", only the first date and period are needed, and
            // SelectTransferActivity returns through request code 3.
            if (businessBeans.get(0).getItem().equals("调课")) {
                if (onedate.equals("")) {
                    ToastUtil.showToast(this, "请选择上课时间");
                } else if (onecourse.equals("")) {
                    ToastUtil.showToast(this, "请选择上课节次");
                } else if (twodate.equals("")) {
                    ToastUtil.showToast(this, "请选择调整后上课时间");
                } else if (twocourse.equals("")) {
                    ToastUtil.showToast(this, "请选择调整后上课节次");
                } else {

                    teacherUIP.gettkteacher(workId, businessBeans.get(2).getContent(), businessBeans.get(3).getContent(), businessBeans.get(8).getContent(), businessBeans.get(9).getContent(), "1", businessBeans.get(7).getContent(), position, v);

                }
            } else if (businessBeans.get(0).getItem().equals("代课")) {
                if (onedate.equals("")) {
                    ToastUtil.showToast(this, "请选择上课时间");
                } else if (onecourse.equals("")) {
                    ToastUtil.showToast(this, "请选择上课节次");
                } else {
                    final Intent intent = new Intent(CheckoutroomActivity.this, SelectTransferActivity.class);
                    intent.putExtra("type", "biaodanlaoshitwo");
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 3);
                }

            }


        }
    }

    @Override
    public void click_zhuanyeglass(int position, View v) {
        // No major choices means no permission, so the popup never opens. A pick also stores the
        // id in zhuanyeid, which the approval request sends.
        if (zhuanyeclassid.size() == 0) {
            ToastUtil.showToast(this, "缺乏该权限！");
            return;
        }
        final int ininset = position;
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(this).setContentView(R.layout.pop_layout).setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.anim_popUpWindow_bottom).build();
        ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);

        ArrayAdapter<String> gongchengadapter = new ArrayAdapter<String>(this, R.layout.popup_list, zhuanyevalueid) {

            public View getView(int position, View convertView, ViewGroup patent) {
                return setCentered(super.getView(position, convertView, patent));
            }

            public View getDropDownView(int position, View convertView, ViewGroup patent) {
                return setCentered(super.getDropDownView(position, convertView, patent));
            }

            private View setCentered(View view) {
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return view;
            }
        };
        lv_list.setAdapter(gongchengadapter);
        customPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                businessBeans.get(ininset).setItem(zhuanyevalueid.get(i));
                businessBeans.get(ininset).setContent(zhuanyeclassid.get(i));
                zhuanyeid = zhuanyeclassid.get(i);
                businessListAdapter.notifyDataSetChanged();
                customPopupWindow.dismiss();
            }
        });
    }


    @Override
    public void click_selectmulti(int position, View v) {
        // Rows without a Data_7list (set by teachersuccess) ignore the tap; otherwise every option
        // starts unchecked.
        if (businessBeans.get(position).getData_7list() == null) {
            return;
        } else {
            province = businessBeans.get(position).getData_7list().toArray(new String[businessBeans.get(position).getData_7list().size()]);
            boolean[] defaultChose = new boolean[province.length];
            for (int i = 0; i < defaultChose.length; i++) {
                defaultChose[i] = false;
            }
            showMultiChoiceItems(position, defaultChose);
        }

    }



    private void showMultiChoiceItems(final int position, boolean[] defaultChose) {

        // The OK handler reads the checked positions from lv and joins the labels with a trailing
        // comma, so picking the first and third of ["1","2","3"] gives "1,3,". The result goes
        // into both item and content, and for row 3 getcourseclasses is asked with row 2's
        // content; otherwise a notice dialog is shown.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择节次：")
                .setMultiChoiceItems(province, defaultChose, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {


                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String contentchoseString = "";
                        for (int i = 0; i < province.length; i++) {

                            if (lv.getCheckedItemPositions().get(i)) {
                                contentchoseString += lv.getAdapter().getItem(i) + ",";
                            }
                        }
                        if (lv.getCheckedItemPositions().size() > 0) {
                            businessBeans.get(position).setItem(contentchoseString);
                            businessBeans.get(position).setContent(contentchoseString);
                            businessListAdapter.notifyDataSetChanged();
                            if (position == 3){
                                teacherUIP.getcourseclasses(workId,businessBeans.get(2).getContent(),contentchoseString );
                            }

                        } else if (!(lv.getCheckedItemPositions().size() > 0)) {
                            new AlertDialog.Builder(CheckoutroomActivity.this)
                                    .setMessage("您未选择任何节次")
                                    .show();
                        }

                    }
                })
                .setNegativeButton("取消",null)
                .create();
        // lv is taken after create() and before show(), so the OK handler can reach the dialog's
        // list.
        lv = dialog.getListView();       // 得到对话框中的ListView
        dialog.show();

    }

    @Override
    public void click_coursename(int position, View v, final List<String> mSortFriends, final List<String> mSortFriendss){
        // Course popup over the row's own lists; a pick stores the label and id and keeps the id
        // in shoukekechengid.
        final int ininset = position;
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(this).setContentView(R.layout.pop_layout).setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.anim_popUpWindow_bottom).build();
        ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);

        ArrayAdapter<String> gongchengadapter = new ArrayAdapter<String>(this, R.layout.popup_list, mSortFriends) {

            public View getView(int position, View convertView, ViewGroup patent) {
                return setCentered(super.getView(position, convertView, patent));
            }

            public View getDropDownView(int position, View convertView, ViewGroup patent) {
                return setCentered(super.getDropDownView(position, convertView, patent));
            }

            private View setCentered(View view) {
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return view;
            }
        };
        lv_list.setAdapter(gongchengadapter);
        customPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                businessBeans.get(ininset).setItem(mSortFriends.get(i));
                businessBeans.get(ininset).setContent(mSortFriendss.get(i));
                shoukekechengid = mSortFriendss.get(i);
                businessListAdapter.notifyDataSetChanged();
                customPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void click_courseclasses(int position, View v, final List<String> mSortFriends, final List<String> mSortFriendss) {
        // Class popup over the row's own lists; a pick stores the label and id and keeps the id in
        // shoukebanjiid.
        final int ininset = position;
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(this).setContentView(R.layout.pop_layout).setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.anim_popUpWindow_bottom).build();
        ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);

        ArrayAdapter<String> gongchengadapter = new ArrayAdapter<String>(this, R.layout.popup_list, mSortFriends) {

            public View getView(int position, View convertView, ViewGroup patent) {
                return setCentered(super.getView(position, convertView, patent));
            }

            public View getDropDownView(int position, View convertView, ViewGroup patent) {
                return setCentered(super.getDropDownView(position, convertView, patent));
            }

            private View setCentered(View view) {
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return view;
            }
        };
        lv_list.setAdapter(gongchengadapter);
        customPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                businessBeans.get(ininset).setItem(mSortFriends.get(i));
                businessBeans.get(ininset).setContent(mSortFriendss.get(i));
                shoukebanjiid = mSortFriendss.get(i);
                businessListAdapter.notifyDataSetChanged();
                customPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void xueyuancook(String result) {
        ToastUtil.showErrorData(this);
    }

    @Override
    public void xueyuanfailed() {

    }

    @Override
    public void glassInfo(String result) {

    }
	@Override
	public void glasssuccess(JSONArray action) {
		// Replaces the class lists behind click_fuxueclass with every dataList entry of the
		// answer, labels and ids index-aligned.
		fuxueclassvalueid.clear();
		fuxueclassid.clear();
		for (int i = 0; i <action.size() ; i++) {
			JSONObject jsonObjectss= (JSONObject) action.get(i);
			String anut=jsonObjectss.getString("dataList");
			LinkedHashMap map= JSON.parseObject(anut, LinkedHashMap.class);
			Set set=map.keySet();
			try {
				Iterator it=set.iterator();
				for (;it.hasNext();)
				{
					Object key=it.next();
					Object value =map.get(key);
					String  valuess=value.toString();
					fuxueclassvalueid.add(valuess);
					String keys=key+"";
					fuxueclassid.add(keys);
				}

			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void glassfailed() {

	}

	@Override
	public void glasscook(String s) {

	}
	@Override
	public void classInfo(String result) {

	}
	@Override
	public void classsuccess(JSONArray action) {
		// Fills the teacher lists, then puts the first teacher into every row titled "复学班级班主任".
		teachervalueid.clear();
		teacherid.clear();
		for (int i = 0; i <action.size() ; i++) {
			JSONObject jsonObjectss= (JSONObject) action.get(i);
			String anut=jsonObjectss.getString("dataList");
			LinkedHashMap map= JSON.parseObject(anut, LinkedHashMap.class);
			Set set=map.keySet();
			try {
				Iterator it=set.iterator();
				for (;it.hasNext();)
				{
					Object key=it.next();
					Object value =map.get(key);
					String  valuess=value.toString();
					teachervalueid.add(valuess);
					String keys=key+"";
					teacherid.add(keys);
				}

			} catch (Exception e){
				e.printStackTrace();
			}

		}
		// The row is filled only when at least one teacher entry came back.
		for (int i = 0; i <businessBeans.size() ; i++) {
			if (businessBeans.get(i).getTitle().equals("复学班级班主任") && teacherid.size() > 0)
			{

				businessBeans.get(i).setItem(teachervalueid.get(0));
				businessBeans.get(i).setContent(teacherid.get(0));
			}
		}
		businessListAdapter.notifyDataSetChanged();
	}

	@Override
	public void classfailed() {

	}

	@Override
	public void classcook(String s) {

	}

	@Override
	public void teacherInfo(String result) {

	}

	@Override
	public void teachersuccess(JSONArray action) {
		// For each returned field, rows with the same name take its msg as content. For
		// "selectmulti" and "selectmultigetcoucla" entries, the row also gets the map's keys as
		// Data_7list, which click_selectmulti offers; the values are ignored, and each entry gets
		// a new key list.
		for (int i = 0; i <action.size() ; i++) {
			JSONObject jsonObjectss= (JSONObject) action.get(i);
			List<String>listid=new ArrayList<>();
			if (jsonObjectss.getString("way").equals("selectmultigetcoucla")||jsonObjectss.getString("way").equals("selectmulti"))
			{
				String anut=jsonObjectss.getString("dataList");
				LinkedHashMap map= JSON.parseObject(anut, LinkedHashMap.class);
				Set set=map.keySet();
				try {
					Iterator it=set.iterator();
					for (;it.hasNext();)
					{
						Object key=it.next();
						Object value =map.get(key);
						value.toString();
						String keys=key+"";
						listid.add(keys);
					}
					businessListAdapter.notifyDataSetChanged();
				} catch (Exception e){
					e.printStackTrace();
				}
			}
			for (int j = 0; j <businessBeans.size() ; j++) {
				if (businessBeans.get(j).getName().equals(jsonObjectss.getString("name")))
				{
					businessBeans.get(j).setContent(jsonObjectss.getString("msg"));
				}
				if (businessBeans.get(j).getName().equals(jsonObjectss.getString("name"))&&jsonObjectss.getString("way").equals("selectmultigetcoucla"))
				{
					businessBeans.get(j).setData_7list(listid);
				}
				if (businessBeans.get(j).getName().equals(jsonObjectss.getString("name"))&&jsonObjectss.getString("way").equals("selectmulti"))
				{
					businessBeans.get(j).setData_7list(listid);
				}
			}
		}
		businessListAdapter.notifyDataSetChanged();
	}

	@Override
	public void teacherfailed() {

	}

	@Override
	public void teachercook(String s) {

	}
	@Override
	public void teachertiaoInfo(String result) {

	}

	@Override
	public void teachertiaosuccess(String action,final int ininset,View view) {
		// Lists the teacher keys of the answer in a popup. A pick writes the key into row ininset
		// as both item and content and asks teacherclass for that teacher, and teacherclasssuccess
		// then updates the rows. An empty answer toasts instead of opening an empty popup.
		tiaoteacherlist.clear();
		LinkedHashMap map= JSON.parseObject(action, LinkedHashMap.class);
		Set set=map.keySet();
		try {
			Iterator it=set.iterator();
			for (;it.hasNext();)
			{
				Object key=it.next();
				Object value =map.get(key);
				value.toString();
				String keys=key+"";
				tiaoteacherlist.add(keys);

			}
			businessListAdapter.notifyDataSetChanged();
		} catch (Exception e){
			e.printStackTrace();
		}
		if (tiaoteacherlist.size()>0) {

			final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(this)
					.setContentView(R.layout.pop_layout)
					.setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
					.setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
					.setAnimationStyle(R.style.anim_popUpWindow_bottom)     //设置 popWindow 进入和退出动画
					.build();
			final ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);

			ArrayAdapter<String> gongchengadapter=new ArrayAdapter<String>(this, R.layout.popup_list,
					tiaoteacherlist){
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					return setCentered(super.getView(position, convertView, parent));}

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					return setCentered(super.getDropDownView(position, convertView, parent));}

				private View setCentered(View view) {
					TextView tv = (TextView) view.findViewById(android.R.id.text1);
					tv.setGravity(Gravity.CENTER);
					return view;}
			};
			lv_list.setAdapter(gongchengadapter);
			customPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0 , 0);

			lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					businessBeans.get(ininset).setItem(tiaoteacherlist.get(position));
					businessBeans.get(ininset).setContent(tiaoteacherlist.get(position));
					teacherUIP.teacherclass(workId,tiaoteacherlist.get(position));
					businessListAdapter.notifyDataSetChanged();
					customPopupWindow.dismiss();
				}
			});
		}else
		{
			ToastUtil.showToast(this,"当前无调（代）课老师");
		}
	}

	@Override
	public void teachertiaofailed() {

	}

	@Override
	public void teachertiaocook(String s) {

	}

	@Override
	public void teacherclassInfo(String result) {

	}

	@Override
	public void teacherclasssuccess(JSONArray action) {
		// Updates every row matching a returned name: the title is replaced, the content is set to
		// msg ("" for null), and the row is locked when msg has text but editable when msg is null
		// or empty.
		for (int j = 0; j <action.size() ; j++) {
			JSONObject jsonObjectss= (JSONObject) action.get(j);

			for (int i = 0; i <businessBeans.size() ; i++) {
				if (businessBeans.get(i).getName().equals(jsonObjectss.getString("name")))
				{
					businessBeans.get(i).setTitle(jsonObjectss.getString("title"));
					if (jsonObjectss.getString("msg")==null)
					{
						businessBeans.get(i).setBianji(true);
					}else if (jsonObjectss.getString("msg").equals("")){
						businessBeans.get(i).setBianji(true);
					}
					else{
						businessBeans.get(i).setBianji(false);
					}
					if (jsonObjectss.getString("msg")==null)
					{
						businessBeans.get(i).setContent("");
					}else {
						businessBeans.get(i).setContent(jsonObjectss.getString("msg"));
					}
				}
			}
		}
		businessListAdapter.notifyDataSetChanged();
	}

	@Override
	public void teacherclassfailed() {

	}

	@Override
	public void teacherclasscook(String s) {

	}
	@Override
	public void getcourseclassesInfo(String result) {

	}

	@Override
	public void getcourseclassessuccess(JSONArray action) {
		// Writes each returned msg into every row with the same name.
		for (int i = 0; i <action.size() ; i++) {
			JSONObject jsonObjectss= (JSONObject) action.get(i);
			List<String> listvalue=new ArrayList<>();
			for (int j = 0; j <businessBeans.size() ; j++) {
				if (businessBeans.get(j).getName().equals(jsonObjectss.getString("name")))
				{
					businessBeans.get(j).setContent(jsonObjectss.getString("msg"));
				}
			}

		}
		businessListAdapter.notifyDataSetChanged();
	}

	@Override
	public void getcourseclassesfailed() {

	}

	@Override
	public void getcourseclassescook(String s) {

	}
	@Override
	public void gettkteacherInfo(String result) {

	}

	@Override
	public void gettkteachersuccess(String action,int ininset,View view) {
		// Same flow as teachertiaosuccess, but with a fresh local list, so each popup keeps its
		// own choices.
		List<String> listid=new ArrayList<>();
		LinkedHashMap map= JSON.parseObject(action, LinkedHashMap.class);
		Set set=map.keySet();
		try {
			Iterator it=set.iterator();
			for (;it.hasNext();)
			{
				Object key=it.next();
				Object value =map.get(key);
				value.toString();
				String keys=key+"";
				listid.add(keys);

			}
			businessListAdapter.notifyDataSetChanged();
		} catch (Exception e){
			e.printStackTrace();
		}
		if (listid.size()>0) {
			final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(this)
					.setContentView(R.layout.pop_layout)
					.setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
					.setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
					.setAnimationStyle(R.style.anim_popUpWindow_bottom)     //设置 popWindow 进入和退出动画
					.build();
			final ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);

			ArrayAdapter<String> gongchengadapter=new ArrayAdapter<String>(this, R.layout.popup_list,
					listid){
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					return setCentered(super.getView(position, convertView, parent));}

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					return setCentered(super.getDropDownView(position, convertView, parent));}

				private View setCentered(View view) {
					TextView tv = (TextView) view.findViewById(android.R.id.text1);
					tv.setGravity(Gravity.CENTER);
					return view;}
			};
			lv_list.setAdapter(gongchengadapter);
			customPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0 , 0);

			lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					businessBeans.get(ininset).setItem(listid.get(position));
					businessBeans.get(ininset).setContent(listid.get(position));
					teacherUIP.teacherclass(workId,listid.get(position));
					businessListAdapter.notifyDataSetChanged();
					customPopupWindow.dismiss();
				}
			});
		}else
		{
			ToastUtil.showToast(this,"当前无调（代）课老师");
		}
	}

	@Override
	public void gettkteacherfailed(String s) {
		// The server's message is shown as is.
		ToastUtil.showToast(this,s);
	}

	@Override
	public void gettkteacherscook(String s) {

	}
	@Override
	public void permiss(String result) {

	}

	@Override
	public void permisssuccess(JSONObject jsonObject) {
		// res "0" means no right to start this flow, so tipDialog closes the screen on its button;
		// other values change nothing.
		if (jsonObject.getString("res").equals("0"))
		{
			tipDialog();
		}

	}

	@Override
	public void permissfailed(PictureBean loginBean) {

	}

	@Override
	public void permisserror(String s) {

	}

	@Override
	public void popInfo(String result) {

	}

	@Override
	public void popsuccess(JSONArray action) {
		// Writes entry i's msg into row i, both content and item, so the answer must follow row
		// order; an entry beyond the last row throws inside the try and is only logged.
		for (int i = 0; i <action.size() ; i++) {
			JSONObject jsonObjectss= (JSONObject) action.get(i);
			String anut=jsonObjectss.getString("msg");
			LinkedHashMap map= JSON.parseObject(jsonObjectss.toString(), LinkedHashMap.class);
			try {
				businessBeans.get(i).setContent(anut);
				businessBeans.get(i).setItem(anut);
				businessListAdapter.notifyDataSetChanged();

			} catch (Exception e){
				e.printStackTrace();
			}
		}

	}

	@Override
	public void popfailed() {

	}

	@Override
	public void popcook(String s) {

	}
}
