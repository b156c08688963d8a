/*
 * Item contract: layout id, one-time view binding, then per-position data filling.
 */
package com.pelveno.lqz.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

public interface AdapterItem<T> {

    @LayoutRes int getLayoutResId();

    void bindViews(View root);

    void setViews();

    void handleData(T t, int position);
}
