/*
 * Feeds a ViewPager with fragments described by a FragmentPagerItems list and uses each item's
 * title for its tab. FragmentPagerAdapter calls getItem only when it has no fragment for that
 * position. Every fragment returned from instantiateItem is recorded in holder under its position,
 * and destroyItem drops that entry. getPage lets callers reach the live fragment for a page and
 * returns null when none is recorded or its weak reference has been cleared.
 */
package com.brivaza.mangareader.us.utils.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.lang.ref.WeakReference;

public class GenresCategoryItemAdapter extends FragmentPagerAdapter {
    private final FragmentPagerItems pages;
    /**
     * Weak references let the fragment manager release fragments without this map keeping them
     * alive.
     */
    private final SparseArrayCompat<WeakReference<Fragment>> holder;

    public GenresCategoryItemAdapter(FragmentManager fm, FragmentPagerItems pages, int behavior) {
        super(fm, behavior);
        this.pages = pages;
        this.holder = new SparseArrayCompat<>(pages.size());
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built from the page item's description, with the pages' context and
        // the position.
        return getPagerItem(position).instantiate(pages.getContext(), position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object instance = super.instantiateItem(container, position);
        if (instance instanceof Fragment) {
            holder.put(position, new WeakReference<>((Fragment) instance));
        }
        return instance;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        holder.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Nullable
    public Fragment getPage(int position) {
        WeakReference<Fragment> ref = holder.get(position);
        return ref != null ? ref.get() : null;
    }

    protected FragmentPagerItem getPagerItem(int position) {
        return pages.get(position);
    }
}
