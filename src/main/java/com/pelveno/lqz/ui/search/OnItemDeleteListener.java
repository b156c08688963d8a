/*
 * Callback passing the view and list position of the entry to remove.
 */
package com.pelveno.lqz.ui.search;

import android.view.View;

/**
 * 历史记录删除
 */
public interface OnItemDeleteListener {

    void onItemDelete(View view, int position);

}
