/*
 * Receives recording start, cancel, and success with file path and length.
 */
package com.pelveno.lqz.audio;

public interface RecordListener {
    void onRecordStart();

    void onRecordCancel();

    void onRecordSuccess(String path, int timeLen);
}
