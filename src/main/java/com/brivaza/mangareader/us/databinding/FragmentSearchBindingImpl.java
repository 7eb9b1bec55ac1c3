/*
 * Concrete binding for the search fragment layout. sViewsWithIds assigns 16 view ids to slots 1 to
 * 16. The constructor has mapBindings fill a 17-slot array in one pass over the view tree, then
 * passes each view, cast to its widget type, to FragmentSearchBinding in that class's parameter
 * order. Two of the views are GifImageView from pl.droidsonroids.gif. There are no variables or
 * observable fields, so the dirty flag only marks a pending rebind, and executeBindings clears it
 * without setting any view value.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivaza.mangareader.us.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The constructor reads these slot numbers back by index, so renumbering an id means
        // moving its cast as well.
        sViewsWithIds.put(R.id.layout_header_search, 1);
        sViewsWithIds.put(R.id.header_genres_tv, 2);
        sViewsWithIds.put(R.id.search_manga_edt, 3);
        sViewsWithIds.put(R.id.search_manga_btn, 4);
        sViewsWithIds.put(R.id.layout_title_search, 5);
        sViewsWithIds.put(R.id.title_search_tv, 6);
        sViewsWithIds.put(R.id.title_search_keyword_tv, 7);
        sViewsWithIds.put(R.id.layout_body_search, 8);
        sViewsWithIds.put(R.id.data_list_area, 9);
        sViewsWithIds.put(R.id.data_list, 10);
        sViewsWithIds.put(R.id.data_list_load_more, 11);
        sViewsWithIds.put(R.id.no_data_error_area, 12);
        sViewsWithIds.put(R.id.no_data_error_tv, 13);
        sViewsWithIds.put(R.id.no_data_error_btn, 14);
        sViewsWithIds.put(R.id.loading_area, 15);
        sViewsWithIds.put(R.id.button_load_more_category, 16);
    }
    /**
     * Starts as -1 so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 = the root at slot 0 plus the 16 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot order. bindings[16]
        // (button_load_more_category) is passed first and bindings[0], the root, second as
        // contentSearch.
        super(bindingComponent, root, 0
            , (pl.droidsonroids.gif.GifImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (pl.droidsonroids.gif.GifImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's layout tag, and setRootTag then records this binding on the root.
        this.contentSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means bindings are still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is discarded for every id.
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
            // Resets the flag and writes no view values.
            mDirtyFlags = 0;
        }
    }
}
