package com.pelveno.lqz.ui.base;

/**
 * 界面基类
 */
public abstract class BaseActivity extends BaseLoginActivity {
}
