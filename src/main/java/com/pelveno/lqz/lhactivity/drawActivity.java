/*
 * Signature pad: the activity puts a DrawView into the fl_draw container. DrawView keeps one Path
 * for the whole session, so every stroke is added to it and the full path is redrawn on each
 * touch. The drawing lives only in that view.
 */
package com.pelveno.lqz.lhactivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelveno.lqz.R;

/**
 * 手写签名：在画板上用手指书写
 */
public class drawActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.signature);
        ((FrameLayout) findViewById(R.id.fl_draw)).addView(new DrawView(this));
    }

    /** 画板：按下、移动时沿手指画线 */
    static class DrawView extends View {
        /**
         * moveTo on each ACTION_DOWN starts a new sub-path, so separate strokes are not joined by
         * a line.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DrawView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // The width is in raw pixels, not dp.
            paint.setStrokeWidth(6);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            // The view redraws on every event, including ACTION_UP, where the path is unchanged.
            invalidate();
            // Returning true for ACTION_DOWN is what lets the view receive the MOVE events that
            // follow.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
