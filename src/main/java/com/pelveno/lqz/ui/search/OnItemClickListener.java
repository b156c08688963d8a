/*
 * Callback that reports a click on an item view and its list position.
 */
package com.pelveno.lqz.ui.search;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);

}
