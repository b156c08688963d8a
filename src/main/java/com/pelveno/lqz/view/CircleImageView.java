/*
 * Shows an image clipped to an oval, which is a circle when the view is square, by switching
 * RoundedImageView to oval mode.
 */
package com.pelveno.lqz.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 圆形图片（头像）
 */
public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }
}
