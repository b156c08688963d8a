/*
 * Draws the 27 index letters down the view's height and turns touches into letter choices. onDraw
 * splits the height into equal rows and colours each letter by state: chosen, present in existMap
 * (every letter counts as present when no map is set), or absent. onTouchEvent maps the touch y to
 * a row. On a new, allowed row it records the row in choose, shows the letter in the optional text
 * view and tells the listener. Lifting or cancelling clears the choice and hides the text.
 */
package com.pelveno.lqz.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

/**
 * 列表右侧的字母索引：按住或滑到某个字母时，在提示框中显示它并通知监听；设了 existMap 时只响应其中有的字母
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private Map<String, Integer> existMap;
    private TextView textDialog;
    /**
     * -1 means no letter is held; otherwise the value is an index into LETTERS.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setExistMap(Map<String, Integer> existMap) {
        this.existMap = existMap;
        // The view redraws at once so that absent letters are dimmed.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean exists = existMap == null || existMap.containsKey(LETTERS[i]);
            paint.setColor(i == choose ? Color.parseColor("#1296DB") : exists ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
            // With a 540 px height, each row is 20 px, and letter i's baseline sits at 20·i + 16.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For a 540 px view, y = 100 gives 100/540·27 = 5, which is F. The cast truncates toward
        // zero, so a touch just above the top still maps to A.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length
                && (existMap == null || existMap.containsKey(LETTERS[index]))) {
            // Only a changed, in-range and present letter is reported. Sliding within one row or
            // over absent letters sends nothing and keeps the previous choice.
            choose = index;
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        return true;
    }
}
