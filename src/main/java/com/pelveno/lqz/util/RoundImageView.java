package com.pelveno.lqz.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 圆角图片（资讯、模块主题图）
 */
public class RoundImageView extends RoundedImageView {

    public RoundImageView(Context context) {
        // Passing null attributes sends both constructors down the one path that sets the radius.
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super has read the attributes, so it overrides any radius given in XML; 6dp is
        // 18 px at density 3.
        setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
    }
}
