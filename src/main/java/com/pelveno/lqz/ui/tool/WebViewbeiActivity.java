package com.pelveno.lqz.ui.tool;

/**
 * 备用网页界面（应用模板页、资讯与评教列表打开的页面）：同 WebViewActivity，加载传入的网址（"url"）
 */
public class WebViewbeiActivity extends WebViewActivity {
}
