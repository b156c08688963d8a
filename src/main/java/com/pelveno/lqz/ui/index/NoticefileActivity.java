/*
 * Lists notices for the stored workId and opens a tapped notice in WebViewActivity. onCreate sets
 * up the title bar, list and adapter, and then calls FilenoticeUIP.noticess. Results return
 * through the FilenoticeUIPface callbacks: noticesuccess swaps in the returned data, and
 * noticecook and filecook show a generic error toast. Row taps arrive through click_one, which
 * reads the same noticefileBeans list the adapter was last given.
 */
package com.pelveno.lqz.ui.index;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.NoticefileAdapter;
import com.pelveno.lqz.bean.MucFileimportBean;
import com.pelveno.lqz.bean.NoticefileBean;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.ui.uip.FilenoticeUIP;
import com.pelveno.lqz.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends AppCompatActivity directly rather than BaseActivity, so it sets up its own window flags
 * and action bar.
 */
public class NoticefileActivity extends AppCompatActivity implements FilenoticeUIP.FilenoticeUIPface, NoticefileAdapter.Clickview {

    private ListView lv_tongzhi_shouye;
    private NoticefileAdapter noticefileAdapter;
    private FilenoticeUIP filenoticeUIP;
    private List<NoticefileBean.DataBean> noticefileBeans;

    public static void show(Context context) {
        Intent intent = new Intent(context, NoticefileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticefile);
        // Reads workId before any view setup; it is "" when nothing has been stored, and that
        // value is still sent.
        SharedPreferences shared = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        String workId = shared.getString("workId", "");
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        TextView tv_title_one = (TextView) findViewById(R.id.tv_title_center);
        tv_title_one.setText("通知中心");
        ImageView tvleft = (ImageView) findViewById(R.id.iv_title_left);

        tvleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noticefileBeans = new ArrayList<>();
        lv_tongzhi_shouye = (ListView) findViewById(R.id.lv_tongzhi_shouye);
        noticefileAdapter = new NoticefileAdapter(this, noticefileBeans);
        noticefileAdapter.setFace(this);
        lv_tongzhi_shouye.setAdapter(noticefileAdapter);
        filenoticeUIP = new FilenoticeUIP(this, this);
        // The request goes out only after the adapter is attached, so noticesuccess always has an
        // adapter to refresh.
        filenoticeUIP.noticess(workId);    }

    @Override
    public void fileInfo(String result) {

    }

    @Override
    public void filesuccess(MucFileimportBean loginBean) {

    }

    @Override
    public void filefailed(MucFileimportBean loginBean) {

    }

    /**
     * Shows the same generic error toast as noticecook.
     */
    @Override
    public void filecook(String s) {
        ToastUtil.showErrorData(this);
    }

    @Override
    public void noticeInfo(String result) {

    }

    @Override
    public void noticesuccess(NoticefileBean loginBean) {
        // clear() empties the old list object before the field is pointed at the response's list,
        // and setData then gives the adapter that new list.
        noticefileBeans.clear();
        noticefileBeans=loginBean.getData();
        noticefileAdapter.setData(noticefileBeans);
        noticefileAdapter.notifyDataSetChanged();
    }

    @Override
    public void noticefailed(NoticefileBean loginBean) {

    }

    @Override
    public void noticecook(String s) {
        // Shows a generic error toast; the list keeps whatever it showed before.
        ToastUtil.showErrorData(this);
    }

    /**
     * After noticesuccess, noticefileBeans is the list the adapter holds, so position lines up
     * with the tapped row; the notice's content is passed as the "url" extra.
     */
    @Override
    public void click_one(int position) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url",noticefileBeans.get(position).getContent());
        startActivity(intent);
    }
}
