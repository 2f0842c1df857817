/*
 * Serves a fixed list of BaseFragment pages to a ViewPager by index, with the page count taken
 * from the list size.
 */
package com.mylib.lib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.mylib.lib.base.BaseFragment;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list itself; getItem returns the same instance for a given position each time.
     */
    private List<BaseFragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Because super is not called, pages that move out of range are neither detached nor
     * destroyed.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The main pages stay attached: each fills its lists once, in initComponents.
    }
}
