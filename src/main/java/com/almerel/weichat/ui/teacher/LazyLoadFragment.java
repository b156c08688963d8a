/*
 * Fragment base that delays loading until the page is both visible and has a view, whichever comes
 * first. setUserVisibleHint and onViewCreated each fire lazyLoad once, guarded by firstLoad. After
 * that they report visibility changes through onUserVisibleChanged. onDestroy re-arms the first
 * load.
 */
package com.almerel.weichat.ui.teacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 懒加载的Fragment基类
 */

public abstract class LazyLoadFragment extends Fragment {
    private static final String TAG = "LazyLoadFragment";
    /**
     * Despite its name, this tracks whether the page was last reported visible; isDataLoaded
     * returns it.
     */
    private boolean dataLoaded;
    /**
     * The first view passed to onViewCreated; while it is null, visibility hints only update the
     * superclass.
     */
    private View cachedView;
    private boolean firstLoad = true;
    private boolean useCachedView = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is handled later by onViewCreated through
        // getUserVisibleHint.
        if (cachedView == null) {
            return;
        }
        if (firstLoad && isVisibleToUser) {
            lazyLoad();
            firstLoad = false;
        }

        // Becoming visible always reports true, even if it is repeated. Hiding reports false only
        // when the page was visible, so a page that was never shown gets no callback.
        if (isVisibleToUser) {
            dataLoaded = true;
            onUserVisibleChanged(dataLoaded);
        } else if (dataLoaded) {
            dataLoaded = false;
            onUserVisibleChanged(dataLoaded);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (cachedView == null) {
            cachedView = view;
            // 如果setUserVisibleHint()在rootView创建前调用，
            // 则在rootView创建完后再回调onUserVisibleChanged(true)
            if (getUserVisibleHint()) {
                if (firstLoad) {
                    lazyLoad();
                    firstLoad = false;
                }
                onUserVisibleChanged(true);
                dataLoaded = true;
            }
        }
        // While useCachedView is true, every later call hands the first view to the superclass,
        // not the new one.
        super.onViewCreated(useCachedView ? cachedView : view, savedInstanceState);
    }

    /**
     * 用户可见性变化时回调
     *
     */
    protected void onUserVisibleChanged(boolean dataLoaded) {}

    protected void lazyLoad() {}

    protected void setUseCachedView(boolean useCachedView) {
        this.useCachedView = useCachedView;
    }

    protected boolean isDataLoaded() {
        return dataLoaded;
    }

    /**
     * Makes the next visible hint after destruction run lazyLoad again, and turns the cached view
     * back on.
     */
    private void resetState() {
        firstLoad = true;
        useCachedView = true;
        dataLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
    }

}
