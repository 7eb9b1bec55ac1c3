/*
 * Concrete binding for fragment_manga_by_library. It maps the root and eight id views into a
 * nine-slot array once and hands them to the abstract parent. With no variables, its rebind cycle
 * only clears a dirty flag. mDirtyFlags is shared under this object's lock: invalidateAll sets it
 * and requests a rebind, executeBindings zeroes it, and hasPendingBindings tests it.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMangaByLibraryBindingImpl extends FragmentMangaByLibraryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this layout.
        sIncludes = null;
        // Slot 0 is the root RelativeLayout. With no error button, loading_area and
        // button_load_more_category take slots 7 and 8, giving an array size of 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.pull_refresh, 1);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.data_list_area, 2);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.data_list, 3);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.data_list_load_more, 4);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.no_data_error_area, 5);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.no_data_error_tv, 6);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.loading_area, 7);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.button_load_more_category, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMangaByLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the nine slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMangaByLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. For example, slot 8
        // (button_load_more_category) comes first and slot 7 (loading_area) fifth.
        super(bindingComponent, root, 0
            , (pl.droidsonroids.gif.GifImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (pl.droidsonroids.gif.GifImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on it so bind on the
        // same view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, replacing the all-ones start. Any nonzero value reads as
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Zeroing the flag keeps hasPendingBindings
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
