/*
 * Shows only the life-circle title with an empty message and a back button, via showMessageScreen.
 */
package com.pelveno.lqz.ui.life;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 生活圈
 */
public class LifeCircleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessageScreen(getString(R.string.life_circle), "");
    }
}
