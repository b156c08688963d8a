package com.pelveno.lqz.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在当前 WebView 中打开链接
 */
public class CustomWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the link was handled here, so no outside browser is
        // opened.
        return true;
    }
}
