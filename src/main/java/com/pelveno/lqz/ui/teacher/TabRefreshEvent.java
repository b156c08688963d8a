/*
 * Read-only event carrying a channel code, whether the home tab was tapped, and the BottomBarItem
 * involved; it has only getters.
 */
package com.pelveno.lqz.ui.teacher;

import com.chaychan.library.BottomBarItem;

/**
 * 点击Tab刷新频道的事件
 */
public class TabRefreshEvent {
    private String channelCode;
    private boolean isHomeTab;
    private BottomBarItem bottomBarItem;

    public String getChannelCode() {
        return channelCode;
    }

    public boolean isHomeTab() {
        return isHomeTab;
    }

    public BottomBarItem getBottomBarItem() {
        return bottomBarItem;
    }
}
