/*
 * Builds and sends a notice: the user picks a message type and subtype, a receiver category and a
 * specific recipient, a publish flag, a title, content and attachments, and the form is posted to
 * the server. onCreate starts an asynchronous fetch of departments, roles and groups; their names
 * fill the recipient spinner, and nameIdMap maps each name to its id. Spinner listeners store each
 * current selection in a shared string field. The publish button checks those fields, asks for
 * confirmation, joins the attachment values from Base.map4Price into docUrls, and calls
 * sendNotice, which turns labels into server codes through map4type. Attachments chosen in the
 * picker activity are read back from the shared Base.list4Price and Base.map4Price, which are
 * cleared after a successful send.
 */
package com.almerel.weichat.lhactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.AttachmentAdapter;
import com.almerel.weichat.adapter.SpinnerItemAdapter;
import com.pelveno.lqz.bean.Friend;
import com.almerel.weichat.bean.noticeBean;
import com.pelveno.lqz.lh.L;
import com.pelveno.lqz.lh.Base;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.almerel.weichat.ui.mucfile.AddMucFileActivity1;
import com.almerel.weichat.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class noticeActivity extends BaseActivity{
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    @BindView(R.id.spinner3)
    Spinner spinner3;
    @BindView(R.id.spinner4)
    Spinner spinner4;
    @BindView(R.id.spinnerfabu)
    Spinner spinnerfabu;
    @BindView(R.id.biaoti)
    TextView biaoti;
    @BindView(R.id.fajianren)
    TextView fajianren;
    @BindView(R.id.MessageType)
    TextView MessageType;
    @BindView(R.id.ype)
    TextView ype;
    @BindView(R.id.chose)
    TextView chose;
    @BindView(R.id.isfabu)
    TextView isfabu;
    @BindView(R.id.jieshouType)
    TextView jieshouType;
    @BindView(R.id.biaoti_tv)
    ClearEditText biaotiTv;
    @BindView(R.id.blackOutNumber)
    ClearEditText blackOutNumber;
    @BindView(R.id.ypeRe)
    RelativeLayout ypeRe;
    @BindView(R.id.choseRe)
    RelativeLayout choseRe;
    private Friend currentFriend;
    public ImageView attachIcon;
    @BindView(R.id.fajianren_tv)
    TextView fajianrenTv;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.pb_title_center)
    ProgressBar pbTitleCenter;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.iv_title_right_right)
    ImageView ivTitleRightRight;
    @BindView(R.id.fabuBtn)
    Button fabuBtn;
    @BindView(R.id.fujianRecyclerView)
    RecyclerView fujianRecyclerView;
    /**
     * These lists are replaced wholesale by the lists in the server response inside
     * loadSelectObjects; the initial empty lists only matter if that request never succeeds.
     */
    List<noticeBean.DataBean.DeptBean> deptList = new ArrayList();
    List<noticeBean.DataBean.GroupBean> groupList = new ArrayList();
    List<noticeBean.DataBean.RoleBean> roleList = new ArrayList();
    /**
     * Raw name lists that loadSelectObjects fills in response order, so position i in a name list
     * matches entry i in the matching bean list.
     */
    List deptNameList = new ArrayList();
    List groupNameList = new ArrayList();
    List roleNameList = new ArrayList();
    /**
     * These stay null until loadSelectObjects succeeds. The bind*Spinner methods return early
     * while they are null, so choosing a receiver category before the response arrives leaves
     * spinner4 with whatever adapter it had.
     */
    String[] deptNames;
    String[] groupNames;
    String[] roleNames;
    // Maps the labels shown in the spinners to the codes the server expects
    Map map4type = new HashMap();
    /**
     * Each field holds the label last reported by its spinner listener. messageType, messageScope
     * and receiverType are looked up in map4type at send time, and receiverName in nameIdMap.
     * PublishSpinnerListener rewrites publishChoice to "1" or "0", or leaves the placeholder label
     * in place.
     */
    String messageType,messageScope,receiverType,receiverName,publishChoice;
    private static final int REQUEST_CODE_ATTACH = 10086;
    AttachmentAdapter attachmentAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loadSelectObjects only starts the request; onCreate carries on at once, so the name
        // arrays are usually still null while the rest of the screen is set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice2);
        ButterKnife.bind(this);
        loadSelectObjects();
        initMessageTypeMap();
        initTitleBar();
        spinner1 = (Spinner) findViewById(R.id.spinner1);
        spinner3 = (Spinner) findViewById(R.id.spinner3);
        spinner2 = (Spinner) findViewById(R.id.spinner2);
        spinner4 = (Spinner) findViewById(R.id.spinner4);
        initPublishSpinner();
        // Each spinner reports its initial selection to its listener after layout, so every
        // selection field starts as that spinner's first item. For the publish spinner that first
        // item is the placeholder that onViewClicked rejects.
        initMessageTypeSpinner();
        spinner1.setOnItemSelectedListener(new MessageTypeSpinnerListener());
        initSubTypeSpinner();
        spinner3.setOnItemSelectedListener(new SubTypeSpinnerListener());

        initReceiverTypeSpinner();
        spinner2.setOnItemSelectedListener(new ReceiverSpinnerListener());
        spinner4.setOnItemSelectedListener(new RecipientSpinnerListener());
        spinnerfabu.setOnItemSelectedListener(new PublishSpinnerListener());
        // The sender field shows the logged-in user's nickname from coreManager; it is display
        // only and is not added to the request.
        fajianrenTv.setText(coreManager.getSelf().getNickName());
    }
    @Override
    protected void onResume() {
        // Re-reading the shared list here picks up attachments added or removed while the picker
        // activity was in front.
        L.e("===== Base.list4Price===" + Base.list4Price);
        // The adapter is rebuilt on every resume so the list reflects Base.list4Price
        // whenever this screen comes back from the attachment picker.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication());
        fujianRecyclerView.setLayoutManager(layoutManager);
        attachmentAdapter = new AttachmentAdapter(Base.list4Price, getApplication());
        fujianRecyclerView.setAdapter(attachmentAdapter);
        super.onResume();
    }
  /**
   * Every key is exactly a label that one of the spinners shows, and the placeholder label is not
   * a key, so a lookup on an unchosen field returns null. For example, choosing "文件" and then
   * "行政文件" sends mess_type "msg_file" and mess_cope "msg_file_administrative". The subtype label
   * "公告." has a trailing period so it forms a key separate from the top-level "公告" in the same
   * map.
   */
  private void initMessageTypeMap(){
      map4type.put("公告","msg_gonggao");
      map4type.put("通知","msg_notice");
      map4type.put("文件","msg_file");
      map4type.put("公告.","msg_gonggao_gg");
      map4type.put("公示","msg_gonggao_gs");
      map4type.put("学校通知","msg_notice_school");
      map4type.put("部门通知","msg_notice_dept");
      map4type.put("人员通知","msg_notice_people");
      map4type.put("党委文件","msg_file_party");
      map4type.put("行政文件","msg_file_administrative");
      map4type.put("党办文件","msg_file_partycon");
      map4type.put("校办文件","msg_file_schoolcon");
      map4type.put("全体成员","All");
      map4type.put("部门选择","Dept");
      map4type.put("角色选择","Role");
      map4type.put("用户组选择","Group");
  }
    /**
     * Hides the action bar and wires the layout's own title bar: the left icon finishes the screen
     * and the right icon opens the attachment picker.
     */
    private void initTitleBar() {
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ((TextView) findViewById(R.id.tv_title_center))
                .setText("通知发布");
        attachIcon = (ImageView) findViewById(R.id.iv_title_right);
        attachIcon.setImageResource(R.drawable.fujian);
        attachIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(noticeActivity.this, AddMucFileActivity1.class);
                // Opens the attachment picker. onResume rebuilds the attachment list from
                // Base.list4Price when this screen returns.
                startActivityForResult(intent, REQUEST_CODE_ATTACH);
            }
        });
    }
    /**
     * The first item is the placeholder. Because it is absent from map4type, leaving it selected
     * makes the type check in onViewClicked fail.
     */
    public void initMessageTypeSpinner(){
        String[] typeItem = { "请选择", "通知", "公告", "文件"  };
        SpinnerItemAdapter altype = new SpinnerItemAdapter(noticeActivity.this,typeItem,R.layout.spanneritem);
        spinner1.setAdapter(altype);
    }
    /**
     * Called from onCreate to give spinner3 its first contents, and again whenever the top-level
     * type goes back to "通知".
     */
    public void initSubTypeSpinner(){
        String[] typeItem = {"学校通知","部门通知","人员通知"};
        SpinnerItemAdapter altype = new SpinnerItemAdapter(noticeActivity.this,typeItem,R.layout.spanneritem);
        spinner3.setAdapter(altype);
    }

    public void initPublishSpinner(){
        String[] typeItem = {"请选择","是","否"};
        SpinnerItemAdapter altype = new SpinnerItemAdapter(noticeActivity.this,typeItem,R.layout.spanneritem);
        spinnerfabu.setAdapter(altype);
    }

    /**
     * Replaces spinner3's contents with the announcement subtypes. messageScope only follows the
     * new list once SubTypeSpinnerListener reports a selection from it.
     */
    public void bindPublicTypes(){
        String[] typeItem = { "公示","公告."};
        SpinnerItemAdapter altype = new SpinnerItemAdapter(noticeActivity.this,typeItem,R.layout.spanneritem);
        spinner3.setAdapter(altype);
    }

    /**
     * Replaces spinner3's contents with the four file subtypes; each label has its own code in
     * map4type.
     */
    public void bindFileTypes(){
        String[] typeItem = { "党委文件","行政文件","党办文件","校办文件"  };
        SpinnerItemAdapter altype = new SpinnerItemAdapter(noticeActivity.this,typeItem,R.layout.spanneritem);
        spinner3.setAdapter(altype);
    }

    /**
     * The checks run in a fixed order: title, message type, receiver type, then publish flag. Only
     * the first one that fails shows a toast. For example, an empty title with the type still on
     * the placeholder reports only the title error. A send happens only after every check passes
     * and the user confirms the dialog.
     */
    @OnClick(R.id.fabuBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabuBtn:
                L.e("========messageType===" + messageType);
                L.e("========map4type.get(messageType)===" + map4type.get(messageType));
                if (!biaotiTv.getText().toString().equals("")) {

                    // A non-null lookup means messageType holds a real type label. The
                    // placeholder, or a field that was never set, gives null here.
                    if (map4type.get(messageType) != null) {

                        // The same null rule applies to the receiver category. "全体成员" passes here
                        // even though the recipient spinner is hidden for it.
                        if (map4type.get(receiverType) != null) {

                            // publishChoice keeps the placeholder label until the user picks yes
                            // or no; after that it is "1" or "0".
                            if (!publishChoice.equals("请选择")) {
                                AlertDialog.Builder alterDialog = new AlertDialog.Builder(noticeActivity.this);
                                alterDialog.setIcon(R.mipmap.icon);
                                alterDialog.setTitle("弹出警告框");
                                alterDialog.setMessage("确定发布吗？");
                                alterDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String docUrl = "";
                                        // docUrls is a field, so it is reset on each confirmation;
                                        // otherwise a second confirmation after a failed send
                                        // would append the same attachments again.
                                        docUrls = "";
                                        // Each value in map4Price is appended with a trailing
                                        // comma, and sendNotice drops the last character. For
                                        // values "a" and "b", docUrls becomes "a,b," and is sent
                                        // as "a,b".
                                        if (Base.map4Price.size() > 0) {
                                            for (Object key : Base.map4Price.keySet()) {
                                                docUrl = Base.map4Price.get(key).toString();
                                                docUrls +=  docUrl+ ",";
                                            }
                                            L.e("d1:" + docUrls);
                                        }
                                        sendNotice();

                                    }
                                });

                                alterDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                alterDialog.show();
                            } else {
                                Toast.makeText(getApplicationContext(), "是否发布不能为空", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "接受对象不能为空", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "信息类型不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "标题不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;


        }
    }
    /**
     * Receiver categories. Every entry except the placeholder maps to a rec_group code in
     * map4type.
     */
    public void initReceiverTypeSpinner() {
        String[] typeItem = {"请选择", "全体成员", "部门选择", "角色选择", "用户组选择"};
        SpinnerItemAdapter altype = new SpinnerItemAdapter(noticeActivity.this, typeItem,R.layout.spanneritem);
        spinner2.setAdapter(altype);
    }
    /**
     * Besides the null guard, an empty department array leaves spinner4's existing adapter in
     * place instead of showing an empty list.
     */
    public void bindDeptSpinner(){
        // The department list is only available once loadSelectObjects has succeeded
        if (deptNames == null) {
            return;
        }
        L.e("=====arrayDeptBean==" + deptNames.length);
        if (deptNames.length>0) {
            SpinnerItemAdapter altype = new SpinnerItemAdapter(noticeActivity.this, deptNames,R.layout.spanneritem);
            spinner4.setAdapter(altype);
        }
    }
    /**
     * No length check here, so an empty role array installs an empty adapter and spinner4 shows
     * nothing to pick.
     */
    public void bindRoleSpinner(){
        if (roleNames == null) {
            return;
        }
        SpinnerItemAdapter altype = new SpinnerItemAdapter(noticeActivity.this, roleNames,R.layout.spanneritem);
        spinner4.setAdapter(altype);
    }
    /**
     * Like bindRoleSpinner: guarded only against null, so an empty group array still replaces
     * spinner4's contents.
     */
    public void bindGroupSpinner(){
        if (groupNames == null) {
            return;
        }
        SpinnerItemAdapter altype = new SpinnerItemAdapter(noticeActivity.this, groupNames,R.layout.spanneritem);
        spinner4.setAdapter(altype);
    }

     /**
      * Builds the request from the selection fields and the two text inputs. It is called only
      * from the confirmation dialog, after docUrls has been rebuilt.
      */
     private void sendNotice(){
        SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        // workId comes from the app's "myPref" preferences and falls back to an empty string if it
        // was never stored.
        String workId = sharedPreferences.getString("workId", "");
        final Map<String,String> map = new HashMap();
        map.put("workId", workId);
        map.put("title", biaotiTv.getText().toString());
        map.put("content", blackOutNumber.getText().toString());
        // String.valueOf turns a null lookup into the text "null". So an unmatched subtype, or a
        // recipient never chosen (as with "全体成员"), is sent as the literal string "null" rather
        // than left out.
        map.put("mess_type", String.valueOf(map4type.get(messageType)));
        map.put("mess_cope", String.valueOf(map4type.get(messageScope)));
        map.put("rec_group", String.valueOf(map4type.get(receiverType)));
        // nameIdMap is keyed by display name across departments, roles and groups. If two of those
        // share a name, the later loop in loadSelectObjects wins: groups over roles, and roles
        // over departments.
        map.put("rec_user",String.valueOf(nameIdMap.get(receiverName)));

        if (!docUrls.equals("")) {
            map.put("docurl", docUrls.substring(0, docUrls.length() - 1));
        } else {
            map.put("docurl", "");
        }
        // At this point publishChoice is already the "1" or "0" set by PublishSpinnerListener,
        // because the placeholder was rejected earlier.
        map.put("ispublish", publishChoice);

        HttpUtils.get().url("http://platform.campus.example:8088/platform/mobiledevice/noticemsg/sendnoticemsg").params(map).build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> response) {
                        // Only result code 1 counts as success. Any other code keeps the form and
                        // the attachment state so the user can try again.
                        if (response.getResultCode() != 1) {
                            Toast.makeText(getApplicationContext(), "发布失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Clearing the shared attachment state makes the next notice start with no
                        // attachments. Disabling the button stops a second tap from sending again
                        // before finish takes effect.
                        Base.list4Price.clear();
                        Base.map4Price.clear();
                        fabuBtn.setEnabled(false);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure leaves all fields and attachments unchanged, so
                        // pressing publish again resends the same data.
                        Toast.makeText(getApplicationContext(), "发布失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Fetches the selectable recipients once per screen. On a result code other than 1, or on a
     * network error, nothing is stored and the name arrays stay null.
     */
    private void loadSelectObjects() {
        HttpUtils.get().url("http://platform.campus.example:8088/platform/system/selectObject").build()
                .execute(new BaseCallback<noticeBean.DataBean>(noticeBean.DataBean.class) {

                    @Override
                    public void onResponse(ObjectResult<noticeBean.DataBean> response) {
                        if(response.getResultCode()==1){
                            deptList = response.getData().getDept();
                            roleList = response.getData().getRole();
                            groupList = response.getData().getGroup();
                            // Each loop adds the name to its list and records name to id in
                            // nameIdMap, keeping list position and spinner position in step.
                            for(int i=0;i<deptList.size();i++){
                                deptNameList.add(deptList.get(i).getName());
                                nameIdMap.put(deptList.get(i).getName(),deptList.get(i).getId());
                            }
                            for(int i=0;i<roleList.size();i++){
                                roleNameList.add(roleList.get(i).getName());
                                nameIdMap.put(roleList.get(i).getName(),roleList.get(i).getId());
                            }
                            for(int i=0;i<groupList.size();i++){
                                nameIdMap.put(groupList.get(i).getName(),groupList.get(i).getId());
                                groupNameList.add(groupList.get(i).getName());
                            }
                            deptNames = new String[deptNameList.size()];
                            deptNameList.toArray(deptNames);
                            // Sized from roleList rather than roleNameList; the two sizes match
                            // because the loop above adds exactly one name per role.
                            roleNames = new String[roleList.size()];
                            roleNameList.toArray(roleNames);
                            groupNames = new String[groupList.size()];
                            groupNameList.toArray(groupNames);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }
    /**
     * Written by the confirmation handler in onViewClicked and read by sendNotice; holds the
     * attachment values joined with a trailing comma.
     */
    String docUrls = "";
    Map nameIdMap = new HashMap();




    /**
     * Stores the chosen top-level type and swaps spinner3's contents to match it. The placeholder
     * hides the subtype row, and the other three labels show it with their own subtype list.
     */
    public class MessageTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // getSelectedItem and the item at position refer to the same entry here, so
            // messageType and str1 always agree.
            messageType = spinner1.getSelectedItem().toString();
            String str1 = (String) parent.getItemAtPosition(position);
            if (str1.equals("请选择")){
                spinner3.setVisibility(View.INVISIBLE);
                ypeRe.setVisibility(View.GONE);
            }else{
                spinner3.setVisibility(View.VISIBLE);
                ypeRe.setVisibility(View.VISIBLE);
                if(str1.equals("通知")){
                    ype.setText(str1);
                    initSubTypeSpinner();
                }else if (str1.equals("公告")){
                    ype.setText(str1);
                    bindPublicTypes();
                }else if(str1.equals("文件")){
                    ype.setText(str1);
                    bindFileTypes();
                }

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }

    }

    /**
     * Records the subtype label in messageScope; sendNotice translates it through map4type into
     * mess_cope.
     */
    public class SubTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            messageScope = spinner3.getSelectedItem().toString();
            String str2 = (String) parent.getItemAtPosition(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }

    }

    /**
     * Stores the receiver category and shows or hides the recipient row. For "全体成员" the row is
     * hidden but receiverName keeps its last value, which sendNotice still sends through
     * nameIdMap.
     */
    public class ReceiverSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            receiverType = spinner2.getSelectedItem().toString();
            String str2 = (String) parent.getItemAtPosition(position);
            if (str2.equals("请选择")){
                spinner4.setVisibility(View.INVISIBLE);
                choseRe.setVisibility(View.GONE);
            }else{
                choseRe.setVisibility(View.VISIBLE);
                spinner4.setVisibility(View.VISIBLE);
                // Each category loads its own name array into spinner4. Before loadSelectObjects
                // succeeds, the row becomes visible while the list keeps its previous contents.
                if(str2.equals("部门选择")){
                    chose.setText(str2);
                    bindDeptSpinner();
                }else if(str2.equals("角色选择")){
                    chose.setText(str2);
                    bindRoleSpinner();
                }else if(str2.equals("用户组选择")){
                    chose.setText(str2);
                    bindGroupSpinner();
                }else if(str2.equals("全体成员")){
                    choseRe.setVisibility(View.GONE);
                    spinner4.setVisibility(View.INVISIBLE);
                }

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }

    }

    /**
     * Records the chosen department, role or group name; sendNotice turns it into an id with
     * nameIdMap.
     */
    public class RecipientSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            receiverName =spinner4.getSelectedItem().toString();
            String str2 = (String) parent.getItemAtPosition(position);

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }

    }

    /**
     * Converts the yes/no label into the "1"/"0" flag the server expects. Any other item, meaning
     * the placeholder, is stored as is and blocks publishing.
     */
    public class PublishSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            publishChoice =   (String) parent.getItemAtPosition(position);
            L.e("======strFb======="+publishChoice);
            if(publishChoice=="是"||publishChoice.equals("是")){
                publishChoice="1";
            }else if((publishChoice=="否"||publishChoice.equals("否"))){
                // Choosing "否" opens a warning that attachments must be uploaded again the next
                // time the editor is opened. Confirming does nothing more, and cancelling calls
                // initPublishSpinner, which puts a fresh adapter on spinnerfabu.
                AlertDialog.Builder alterDialog = new AlertDialog.Builder(noticeActivity.this);
                alterDialog.setIcon(R.mipmap.icon);
                alterDialog.setTitle("下次再进入编辑界面时，附件需重新上传");
                alterDialog.setMessage("确定选择“否”吗？");
                alterDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                alterDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initPublishSpinner();

                    }
                });
                alterDialog.show();
                // show() returns without waiting for the user, so the flag is already "0" while
                // the warning is still on screen.
                publishChoice="0";
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }

    }


}
