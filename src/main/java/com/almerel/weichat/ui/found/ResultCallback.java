/*
 * Callback that receives a list of path strings and a separate completion signal.
 */
package com.almerel.weichat.ui.found;

import java.util.List;

public interface ResultCallback {
    void onResult(List<String> paths);
    void onComplete();
}
