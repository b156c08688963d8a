/*
 * Keeps one inflated root view for the fragment's life and reuses it whenever the view is created
 * again. The createView flag set in onCreateView is passed to the subclass's two-argument
 * onActivityCreated, so the subclass can run one-time setup only on the first inflation.
 */
package com.pelveno.lqz.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：布局只创建一次，之后重用。
 */
public abstract class EasyFragment extends Fragment implements View.OnClickListener {
    protected CoreManager coreManager;
    protected FragmentActivity mActivity;
    private View mRootView;
    private boolean createView;

    protected abstract int inflateLayoutId();

    /**
     * @param createView 布局是否为新创建的
     */
    protected abstract void onActivityCreated(Bundle savedInstanceState, boolean createView);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        coreManager = new CoreManager(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On reuse the cached root may still be attached to the old container, and Android will
        // not add a view that already has a parent, so it is detached first.
        createView = mRootView == null;
        if (createView) {
            mRootView = inflater.inflate(inflateLayoutId(), container, false);
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityCreated(savedInstanceState, createView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Only valid after onCreateView; before that mRootView is null.
        return (T) mRootView.findViewById(id);
    }

    protected void appendClick(View view) {
        view.setOnClickListener(this);
    }

    /**
     * Empty default for views registered through appendClick; subclasses override it.
     */
    @Override
    public void onClick(View v) {
    }
}
