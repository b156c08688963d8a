/*
 * Shows a form screen with a fixed title and loads an image from a file path passed in the
 * starting Intent. Tapping the image opens bigPicActivity with the same path, and the
 * Sx_Btn_zhuren button opens drawActivity.
 */
package com.pelveno.lqz.lhactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelveno.lqz.R;

public class OutSchoolActivity extends Activity {
    @BindView(R.id.Sx_Btn_zhuren)
    Button SxBtnZhuren;
    @BindView(R.id.edit4zhuren)
    EditText edit4zhuren;
    @BindView(R.id.pic4zhuren)
    ImageView pic4zhuren;
    @BindView(R.id.Sx_Btn_zhuren1)
    Button SxBtnZhuren1;
    private TextView mTvTitle;
    private String filePath;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_school);
        ButterKnife.bind(this);
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle = (TextView) findViewById(R.id.tv_title_center);
        mTvTitle.setText("晨光职业学校退学审批表");
        // The path is kept in a field because the image click later forwards it to bigPicActivity
        // under the extra key "dd".
        filePath= getIntent().getStringExtra("filePath");
        setpath(filePath);
    }

    @OnClick({R.id.Sx_Btn_zhuren, R.id.pic4zhuren, R.id.edit4zhuren, R.id.Sx_Btn_zhuren1})
    public void onViewClicked(View view) {
        Intent intent1 = null;
        switch (view.getId()) {
            case R.id.Sx_Btn_zhuren:
                intent1=new Intent(this,drawActivity.class);
                startActivity(intent1);
                break;

            case R.id.pic4zhuren:
                intent1=new Intent(this,bigPicActivity.class);
                intent1.putExtra("dd",filePath);
                startActivity(intent1);
                break;
        }
    }
    /**
     * Glide loads the path asynchronously into pic4zhuren and ties the request to this activity's
     * lifecycle, so the request is dropped if the activity is destroyed before it finishes.
     */
    public void setpath(String path) {
        Glide.with(this)
                .load(path)
                .into(pic4zhuren);
    }

    private int count = 0;

}
