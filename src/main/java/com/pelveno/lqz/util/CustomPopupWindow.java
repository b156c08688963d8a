/*
 * Builds a PopupWindow from a Builder that sets the layout, size and animation. build() inflates
 * the layout, and getItemView finds views inside it so the caller can wire them up before
 * showAtLocation. The window is focusable, has a transparent background and accepts outside
 * touches, so a tap outside closes it.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window built from a layout; its views are reached through getItemView.
 */
public class CustomPopupWindow {
    private final PopupWindow popupWindow;
    private final View contentView;

    private CustomPopupWindow(Builder builder) {
        // The layout is inflated with no parent, so its root's own size attributes are ignored.
        // The window size comes only from the builder.
        contentView = LayoutInflater.from(builder.context).inflate(builder.contentViewId, null);
        popupWindow = new PopupWindow(contentView, builder.width, builder.height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // A value of 0 means no style was set, so the platform's default animation is kept.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
    }

    /**
     * Searches only the inflated content, and gives null when the id is not in that layout.
     */
    public View getItemView(int viewId) {
        return contentView.findViewById(viewId);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private int contentViewId;
        /**
         * Passed straight to PopupWindow, so layout constants such as WRAP_CONTENT work as well as
         * pixel sizes.
         */
        private int width;
        private int height;
        private int animationStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
