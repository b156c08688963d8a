/*
 * Defers a page's setup until its view exists and it is marked visible, whichever comes last.
 * onViewCreated and setUserVisibleHint both call loadIfVisible, which runs lazyInitView, initData
 * and initListener once, in that order. onDestroyView resets the flags, so a recreated view is set
 * up again.
 */
package com.pelveno.lqz.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 懒加载 Fragment：布局绑定后，到页面第一次对用户可见时才初始化视图、加载数据、设置监听
 */
public abstract class LazyFragment extends Fragment {
    protected Activity mActivity;
    private View rootView;
    private Bundle savedState;
    private boolean viewCreated;
    private boolean loaded;

    protected abstract int getLayoutId();

    public abstract void lazyInitView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for the deferred lazyInitView call, which may run later from setUserVisibleHint.
        savedState = savedInstanceState;
        viewCreated = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // May be called before the view exists; the viewCreated check keeps that early call from
        // setting up a null rootView.
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Cleared together with viewCreated, so a rebuilt view gets initialised and its listeners
        // attached again.
        loaded = false;
    }

    private void loadIfVisible() {
        if (viewCreated && getUserVisibleHint() && !loaded) {
            // Set before the three calls so that a visibility change during setup cannot run it a
            // second time.
            loaded = true;
            lazyInitView(rootView, savedState);
            initData();
            initListener();
        }
    }
}
