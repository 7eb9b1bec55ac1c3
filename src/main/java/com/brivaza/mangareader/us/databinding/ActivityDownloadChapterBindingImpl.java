/*
 * Binds the download-chapter screen's view tree to the typed fields declared by
 * ActivityDownloadChapterBinding. The constructor walks the inflated root once through
 * mapBindings, which uses sViewsWithIds to put each found view at a fixed array slot. It then
 * casts each slot to its widget type and passes the views to the superclass in field order. The
 * layout has no binding variables or observed fields, so the invalidateAll, requestRebind,
 * executeBindings cycle only clears a flag and never writes to a view.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivaza.mangareader.us.R;

public class ActivityDownloadChapterBindingImpl extends ActivityDownloadChapterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_download_chapter, 1);
        sViewsWithIds.put(R.id.layout_header_download_chapter, 2);
        sViewsWithIds.put(R.id.header_download_chapter_tv, 3);
        sViewsWithIds.put(R.id.search_chapter_edt, 4);
        sViewsWithIds.put(R.id.search_chapter_btn, 5);
        sViewsWithIds.put(R.id.layout_title_search, 6);
        sViewsWithIds.put(R.id.total_chapter_title_tv, 7);
        sViewsWithIds.put(R.id.total_chapter_info_tv, 8);
        sViewsWithIds.put(R.id.layout_body_download_chapter, 9);
        sViewsWithIds.put(R.id.data_list_area, 10);
        sViewsWithIds.put(R.id.data_list, 11);
        sViewsWithIds.put(R.id.data_list_load_more, 12);
        sViewsWithIds.put(R.id.option_area, 13);
        sViewsWithIds.put(R.id.option_unselect_all, 14);
        sViewsWithIds.put(R.id.option_unselect_all_img, 15);
        sViewsWithIds.put(R.id.option_unselect_all_tv, 16);
        sViewsWithIds.put(R.id.option_download, 17);
        sViewsWithIds.put(R.id.option_download_tv, 18);
        sViewsWithIds.put(R.id.no_data_error_area, 19);
        sViewsWithIds.put(R.id.no_data_error_tv, 20);
        sViewsWithIds.put(R.id.no_data_error_btn, 21);
        sViewsWithIds.put(R.id.loading_area, 22);
        sViewsWithIds.put(R.id.loading_area_tv, 23);
    }
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll runs. Any
     * nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDownloadChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: root plus 23 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[i] is cast to the type the layout should hold at that slot, so a widget type
     * changed in the XML throws ClassCastException here. For example, R.id.data_list_load_more is
     * stored at 12, so bindings[12] becomes the GifImageView argument.
     */
    private ActivityDownloadChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (pl.droidsonroids.gif.GifImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes are synchronized because the rebind that clears them can run after
        // invalidateAll has returned.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Setting the single bit and requesting a rebind schedules executeBindings, which later
        // resets the flags to 0.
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
        // No variables are declared, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind, which fits the 0
        // local fields given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, so hasPendingBindings returns false afterwards; no view is
            // assigned.
            mDirtyFlags = 0;
        }
    }
}
