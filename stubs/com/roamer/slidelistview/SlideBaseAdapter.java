// Stand-in for the roamer SlideListView library's SlideBaseAdapter (com.roamer.slidelistview, not
// served by any registry): an adapter whose rows hold a front view over optional left and right
// back views (e.g. a delete button) that a SlideListView uncovers by sliding the front view.
package com.roamer.slidelistview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

public abstract class SlideBaseAdapter extends BaseAdapter {
    private final Context context;

    public SlideBaseAdapter(Context context) {
        this.context = context;
    }

    /** Layout of the row's front view. */
    public abstract int getFrontViewId(int position);

    /** Layout uncovered by sliding the front view to the right, or 0 for none. */
    public abstract int getLeftBackViewId(int position);

    /** Layout uncovered by sliding the front view to the left, or 0 for none. */
    public abstract int getRightBackViewId(int position);

    /** A new row for the position: its back views under its front view. */
    public View createConvertView(int position) {
        SlideItemView row = new SlideItemView(context);
        row.setLeftBack(inflate(row, getLeftBackViewId(position), Gravity.START));
        row.setRightBack(inflate(row, getRightBackViewId(position), Gravity.END));
        View front = LayoutInflater.from(context).inflate(getFrontViewId(position), row, false);
        if (front.getBackground() == null) {
            front.setBackgroundColor(Color.WHITE);
        }
        row.setFront(front);
        return row;
    }

    private View inflate(FrameLayout row, int layout, int gravity) {
        if (layout == 0) {
            return null;
        }
        View back = LayoutInflater.from(context).inflate(layout, row, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = gravity | Gravity.CENTER_VERTICAL;
        back.setLayoutParams(params);
        return back;
    }
}
