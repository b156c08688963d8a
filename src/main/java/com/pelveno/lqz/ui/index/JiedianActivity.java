/*
 * Shows the approval progress of one item as a list of step rows. onCreate reads workId from
 * shared preferences and id and type from the launching Intent, attaches JiedianAdapter to the
 * list, and then asks JiedianUIP for the steps. JiedianUIP answers through the JiedianUIPface
 * callbacks, and JiedianUIPsuccess rebuilds the static jiediannormalBeanList and hands that list
 * to the adapter. Taps on a row icon come back through click_icon, which flips that row's
 * ishuiqian flag in the same list and redraws it.
 */
package com.pelveno.lqz.ui.index;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.JiedianAdapter;
import com.pelveno.lqz.bean.JiedianBean;
import com.pelveno.lqz.bean.JiediannormalBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.uip.JiedianUIP;

import java.util.ArrayList;
import java.util.List;

public class JiedianActivity extends BaseActivity implements JiedianUIP.JiedianUIPface, JiedianAdapter.clickinview {

    private JiedianUIP jiedianUIP;
    private List<JiediannormalBean> jiediannormalBeans;
    /**
     * Static, so other classes can reach it; each onCreate replaces it with a new empty list, and
     * each successful load clears and refills it.
     */
    public static List<JiediannormalBean> jiediannormalBeanList;
    private ListView lv_jiedian;
    private JiedianAdapter jiedianAdapter;
    String workId;
    private TextView tv_title;
    private String id;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiedian);
        // From API 21 the content is laid out behind a transparent status bar; setStatusBarColor
        // exists only from that level on, hence the check.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        // The adapter starts on this empty instance list; after the first successful load it is
        // switched to the static list through setData.
        jiediannormalBeans = new ArrayList<>();
        jiediannormalBeanList=new ArrayList<>();

        tv_title = (TextView) findViewById(R.id.tv_title_center);
        tv_title.setText("审批进度");
        ImageView tv_left = (ImageView) findViewById(R.id.iv_title_left);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        jiedianUIP = new JiedianUIP(this, this);
        SharedPreferences shared = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        // Falls back to "" when no workId has been stored, and that value is still sent with the
        // request.
        workId = shared.getString("workId", "");
        // id and type come from Intent extras and are null if the caller did not set them; they
        // are passed to jiedian unchanged.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        jiedianAdapter = new JiedianAdapter(this, jiediannormalBeans);
        jiedianAdapter.setFace(this);

        lv_jiedian = (ListView) findViewById(R.id.lv_jiedian);
        lv_jiedian.setAdapter(jiedianAdapter);

        // The request is sent last, after the adapter is attached, so a result that arrives has an
        // adapter to update.
        jiedianUIP.jiedian(workId,id,type);

    }

    @Override
    public void JiedianUIPInfo(String result) {

    }

    @Override
    public void JiedianUIPsuccess(JiedianBean loginBean) {
        // isadd stays true until the first countersign step (ishq == 1) is met, which limits the
        // header row to one.
        boolean isadd=true;
        // Clearing first keeps a repeated success callback from duplicating rows.
        jiediannormalBeanList.clear();
         for(int i=0;i<loginBean.getData().size();i++){
             // ishq 0 marks a normal step and 1 a countersign step; an entry with any other value
             // produces no row.
             if(loginBean.getData().get(i).getIshq()==0){
                 JiediannormalBean jiediannormalBean=new JiediannormalBean();
                 // State "1" fills the row from getMonth and the loglist fields and sets state
                 // true; any other state leaves every text field empty and sets state false.
                 if(loginBean.getData().get(i).getState().equals("1")){
                     jiediannormalBean.setDate(loginBean.getData().get(i).getMonth());
                     jiediannormalBean.setFatime(loginBean.getData().get(i).getLoglist().getFatime());
                     jiediannormalBean.setJsname(loginBean.getData().get(i).getLoglist().getBanli());
                     jiediannormalBean.setBanlitime(loginBean.getData().get(i).getLoglist().getBanlitime());
                     jiediannormalBean.setCounttime(loginBean.getData().get(i).getLoglist().getTimecha());
                     jiediannormalBean.setState(true);
                 }else{
                     jiediannormalBean.setDate("");
                     jiediannormalBean.setFatime("");
                     jiediannormalBean.setJsname("");
                     jiediannormalBean.setBanlitime("");
                     jiediannormalBean.setCounttime("");
                     jiediannormalBean.setState(false);
                 }
                 jiediannormalBean.setHuiqiantype("0");
                 jiediannormalBean.setTitle(loginBean.getData().get(i).getName());
                 jiediannormalBeanList.add(jiediannormalBean);
             }else if(loginBean.getData().get(i).getIshq()==1){
                 // A single "会签" header row precedes the first countersign entry
                 if(isadd){
                     // The header row carries no step data, only the title, state true and
                     // huiqiantype "0".
                     JiediannormalBean jiediannormalBean=new JiediannormalBean();
                     jiediannormalBean.setDate("");
                     jiediannormalBean.setFatime("");
                     jiediannormalBean.setJsname("");
                     jiediannormalBean.setBanlitime("");
                     jiediannormalBean.setCounttime("");
                     jiediannormalBean.setTitle("会签");
                     jiediannormalBean.setState(true);
                     jiediannormalBean.setHuiqiantype("0");
                     jiediannormalBeanList.add(jiediannormalBean);
                     isadd=false;
                 }
                 // Example: ishq values [0, 1, 1] give four rows: normal, header, countersign,
                 // countersign. The countersign rows get huiqiantype "1" and ishuiqian true.
                 JiediannormalBean jiediannormalBeans=new JiediannormalBean();
                 if(loginBean.getData().get(i).getState().equals("1")){
                     jiediannormalBeans.setDate(loginBean.getData().get(i).getMonth());
                     jiediannormalBeans.setFatime(loginBean.getData().get(i).getLoglist().getFatime());
                     jiediannormalBeans.setJsname(loginBean.getData().get(i).getLoglist().getBanli());
                     jiediannormalBeans.setBanlitime(loginBean.getData().get(i).getLoglist().getBanlitime());
                     jiediannormalBeans.setCounttime(loginBean.getData().get(i).getLoglist().getTimecha());
                     jiediannormalBeans.setState(true);
                 }else{
                     jiediannormalBeans.setDate("");
                     jiediannormalBeans.setFatime("");
                     jiediannormalBeans.setJsname("");
                     jiediannormalBeans.setBanlitime("");
                     jiediannormalBeans.setCounttime("");
                     jiediannormalBeans.setState(false);
                 }
                 jiediannormalBeans.setHuiqiantype("1");
                 jiediannormalBeans.setIshuiqian(true);
                 jiediannormalBeans.setTitle(loginBean.getData().get(i).getName());
                 jiediannormalBeanList.add(jiediannormalBeans);
             }
         }
        // From here on the adapter holds the static list itself, so changes that click_icon makes
        // to it appear after notifyDataSetChanged.
        jiedianAdapter.setData(jiediannormalBeanList);
        jiedianAdapter.notifyDataSetChanged();
    }

    /**
     * A failed load leaves the list as it was last shown.
     */
    @Override
    public void JiedianUIPfailed(JiedianBean loginBean) {

    }

    @Override
    public void JiedianUIPcook(String s) {

    }

    @Override
    public void click_one(int position) {

    }

    @Override
    public void click_two(int position) {

    }

    /**
     * position indexes jiediannormalBeanList, so it has to come from the adapter backed by that
     * list. Example: a countersign row starts with ishuiqian true, the first tap sets it false,
     * and a second tap sets it back to true.
     */
    @Override
    public void click_icon(int position) {
        if(jiediannormalBeanList.get(position).isIshuiqian()){
            jiediannormalBeanList.get(position).setIshuiqian(false);
        }else{
            jiediannormalBeanList.get(position).setIshuiqian(true);
        }
        jiedianAdapter.notifyDataSetChanged();
    }
}
