/*
 * Adds nothing to CircleImageView; it only gives avatars in lists their own view type.
 */
package com.pelveno.lqz.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 列表中的头像
 */
public class HeadView extends CircleImageView {

    public HeadView(Context context) {
        super(context);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
