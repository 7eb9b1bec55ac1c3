/*
 * Holds fragments in a list, with pager positions mapping straight to list indexes.
 */
package com.brivaza.mangareader.us.utils.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a fixed list of fragments, in the order they are added.
 */
public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * behavior is passed through to FragmentStatePagerAdapter, which uses it to decide which
     * fragments get resumed.
     */
    public FragmentViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Does not call notifyDataSetChanged, so adding a fragment after the pager has the adapter
     * needs the caller to notify.
     */
    public void addFragment(Fragment fragment) {
        mFragmentList.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
