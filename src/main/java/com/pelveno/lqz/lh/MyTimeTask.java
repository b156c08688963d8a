/*
 * Repeats a TimerTask on the main thread through a Handler. start() schedules the first run one
 * period later. Each tick runs the task and then re-posts itself, so each run starts one period
 * after the previous one finished.
 */
package com.pelveno.lqz.lh;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * 定时任务：start() 后每隔 period 毫秒在主线程执行一次 task，stop() 后不再执行
 */
public class MyTimeTask {
    private final long period;
    private final TimerTask task;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            task.run();
            handler.postDelayed(this, period);
        }
    };

    public MyTimeTask(long period, TimerTask task) {
        this.period = period;
        this.task = task;
    }

    public void start() {
        // Removing the pending tick first means that calling start twice never runs two chains.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, period);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        task.cancel();
    }
}
