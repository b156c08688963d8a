/*
 * Callback reporting progress as total and current counts, then completion, expected on worker
 * threads.
 */
package com.pelveno.lqz.db.dao;

import android.support.annotation.WorkerThread;

public interface OnCompleteListener2 {
    @WorkerThread
    void onLoading(int total, int current);

    @WorkerThread
    void onCompleted();
}
