/*
 * Loads the "url" extra into a WebView with JavaScript and DOM storage turned on, and shows each
 * page's title in the title bar. Both the back text and the back icon close the screen, while the
 * system back key first steps back through the page history. The WebView is destroyed together
 * with the activity.
 */
package com.pelveno.lqz.ui.tool;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 网页界面：加载传入的网址（"url"），页内链接在本界面打开，标题取网页标题
 */
public class WebViewActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        final TextView title = findViewById(R.id.tv_title_center);
        TextView back = findViewById(R.id.tv_title_left);
        back.setText(R.string.web_back);
        View.OnClickListener finish = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        back.setOnClickListener(finish);
        findViewById(R.id.iv_title_left).setOnClickListener(finish);

        mWebView = findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setText(text);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity only when there is no earlier page to return to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so that the WebView's resources are released during the
        // activity's own teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
