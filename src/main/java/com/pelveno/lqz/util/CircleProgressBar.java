/*
 * Draws a ring whose stroke is a tenth of the width. It first draws a full background circle, then
 * an arc clockwise from the top covering progress over max of the circle, then the integer
 * percentage in the centre.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度：底环为背景色，进度弧为主题色，中间为百分数
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    private int progressBackground = Color.LTGRAY;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressBackground(int color) {
        this.progressBackground = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 10f;
        RectF ring = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(progressBackground);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(0xFF1296DB);
        // Starts at -90 degrees, the top of the ring; with progress 30 and max 120, the sweep is
        // 90 degrees.
        canvas.drawArc(ring, -90, 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Integer division gives whole percentages: 30 of 120 shows 25%, and 1 of 3 shows 33%. The
        // baseline is lowered by a twelfth of the height to centre the text vertically.
        canvas.drawText(progress * 100 / max + "%", getWidth() / 2f, getHeight() / 2f + getHeight() / 12f, paint);
    }
}
