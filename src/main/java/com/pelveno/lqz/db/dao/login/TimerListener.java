/*
 * Callback told the name of the timer that has finished.
 */
package com.pelveno.lqz.db.dao.login;

public interface TimerListener {
    void onFinish(String timerName);
}
