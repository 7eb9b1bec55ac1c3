/*
 * Declares the typed view holder for the fragment_about_us layout: one public final field per view
 * with an id, filled once by the protected constructor called from a subclass, plus static
 * factories that create an instance. The inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, which inflates the layout and returns a binding for it. The
 * bind overloads do the same for a view tree that already exists. Each non-deprecated overload
 * only fills in DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart,
 * and callers then read views through the fields instead of looking them up by id.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brivaza.mangareader.us.R;

/**
 * Cannot be instantiated directly: the factories return whatever subclass ViewDataBinding builds
 * for this layout id, and that subclass locates each view and passes it to the constructor below.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentAboutUs;

  /**
   * The area row and its text are adjacent in the id map, head_user_info_add_info_area at slot 10
   * and head_user_info_add_info_tv at slot 11.
   */
  @NonNull
  public final LinearLayout headUserInfoAddInfoArea;

  @NonNull
  public final TextView headUserInfoAddInfoTv;

  @NonNull
  public final TextView headUserInfoBirthTv;

  @NonNull
  public final TextView headUserInfoNameTv;

  @NonNull
  public final ImageView headUserInfoSexIcon;

  @NonNull
  public final TextView headUserInfoSexTv;

  @NonNull
  public final TextView headerAboutUsSloganTv;

  @NonNull
  public final TextView headerAboutUsTitleTv;

  /**
   * The only field typed as the Material ShapeableImageView. The subclass casts slot 5 to this
   * type, so the view with id header_user_info_img must be that widget or construction throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView headerUserInfoImg;

  /**
   * Four ImageView icons. In the id map three of them directly follow a text id of their group,
   * for example icon_option_about_tip_trick at slot 24 right after option_about_tip_trick_tv at
   * 23.
   */
  @NonNull
  public final ImageView iconOptionAboutFeature;

  @NonNull
  public final ImageView iconOptionAboutTipTrick;

  @NonNull
  public final ImageView iconOptionAboutUs;

  @NonNull
  public final ImageView iconOptionSuggestionApp;

  /**
   * The sole RelativeLayout field. The subclass reads it from slot 2, just before the header title
   * and slogan texts in slots 3 and 4.
   */
  @NonNull
  public final RelativeLayout layoutHeaderAboutUs;

  @NonNull
  public final LinearLayout optionAboutFeature;

  @NonNull
  public final LinearLayout optionAboutFeatureColorManga;

  @NonNull
  public final TextView optionAboutFeatureColorMangaTv;

  @NonNull
  public final LinearLayout optionAboutFeatureDiscover;

  @NonNull
  public final TextView optionAboutFeatureDiscoverTv;

  @NonNull
  public final LinearLayout optionAboutFeatureDownload;

  @NonNull
  public final TextView optionAboutFeatureDownloadTv;

  @NonNull
  public final LinearLayout optionAboutFeatureGenres;

  @NonNull
  public final TextView optionAboutFeatureGenresTv;

  @NonNull
  public final LinearLayout optionAboutFeatureOfflineMode;

  @NonNull
  public final TextView optionAboutFeatureOfflineModeTv;

  @NonNull
  public final LinearLayout optionAboutFeatureReadMode;

  @NonNull
  public final TextView optionAboutFeatureReadModeTv;

  @NonNull
  public final LinearLayout optionAboutFeatureSaveHistory;

  @NonNull
  public final TextView optionAboutFeatureSaveHistoryTv;

  @NonNull
  public final LinearLayout optionAboutFeatureSearch;

  @NonNull
  public final TextView optionAboutFeatureSearchTv;

  @NonNull
  public final TextView optionAboutFeatureTv;

  @NonNull
  public final LinearLayout optionAboutTipTrick;

  @NonNull
  public final LinearLayout optionAboutTipTrick1;

  @NonNull
  public final TextView optionAboutTipTrick1Tv;

  @NonNull
  public final TextView optionAboutTipTrickTv;

  @NonNull
  public final LinearLayout optionAboutUs;

  /**
   * The name, version and developer rows each carry two texts, a TitleTv and a Tv, and their slots
   * in the id map are consecutive: 32/33, 35/36 and 38/39.
   */
  @NonNull
  public final LinearLayout optionAboutUsDevelopApp;

  @NonNull
  public final TextView optionAboutUsDevelopAppTitleTv;

  @NonNull
  public final TextView optionAboutUsDevelopAppTv;

  @NonNull
  public final LinearLayout optionAboutUsGuideline;

  @NonNull
  public final TextView optionAboutUsGuidelineTv;

  @NonNull
  public final LinearLayout optionAboutUsNameApp;

  @NonNull
  public final TextView optionAboutUsNameAppTitleTv;

  @NonNull
  public final TextView optionAboutUsNameAppTv;

  @NonNull
  public final TextView optionAboutUsTv;

  @NonNull
  public final LinearLayout optionAboutUsVersionApp;

  @NonNull
  public final TextView optionAboutUsVersionAppTitleTv;

  @NonNull
  public final TextView optionAboutUsVersionAppTv;

  /**
   * The five CardView fields are optionAppAction, optionAppFeature, optionAppInformation,
   * optionAppSuggestion and optionAppTipTrick. In the id map each one directly precedes the rows
   * of its group; for example, option_app_action at slot 12 precedes the rating, share, feedback
   * and policy rows at 13 to 20.
   */
  @NonNull
  public final CardView optionAppAction;

  @NonNull
  public final CardView optionAppFeature;

  @NonNull
  public final CardView optionAppInformation;

  @NonNull
  public final CardView optionAppSuggestion;

  /**
   * The three numbered suggestion texts are not named after a row. The subclass fills them from
   * slots 67, 69 and 71, which follow the wallpaper, anime and music rows in slots 66, 68 and 70.
   */
  @NonNull
  public final TextView optionAppSuggestion1Tv;

  @NonNull
  public final TextView optionAppSuggestion2Tv;

  @NonNull
  public final TextView optionAppSuggestion3Tv;

  @NonNull
  public final LinearLayout optionAppSuggestionAnime;

  @NonNull
  public final LinearLayout optionAppSuggestionMusic;

  @NonNull
  public final LinearLayout optionAppSuggestionOtherApps;

  @NonNull
  public final TextView optionAppSuggestionOtherAppsTv;

  @NonNull
  public final LinearLayout optionAppSuggestionWallpaper;

  @NonNull
  public final CardView optionAppTipTrick;

  /**
   * The field name follows the view id option_feecback_app_tv rather than the row field
   * optionFeedbackApp, so code that needs the text of that row must use this spelling.
   */
  @NonNull
  public final TextView optionFeecbackAppTv;

  @NonNull
  public final LinearLayout optionFeedbackApp;

  @NonNull
  public final LinearLayout optionPolicyApp;

  @NonNull
  public final TextView optionPolicyAppTv;

  @NonNull
  public final LinearLayout optionRatingApp;

  @NonNull
  public final TextView optionRatingAppTv;

  @NonNull
  public final LinearLayout optionShareApp;

  @NonNull
  public final TextView optionShareAppTv;

  /**
   * Views are matched to fields purely by argument position. Most parameters share a type
   * (TextView, LinearLayout), so swapping two of them still compiles but wires a field to the
   * wrong view. _localFieldCount is the number of observable fields the binding watches.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentAboutUs, LinearLayout headUserInfoAddInfoArea,
      TextView headUserInfoAddInfoTv, TextView headUserInfoBirthTv, TextView headUserInfoNameTv,
      ImageView headUserInfoSexIcon, TextView headUserInfoSexTv, TextView headerAboutUsSloganTv,
      TextView headerAboutUsTitleTv, ShapeableImageView headerUserInfoImg,
      ImageView iconOptionAboutFeature, ImageView iconOptionAboutTipTrick,
      ImageView iconOptionAboutUs, ImageView iconOptionSuggestionApp,
      RelativeLayout layoutHeaderAboutUs, LinearLayout optionAboutFeature,
      LinearLayout optionAboutFeatureColorManga, TextView optionAboutFeatureColorMangaTv,
      LinearLayout optionAboutFeatureDiscover, TextView optionAboutFeatureDiscoverTv,
      LinearLayout optionAboutFeatureDownload, TextView optionAboutFeatureDownloadTv,
      LinearLayout optionAboutFeatureGenres, TextView optionAboutFeatureGenresTv,
      LinearLayout optionAboutFeatureOfflineMode, TextView optionAboutFeatureOfflineModeTv,
      LinearLayout optionAboutFeatureReadMode, TextView optionAboutFeatureReadModeTv,
      LinearLayout optionAboutFeatureSaveHistory, TextView optionAboutFeatureSaveHistoryTv,
      LinearLayout optionAboutFeatureSearch, TextView optionAboutFeatureSearchTv,
      TextView optionAboutFeatureTv, LinearLayout optionAboutTipTrick,
      LinearLayout optionAboutTipTrick1, TextView optionAboutTipTrick1Tv,
      TextView optionAboutTipTrickTv, LinearLayout optionAboutUs,
      LinearLayout optionAboutUsDevelopApp, TextView optionAboutUsDevelopAppTitleTv,
      TextView optionAboutUsDevelopAppTv, LinearLayout optionAboutUsGuideline,
      TextView optionAboutUsGuidelineTv, LinearLayout optionAboutUsNameApp,
      TextView optionAboutUsNameAppTitleTv, TextView optionAboutUsNameAppTv,
      TextView optionAboutUsTv, LinearLayout optionAboutUsVersionApp,
      TextView optionAboutUsVersionAppTitleTv, TextView optionAboutUsVersionAppTv,
      CardView optionAppAction, CardView optionAppFeature, CardView optionAppInformation,
      CardView optionAppSuggestion, TextView optionAppSuggestion1Tv, TextView optionAppSuggestion2Tv,
      TextView optionAppSuggestion3Tv, LinearLayout optionAppSuggestionAnime,
      LinearLayout optionAppSuggestionMusic, LinearLayout optionAppSuggestionOtherApps,
      TextView optionAppSuggestionOtherAppsTv, LinearLayout optionAppSuggestionWallpaper,
      CardView optionAppTipTrick, TextView optionFeecbackAppTv, LinearLayout optionFeedbackApp,
      LinearLayout optionPolicyApp, TextView optionPolicyAppTv, LinearLayout optionRatingApp,
      TextView optionRatingAppTv, LinearLayout optionShareApp, TextView optionShareAppTv) {
    // The parent stores the binding component and the root view.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored as passed, with no null check and no wrapping. A wrongly ordered
    // argument therefore only shows up later as a field holding an unexpected view.
    this.contentAboutUs = contentAboutUs;
    this.headUserInfoAddInfoArea = headUserInfoAddInfoArea;
    this.headUserInfoAddInfoTv = headUserInfoAddInfoTv;
    this.headUserInfoBirthTv = headUserInfoBirthTv;
    this.headUserInfoNameTv = headUserInfoNameTv;
    this.headUserInfoSexIcon = headUserInfoSexIcon;
    this.headUserInfoSexTv = headUserInfoSexTv;
    this.headerAboutUsSloganTv = headerAboutUsSloganTv;
    this.headerAboutUsTitleTv = headerAboutUsTitleTv;
    this.headerUserInfoImg = headerUserInfoImg;
    this.iconOptionAboutFeature = iconOptionAboutFeature;
    this.iconOptionAboutTipTrick = iconOptionAboutTipTrick;
    this.iconOptionAboutUs = iconOptionAboutUs;
    this.iconOptionSuggestionApp = iconOptionSuggestionApp;
    this.layoutHeaderAboutUs = layoutHeaderAboutUs;
    this.optionAboutFeature = optionAboutFeature;
    this.optionAboutFeatureColorManga = optionAboutFeatureColorManga;
    this.optionAboutFeatureColorMangaTv = optionAboutFeatureColorMangaTv;
    this.optionAboutFeatureDiscover = optionAboutFeatureDiscover;
    this.optionAboutFeatureDiscoverTv = optionAboutFeatureDiscoverTv;
    this.optionAboutFeatureDownload = optionAboutFeatureDownload;
    this.optionAboutFeatureDownloadTv = optionAboutFeatureDownloadTv;
    this.optionAboutFeatureGenres = optionAboutFeatureGenres;
    this.optionAboutFeatureGenresTv = optionAboutFeatureGenresTv;
    this.optionAboutFeatureOfflineMode = optionAboutFeatureOfflineMode;
    this.optionAboutFeatureOfflineModeTv = optionAboutFeatureOfflineModeTv;
    this.optionAboutFeatureReadMode = optionAboutFeatureReadMode;
    this.optionAboutFeatureReadModeTv = optionAboutFeatureReadModeTv;
    this.optionAboutFeatureSaveHistory = optionAboutFeatureSaveHistory;
    this.optionAboutFeatureSaveHistoryTv = optionAboutFeatureSaveHistoryTv;
    this.optionAboutFeatureSearch = optionAboutFeatureSearch;
    this.optionAboutFeatureSearchTv = optionAboutFeatureSearchTv;
    this.optionAboutFeatureTv = optionAboutFeatureTv;
    this.optionAboutTipTrick = optionAboutTipTrick;
    this.optionAboutTipTrick1 = optionAboutTipTrick1;
    this.optionAboutTipTrick1Tv = optionAboutTipTrick1Tv;
    this.optionAboutTipTrickTv = optionAboutTipTrickTv;
    this.optionAboutUs = optionAboutUs;
    this.optionAboutUsDevelopApp = optionAboutUsDevelopApp;
    this.optionAboutUsDevelopAppTitleTv = optionAboutUsDevelopAppTitleTv;
    this.optionAboutUsDevelopAppTv = optionAboutUsDevelopAppTv;
    this.optionAboutUsGuideline = optionAboutUsGuideline;
    this.optionAboutUsGuidelineTv = optionAboutUsGuidelineTv;
    this.optionAboutUsNameApp = optionAboutUsNameApp;
    this.optionAboutUsNameAppTitleTv = optionAboutUsNameAppTitleTv;
    this.optionAboutUsNameAppTv = optionAboutUsNameAppTv;
    this.optionAboutUsTv = optionAboutUsTv;
    this.optionAboutUsVersionApp = optionAboutUsVersionApp;
    this.optionAboutUsVersionAppTitleTv = optionAboutUsVersionAppTitleTv;
    this.optionAboutUsVersionAppTv = optionAboutUsVersionAppTv;
    this.optionAppAction = optionAppAction;
    this.optionAppFeature = optionAppFeature;
    this.optionAppInformation = optionAppInformation;
    this.optionAppSuggestion = optionAppSuggestion;
    this.optionAppSuggestion1Tv = optionAppSuggestion1Tv;
    this.optionAppSuggestion2Tv = optionAppSuggestion2Tv;
    this.optionAppSuggestion3Tv = optionAppSuggestion3Tv;
    this.optionAppSuggestionAnime = optionAppSuggestionAnime;
    this.optionAppSuggestionMusic = optionAppSuggestionMusic;
    this.optionAppSuggestionOtherApps = optionAppSuggestionOtherApps;
    this.optionAppSuggestionOtherAppsTv = optionAppSuggestionOtherAppsTv;
    this.optionAppSuggestionWallpaper = optionAppSuggestionWallpaper;
    this.optionAppTipTrick = optionAppTipTrick;
    this.optionFeecbackAppTv = optionFeecbackAppTv;
    this.optionFeedbackApp = optionFeedbackApp;
    this.optionPolicyApp = optionPolicyApp;
    this.optionPolicyAppTv = optionPolicyAppTv;
    this.optionRatingApp = optionRatingApp;
    this.optionRatingAppTv = optionRatingAppTv;
    this.optionShareApp = optionShareApp;
    this.optionShareAppTv = optionShareAppTv;
  }

  /**
   * Inflates with no parent container: the root gets no layout params from a container and is not
   * attached, so the caller must add the binding's root view to a hierarchy itself.
   */
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us,
        null, false, bindingComponent);
  }

  /**
   * With a non-null root and attachToRoot false, the inflated view takes its layout params from
   * root but is not added to it. With true, it is also added to root.
   */
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Differs from the two-argument deprecated overload only in the root and attachToRoot values.
    // Both reach inflateInternal with the same layout id.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us,
        root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates nothing: view must already be the root of a fragment_about_us tree, and the existing
   * views are mapped into the fields.
   */
  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other overloads that take an explicit component. The cast is needed
   * because the inherited bind is declared to return the base ViewDataBinding type.
   */
  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls the inherited static ViewDataBinding.bind with this layout's id.
    return (FragmentAboutUsBinding)bind(bindingComponent, view, R.layout.fragment_about_us);
  }
}
