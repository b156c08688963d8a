// Stand-in for chaychan UIKit's BGANormalRefreshViewHolder (com.chaychan.uikit, not served by any
// registry): makes the refresh header of a BGARefreshLayout, a one-line text saying pull down,
// release, or refreshing as the layout's refresh status changes.
package com.chaychan.uikit.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BGANormalRefreshViewHolder {
    private final Context mContext;
    private String pullDownText = "下拉刷新";
    private String releaseText = "释放更新";
    private String refreshingText = "加载中...";
    private int backgroundColorRes;
    private TextView header;

    /**
     * isLoadingMoreEnabled is ignored, and no load-more footer view is ever made. The library's
     * holder gives a footer when this is true.
     */
    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
    }

    public void setRefreshViewBackgroundColorRes(int colorRes) {
        backgroundColorRes = colorRes;
    }

    public void setPullDownRefreshText(String text) {
        pullDownText = text;
    }

    public void setReleaseRefreshText(String text) {
        releaseText = text;
    }

    public void setRefreshingText(String text) {
        refreshingText = text;
    }

    public View getRefreshHeaderView() {
        if (header == null) {
            header = new TextView(mContext);
            int padding = (int) (15 * mContext.getResources().getDisplayMetrics().density);
            header.setPadding(0, padding, 0, padding);
            header.setGravity(Gravity.CENTER);
            header.setTextColor(Color.GRAY);
            header.setText(pullDownText);
            if (backgroundColorRes != 0) {
                header.setBackgroundColor(mContext.getResources().getColor(backgroundColorRes));
            }
        }
        return header;
    }

    public void onStatusChanged(BGARefreshLayout.RefreshStatus status) {
        if (header == null) {
            return;
        }
        switch (status) {
            case RELEASE_REFRESH:
                header.setText(releaseText);
                break;
            case REFRESHING:
                header.setText(refreshingText);
                break;
            default:
                header.setText(pullDownText);
                break;
        }
    }
}
