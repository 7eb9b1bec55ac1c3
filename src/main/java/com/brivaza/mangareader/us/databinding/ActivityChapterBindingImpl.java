/*
 * Supplies the concrete binding for the chapter layout. A static table maps each view id to a slot
 * number. The public constructor has ViewDataBinding.mapBindings walk the root view tree and fill
 * a 39-slot array from that table, and the private constructor casts each slot to its typed field
 * in the parent class. The layout declares no variables or expressions, so the rebinding cycle
 * only tracks a dirty flag: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view. Every read and write of the flag happens
 * under the instance lock.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivaza.mangareader.us.R;

public class ActivityChapterBindingImpl extends ActivityChapterBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot index in the bindings array. Slot 0 is not listed because it
     * holds the root LinearLayout, which mapBindings finds by its tag rather than by an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id content_chapter goes into bindings[1], which the private
        // constructor casts to FrameLayout and passes as the contentChapter argument.
        sViewsWithIds.put(R.id.content_chapter, 1);
        sViewsWithIds.put(R.id.chapter_view_type_loading, 2);
        sViewsWithIds.put(R.id.button_load_more_category, 3);
        sViewsWithIds.put(R.id.chapter_view_type_book, 4);
        sViewsWithIds.put(R.id.chapter_view_type_book_viewpager, 5);
        sViewsWithIds.put(R.id.chapter_next_btn_for_book_area, 6);
        sViewsWithIds.put(R.id.chapter_next_btn_for_book_tv, 7);
        sViewsWithIds.put(R.id.chapter_view_type_scroll, 8);
        sViewsWithIds.put(R.id.chapter_view_type_scroll_recyclerview, 9);
        sViewsWithIds.put(R.id.chapter_next_btn_for_scroll_area, 10);
        sViewsWithIds.put(R.id.chapter_next_btn_for_scroll_tv, 11);
        sViewsWithIds.put(R.id.chapter_view_option, 12);
        sViewsWithIds.put(R.id.chapter_option_top_area, 13);
        sViewsWithIds.put(R.id.chapter_option_top_back_button, 14);
        sViewsWithIds.put(R.id.chapter_option_top_information_tv, 15);
        sViewsWithIds.put(R.id.chapter_option_preview_area, 16);
        sViewsWithIds.put(R.id.chapter_preview_recyclerview, 17);
        sViewsWithIds.put(R.id.chapter_option_setting_area, 18);
        sViewsWithIds.put(R.id.chapter_option_setting_read_mode_tv, 19);
        sViewsWithIds.put(R.id.chapter_option_setting_read_mode_book_tv, 20);
        sViewsWithIds.put(R.id.chapter_option_setting_read_mode_scroll_tv, 21);
        sViewsWithIds.put(R.id.chapter_option_setting_brightness_tv, 22);
        sViewsWithIds.put(R.id.chapter_option_setting_brightness_seekbar, 23);
        sViewsWithIds.put(R.id.chapter_option_bottom_area, 24);
        sViewsWithIds.put(R.id.chapter_option_bottom_close_button, 25);
        sViewsWithIds.put(R.id.chapter_option_close_tv, 26);
        sViewsWithIds.put(R.id.chapter_option_bottom_setting_button, 27);
        sViewsWithIds.put(R.id.chapter_option_setting_icon, 28);
        sViewsWithIds.put(R.id.chapter_option_setting_tv, 29);
        sViewsWithIds.put(R.id.chapter_option_bottom_preview_button, 30);
        sViewsWithIds.put(R.id.chapter_option_preview_icon, 31);
        sViewsWithIds.put(R.id.chapter_option_preview_tv, 32);
        sViewsWithIds.put(R.id.chapter_option_bottom_next_chapter_button, 33);
        sViewsWithIds.put(R.id.chapter_option_next_chapter_icon, 34);
        sViewsWithIds.put(R.id.chapter_option_next_chapter_tv, 35);
        sViewsWithIds.put(R.id.chapter_view_type_image_view, 36);
        sViewsWithIds.put(R.id.chapter_view_type_image_view_img, 37);
        // The highest slot is 38, which is why mapBindings is asked for 39 slots, numbered 0
        // through 38.
        sViewsWithIds.put(R.id.fab_action_take_screen_shot, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Builds the slot array inside the this(...) call, because Java requires that call to come
     * first and the array must exist before the fields can be assigned.
     */
    public ActivityChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are watched. Each cast must
        // match the view class the layout declares for that slot, or a ClassCastException is
        // thrown here during construction.
        super(bindingComponent, root, 0
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[18]
            , (com.xw.repo.BubbleSeekBar) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.RelativeLayout) bindings[36]
            , (com.jsibbold.zoomage.ZoomageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[38]
            );
        // Slot 0 is the root LinearLayout; it is kept privately and gets no public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find this view, so the tag is free for other uses.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so that DataBindingUtil.getBinding on the same
        // root returns this instance.
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags is already nonzero at this point;
        // invalidateAll narrows it to 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit the class sets, and hasPendingBindings treats any
                // nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules the pass, and the bit stays set until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock the writers take, so a concurrent invalidateAll
            // or executeBindings is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is stored, yet the method returns true for
        // every id it is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flag; after this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
