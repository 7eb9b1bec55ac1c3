/*
 * Concrete binding for the discovers screen. It walks the inflated view tree once to fill a
 * 13-slot array and hands the slots to the parent constructor. After that it tracks whether any of
 * the five included list bindings needs a rebind. A change in a child sets one bit of mDirtyFlags
 * and invalidateAll sets a separate bit. executeBindings clears the bits and runs each child's
 * pass. The layout has no expressions of its own, so invalidation, pending checks and the
 * lifecycle owner are all passed down to the five children.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDiscoversBindingImpl extends FragmentDiscoversBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 13 matches the slot count later given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The five includes sit inside the view at slot 1 (contentDiscovers). Their bindings land
        // in slots 2 to 6, all built from the same list layout.
        sIncludes.setIncludes(1, 
            new String[] {"list_manga_layout", "list_manga_layout", "list_manga_layout", "list_manga_layout", "list_manga_layout"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.brivaza.mangareader.us.R.layout.list_manga_layout, com.brivaza.mangareader.us.R.layout.list_manga_layout, com.brivaza.mangareader.us.R.layout.list_manga_layout, com.brivaza.mangareader.us.R.layout.list_manga_layout, com.brivaza.mangareader.us.R.layout.list_manga_layout});
        // Views found by id get the fixed slots 7 to 12. Slots 0 and 1 are not in this table, so
        // mapBindings finds them through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.layout_new_here_manga, 7);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.view_pager_new_here_manga, 8);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.page_indicator_new_here_manga, 9);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.search_manga_edt, 10);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.search_manga_btn, 11);
        sViewsWithIds.put(com.brivaza.mangareader.us.R.id.banner_container, 12);
    }

    public FragmentDiscoversBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor reads it, because the
        // arguments to this(...) are evaluated first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoversBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field trace: 0 goes to pullRefresh (the root), 1 to contentDiscovers, 2 to
        // Popular, 3 to OnGoing, 4 to Completed, 5 to New, 6 to Category, and 7 to 12 follow
        // sViewsWithIds. The 5 is the number of observed local fields, matching ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding) bindings[6]
            , (com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding) bindings[4]
            , (com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding) bindings[5]
            , (com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding) bindings[3]
            , (com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.rd.PageIndicatorView) bindings[9]
            , (com.brivaza.mangareader.us.utils.CustomSwipeToRefresh) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Clears the tags that located slots 0 and 1. setRootTag then stores this binding on the
        // root so it can be looked up from that view.
        this.contentDiscovers.setTag(null);
        this.pullRefresh.setTag(null);
        setRootTag(root);
        // This runs after field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with only 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any child bits, because a full rebind
                // covers them. The children are invalidated after the lock is released.
                mDirtyFlags = 0x20L;
        }
        layoutMangaPopular.invalidateAll();
        layoutMangaOnGoing.invalidateAll();
        layoutMangaCompleted.invalidateAll();
        layoutMangaNew.invalidateAll();
        layoutCategory.invalidateAll();
        // requestRebind schedules a pass that ends in executeBindings, or forwards the request to
        // a containing binding if one is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock. The lock is released before the children are asked, so
        // this object's monitor is not held while a child takes its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes this binding report pending, even when mDirtyFlags is
        // 0.
        if (layoutMangaPopular.hasPendingBindings()) {
            return true;
        }
        if (layoutMangaOnGoing.hasPendingBindings()) {
            return true;
        }
        if (layoutMangaCompleted.hasPendingBindings()) {
            return true;
        }
        if (layoutMangaNew.hasPendingBindings()) {
            return true;
        }
        if (layoutCategory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding, so lifecycle-aware observation inside
        // the included layouts follows one owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutMangaPopular.setLifecycleOwner(lifecycleOwner);
        layoutMangaOnGoing.setLifecycleOwner(lifecycleOwner);
        layoutMangaCompleted.setLifecycleOwner(lifecycleOwner);
        layoutMangaNew.setLifecycleOwner(lifecycleOwner);
        layoutCategory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of the observed field, 0 to 4 in the order below. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCategory((com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLayoutMangaNew((com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLayoutMangaPopular((com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding) object, fieldId);
            case 3 :
                return onChangeLayoutMangaCompleted((com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding) object, fieldId);
            case 4 :
                return onChangeLayoutMangaOnGoing((com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCategory(com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding LayoutCategory, int fieldId) {
        // Only field id 0 sets a bit; any other id returns false and leaves the flags alone.
        // Example: a category change with id 0 turns mDirtyFlags from 0 into 0x1, and
        // hasPendingBindings then returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMangaNew(com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding LayoutMangaNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMangaPopular(com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding LayoutMangaPopular, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMangaCompleted(com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding LayoutMangaCompleted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMangaOnGoing(com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding LayoutMangaOnGoing, int fieldId) {
        // Same pattern as the others: local field n sets bit 1L << n, so field 4 sets 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run. A change that arrives during their passes
            // sets a fresh bit and is picked up by the next rebind instead of being wiped.
            mDirtyFlags = 0;
        }
        // Nothing here reads the flags, so the pass consists only of running each child's pending
        // bindings.
        executeBindingsOn(layoutMangaPopular);
        executeBindingsOn(layoutMangaOnGoing);
        executeBindingsOn(layoutMangaCompleted);
        executeBindingsOn(layoutMangaNew);
        executeBindingsOn(layoutCategory);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCategory
        flag 1 (0x2L): layoutMangaNew
        flag 2 (0x4L): layoutMangaPopular
        flag 3 (0x8L): layoutMangaCompleted
        flag 4 (0x10L): layoutMangaOnGoing
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
