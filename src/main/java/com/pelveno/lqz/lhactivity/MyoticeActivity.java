/*
 * Shows one of two fragments in a single container, chosen by a radio group. The group's listener
 * handles a new, valid selection by calling changeFragment. On first use, changeFragment adds the
 * fragment under a tag equal to the radio button id; on later uses it finds the fragment again by
 * that tag, and it hides whichever fragment was shown before. mCurrtTabId and mLastFragmentId
 * carry the current and previous selections between calls.
 */
package com.pelveno.lqz.lhactivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.fragment.notice_tab1_Fragment;
import com.pelveno.lqz.fragment.notice_tab2_Fragment;
import com.pelveno.lqz.ui.base.BaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class MyoticeActivity extends BaseActivity{
    private RadioGroup mRadioGroup;
    private RadioButton mRbTab1, mRbTab2;
    private boolean isCreate;
    private int mLastFragmentId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myotice);
        TextView mTvTitle = (TextView) findViewById(R.id.tv_title_center);
        mTvTitle.setText("我的通知");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private int mCurrtTabId;

    private void initView() {
        getSupportActionBar().hide();
        mRadioGroup = findViewById(R.id.main_rgLH_notice);
        mRbTab1 = findViewById(R.id.rb_tab_1LHN);
        mRbTab2 = findViewById(R.id.rb_tab_2LHN);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup reports -1 when its check is cleared, and reselecting gives the same
                // id again, so both cases are ignored.
                if (checkedId > 0 && mCurrtTabId != checkedId){
                    mCurrtTabId = checkedId;
                    changeFragment(checkedId);
                    JCVideoPlayer.releaseAllVideos();
                }
            }
        });
        isCreate = false;
        // The listener is attached before this toggle, so checking the first button runs it and
        // shows the first fragment at startup.
        mRbTab1.toggle();
    }

    private void changeFragment(int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tagging by button id lets later switches reuse a fragment already added. For example,
        // selecting tab 1, then tab 2, then tab 1 creates two fragments, and the third switch only
        // hides tab 2's fragment and shows tab 1's.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(checkedId));
        if (fragment == null) {
            switch (checkedId) {
                case R.id.rb_tab_1LHN:
                    fragment = new notice_tab1_Fragment();
                    break;
                case R.id.rb_tab_2LHN:
                    fragment = new notice_tab2_Fragment();
                    break;
            }
        }
        if (!fragment.isAdded()){
            transaction.add(R.id.main_contentLH_notice, fragment, String.valueOf(checkedId));
        }
        // On the first switch mLastFragmentId is still 0, so this looks up tag "0", which this
        // method never assigns, and nothing is hidden.
        Fragment lastFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(mLastFragmentId));
        if (lastFragment != null){
            transaction.hide(lastFragment);
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        // The transaction runs immediately, so the fragment is already attached when the next
        // switch looks it up by tag.
        getSupportFragmentManager().executePendingTransactions();
        mLastFragmentId = checkedId;
    }
}
