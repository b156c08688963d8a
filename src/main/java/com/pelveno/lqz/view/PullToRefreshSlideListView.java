/*
 * Fits a SlideListView into the pull-to-refresh framework, which wraps the list this class creates
 * and drives the refresh callbacks for vertical pulls.
 */
package com.pelveno.lqz.view;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.roamer.slidelistview.SlideListView;

/**
 * A pull-to-refresh list whose rows can slide open: pulling down or up calls the
 * OnRefreshListener2 set on it, and its refreshable view is a SlideListView.
 */
public class PullToRefreshSlideListView extends PullToRefreshAdapterViewBase<SlideListView> {

    public PullToRefreshSlideListView(Context context) {
        super(context);
    }

    public PullToRefreshSlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected SlideListView createRefreshableView(Context context, AttributeSet attrs) {
        // The XML attributes of the outer view are passed on to the inner list as well.
        SlideListView listView = new SlideListView(context, attrs);
        // The android.R.id.list id lets screens and tests find the inner list with findViewById.
        listView.setId(android.R.id.list);
        return listView;
    }
}
