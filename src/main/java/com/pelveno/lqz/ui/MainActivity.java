/*
 * Hosts the four bottom tabs and shows one fragment at a time in main_content. Each fragment is
 * created on its first selection and tagged page0 to page3; after that it is only hidden or shown,
 * so it keeps its state. onCreate picks up fragments the FragmentManager restored by those tags
 * and starts NetworkStateService. It then checks the first tab, which reaches showPage(0) through
 * the RadioGroup listener.
 */
package com.pelveno.lqz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.almerel.weichat.fragment.StudyFragment;
import com.almerel.weichat.fragment.FoundFragment;
import com.pelveno.lqz.R;
import com.pelveno.lqz.fragment.ImportFragment;
import com.pelveno.lqz.fragment.MeNewFragment;
import com.pelveno.lqz.lhservice.NetworkStateService;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.util.ToastUtil;

/**
 * 主界面：底部标签切换首页、学习、发现、我的
 */
public class MainActivity extends BaseActivity {
    private static final int[] TABS = {R.id.rb_tab_home, R.id.rb_tab_study, R.id.rb_tab_found, R.id.rb_tab_me};
    /**
     * Indexed like TABS; a null slot means that page has not been created yet.
     */
    private final Fragment[] pages = new Fragment[TABS.length];
    /**
     * Starts at -1 so the first showPage call is never skipped.
     */
    private int current = -1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * 扫一扫：摄像头扫码是设备功能，这里没有扫码设备，只提示不可用
     */
    public static void requestQrCodeScan(Activity activity) {
        ToastUtil.showToast(activity, R.string.home_no_scanner);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TABS.length; i++) {
            // After recreation the manager has already re-added these fragments, and looking them
            // up by tag avoids adding duplicates.
            pages[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
        }
        // 校园网在线状态上报
        startService(new Intent(this, NetworkStateService.class));
        RadioGroup tabs = findViewById(R.id.rg_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        showPage(i);
                    }
                }
            }
        });
        // Checking the tab here fires the listener, which is what shows the first page.
        tabs.check(TABS[0]);
    }

    private Fragment createPage(int index) {
        switch (index) {
            // 各页面在其模块加入构建时加在这里
            case 0:
                return page(new ImportFragment());
            case 1:
                // The study page is the only one created without the s argument.
                return new StudyFragment();
            case 2:
                return page(new FoundFragment());
            case 3:
                return page(new MeNewFragment());
            default:
                return null;
        }
    }

    /**
     * 发现和我的页：参数 s 为用户类型（1 显示学习与工作内容，2 隐藏）
     */
    private static Fragment page(Fragment fragment) {
        Bundle args = new Bundle();
        // Every page built here gets the same value, 1.
        args.putString("s", "1");
        fragment.setArguments(args);
        return fragment;
    }

    private void showPage(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // All other pages are hidden in the same transaction, so only one is visible after commit.
        for (int i = 0; i < pages.length; i++) {
            if (i != index && pages[i] != null) {
                transaction.hide(pages[i]);
            }
        }
        if (pages[index] == null) {
            pages[index] = createPage(index);
            // When createPage returns null, nothing is added, yet current still moves to this
            // index.
            if (pages[index] != null) {
                transaction.add(R.id.main_content, pages[index], "page" + index);
            }
        } else {
            transaction.show(pages[index]);
        }
        // commitAllowingStateLoss lets a tab switch go through even after the activity state was
        // saved, at the cost of that change not being kept.
        transaction.commitAllowingStateLoss();
        current = index;
    }
}
