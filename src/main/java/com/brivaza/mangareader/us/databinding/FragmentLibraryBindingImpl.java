/*
 * Concrete binding for the library screen. mapBindings fills a 7-slot array: the root comes from
 * its tag and six views come from their ids. The six id-found views go to the parent's fields,
 * while the root is kept privately in mboundView0. With no includes and no observed fields, the
 * dirty flag only records invalidateAll, and executeBindings only clears it.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null.
        sIncludes = null;
        // Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.content_library, 1);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.layout_header_library, 2);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.header_library_tv, 3);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.library_tab_type, 4);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.layout_body_library, 5);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.viewpager_library, 6);
    }
    /**
     * The root view is held only by this subclass, because the parent declares no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 7 covers the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot trace: 1 goes to contentLibrary, 2 to layoutHeaderLibrary, 3 to headerLibraryTv, 4
        // to libraryTabType, 5 to layoutBodyLibrary, and 6 to viewpagerLibrary. Slot 0 is read
        // separately below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's locating tag. setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit exists, so a full invalidate is the only pending state.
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
        // No local fields are observed, so no change report sets a flag.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written, so the pass only clears the flag. hasPendingBindings stays false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
