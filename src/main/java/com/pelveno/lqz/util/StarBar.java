/*
 * Draws five star glyphs sized to the view's height, coloring those the mark reaches and graying
 * the rest.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 五星评分：按分数点亮星星（可为小数）
 */
public class StarBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float starMark;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float mark) {
        // Out-of-range marks are clamped, so 7 lights all five stars and -1 lights none.
        starMark = Math.max(0, Math.min(STARS, mark));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        paint.setTextSize(size);
        for (int i = 0; i < STARS; i++) {
            // A star lights when its index is below the mark, so 3.5 lights indices 0 to 3, four
            // stars in all.
            paint.setColor(i < starMark ? Color.rgb(0xFF, 0xB4, 0x00) : Color.LTGRAY);
            canvas.drawText("★", i * size, size * 0.9f, paint);
        }
    }
}
