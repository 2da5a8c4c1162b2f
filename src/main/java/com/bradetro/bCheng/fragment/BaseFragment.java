/*
 * Abstract base for fragments. On attach it stores the host as a BaseActivity, on view creation it
 * inflates the subclass layout, binds views and runs initData, and on view destruction it unbinds.
 * curPager together with getLoadpager gives a one-based page string, and onUserChange is passed
 * recursively down the nested BaseFragments.
 */
package com.bradetro.bCheng.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradetro.bCheng.activity.BaseActivity;
import com.bradetro.bCheng.bean.User;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page fragment: inflates getLayoutId(), binds its views, then calls initData.
 */
public abstract class BaseFragment extends Fragment {

    public BaseActivity mActivity;

    public BaseFragment mFragment;

    public int curPager = 0;

    private Unbinder baseUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not extend BaseActivity.
        mActivity = (BaseActivity) getActivity();
        mFragment = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initData so that initData can use the bound views, and the
        // Unbinder is kept for onDestroyView.
        baseUnbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before any binding happened.
        if (baseUnbinder != null) baseUnbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }

    public String getLoadpager() {
        // Turns the zero-based curPager into a one-based string: 0 gives "1" and 2 gives "3".
        return String.valueOf(curPager + 1);
    }

    /**
     * Called through the hosting BaseActivity when the user logs in or out; handed on to child
     * fragments.
     */
    public void onUserChange(User user) {
        // A fragment that is not added has no usable child fragment manager, so the call stops
        // here. Otherwise it recurses through every nested BaseFragment.
        if (!isAdded()) return;
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                ((BaseFragment) f).onUserChange(user);
            }
        }
    }
}
