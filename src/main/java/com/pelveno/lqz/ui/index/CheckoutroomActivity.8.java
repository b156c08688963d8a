package com.pelveno.lqz.ui.index;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.guoqi.actionsheet.ActionSheet;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.AddPicAdapter;
import com.pelveno.lqz.adapter.BusinessListAdapter;
import com.pelveno.lqz.bean.BiaodanBean;
import com.pelveno.lqz.bean.BusinessBean;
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
import com.pelveno.lqz.util.CustomPopupWindow;
import com.pelveno.lqz.util.ToastUtil;
import java.util.List;

/**
 * Every picker below writes into businessBeans by row index. The display text goes into item and
 * the id or key goes into content. The adapter is then notified so the list redraws.
 */
public class CheckoutroomActivity extends BaseActivity implements CheckoutroomUIP.CheckoutroomUIPface, BusinessListAdapter.clickinview, CheckoutroomsendUIP.CheckoutroomsendUIPface, ActionSheet.OnActionSheetSelected, DaibanclickUIP.DaibanclickUIPface, DaibanAgreeUIP.DaibanAgreeUIPface, BohuimesUIP.BohuimesUIPface, BohuiclickUIP.BohuiclickUIPface, BanliclickUIP.BanliclickUIPface, StudentidUIP.StudentidUIPface, AddPicAdapter.Delete, PictureunloadUIP.PictureunloadUIPface, XueyuanUIP.XueyuanUIPface, GlassUIP.GlassUIPface, TeacherUIP.TeacherUIPface, PermissionUIP.PermissionUIPface, PoptwoUIP.PoptwoUIPface {
    /**
     * This is static, so every instance of this screen and any other class reading it share one
     * form list.
     */
    public static List<BusinessBean> businessBeans;
    private BusinessListAdapter businessListAdapter;
    private BiaodanBean.DataBean dataBeans;
    private List<String> fuxueclassid;
    private List<String> fuxueclassvalueid;
    private GlassUIP glassUIP;
    private List<String> glassid;
    private List<String> glassvalueid;
    private List<String> keylist;
    private ListView lv;
    private String s;
    private TeacherUIP teacherUIP;
    private List<String> valuelist;
    private String workId;
    private List<String> zhuanyeclassid;
    private List<String> zhuanyevalueid;
    private String onedate, twodate, onecourse, twocourse;
    private String zhuanyeid;
    private String shoukebanjiid;
    private String shoukekechengid;
    private String[] province;


    @Override
    public void click_zhuanye(int position, View v) {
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

            // This centers the built-in text1 view, so the popup_list layout must contain a
            // TextView with that id.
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

                // valuelist and keylist are parallel lists. The same index gives the label shown
                // and the key stored, so both must have the same length and order.
                businessBeans.get(ininset).setItem(valuelist.get(i));
                businessBeans.get(ininset).setContent(keylist.get(i));
                businessListAdapter.notifyDataSetChanged();
                customPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void click_glass(int position, View v) {
        String glass = null;
        for (int i = 0; i < businessBeans.size(); i++) {
            // Picking a class is refused while the ID-number row is still empty. The first such
            // row stops the method before any popup opens.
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

                businessBeans.get(ininset).setItem(glassvalueid.get(i));
                businessBeans.get(ininset).setContent(glassid.get(i));
                // Choosing a class blanks the two rows right after it, since they depend on the
                // class. The form must have at least two rows after this position, or get()
                // throws.
                businessBeans.get(ininset + 1).setItem("");
                businessBeans.get(ininset + 1).setContent("");
                businessBeans.get(ininset + 2).setItem("");
                businessBeans.get(ininset + 2).setContent("");
                businessListAdapter.notifyDataSetChanged();
                // The list request is sent after the dependent rows are cleared, so its results
                // fill rows that are already empty.
                glassUIP.glass(workId, dataBeans.get_formId(), glassid.get(i), finalGlass);
                customPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void click_fuxueclass(int position, View v) {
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
                // Picking a class blanks only the single row after it, so the form must have at
                // least one row after this position.
                businessBeans.get(ininset + 1).setItem("");
                businessBeans.get(ininset + 1).setContent("");
                businessListAdapter.notifyDataSetChanged();
                glassUIP.classss(workId, dataBeans.get_formId(), fuxueclassid.get(i));
                customPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void click_getoutstudata(int position) {
        final Intent intent = new Intent(CheckoutroomActivity.this, TableActivity.class);
        intent.putExtra("type", "getoutstudata");
        // Request codes 3, 4 and 5 are what tell the returning results apart, so each must stay
        // unique in this screen.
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
        // These four loops copy the content of rows named data_4 to data_7. With duplicate names
        // the last match wins. A field keeps its earlier value when no row has that name.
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
            // The application type is read from row 0's item. This type needs both the original
            // and the adjusted date and period before a teacher lookup is sent.
            if (businessBeans.get(0).getItem().equals("调课")) {
                // The checks below call equals on these fields, so the rows named data_4 to data_7
                // must exist first.
                if (onedate.equals("")) {
                    ToastUtil.showToast(this, "请选择上课时间");
                } else if (onecourse.equals("")) {
                    ToastUtil.showToast(this, "请选择上课节次");
                } else if (twodate.equals("")) {
                    ToastUtil.showToast(this, "请选择调整后上课时间");
                } else if (twocourse.equals("")) {
                    ToastUtil.showToast(this, "请选择调整后上课节次");
                } else {

                    // The lookup reads fixed row indexes 2, 3, 7, 8 and 9, so the form's row order
                    // must not change.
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
        // An empty professional-class id list is treated as lacking permission, and no popup
        // opens.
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
                // The chosen id is also kept in zhuanyeid for use outside this form row.
                zhuanyeid = zhuanyeclassid.get(i);
                businessListAdapter.notifyDataSetChanged();
                customPopupWindow.dismiss();
            }
        });
    }


    @Override
    public void click_selectmulti(int position, View v) {
        // Rows with no option list do nothing. Otherwise the options are copied into province, and
        // the dialog opens with nothing pre-checked.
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

                            // This reads the checked state from the dialog's own ListView,
                            // captured in lv before show(). The change listener above does
                            // nothing, so nothing is tracked outside the view.
                            if (lv.getCheckedItemPositions().get(i)) {
                                // Each checked label gets a trailing comma. Checking the first and
                                // third of "A", "B", "C" gives "A,B,C"-style output "A,C,". The
                                // same string is stored as both item and content.
                                contentchoseString += lv.getAdapter().getItem(i) + ",";
                            }
                        }
                        if (lv.getCheckedItemPositions().size() > 0) {
                            businessBeans.get(position).setItem(contentchoseString);
                            businessBeans.get(position).setContent(contentchoseString);
                            businessListAdapter.notifyDataSetChanged();
                            // Only the row at index 3 triggers a fetch of course classes. It uses
                            // the content of row 2 as the second argument.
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
        // lv must be set from this dialog before it is shown. The positive-button handler reads
        // it, and province must still hold the labels shown here.
        lv = dialog.getListView();       // 得到对话框中的ListView
        dialog.show();

    }

    @Override
    public void click_coursename(int position, View v, final List<String> mSortFriends, final List<String> mSortFriendss){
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
                // The chosen id is also kept in shoukekechengid. mSortFriends and mSortFriendss
                // must line up index for index.
                shoukekechengid = mSortFriendss.get(i);
                businessListAdapter.notifyDataSetChanged();
                customPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void click_courseclasses(int position, View v, final List<String> mSortFriends, final List<String> mSortFriendss) {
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
                // The chosen id is also kept in shoukebanjiid. Labels and ids are paired by index,
                // as in the course picker.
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
}
