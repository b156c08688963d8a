/*
 * Callback that BaseLoginActivity.addCoreStatusListener invokes right away.
 */
package com.pelveno.lqz.ui.base;

/**
 * 界面的 CoreManager 准备好时回调
 */
public interface CoreStatusListener {
    void onCoreReady();
}
