/*
 * Gives typed access to the manga detail screen's views and binds no variables. The constructor
 * has mapBindings walk the view tree once and fill a 47-slot array: the root goes in slot 0 and 46
 * views are found through the id-to-slot table. Each view is cast and handed to
 * ActivityMangaDetailBinding. invalidateAll, hasPendingBindings and executeBindings only track
 * whether a rebind is pending. executeBindings clears that flag without writing any view value,
 * and setVariable ignores its argument.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivaza.mangareader.us.R;

public class ActivityMangaDetailBindingImpl extends ActivityMangaDetailBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which has
     * no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The constructor reads these slot numbers back by index, so renumbering an entry means
        // changing its matching cast too.
        sViewsWithIds.put(R.id.content_area, 1);
        sViewsWithIds.put(R.id.back_button_area, 2);
        sViewsWithIds.put(R.id.manga_detail_avatar, 3);
        sViewsWithIds.put(R.id.manga_avatar_image, 4);
        sViewsWithIds.put(R.id.manga_name, 5);
        sViewsWithIds.put(R.id.manga_category, 6);
        sViewsWithIds.put(R.id.manga_bonus_information, 7);
        sViewsWithIds.put(R.id.manga_last_update_info, 8);
        sViewsWithIds.put(R.id.manga_last_update_info_tv, 9);
        sViewsWithIds.put(R.id.manga_last_update, 10);
        sViewsWithIds.put(R.id.manga_created_info, 11);
        sViewsWithIds.put(R.id.manga_created_info_tv, 12);
        sViewsWithIds.put(R.id.manga_created, 13);
        sViewsWithIds.put(R.id.manga_chapter_info, 14);
        sViewsWithIds.put(R.id.manga_chapter_info_tv, 15);
        sViewsWithIds.put(R.id.manga_chapter, 16);
        sViewsWithIds.put(R.id.manga_status_info, 17);
        sViewsWithIds.put(R.id.manga_status_info_tv, 18);
        sViewsWithIds.put(R.id.manga_status, 19);
        sViewsWithIds.put(R.id.button_area, 20);
        sViewsWithIds.put(R.id.select_description_button, 21);
        sViewsWithIds.put(R.id.description_button_tv, 22);
        sViewsWithIds.put(R.id.select_chapter_button, 23);
        sViewsWithIds.put(R.id.chapter_button_tv, 24);
        sViewsWithIds.put(R.id.search_chapter_btn, 25);
        sViewsWithIds.put(R.id.pull_refresh, 26);
        sViewsWithIds.put(R.id.content_description, 27);
        sViewsWithIds.put(R.id.content_author_tv, 28);
        sViewsWithIds.put(R.id.content_artist_tv, 29);
        sViewsWithIds.put(R.id.content_number_view_tv, 30);
        sViewsWithIds.put(R.id.content_category_tv, 31);
        sViewsWithIds.put(R.id.content_description_title_tv, 32);
        sViewsWithIds.put(R.id.content_description_tv, 33);
        sViewsWithIds.put(R.id.content_chapter, 34);
        sViewsWithIds.put(R.id.content_chapter_list, 35);
        sViewsWithIds.put(R.id.no_data_error_area, 36);
        sViewsWithIds.put(R.id.no_data_error_tv, 37);
        sViewsWithIds.put(R.id.no_data_error_btn, 38);
        sViewsWithIds.put(R.id.loading_area, 39);
        sViewsWithIds.put(R.id.option_area, 40);
        sViewsWithIds.put(R.id.option_add_favourite, 41);
        sViewsWithIds.put(R.id.option_add_favourite_img, 42);
        sViewsWithIds.put(R.id.option_add_favourite_tv, 43);
        sViewsWithIds.put(R.id.option_download, 44);
        sViewsWithIds.put(R.id.option_read_chapter, 45);
        sViewsWithIds.put(R.id.option_read_chapter_tv, 46);
    }
    /**
     * -1L sets every bit, so a new binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMangaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 slots: the root at 0 plus the 46 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityMangaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields. The casts follow the superclass constructor's parameter
        // order, not slot order. For example, bindings[2] (back_button_area) comes first, and
        // bindings[0], the root LinearLayout, becomes contentMangaDetail.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[39]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            );
        // Clears the tag the layout put on the root, and setRootTag then records this binding on
        // the root view.
        this.contentMangaDetail.setTag(null);
        setRootTag(root);
        // Marks the binding pending and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of the flag hold this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is discarded, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view property is written.
            mDirtyFlags = 0;
        }
    }
}
