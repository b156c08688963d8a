/*
 * Callback with one no-argument method that signals an operation has finished.
 */
package com.pelveno.lqz.db.dao;

public interface OnCompleteListener {
    void onCompleted();
}
