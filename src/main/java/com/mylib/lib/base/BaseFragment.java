/*
 * Keeps the context and activity captured in onAttach for its subclasses. It runs the subclass
 * hooks from inside onCreateView, so they run again each time the fragment's view is recreated.
 */
package com.mylib.lib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates getMainContentViewId(), binds ButterKnife, then calls initComponents and initData.
 * Subclasses unbind in their own onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // getActivity is already set once super.onAttach returns, so mActivity holds the host
        // activity.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getMainContentViewId(), container, false);
        // Binding comes before initComponents, so the bound view fields are filled when the hooks
        // run; the Unbinder that bind returns is not kept here.
        ButterKnife.bind(this, view);
        initComponents(view);
        initData();
        return view;
    }

    public abstract int getMainContentViewId();

    public abstract void initComponents(View view);

    public abstract void initData();
}
