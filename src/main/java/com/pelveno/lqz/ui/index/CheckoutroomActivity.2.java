package com.pelveno.lqz.ui.index;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSONObject;
import com.guoqi.actionsheet.ActionSheet;
import com.nestia.biometriclib.BiometricPromptManager;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.AddPicAdapter;
import com.pelveno.lqz.adapter.BanliclickAdapter;
import com.pelveno.lqz.adapter.BusinessListAdapter;
import com.pelveno.lqz.adapter.DaibanliuchengAdapter;
import com.pelveno.lqz.bean.AddPicBean;
import com.pelveno.lqz.bean.BanliclickBean;
import com.pelveno.lqz.bean.BiaodanBean;
import com.pelveno.lqz.bean.BusinessBean;
import com.pelveno.lqz.bean.DaibanclickBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.groupchat.SelectTransferActivity;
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
import com.pelveno.lqz.util.ImagesLook;
import com.pelveno.lqz.util.MyGridView;
import com.pelveno.lqz.util.ToastUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen for one approval-flow form, shown in one of three modes chosen by the "isshenqingtype"
 * extra. It implements the callback interfaces of its presenters and adapters, so their results
 * come back to this activity.
 */
public class CheckoutroomActivity extends BaseActivity implements CheckoutroomUIP.CheckoutroomUIPface, BusinessListAdapter.clickinview, CheckoutroomsendUIP.CheckoutroomsendUIPface, ActionSheet.OnActionSheetSelected, DaibanclickUIP.DaibanclickUIPface, DaibanAgreeUIP.DaibanAgreeUIPface, BohuimesUIP.BohuimesUIPface, BohuiclickUIP.BohuiclickUIPface, BanliclickUIP.BanliclickUIPface, StudentidUIP.StudentidUIPface, AddPicAdapter.Delete, PictureunloadUIP.PictureunloadUIPface, XueyuanUIP.XueyuanUIPface, GlassUIP.GlassUIPface, TeacherUIP.TeacherUIPface, PermissionUIP.PermissionUIPface, PoptwoUIP.PoptwoUIPface {

    /**
     * Set in onCreate, so it always points at the most recently created instance.
     */
    public static CheckoutroomActivity instance;


    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;

    @BindView(R.id.tv_title_center)
    TextView tv_title_center;

    @BindView(R.id.lv_checkoutroom)
    ListView lv_checkoutroom;

    @BindView(R.id.ll_checkout_tijiao)
    LinearLayout ll_checkout_tijiao;

    @BindView(R.id.ll_shenpiliucheng)
    LinearLayout ll_shenpiliucheng;

    @BindView(R.id.ll_yewu)
    LinearLayout ll_yewu;

    private MyGridView gv_publish_event_pic;

    @BindView(R.id.lv_checkoutroom_daibanshenpi)
    ListView lv_checkoutroom_daibanshenpi;

    @BindView(R.id.lv_checkoutroom_banlishenpi)
    ListView lv_checkoutroom_banlishenpi;

    @BindView(R.id.tv_checkoutroom_agree)
    TextView tv_checkoutroom_agree;

    public static List<BusinessBean> businessBeans;

    private String workId;

    private CheckoutroomUIP checkoutroomUIP;

    private CheckoutroomsendUIP checkoutroomsendUIP;

    private BusinessListAdapter businessListAdapter;

    private BiaodanBean.DataBean dataBeans;

    private BanliclickAdapter banliclickAdapter;

    private List<BanliclickBean.DataBean.CheckBean> checkBeans;

    private StringBuffer stringBuffer;

    private StringBuffer midsstringbuffer;

    private List<String> stringBuffers;

    private List<String> midsstringbuffers;

    private List<String> dormlist;
    private List<String> jcfclist;

    private String biformid;

    private List<AddPicBean> picturelist;

    private AddPicAdapter addPicAdapter;

    private AddPicBean addPicBean;

    private String tid;

    private String type;

    private DaibanclickUIP daibanclickUIP;

    private DaibanliuchengAdapter daibanliuchengAdapter;

    private DaibanclickBean daibanclickBean;

    private String taskid;

    private DaibanAgreeUIP daibanAgreeUIP;

    private String shenpermission;

    private String name;

    private String s;

    private BanliclickUIP banliclickUIP;

    /**
     * Index of the last businessBeans entry whose way is "file". It is set on each picture-grid
     * tap.
     */
    private int gridposition;

    private ArrayList<String> mListSgqm;

    private List<DaibanclickBean.DataBean.FlowCheckListBean> sortFriends;

    private String[] gongcheng = {"教育部","教育","五百","500"};

    private BiometricPromptManager mManager;

    private List<String> gongchenglist;

    private String zhuanyeid;

    @BindView(R.id.tv_need_fenyue)
    TextView tv_need_fenyue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkoutroom);
        ButterKnife.bind(this);
        // Both flags let the layout draw under the status bar, which is made transparent below.
        // setStatusBarColor needs API 21, hence the version check.
        instance=this;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar=getSupportActionBar();
        // The layout brings its own title bar (iv_title_left, tv_title_center), so the action bar
        // is hidden.
        actionBar.hide();

        // Runs before the intent branches below. Those branches call checkoutroomUIP,
        // daibanclickUIP and banliclickUIP, which this method itself never assigns.
        initdata();

        picturelist=new ArrayList<AddPicBean>();

        gv_publish_event_pic = (MyGridView) findViewById(R.id.gv_publish_event_pic);

        // The "add" tile is the first and, for now, the only entry. The grid click handler treats
        // it as the add button only while it is the last entry and isAdd() is true.
        addPicBean = new AddPicBean();
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg_take_photo);
        addPicBean.setBitmap(bm);
        addPicBean.setAdd(true);
        picturelist.add(addPicBean);

        banliclickAdapter=new BanliclickAdapter(this,checkBeans);
        lv_checkoutroom_banlishenpi.setAdapter(banliclickAdapter);

        // picturelist is handed to both this adapter and addPicAdapter, so both work on the same
        // list object.
        businessListAdapter=new BusinessListAdapter<BusinessBean>(this,businessBeans,picturelist,this);
        businessListAdapter.setFace(this);

        addPicAdapter = new AddPicAdapter(this,picturelist);
        addPicAdapter.setFace(this);
        gv_publish_event_pic.setAdapter(addPicAdapter);
        gv_publish_event_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {
                // If several entries are "file", the last one wins. If there are none,
                // gridposition keeps its previous value.
                for(int k=0;k<businessBeans.size();k++){
                    if(businessBeans.get(k).getWay().equals("file")){
                        gridposition=k;
                    }
                }
                // Only the trailing add tile opens the camera or picker. Every other tile opens
                // the viewer at index i of mListSgqm, so mListSgqm must line up with the grid
                // positions.
                if (i == picturelist.size() - 1&&picturelist.get(picturelist.size()-1).isAdd()==true) {
                    // True when CAMERA is already granted. When it is not, permission is requested
                    // with request code 1 and no sheet is shown on this tap.
                    boolean needToRequestPermission = ContextCompat.checkSelfPermission(CheckoutroomActivity.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED ? true : false;
                    if (!needToRequestPermission) {
                        ActivityCompat.requestPermissions(CheckoutroomActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        // The option picked in the sheet comes back through the
                        // OnActionSheetSelected callback this activity implements.
                        ActionSheet.showSheet(CheckoutroomActivity.this,CheckoutroomActivity.this,null);
                    }
                }else {
                    ImagesLook.getInstance().show(CheckoutroomActivity.this, view, mListSgqm, i);
                }
            }
        });
        lv_checkoutroom.setAdapter(businessListAdapter);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        // Empty string when no workId was ever stored.
        workId = sharedPreferences.getString("workId","");

        biformid = getIntent().getStringExtra("biformid");
        tid = getIntent().getStringExtra("tid");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        // "0" loads a form for submission, "1" loads an approval task by taskid, and "2" shows the
        // approval flow of a task. Any other value, or no extra, fetches nothing and leaves the
        // agree and forward buttons without listeners.
        if(getIntent().getStringExtra("isshenqingtype")!=null){
            if(getIntent().getStringExtra("isshenqingtype").equals("0")){
                shenpermission="0";
                ll_checkout_tijiao.setVisibility(View.VISIBLE);
                ll_shenpiliucheng.setVisibility(View.GONE);
                ll_yewu.setVisibility(View.GONE);
                checkoutroomUIP.checkout(workId,biformid,tid,type);
            }else if(getIntent().getStringExtra("isshenqingtype").equals("1")){
                shenpermission="1";
                taskid = getIntent().getStringExtra("taskid");
                daibanclickUIP.daibanclickapproval(workId,taskid,"2");
                tv_checkoutroom_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // daibanclickBean is read here, so the approval detail must have arrived
                        // before the button is tapped. "0" agrees directly, "1" requires biometric
                        // confirmation first, and any other value does nothing.
                        if(daibanclickBean.getData().getFingeractive().equals("0")){
                            String dormfee = "";
                            String JCfee = "";
                            // Takes the content of the last "fillin" entry named data_11, or "" if
                            // there is none. The loop below does the same for data_14.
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
                            // The checks use fixed positions. For "adminoutschool", entries 9 and
                            // 11 guard the dorm fee and entries 12 and 14 guard the textbook fee.
                            // For "adminoutdorm" only the dorm-fee check applies. The form
                            // therefore needs at least 15 entries (12 for adminoutdorm), or get()
                            // throws IndexOutOfBoundsException.
                            if(daibanclickBean.getData().getFlowkey().equals("adminoutschool")&&businessBeans.get(9).getContent().equals("是")&&businessBeans.get(11).getWay().equals("fillin")&&dormfee.equals("")){
                                ToastUtil.showToast(CheckoutroomActivity.this,"请填写应退宿舍费");
                            }else if(daibanclickBean.getData().getFlowkey().equals("adminoutschool")&&businessBeans.get(12).getContent().equals("是")&&businessBeans.get(14).getWay().equals("fillin")&&JCfee.equals("")){
                                ToastUtil.showToast(CheckoutroomActivity.this,"请填写应退教材费");
                            }else if(daibanclickBean.getData().getFlowkey().equals("adminoutdorm")&&businessBeans.get(9).getContent().equals("是")&&businessBeans.get(11).getWay().equals("fillin")&&dormfee.equals("")){
                                ToastUtil.showToast(CheckoutroomActivity.this,"请填写应退宿舍费");
                            }else{
                                // "2" is the same value passed to daibanclickapproval when the
                                // task was loaded.
                                daibanAgreeUIP.daibanagree(workId,taskid,"2",zhuanyeid,dormfee,JCfee);
                            }
                        }else if(daibanclickBean.getData().getFingeractive().equals("1")) {
                            // When fingerprint is unsupported, the user is sent to system settings
                            // and the task is not agreed. When the prompt is not enabled, nothing
                            // happens at all.
                            if (supportFingerprint()) {
                                mManager = BiometricPromptManager.from(CheckoutroomActivity.this);
                                if (mManager.isBiometricPromptEnable()) {
                                    mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                                        @Override
                                        public void onUsePassword() {
                                        }

                                        @Override
                                        public void onSucceeded() {
                                            // The fee checks run again after authentication, so
                                            // they see the field contents as they are at that
                                            // moment.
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

                                        // Failure, error and cancel leave the task untouched. The
                                        // user can simply tap again.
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



                // Forwards the task to SelectTransferActivity with type "daibanfenyue". The same
                // fingeractive and biometric gate as the agree button applies.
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
                ll_shenpiliucheng.setVisibility(View.VISIBLE);
                banliclickUIP.banliclick(workId,taskid,type);
            }
        }

        initTimePicker();
        initTimePickertwo();

        if(name==null){
            tv_title_center.setText("流程审批表单");
        }else{
            tv_title_center.setText(name);
        }

        // Arrays.asList returns a fixed-size view backed by gongcheng. add() or remove() on
        // gongchenglist throws UnsupportedOperationException.
        gongchenglist = Arrays.asList(gongcheng);

        daibanliuchengAdapter=new DaibanliuchengAdapter(this, sortFriends);
        lv_checkoutroom_daibanshenpi.setAdapter(daibanliuchengAdapter);


        // With daibanclickBean set, the form is sent through bohui0, but only when getIsbohui() is
        // "0"; any other value sends nothing. Without it, the form held in dataBeans is sent
        // through checkoutsend.
        ll_checkout_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (daibanclickBean!=null){
                    if(daibanclickBean.getIsbohui().equals("0")){
                        // Both buffers are recreated on every tap, so repeated submits do not
                        // accumulate names from earlier taps.
                        stringBuffer = new StringBuffer();
                        midsstringbuffer = new StringBuffer();
                        JSONObject js_request = new JSONObject();
                        js_request.put("_formId", daibanclickBean.getData().get_formId());
                        js_request.put("type", type);
                        js_request.put("_tid",  daibanclickBean.getData().get_tid());
                        js_request.put("_start",  daibanclickBean.getData().get_start());
                        // biform and businessBeans are paired by index. businessBeans must keep
                        // the same order and be at least as long as biform.
                        for(int a=0;a<daibanclickBean.getData().getBiform().size();a++){
                            // "fileurl" fields are sent as empty strings. Uploaded file names
                            // travel in "fujian" instead.
                            if(daibanclickBean.getData().getBiform().get(a).getWay().equals("fileurl")){
                                js_request.put(daibanclickBean.getData().getBiform().get(a).getName(), "");
                            }else{
                                js_request.put(daibanclickBean.getData().getBiform().get(a).getName(), businessBeans.get(a).getContent());
                            }
                        }
                        js_request.put("flowkey", daibanclickBean.getData().getFlowkey());
                        // Joins with commas, then drops the trailing one: ["a","b"] gives "a,b".
                        // The size check keeps deleteCharAt from running on an empty buffer.
                        if(stringBuffers.size()>0){
                            for(int i=0;i<stringBuffers.size();i++){
                                stringBuffer.append(stringBuffers.get(i)+",");
                            }
                            String fujian = String.valueOf(stringBuffer.deleteCharAt(stringBuffer.length() - 1));
                            js_request.put("fujian", fujian);
                        }
                        // Only the first entry of dormlist and of jcfclist is sent.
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
                        checkoutroomsendUIP.bohui0(workId,js_request);
                    }
                }else{
                    stringBuffer = new StringBuffer();
                    midsstringbuffer = new StringBuffer();
                    businessListAdapter.notifyDataSetChanged();
                    JSONObject js_request = new JSONObject();
                    js_request.put("_formId", dataBeans.get_formId());
                    js_request.put("type", type);
                    js_request.put("_tid", dataBeans.get_tid());
                    // This path sends _start as a boolean from is_start(). The other path sends
                    // get_start().
                    js_request.put("_start", dataBeans.is_start());
                    // Unlike the first branch, every field's content is sent here, including file
                    // fields.
                    for(int j=0;j<dataBeans.getBiform().size();j++){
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
                // Closes the screen without sending anything.
                finish();
            }
        });

    }

}
