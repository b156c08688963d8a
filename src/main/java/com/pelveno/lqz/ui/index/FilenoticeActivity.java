/*
 * Shows the file list by placing notice_tab2_Fragment in the fl_filenotice container under a
 * custom title bar.
 */
package com.pelveno.lqz.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.fragment.notice_tab2_Fragment;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 文件中心：当前用户的文件列表
 */
public class FilenoticeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filenotice);
        // The action bar is hidden because the layout draws its own title.
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title_center)).setText("文件中心");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On recreation the FragmentManager restores the fragment it already holds, so adding only
        // on a fresh start avoids two stacked copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_filenotice, new notice_tab2_Fragment()).commit();
        }
    }
}
