/*
 * Receives recording events: start, finish with file path, cancel, error, elapsed time and volume
 * updates.
 */
package com.pelveno.lqz.audio;

public interface RecordStateListener {

    void onRecordFinish(String audioPath);

    void onRecordCancel();

    void onRecordError();

    void onRecordStarting();

    void onRecordStart();

    void onRecordTimeChange(int time);

    void onRecordVolumeChange(int db);

    void onRecordTooShoot();

}
