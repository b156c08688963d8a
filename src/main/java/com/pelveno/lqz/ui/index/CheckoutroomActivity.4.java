package com.pelveno.lqz.ui.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.guoqi.actionsheet.ActionSheet;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.AddPicAdapter;
import com.pelveno.lqz.adapter.BusinessListAdapter;
import com.pelveno.lqz.bean.BiaodanBean;
import com.pelveno.lqz.bean.BiaodanisshiBean;
import com.pelveno.lqz.bean.BusinessBean;
import com.pelveno.lqz.bean.DaibanclickBean;
import com.pelveno.lqz.ui.base.BaseActivity;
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
import com.pelveno.lqz.ui.uip.PictureunloadUIP;
import com.pelveno.lqz.ui.uip.PoptwoUIP;
import com.pelveno.lqz.ui.uip.StudentidUIP;
import com.pelveno.lqz.ui.uip.TeacherUIP;
import com.pelveno.lqz.ui.uip.XueyuanUIP;
import com.pelveno.lqz.util.CustomPopupWindow;
import com.pelveno.lqz.util.ImagesLook;
import com.pelveno.lqz.util.MyGridView;
import com.pelveno.lqz.util.ToastUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Screen that fills in and submits one workflow form. Its rows live in the static businessBeans
 * list, which the BusinessListAdapter renders. Row clicks come back through the click_* callbacks,
 * and server replies arrive through the UIP interfaces.
 */
public class CheckoutroomActivity extends BaseActivity implements CheckoutroomUIP.CheckoutroomUIPface, BusinessListAdapter.clickinview, CheckoutroomsendUIP.CheckoutroomsendUIPface, ActionSheet.OnActionSheetSelected, DaibanclickUIP.DaibanclickUIPface, DaibanAgreeUIP.DaibanAgreeUIPface, BohuimesUIP.BohuimesUIPface, BohuiclickUIP.BohuiclickUIPface, BanliclickUIP.BanliclickUIPface, StudentidUIP.StudentidUIPface, AddPicAdapter.Delete, PictureunloadUIP.PictureunloadUIPface, XueyuanUIP.XueyuanUIPface, GlassUIP.GlassUIPface, TeacherUIP.TeacherUIPface, PermissionUIP.PermissionUIPface, PoptwoUIP.PoptwoUIPface {

    public static List<BusinessBean> businessBeans;
    private BusinessListAdapter businessListAdapter;
    private DaibanclickBean daibanclickBean;
    private BiaodanBean.DataBean dataBeans;
    private MyGridView gv_publish_event_pic;
    private PictureunloadUIP pictureunloadUIP;
    private String workId;
    private ArrayList<String> mListSgqms;
    private List<String> spinitem;
    private List<String> glassid;
    private List<String> spinitemid;

    private List<String> fuxeuid;
    private List<String> fuxuenameid;
    private List<String> yuanxiid;
    private List<String> yuanxivalue;
    private String s;
    CustomPopupWindow customPopupWindow;
    private List<String> glassvalueid;
    private List<String> student;
    private List<String> dormlist;
    private int gridposition;

    public static List<String> studentid;
    private List<String> studentname;
    private List<String> studentshenfen;
    public static boolean isgetBitmap = false;
    public static boolean ispicadd = false;
    private StudentidUIP studentidUIP;
    private String classid;
    private int insetpositiontwo;
    private String type;

    /**
     * Student picker dialog. Choosing a class loads that class's students through stuid, choosing
     * a student records its index, and OK sends studentinfo with type "2". The position and v
     * arguments are not read here.
     */
    private void dialogselectView(final int position, final View v) {
        final CustomPopupWindow firstProUtil = new CustomPopupWindow.Builder(this)
                .setContentView(R.layout.pop_layout)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.anim_popUpWindow_bottom)
                .build();
        // Two separate popups, so the class list and the student list each keep their own ListView
        // and adapter.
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
                        // classid is stored before the student lookup so that OK later sends the
                        // class that was picked, not the one loaded at startup.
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
                        // This index is later used to read studentshenfen, so student and
                        // studentshenfen must stay in the same order and have the same length.
                        insetpositiontwo = position;
                        finalGendertwoListUtil.dismiss();
                        tv_student_class.setText(student.get(position));
                    }
                });
            }
        });
        // Not cancelable, so the dialog closes only through the Cancel or OK buttons.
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
                // dataBeans is set only by zhutisuccess. Until then the form id comes from
                // daibanclickBean.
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
     * Turns "a:1,b:2" into {a=1, b=2}, keeping values as strings. Every comma-separated piece must
     * contain a colon, or arrStr[1] throws. Anything after a second colon is dropped ("a:1:x"
     * gives a=1), and a repeated key keeps its last value.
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

    @Override
    public void zhutisendInfo(String json) {

    }

    @Override
    public void zhutisuccess(BiaodanBean.DataBean daibanclickBean, String jsonString) {
        // Rows are rebuilt from scratch, one bean per biform entry, in server order. The loop
        // below addresses rows with the raw JSON index i, so both lists must have the same length
        // and order.
        businessBeans.clear();
        dataBeans = daibanclickBean;
        for (int j = 0; j < daibanclickBean.getBiform().size(); j++) {
            BusinessBean businessBean = new BusinessBean();
            businessBean.setTitle(daibanclickBean.getBiform().get(j).getTitle());
            businessBean.setName(daibanclickBean.getBiform().get(j).getName());
            // For this one flow, rows with an empty way are read-only except the reason row. In
            // every other flow, all rows are editable.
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

            // Content starts empty. The "input" branch below may prefill it.
            businessBean.setContent("");
            businessBeans.add(businessBean);

        }

        // The raw JSON is parsed again so that each dataList can be read as a LinkedHashMap.
        // Iteration then follows the JSON key order, which keeps each key at the same index as its
        // display value.
        JSONObject jsonObjects = JSON.parseObject(jsonString);
        JSONArray Array = jsonObjects.getJSONArray("biform");
        JSONArray jsonArray = JSONArray.parseArray(String.valueOf(Array));
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObjectss = (JSONObject) jsonArray.get(i);
            if (jsonObjectss.getString("way").equals("stubut")) {
                String studentJson = jsonObjectss.getString("dataList");
                // The class names and ids are added to the field lists that the picker dialog
                // reads.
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
                // Preloads the students of the first class, only when at least one class came
                // back.
                if (studentid.size() > 0) {
                    studentidUIP.stuid(workId, studentid.get(0), type);
                }
            } else if (jsonObjectss.getString("way").equals("select")) {
                // Local lists shadow the fields, so each select row keeps its own options.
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
                    // Options go onto row i itself: display text in sortFriends, keys in
                    // sortFriendss, read back by click_two.
                    businessBeans.get(i).setSortFriends(spinitem);
                    businessBeans.get(i).setSortFriendss(spinitemid);
                    businessListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (jsonObjectss.getString("way").equals("input")) {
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
                    // The first value prefills the row. An empty dataList makes get(0) throw, the
                    // catch below absorbs it, and the content stays "".
                    businessBeans.get(i).setContent(spinitem.get(0));
                    businessListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (jsonObjectss.getString("way").equals("xgbut")) {
                // These field lists are shared, not per row. They are cleared and refilled, so
                // only the last "xgbut" row's options remain.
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
                // A "file" row only reveals the picture grid. It carries no options.
                gv_publish_event_pic.setVisibility(View.VISIBLE);
            } else if (jsonObjectss.getString("way").equals("xbbut")) {
                // Same shared clear-and-refill as "xgbut", here for the yuanxi lists.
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
                // Same shared clear-and-refill, here for the glass lists.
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
                // These locals shadow the glassid and glassvalueid fields, so course names are
                // stored on row i and the shared glass lists are left untouched.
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
                // Same per-row storage as "coursename", but in the courseclasses fields of row i.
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
                // The title comes from the raw JSON, replacing the one set from the typed bean.
                businessBeans.get(i).setTitle(jsonObjectss.getString("title"));
                businessListAdapter.notifyDataSetChanged();
            }
        }
        // One final refresh covers rows whose branch did not notify, such as "file".
        businessListAdapter.notifyDataSetChanged();
    }

    @Override
    public void zhutifailed(BiaodanBean loginBean) {

    }

    /**
     * Any transport-level error shows the same generic toast, whatever the message says.
     */
    @Override
    public void zhuticook(String message) {
        ToastUtil.showErrorData(CheckoutroomActivity.this);
    }

    @Override
    public void zhutieventidtokens(String json) {

    }

    @Override
    public void sendInfo(String json) {

    }

    /**
     * The server's text is shown, and the screen closes only on success. On failure the form stays
     * open for another attempt.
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
        dialogselectView(position, v);
    }

    private int inset;

    @Override
    public void click_two(int position, View v, final List<String> mSortFriends, final List<String> mSortFriendss) {
        List<String> twolist = new ArrayList<>();
        twolist.addAll(mSortFriends);
        // Kept in a field because the item listener below reads it to know which row to update.
        inset = position;
        customPopupWindow = new CustomPopupWindow.Builder(this)
                .setContentView(R.layout.pop_layout)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.anim_popUpWindow_bottom)
                .build();
        final ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);
        // Centers the text of each entry. The popup_list layout must contain android.R.id.text1,
        // or the findViewById result is null.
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
                // Item holds the label the user sees, and content holds the matching key that is
                // submitted.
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
        gridposition = position;
        // isgetBitmap true means a photo is already set, so the tap opens the viewer at that
        // position instead of the camera.
        if (isgetBitmap) {
            ImagesLook.getInstance().show(this, v, mListSgqms, position);
        } else {
            boolean result;
            // 0 is PackageManager.PERMISSION_GRANTED. Request code 1 identifies the camera request
            // when the result comes back.
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
                result = true;
            } else {
                result = false;
            }
            if (!result) {
                // Without the permission, only the request is made. The photo sheet is not shown
                // on this tap.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
            } else {
                ActionSheet.showSheet(this, this, null);
            }
        }

    }

    @Override
    public void click_dormdelete(int position, View v) {
        gridposition = position;
        // Only the first entry of dormlist is deleted on the server, whichever position was
        // tapped.
        pictureunloadUIP.deletepic(dormlist.get(0));
        // Putting the placeholder image back and clearing both flags makes the next tap on this
        // row open the camera again rather than the viewer.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_take_photo);
        businessBeans.get(gridposition).setBitmap(bitmap);
        businessListAdapter.notifyDataSetChanged();
        isgetBitmap = false;
        ispicadd = false;
    }

    @Override
    public void click_webview(int position, View v) {
        Intent intent = new Intent(this, WebViewbeiActivity.class);
        intent.putExtra("url", businessBeans.get(position).getContent());
        startActivity(intent);
    }

}
