// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by any registry): an
// ImageView that zooms, 1x to 3x, by pinching or double-tapping, is dragged around while zoomed,
// and reports a single tap as a click.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /** The view shows point p of itself at scale * p + (tx, ty) of its frame. */
    private float scale = 1f;
    private float tx;
    private float ty;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPivotX(0);
        setPivotY(0);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap only toggles between 1x and 2x here. PhotoView's own double tap
                // steps through its minimum, medium and maximum scales, which are 1, 1.75 and 3 by
                // default.
                zoom(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                apply(scale, tx - dx, ty - dy);
                return true;
            }
        });
    }

    /** Zooms to newScale keeping the frame point (focusX, focusY) in place. */
    private void zoom(float newScale, float focusX, float focusY) {
        newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        float factor = newScale / scale;
        apply(newScale, focusX - factor * (focusX - tx), focusY - factor * (focusY - ty));
    }

    /** Applies the zoom, keeping the frame covered by the view. */
    private void apply(float newScale, float newTx, float newTy) {
        scale = newScale;
        tx = Math.max(getWidth() * (1 - scale), Math.min(0, newTx));
        ty = Math.max(getHeight() * (1 - scale), Math.min(0, newTy));
        // This stub scales and moves the whole view. PhotoView keeps the view fixed and zooms the
        // drawable through the image matrix.
        setScaleX(scale);
        setScaleY(scale);
        setTranslationX(tx);
        setTranslationY(ty);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // gestures are measured in the view's frame, which the zoom does not move
        MotionEvent framed = MotionEvent.obtain(event);
        framed.transform(getMatrix());
        scaleDetector.onTouchEvent(framed);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(framed);
        }
        framed.recycle();
        return true;
    }
}
