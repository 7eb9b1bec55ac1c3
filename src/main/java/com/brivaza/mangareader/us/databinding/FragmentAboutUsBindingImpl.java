/*
 * Finds each view of the fragment_about_us layout and hands it to the parent binding's fields. A
 * static table ties every view id to a slot index. The public constructor has mapBindings walk the
 * root and fill a 72-slot array, and the private constructor casts each slot to its field type and
 * passes them in the parent's parameter order. The root view in slot 0 is kept in its own field
 * and tagged, and the binding is marked dirty. The rebind cycle only sets and clears mDirtyFlags
 * under the object's monitor, since executeBindings touches no view.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivaza.mangareader.us.R;

/**
 * All per-view work happens once, in the constructor. Later rebind passes leave every view
 * unchanged because executeBindings only clears flags.
 */
public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding {

    /**
     * Left null, so mapBindings has no included-layout entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to the slot that mapBindings fills with the view carrying that id.
     * The values run from 1 to 71 with no gap and no repeat.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, content_about_us maps to 1, so its view lands in bindings[1], which the
        // private constructor casts to ConstraintLayout for contentAboutUs. Adding a view needs a
        // new unused slot here, a larger array size in the public constructor and an argument at
        // the matching position of the parent's constructor.
        sViewsWithIds.put(R.id.content_about_us, 1);
        sViewsWithIds.put(R.id.layout_header_about_us, 2);
        sViewsWithIds.put(R.id.header_about_us_title_tv, 3);
        sViewsWithIds.put(R.id.header_about_us_slogan_tv, 4);
        sViewsWithIds.put(R.id.header_user_info_img, 5);
        sViewsWithIds.put(R.id.head_user_info_name_tv, 6);
        sViewsWithIds.put(R.id.head_user_info_sex_icon, 7);
        sViewsWithIds.put(R.id.head_user_info_sex_tv, 8);
        sViewsWithIds.put(R.id.head_user_info_birth_tv, 9);
        sViewsWithIds.put(R.id.head_user_info_add_info_area, 10);
        sViewsWithIds.put(R.id.head_user_info_add_info_tv, 11);
        sViewsWithIds.put(R.id.option_app_action, 12);
        sViewsWithIds.put(R.id.option_rating_app, 13);
        sViewsWithIds.put(R.id.option_rating_app_tv, 14);
        sViewsWithIds.put(R.id.option_share_app, 15);
        sViewsWithIds.put(R.id.option_share_app_tv, 16);
        sViewsWithIds.put(R.id.option_feedback_app, 17);
        sViewsWithIds.put(R.id.option_feecback_app_tv, 18);
        sViewsWithIds.put(R.id.option_policy_app, 19);
        sViewsWithIds.put(R.id.option_policy_app_tv, 20);
        sViewsWithIds.put(R.id.option_app_tip_trick, 21);
        sViewsWithIds.put(R.id.option_about_tip_trick, 22);
        sViewsWithIds.put(R.id.option_about_tip_trick_tv, 23);
        sViewsWithIds.put(R.id.icon_option_about_tip_trick, 24);
        sViewsWithIds.put(R.id.option_about_tip_trick_1, 25);
        sViewsWithIds.put(R.id.option_about_tip_trick_1_tv, 26);
        sViewsWithIds.put(R.id.option_app_information, 27);
        sViewsWithIds.put(R.id.option_about_us, 28);
        sViewsWithIds.put(R.id.option_about_us_tv, 29);
        sViewsWithIds.put(R.id.icon_option_about_us, 30);
        sViewsWithIds.put(R.id.option_about_us_name_app, 31);
        sViewsWithIds.put(R.id.option_about_us_name_app_title_tv, 32);
        sViewsWithIds.put(R.id.option_about_us_name_app_tv, 33);
        sViewsWithIds.put(R.id.option_about_us_version_app, 34);
        sViewsWithIds.put(R.id.option_about_us_version_app_title_tv, 35);
        sViewsWithIds.put(R.id.option_about_us_version_app_tv, 36);
        sViewsWithIds.put(R.id.option_about_us_develop_app, 37);
        sViewsWithIds.put(R.id.option_about_us_develop_app_title_tv, 38);
        sViewsWithIds.put(R.id.option_about_us_develop_app_tv, 39);
        sViewsWithIds.put(R.id.option_about_us_guideline, 40);
        sViewsWithIds.put(R.id.option_about_us_guideline_tv, 41);
        sViewsWithIds.put(R.id.option_app_feature, 42);
        sViewsWithIds.put(R.id.option_about_feature, 43);
        sViewsWithIds.put(R.id.option_about_feature_tv, 44);
        sViewsWithIds.put(R.id.icon_option_about_feature, 45);
        sViewsWithIds.put(R.id.option_about_feature_discover, 46);
        sViewsWithIds.put(R.id.option_about_feature_discover_tv, 47);
        sViewsWithIds.put(R.id.option_about_feature_genres, 48);
        sViewsWithIds.put(R.id.option_about_feature_genres_tv, 49);
        sViewsWithIds.put(R.id.option_about_feature_color_manga, 50);
        sViewsWithIds.put(R.id.option_about_feature_color_manga_tv, 51);
        sViewsWithIds.put(R.id.option_about_feature_search, 52);
        sViewsWithIds.put(R.id.option_about_feature_search_tv, 53);
        sViewsWithIds.put(R.id.option_about_feature_save_history, 54);
        sViewsWithIds.put(R.id.option_about_feature_save_history_tv, 55);
        sViewsWithIds.put(R.id.option_about_feature_read_mode, 56);
        sViewsWithIds.put(R.id.option_about_feature_read_mode_tv, 57);
        sViewsWithIds.put(R.id.option_about_feature_download, 58);
        sViewsWithIds.put(R.id.option_about_feature_download_tv, 59);
        sViewsWithIds.put(R.id.option_about_feature_offline_mode, 60);
        sViewsWithIds.put(R.id.option_about_feature_offline_mode_tv, 61);
        sViewsWithIds.put(R.id.option_app_suggestion, 62);
        sViewsWithIds.put(R.id.option_app_suggestion_other_apps, 63);
        sViewsWithIds.put(R.id.option_app_suggestion_other_apps_tv, 64);
        sViewsWithIds.put(R.id.icon_option_suggestion_app, 65);
        sViewsWithIds.put(R.id.option_app_suggestion_wallpaper, 66);
        sViewsWithIds.put(R.id.option_app_suggestion_1_tv, 67);
        sViewsWithIds.put(R.id.option_app_suggestion_anime, 68);
        sViewsWithIds.put(R.id.option_app_suggestion_2_tv, 69);
        sViewsWithIds.put(R.id.option_app_suggestion_music, 70);
        sViewsWithIds.put(R.id.option_app_suggestion_3_tv, 71);
    }
    /**
     * Holds the view in slot 0, the outermost view of the layout. The parent has no field for it,
     * so it is kept here.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings must run inside the this() call because its result is an argument to the private
     * constructor, and Java allows no statement before this().
     */
    public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 72 is the size of the bindings array: slot 0 for the root plus 71 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order.
     */
    private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the parent watches no observable fields. Each cast must
        // match the parent's parameter type at that position: the third argument, bindings[11], is
        // the view with id head_user_info_add_info_tv and becomes headUserInfoAddInfoTv. A slot
        // holding another widget type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[62]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[71]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.LinearLayout) bindings[66]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The cast requires the layout's outermost view to be a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears whatever tag the root view carried after inflation. setRootTag then records this
        // binding on root so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set. It overwrites the all-bits initial mDirtyFlags with 1 and
        // requests a rebind, so hasPendingBindings reports true until executeBindings clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as hasPendingBindings and executeBindings, so they see the flag
        // written here. requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings instead of running
        // it now. executePendingBindings can force that pass immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones initial value, so the binding
            // reports pending work from construction until the first executeBindings.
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

    /**
     * With a local field count of 0 no observable is registered. Returning false tells the base
     * class that a change needs no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Called by the base class's rebind pass. Clearing the flags is what makes hasPendingBindings
     * return false afterwards.
     */
    @Override
    protected void executeBindings() {
        // The layout has no bound expressions, so only the dirty state is reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // All bits set until the first rebind clears them.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
