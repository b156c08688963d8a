/*
 * Single-method callback through which a float transparency value is reported.
 */
package com.pelveno.lqz.util;

public interface TranslucentListener {
    /**
     * 监听透明度变化
     * @param transparent
     */
    void onTranslucent(float transparent);
}
