package com.pelveno.lqz.ui.index;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.guoqi.actionsheet.ActionSheet;
import com.nestia.biometriclib.BiometricPromptManager;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.AddPicAdapter;
import com.pelveno.lqz.adapter.BusinessListAdapter;
import com.pelveno.lqz.adapter.DaibanliuchengAdapter;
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
import com.pelveno.lqz.util.MyGridView;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * This is the screen for one workflow task. It fills a business form list, attachment grids and
 * the approval history from a task response, and offers return and transfer actions when the
 * response enables them.
 */
public class CheckoutroomActivity extends BaseActivity implements CheckoutroomUIP.CheckoutroomUIPface, BusinessListAdapter.clickinview,
        CheckoutroomsendUIP.CheckoutroomsendUIPface, ActionSheet.OnActionSheetSelected, DaibanclickUIP.DaibanclickUIPface, DaibanAgreeUIP.DaibanAgreeUIPface,
        BohuimesUIP.BohuimesUIPface, BohuiclickUIP.BohuiclickUIPface, BanliclickUIP.BanliclickUIPface, StudentidUIP.StudentidUIPface, AddPicAdapter.Delete,
         PictureunloadUIP.PictureunloadUIPface, XueyuanUIP.XueyuanUIPface, GlassUIP.GlassUIPface, TeacherUIP.TeacherUIPface, PermissionUIP.PermissionUIPface, PoptwoUIP.PoptwoUIPface {
    private StudentidUIP studentidUIP;
    @BindView(R.id.ll_shenpiliucheng)
    LinearLayout ll_shenpiliucheng;
    @BindView(R.id.ll_daibanshenpiliucheng)
    LinearLayout ll_daibanshenpiliucheng;
    @BindView(R.id.ll_yewu)
    LinearLayout ll_yewu;
    @BindView(R.id.ll_checkout_tijiao)
    LinearLayout ll_checkout_tijiao;
    @BindView(R.id.tv_need_fenyue)
    TextView tv_need_fenyue;


    private String workId;
    private String taskid;
    private String type;
    private String s;

    @BindView(R.id.tv_checkourroom_bohui)
    TextView tv_checkourroom_bohui;
    @BindView(R.id.tv_checkoutroom_zhuanban)
    TextView tv_checkoutroom_zhuanban;
    private BusinessListAdapter businessListAdapter;
    private DaibanliuchengAdapter daibanliuchengAdapter;
    /**
     * These fields are static, so there is one copy for all instances and it keeps its last values
     * after the activity closes.
     */
    public static List<BusinessBean> businessBeans;
    public static List<String> studentid;
    public static boolean isgetBitmap = false;
    public static boolean isgetBitmaptwo = false;
    public static boolean ispicadd = false;
    public static boolean ispicaddtwo = false;
    private BiometricPromptManager mManager;
    private DaibanclickBean daibanclickBean;
    private BohuimesUIP bohuimesUIP;
    private MyGridView gv_publish_event_pic;
    private ArrayList<String> mListSgqm;
    private ArrayList<String> mListSgqms;
    private ArrayList<String> mListSgqmss;
    private List<String> dormlist;
    private List<String> jcfclist;
    private List<String> midsstringbuffers;
    private List<String> stringBuffers;
    private List<String> spinitem;
    private List<String> spinitemid;
    private List<String> studentname;
    private List<String> zhuanyeclassid;
    private List<String> zhuanyevalueid;
    private String[] gongcheng = {"教育部", "教育", "五百", "500"};

    /**
     * This rebuilds the whole screen from one task response. isbohui 2 and 1 show the read-only
     * review layout with the approval history, and 0 shows the editable submit layout. Any other
     * value changes nothing after the bean list is cleared. action is the raw JSON of the same
     * response, and dataList and inclassList are read only from it.
     */
    @Override
    public void daibanclicksuccess(DaibanclickBean loginBean, String action) {
        daibanclickBean = loginBean;
        // businessBeans is static and shared, so it is emptied before each rebuild. Otherwise rows
        // from an earlier response would stay in the adapter.
        businessBeans.clear();
        if (loginBean.getIsbohui().equals("2")){
            ll_checkout_tijiao.setVisibility(View.GONE);
            tv_need_fenyue.setVisibility(View.VISIBLE);
            ll_daibanshenpiliucheng.setVisibility(View.VISIBLE);
            ll_yewu.setVisibility(View.VISIBLE);
            if (loginBean.getData().getBackactive().equals("1")){
                tv_checkourroom_bohui.setVisibility(View.VISIBLE);
                tv_checkourroom_bohui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is read from the field when the button is clicked, not when the
                        // listener is set, so the latest response decides. A value of 0 acts at
                        // once, 1 asks for a fingerprint first, and any other value does nothing.
                        if (daibanclickBean.getData().getFingeractive().equals("0")){
                            bohuimesUIP.bohuimsg(workId,taskid,"2");
                        }else if (daibanclickBean.getData().getFingeractive().equals("1")){
                            // On a device without fingerprint support, the system Settings screen
                            // opens and the return action is not sent.
                            if (supportFingerprint()) {
                                mManager = BiometricPromptManager.from(CheckoutroomActivity.this);
                                if (mManager.isBiometricPromptEnable()) {
                                    // Only onSucceeded acts. A failure, cancel, error or password
                                    // request leaves the task unchanged and gives the user no
                                    // message.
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
                                // Settings opens so the user can set up fingerprint; nothing is
                                // retried on return.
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
                            // The transfer screen gets the task id and the type "zhuanban". The
                            // fingerprint path below sends the same extras.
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
            // This local list hides the field with the same name. Keys go into gongcheng and the
            // attachment values go into gongchengli, in the same order.
            List<String> gongcheng = new ArrayList<>();
            List<String> gongchengli = new ArrayList<>();
            mListSgqm.clear();
            mListSgqms.clear();
            mListSgqmss.clear();
            dormlist.clear();
            jcfclist.clear();
            zhuanyevalueid.clear();
            zhuanyeclassid.clear();
            // The raw JSON is parsed again because each row's dataList map is read only from here.
            JSONObject jsonObject= JSON.parseObject(action);
            JSONArray jsonArray=JSONArray.parseArray(String.valueOf(jsonObject.getJSONArray("biform")));
            for (int i=0;i<jsonArray.size();i++){
                JSONObject jsonObjectss= (JSONObject) jsonArray.get(i);
                if (jsonObjectss.getString("way").equals("fileurl")){
                    gv_publish_event_pic.setVisibility(View.VISIBLE);
                    String s =jsonObjectss.getString("dataList");
                    // LinkedHashMap keeps the JSON key order, so images load in server order and
                    // each value lines up with its key at the same list position.
                    LinkedHashMap hashMap= JSON.parseObject(s,LinkedHashMap.class);
                    try {
                        Set<Object> keys = hashMap.keySet();
                        for (Object key : keys) {
                            // If the map is null or an entry value is null, this throws inside the
                            // try. The exception is printed, the rest of this map is skipped, and
                            // the entries already added stay in the lists.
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
                            // These static flags are set only when the map has at least one entry.
                            // This class only sets isgetBitmap and isgetBitmaptwo to true, and in
                            // this branch ispicadd is false, while the isbohui 0 branch sets it to
                            // true.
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
                            mListSgqmss.add(value);
                            jcfclist.add(value);
                            isgetBitmaptwo = true;
                            ispicaddtwo = false;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // inclassList is read only in this branch. The lists it fills were cleared at the top
            // of the branch, so an empty or missing inclassList leaves them empty.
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
            // Network images load after the parsing loop, so mListSgqm follows the order of the
            // fileurl entries across all rows. The third argument is true here and in the isbohui
            // 1 branch, and false in the isbohui 0 branch.
            for (int j=0;j<gongchengli.size();j++){
                initNetWorkImage(gongchengli.get(j),this,true);
                mListSgqm.add(gongchengli.get(j));
            }
            for (int j=0;j<loginBean.getData().getBiform().size();j++){
                BusinessBean businessBean=new BusinessBean();
                // The raw array and the bean's biform list are read with the same index j, so both
                // must hold the same rows in the same order. Row j's dataList comes from
                // jsonArray, and its msg, way and title come from the bean.
                JSONObject jsonObjectss= (JSONObject) jsonArray.get(j);
                if (loginBean.getData().getBiform().get(j).getWay().equals("select")){
                    // These are shared fields that are cleared for each select row, so after the
                    // loop they hold only the last select row's options. Beans here keep just the
                    // matched label, not the option lists.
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
                    // The row's msg holds an option id. The map keys are unique, so at most one
                    // option matches. With no match, setContent is never called and the bean keeps
                    // whatever content it started with.
                    for (int i=0;i<spinitemid.size();i++){
                        if (loginBean.getData().getBiform().get(j).getMsg().equals(spinitemid.get(i))){
                            businessBean.setContent(spinitem.get(i));
                        }
                    }
                }else{
                    businessBean.setContent(loginBean.getData().getBiform().get(j).getMsg());
                }
                if (loginBean.getData().getBiform().get(j).getWay().equals("fileurl")){
                    // Attachment rows get a fixed label in place of the server title.
                    businessBean.setTitle("(附件)");
                }else{
                    businessBean.setTitle(loginBean.getData().getBiform().get(j).getTitle());
                }
                businessBean.setWay(loginBean.getData().getBiform().get(j).getWay());
                businessBean.setName(loginBean.getData().getBiform().get(j).getName());
                // The flow name uses ASCII parentheses, while the title check below uses
                // full-width ones. Both must match the server text character for character, or
                // every row falls through to the else branch.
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
                if (loginBean.getData().getBiform().get(j).getWay().equals("disablebut")){
                    // zhuanyeclassid was filled from inclassList above, so this reads that list's
                    // entry count for the current response.
                    if (zhuanyeclassid.size()>0){
                        businessBean.setBianji(true);
                    }else{
                        businessBean.setBianji(false);
                    }
                }else{
                    businessBean.setBianji(false);

                }
                if (loginBean.getData().getBiform().get(j).getWay().equals("fillin")){
                    businessBean.setBianji(true);
                }else{
                    businessBean.setBianji(false);
                }
                businessBeans.add(businessBean);
            }
            businessListAdapter.notifyDataSetChanged();
            // The approval history shown in the daiban panel comes straight from the response's
            // flow check list.
            daibanliuchengAdapter.setData(loginBean.getData().getFlowCheckList());
            daibanliuchengAdapter.notifyDataSetChanged();
        }else if (loginBean.getIsbohui().equals("1")){
            ll_checkout_tijiao.setVisibility(View.GONE);
            tv_need_fenyue.setVisibility(View.VISIBLE);

            ll_daibanshenpiliucheng.setVisibility(View.VISIBLE);
            ll_yewu.setVisibility(View.VISIBLE);
            businessBeans.clear();
            if (loginBean.getData().getBackactive().equals("1")){
                tv_checkourroom_bohui.setVisibility(View.VISIBLE);
                // This is the same return flow as in the isbohui 2 branch: act at once for flag 0,
                // or ask for a fingerprint first for flag 1.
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
                // The listener is set again on every response, which replaces the one from the
                // previous response.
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
            // Here the beans are built before the attachments are parsed, and this branch neither
            // reads inclassList nor clears the zhuanye lists.
            for (int j=0;j<loginBean.getData().getBiform().size();j++){
                BusinessBean businessBean=new BusinessBean();
                if (loginBean.getData().getBiform().get(j).getWay().equals("fileurl")){
                    businessBean.setTitle("(附件)");
                }else{
                    businessBean.setTitle(loginBean.getData().getBiform().get(j).getTitle());
                }
                // In this branch, select rows show the raw msg id as content rather than the
                // matched label, and rows get no option lists.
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
            mListSgqmss.clear();
            JSONObject jsonObject= JSON.parseObject(action);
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
                            mListSgqmss.add(value);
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
            daibanliuchengAdapter.setData(loginBean.getData().getFlowCheckList());
            daibanliuchengAdapter.notifyDataSetChanged();
            // In this branch the comment dialog is always shown, even when bohmsg is empty. The
            // isbohui 0 branch shows it only when the text is not empty.
            showDefaultDialog("审批意见",loginBean.getData().getBohmsg());
        }else if (loginBean.getIsbohui().equals("0")){
            // studentid is static, so it is emptied here before the stubut rows refill it for this
            // response.
            studentname.clear();
            studentid.clear();
            // In this branch only the submit area is visible, and both approval panels and the
            // business panel are hidden.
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
                // The beans must be added before the loop below, because that loop writes into
                // businessBeans.get(i) using the biform index. This holds only while businessBeans
                // gets exactly one bean per biform row, in the same order as the raw JSON array.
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
                            businessBeans.get(i).setItem(loginBean.getData().getBiform().get(i).getMsg());
                        }
                        // The adapter is given the studentname list itself and is refreshed after
                        // each stubut row is parsed.
                        businessListAdapter.setData(studentname);
                        businessListAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // This sends the first student id collected so far. A stubut row with an empty
                    // or unparsable dataList makes get(0) throw outside the try. With several
                    // stubut rows, ids pile up, so index 0 stays the first row's first id.
                    studentidUIP.stuid(workId,studentid.get(0),type);
                }else if (jsonObjectss.getString("way").equals("select")){
                    // These are fresh local lists that hide the fields of the same name, so each
                    // bean keeps its own option lists. Clearing the shared fields later does not
                    // affect them.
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
                            // The msg is compared with the raw key, so the display label is stored
                            // as the item only when the ids are equal as strings. With no match,
                            // the item is not set for this row.
                            if (loginBean.getData().getBiform().get(i).getMsg().equals(key)){
                                businessBeans.get(i).setItem(value);
                            }

                        }
                        // The display labels and their ids are stored as two parallel lists in the
                        // same key order. Index k in one list belongs to index k in the other.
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
                            // The row's msg becomes its item for every key, so one entry is enough
                            // to set it. An empty map leaves the item unset but still stores the
                            // empty lists.
                            businessBeans.get(i).setItem(loginBean.getData().getBiform().get(i).getMsg());
                        }
                        businessBeans.get(i).setGlassid(spinitem);
                        businessBeans.get(i).setGlassvalueid(spinitemid);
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
                        // Class labels and ids are stored as two parallel lists in key order.
                        businessBeans.get(i).setCourseclassesid(spinitem);
                        businessBeans.get(i).setCourseclassesvalueid(spinitemid);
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
                            // Only this branch keeps the existing attachment values and keys in
                            // stringBuffers and midsstringbuffers. The two lists stay parallel,
                            // value and key at the same position.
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
                            // The row index i is passed so the loaded image can be tied back to
                            // its biform row.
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
                            mListSgqmss.add(value);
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
                // Unlike the review branches, images here are loaded with false.
                initNetWorkImage(gongchengli.get(j),this,false);
                mListSgqm.add(gongchengli.get(j));
            }
            // The dialog is skipped when there is no comment text.
            if (!loginBean.getData().getBohmsg().equals("")){
                showDefaultDialog("审批意见",loginBean.getData().getBohmsg());
            }



        }
    }

}
