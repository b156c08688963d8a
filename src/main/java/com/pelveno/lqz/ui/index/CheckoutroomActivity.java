package com.pelveno.lqz.ui.index;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.pelveno.lqz.util.MyGridView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class CheckoutroomActivity extends BaseActivity implements CheckoutroomUIP.CheckoutroomUIPface, BusinessListAdapter.clickinview, CheckoutroomsendUIP.CheckoutroomsendUIPface,
        ActionSheet.OnActionSheetSelected, DaibanclickUIP.DaibanclickUIPface, DaibanAgreeUIP.DaibanAgreeUIPface, BohuimesUIP.BohuimesUIPface, BohuiclickUIP.BohuiclickUIPface, BanliclickUIP.BanliclickUIPface, StudentidUIP.StudentidUIPface, AddPicAdapter.Delete, PictureunloadUIP.PictureunloadUIPface, XueyuanUIP.XueyuanUIPface, GlassUIP.GlassUIPface, TeacherUIP.TeacherUIPface
        , PermissionUIP.PermissionUIPface, PoptwoUIP.PoptwoUIPface {

    /**
     * ButterKnife fills these annotated fields when the view is bound, so they are null before
     * binding. ButterKnife also requires them to be neither private nor static.
     */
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

    CustomPopupWindow customPopupWindow;
    @BindView(R.id.ll_checkout_tijiao)
    LinearLayout ll_checkout_tijiao;
    private List<DaibanclickBean.DataBean.FlowCheckListBean> sortFriends;
    private List<String> dormlist;
    private List<String> student;
    private List<String> studentshenfen;
    private List<String> studentname;
    @BindView(R.id.ll_yewu)
    LinearLayout ll_yewu;
    private BusinessListAdapter businessListAdapter;
    /**
     * Static and public, so every instance and any other class share this one list, and it stays
     * alive after the screen closes. It starts as null until something assigns it.
     */
    static public List<BusinessBean> businessBeans;
    private CheckoutroomUIP checkoutroomUIP;
    private DaibanliuchengAdapter daibanliuchengAdapter;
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
     * These start as empty strings rather than null, so they can be concatenated or compared
     * before any value is picked.
     */
    private String onedate = "";
    private String twodate = "";
    private String onecourse = "";
    private String twocourse = "";
    /**
     * These four flags are static, so their values outlive any single instance of this screen and
     * carry over to the next one in the same process until something resets them.
     */
    public static boolean isgetBitmap = false;
    public static boolean isgetBitmaptwo = false;
    public static boolean ispicadd = false;
    public static boolean ispicaddtwo = false;
    private String gongcheng[] = {"教育部", "教育", "五百", "500"};

    private String name;
    /**
     * Static like businessBeans, so it is shared across instances and is null until assigned.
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
    private StringBuffer midsstringbuffer;
    private List<String> midsstringbuffers;
    private ArrayAdapter adapterWay;
    private List<String> stringBuffers;
    private BanliclickAdapter banliclickAdapter;
    private List<BanliclickBean.DataBean.CheckBean> checkBeans;
    private BiaodanBean.DataBean dataBeans;
    private List<String> keylist;
    private AddPicAdapter addPicAdapter;
    private List<AddPicBean> picturelist;
    private AddPicBean addPicBean;
    private List<String> nickNames;
    private List<String> valuelist;
    private List<String> spinitem;
    private List<String> spinitemid;
    private List<String> fuxuenameid;
    private List<String> fuxeuid;
    private PictureunloadUIP pictureunloadUIP;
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
     * Starts as a zero-length array, so any index into it fails until it is replaced.
     */
    private String province[] = {};
    private String biformid;
    private CheckoutroomsendUIP checkoutroomsendUIP;
    private List<String> fuxueclassvalueid;

    private String classid;
    private Uri imageUri;
    private File outputImage;
    private int inset;
    private int insetposition;
    private int insetpositiontwo;
    private int insetstudent;
    private int insettime;
    private ListView lv;
    private ArrayList<String> mListSgqm;
    private ArrayList<String> mListSgqms;
    private ArrayList<String> mListSgqmss;
    private String s;
    private EditText tvShow;
    private String type;
    private String workId;
    /**
     * These two request codes have different values, so a returned result can be matched to the
     * request that used that code.
     */
    private final int TAKE_PHOTO = 2;
    private final int REQUEST_CODE_CHOOSE = 1;

    /**
     * Static, so it holds whichever instance last assigned it, and it is null before that.
     */
    public static CheckoutroomActivity instance;
    private BiometricPromptManager mManager;
    /**
     * Stays null until it is set, so readers must handle null.
     */
    private String shenpermission = null;
    /**
     * Starts at 0, the first grid position.
     */
    private int gridposition = 0;
    private PermissionUIP permissionUIP;
    private PoptwoUIP poptwoUIP;

    /**
     * Starts the screen with a bare intent carrying no extras, so it opens with every field at its
     * default. If the context is not an Activity, Android needs FLAG_ACTIVITY_NEW_TASK for this
     * call, and this intent does not set it.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, CheckoutroomActivity.class);
        context.startActivity(intent);
    }


}
