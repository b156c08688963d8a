/*
 * Runs work on a shared cached thread pool and lets it post follow-up code to the main looper.
 * doAsync wraps the given reference in an AsyncContext that holds it weakly. The task calls
 * uiThread or postDelayed on that context, and the posted code runs only if the reference has not
 * been collected by then. Exceptions thrown from posted code or from onError are rethrown wrapped
 * in a RuntimeException.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台执行任务，再回到主线程处理结果；任务持有界面的弱引用，界面已回收时不再回调
 */
public class AsyncUtils {
    /**
     * A cached pool reuses idle threads and creates new ones when all are busy, so tasks are not
     * queued behind one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface Function<T> {
        void apply(T t) throws Exception;
    }

    /**
     * 在后台线程执行 task；task 抛出的异常交给 onError（仍在后台线程）
     */
    public static <T> void doAsync(T ref, final Function<Throwable> onError, final Function<AsyncContext<T>> task) {
        final AsyncContext<T> context = new AsyncContext<>(ref);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.apply(context);
                } catch (Throwable t) {
                    call(onError, t);
                }
            }
        });
    }

    /**
     * Unlike AsyncContext, this holds the context strongly, so f always runs with it.
     */
    public static <T extends Context> void runOnUiThread(final T context, final Function<T> f) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                call(f, context);
            }
        });
    }

    private static <T> void call(Function<T> f, T value) {
        try {
            f.apply(value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static class AsyncContext<T> {
        private final WeakReference<T> weakRef;

        AsyncContext(T ref) {
            weakRef = new WeakReference<>(ref);
        }

        /**
         * 在主线程执行 f，界面已回收时不执行
         */
        public void uiThread(Function<T> f) {
            postDelayed(f, 0);
        }

        public void postDelayed(final Function<T> f, long delayMillis) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    T ref = weakRef.get();
                    if (ref != null) {
                        call(f, ref);
                    }
                }
            }, delayMillis);
        }
    }
}
