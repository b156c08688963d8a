/*
 * Full-screen avatar viewer. The "image_uri" extra is handed to AvatarHelper as a user ID, the
 * picture fills the view, and tapping it closes the screen.
 */
package com.pelveno.lqz.ui.tool;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.helper.AvatarHelper;

/**
 * 查看头像大图：image_uri 是用户 ID，显示该用户的头像原图，点击关闭
 */
public class SingleImagePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_pic);
        ImageView imageView = (ImageView) findViewById(R.id.iv_big_pic);
        imageView.setOnClickListener(v -> finish());
        AvatarHelper.getInstance().displayAvatar(getIntent().getStringExtra("image_uri"), imageView, false);
    }
}
