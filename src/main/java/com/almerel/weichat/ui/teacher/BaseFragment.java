/*
 * Base fragment that pairs a presenter with a cached root view. The presenter is built in onCreate
 * and detached in onDestroy. The first onCreateView inflates the layout, binds views, wraps the
 * root in a StateView with loading and retry layouts, then calls initView, initData and
 * initListener in that order. LazyLoadFragment calls lazyLoad the first time the page becomes
 * visible, which hands off to the subclass's loadData. The EventBus helpers check registration
 * before registering or unregistering.
 */
package com.almerel.weichat.ui.teacher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.nukc.stateview.StateView;
import com.evmevio.weichat.R;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment<T extends BasePresenter> extends LazyLoadFragment {

    /**
     * Built by createPresenter in onCreate; onDestroy detaches it and sets it to null, so it is
     * null after destruction.
     */
    protected T mPresenter;
    /**
     * Set in onAttach by casting the context, so the host must be an Activity or the cast throws
     * ClassCastException.
     */
    protected Activity mActivity;
    protected StateView mStateView;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated and bound only once per instance. Later calls reuse it, so
        // initView, initData and initListener run once.
        if (rootView == null) {
            rootView = inflater.inflate(provideContentViewId(), container, false);
            ButterKnife.bind(this, rootView);
            // The StateView covers whatever getStateViewRoot returns; subclasses can override it
            // to cover only part of the layout. It can be null, which the next check handles.
            mStateView = StateView.inject(getStateViewRoot());
            if (mStateView != null) {
                mStateView.setLoadingResource(R.layout.page_loading);
                mStateView.setRetryResource(R.layout.page_net_error);
            }
            initView(rootView);
            initData();
            initListener();
        } else {
            // A View can have only one parent, so the cached root is detached from its old
            // container before it is returned. Without this, attaching it to the new container
            // throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * By default this is the whole root. It is called while rootView is already assigned, during
     * the first onCreateView.
     */
    public View getStateViewRoot() {
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
    }

    /**
     * @return 布局Id
     */
    protected abstract int provideContentViewId();

    /**
     * @return 创建Presenter
     */
    protected abstract T createPresenter();

    public void initView(View rootView) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * LazyLoadFragment runs this at most once per instance until onDestroy resets it, so loadData
     * is the one-time first load.
     */
    @Override
    protected void lazyLoad() {
        loadData();
    }

    protected abstract void loadData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        // Clearing the cached root means a later onCreateView inflates, binds and initialises
        // again.
        rootView = null;
    }

    public boolean isRegistered2(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    /**
     * The check keeps a second register call for the same subscriber from throwing
     * EventBusException, so this is idempotent.
     */
    public void registerEventBus(Object subscriber) {
        if (!isRegistered2(subscriber))
            EventBus.getDefault().register(subscriber);
    }

    /**
     * Unregisters only when registered, so repeated calls do nothing extra.
     */
    public void unregisterEventBus(Object subscriber) {
        if (isRegistered2(subscriber))
            EventBus.getDefault().unregister(subscriber);
    }
}
