// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry):
// a rounded line of the given size and colour under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * Both interpolators are ignored in this stub; in the library they shape how the line's two
     * ends move during a swipe.
     */
    public void setStartInterpolator(Interpolator interpolator) {
    }

    public void setEndInterpolator(Interpolator interpolator) {
    }

    /**
     * Only the first colour is used here; the library picks a colour by page position and blends
     * between colours while scrolling.
     */
    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void draw(Canvas canvas, RectF title) {
        float width = mode == MODE_EXACTLY ? lineWidth : title.width();
        float left = title.centerX() - width / 2;
        canvas.drawRoundRect(new RectF(left, title.bottom - lineHeight, left + width, title.bottom), roundRadius, roundRadius, paint);
    }
}
