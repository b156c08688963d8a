/*
 * Full-screen image viewer. It loads whatever the dd extra holds with Glide and closes on tap.
 * Glide.with(this) ties the load to this activity.
 */
package com.pelveno.lqz.lhactivity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelveno.lqz.R;

/**
 * 查看大图：显示 dd 给出的图片
 */
public class bigPicActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_pic);
        ImageView imageView = (ImageView) findViewById(R.id.iv_big_pic);
        imageView.setOnClickListener(v -> finish());
        Glide.with(this).load(getIntent().getStringExtra("dd")).into(imageView);
    }
}
