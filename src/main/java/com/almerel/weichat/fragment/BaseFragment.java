/*
 * Base fragment that inflates getLayoutId() once, binds ButterKnife views, and then calls
 * initView, initData and initListeners in that order. rootView is kept when the fragment's view is
 * destroyed, so a rebuilt view returns the same instance and the init steps don't run again. Only
 * onDestroy drops it.
 */
package com.almerel.weichat.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    public final static String TAG = "BaseFragment";
    private View rootView;
    public Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an Activity context; any other Context throws ClassCastException.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This guard makes inflating, binding and the three init calls happen once per rootView.
        if (rootView == null) {
            // attachToRoot is false because the fragment returns the view and the framework
            // attaches it.
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            initView(rootView, savedInstanceState);
            initData();
            initListeners();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView, @Nullable Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListeners();
}
