/*
 * Screen that shows the activity_teacher layout with the action bar hidden; getSupportActionBar
 * must not return null, or hide throws.
 */
package com.almerel.weichat.ui.teacher;

import android.os.Bundle;

import com.evmevio.weichat.R;
import com.pelveno.lqz.ui.base.BaseActivity;

public class TeacherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher);
        getSupportActionBar().hide();
    }

}
