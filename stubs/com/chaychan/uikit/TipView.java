// Stand-in for chaychan UIKit's TipView (com.chaychan.uikit, not served by any registry): a tip
// bar that show() makes appear for two seconds; it says the network failed unless given a text.
package com.chaychan.uikit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TipView extends TextView {
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("网络不可用，请检查网络设置");
        }
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0xF9, 0x6B, 0x6B));
        setVisibility(GONE);
    }

    public void show() {
        removeCallbacks(hide);
        setVisibility(VISIBLE);
        postDelayed(hide, 2000);
    }
}
