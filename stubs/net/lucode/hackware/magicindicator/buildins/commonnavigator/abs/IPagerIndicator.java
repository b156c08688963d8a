// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry):
// the mark drawn under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * The library's IPagerIndicator has no such draw method: it receives title positions and scroll
 * callbacks and draws itself as a view.
 */
public interface IPagerIndicator {
    void draw(Canvas canvas, RectF titleBounds);
}
