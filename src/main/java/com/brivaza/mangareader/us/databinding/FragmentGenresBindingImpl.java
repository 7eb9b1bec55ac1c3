/*
 * Concrete binding for the genres screen. mapBindings fills an 8-slot array: slot 0 is the root,
 * found by its tag, and slots 1 to 7 are found by id. The constructor passes those views to the
 * parent. There are no includes and no observed fields, so the dirty flag only records
 * invalidateAll, and executeBindings just clears it.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentGenresBindingImpl extends FragmentGenresBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.layout_header_genres, 1);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.header_genres_tv, 2);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.search_manga_edt, 3);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.search_manga_btn, 4);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.category_tab, 5);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.layout_body_genres, 6);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.category_content, 7);
    }

    public FragmentGenresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 covers the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGenresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot trace: 0 goes to contentGenres (the root), 1 to layoutHeaderGenres, 2 to
        // headerGenresTv, 3 to searchMangaEdt, 4 to searchMangaBtn, 5 to categoryTab, 6 to
        // layoutBodyGenres, and 7 to categoryContent. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        // Clears the root's locating tag. setRootTag then stores this binding on the root view.
        this.contentGenres.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit exists, so a full invalidate is the only way this binding becomes
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change report is answered with false and sets no
        // flag.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written, so clearing the flag is the whole pass. hasPendingBindings stays
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
