/*
 * Connects the list-manga layout to ActivityListMangaBinding. mapBindings finds the root plus six
 * views with ids and stores them at the indices in sViewsWithIds, and the constructor then casts
 * them and forwards them to the superclass. There are no binding variables or observed fields, so
 * a rebind only clears mDirtyFlags.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivaza.mangareader.us.R;

public class ActivityListMangaBindingImpl extends ActivityListMangaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_list_manga, 1);
        sViewsWithIds.put(R.id.layout_header_list_manga, 2);
        sViewsWithIds.put(R.id.header_list_manga_tv, 3);
        sViewsWithIds.put(R.id.tab_type_filter, 4);
        sViewsWithIds.put(R.id.layout_body_list_manga, 5);
        sViewsWithIds.put(R.id.viewpager_type_filter, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityListMangaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 7 covers the root at slot 0 plus the six ids, whose highest index is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityListMangaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order. For example, tab_type_filter sits at slot
        // 4, so bindings[4] is cast to SmartTabLayout and passed fifth as tabTypeFilter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag marks pending work. requestRebind then runs executeBindings,
                // which sets the flag back to 0.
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
        // No variables exist, so any id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
