// Stand-in for chaychan BottomBarLayout's BottomBarItem (com.chaychan.library, not served by any
// registry): a bottom-bar tab, an icon over a title, that shows its selected icon and colour
// while selected.
package com.chaychan.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarItem extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;
    private int iconSelectedResourceId;
    private Drawable normalIcon;
    private boolean selected;

    /**
     * The attributes are only passed on to LinearLayout, so the icons, title and colours set in
     * XML are never read. The library's item reads them from its own attributes.
     */
    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        addView(imageView);
        addView(textView);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setIconSelectedResourceId(int resId) {
        iconSelectedResourceId = resId;
        if (selected) {
            imageView.setImageResource(resId);
        }
    }

    public void setStatus(boolean isSelected) {
        if (isSelected && !selected) {
            normalIcon = imageView.getDrawable();
        }
        selected = isSelected;
        if (isSelected && iconSelectedResourceId != 0) {
            imageView.setImageResource(iconSelectedResourceId);
        } else if (!isSelected) {
            imageView.setImageDrawable(normalIcon);
        }
        textView.setTextColor(isSelected ? Color.rgb(0x30, 0x91, 0xD8) : Color.GRAY);
    }
}
