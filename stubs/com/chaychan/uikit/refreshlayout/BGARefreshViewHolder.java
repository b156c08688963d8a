// Stand-in for the refresh header holder of chaychan UIKit's BGARefreshLayout
// (com.chaychan.uikit, not served by any registry): makes the header view and shows the layout's
// refresh status on it.
package com.chaychan.uikit.refreshlayout;

import android.content.Context;
import android.view.View;

public abstract class BGARefreshViewHolder {
    protected final Context mContext;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
    }

    public abstract View getRefreshHeaderView();

    public abstract void onStatusChanged(BGARefreshLayout.RefreshStatus status);
}
