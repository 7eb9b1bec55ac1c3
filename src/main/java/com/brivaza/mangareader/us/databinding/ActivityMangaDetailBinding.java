/*
 * Holds typed references to the views of the manga-detail layout, plus the static factories that
 * inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * R.layout.activity_manga_detail and may attach the result to a parent. The bind overloads wrap an
 * existing tree from that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds each view and passes them all
 * to the constructor, which stores them in public final fields so callers reach views directly. No
 * bindable variables are declared here.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.brivaza.mangareader.us.R;

public abstract class ActivityMangaDetailBinding extends ViewDataBinding {
  /**
   * Every field is assigned once in the constructor and never changes, so an instance stays tied
   * to the views of the tree it was created from.
   */
  @NonNull
  public final RelativeLayout backButtonArea;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final TextView chapterButtonTv;

  @NonNull
  public final RelativeLayout contentArea;

  @NonNull
  public final TextView contentArtistTv;

  @NonNull
  public final TextView contentAuthorTv;

  @NonNull
  public final TextView contentCategoryTv;

  @NonNull
  public final RelativeLayout contentChapter;

  /**
   * Typed as RecyclerView so callers can attach an adapter and layout manager without a cast.
   */
  @NonNull
  public final RecyclerView contentChapterList;

  /**
   * A NestedScrollView, which like other scroll containers accepts a single direct child.
   */
  @NonNull
  public final NestedScrollView contentDescription;

  @NonNull
  public final TextView contentDescriptionTitleTv;

  @NonNull
  public final TextView contentDescriptionTv;

  @NonNull
  public final LinearLayout contentMangaDetail;

  @NonNull
  public final TextView contentNumberViewTv;

  @NonNull
  public final TextView descriptionButtonTv;

  @NonNull
  public final LinearLayout loadingArea;

  /**
   * A Material ShapeableImageView, so its corner shape can be set through its shape appearance
   * model.
   */
  @NonNull
  public final ShapeableImageView mangaAvatarImage;

  @NonNull
  public final LinearLayout mangaBonusInformation;

  @NonNull
  public final TextView mangaCategory;

  @NonNull
  public final TextView mangaChapter;

  @NonNull
  public final ConstraintLayout mangaChapterInfo;

  @NonNull
  public final TextView mangaChapterInfoTv;

  @NonNull
  public final TextView mangaCreated;

  @NonNull
  public final ConstraintLayout mangaCreatedInfo;

  @NonNull
  public final TextView mangaCreatedInfoTv;

  @NonNull
  public final FrameLayout mangaDetailAvatar;

  @NonNull
  public final TextView mangaLastUpdate;

  @NonNull
  public final ConstraintLayout mangaLastUpdateInfo;

  @NonNull
  public final TextView mangaLastUpdateInfoTv;

  @NonNull
  public final TextView mangaName;

  @NonNull
  public final TextView mangaStatus;

  @NonNull
  public final ConstraintLayout mangaStatusInfo;

  @NonNull
  public final TextView mangaStatusInfoTv;

  @NonNull
  public final LinearLayout noDataErrorArea;

  @NonNull
  public final TextView noDataErrorBtn;

  @NonNull
  public final TextView noDataErrorTv;

  @NonNull
  public final LinearLayout optionAddFavourite;

  /**
   * Typed as ImageView, so its picture can be changed with setImageResource or setImageDrawable
   * without a cast.
   */
  @NonNull
  public final ImageView optionAddFavouriteImg;

  @NonNull
  public final TextView optionAddFavouriteTv;

  @NonNull
  public final LinearLayout optionArea;

  @NonNull
  public final LinearLayout optionDownload;

  @NonNull
  public final LinearLayout optionReadChapter;

  @NonNull
  public final TextView optionReadChapterTv;

  /**
   * A SwipeRefreshLayout: callers register a refresh listener on it and call setRefreshing(false)
   * to hide the spinner once work ends.
   */
  @NonNull
  public final SwipeRefreshLayout pullRefresh;

  @NonNull
  public final ImageView searchChapterBtn;

  @NonNull
  public final RelativeLayout selectChapterButton;

  @NonNull
  public final RelativeLayout selectDescriptionButton;

  /**
   * Takes 47 views positionally, in alphabetical field order. The subclass passes them in exactly
   * this order, so inserting, removing or renaming a field shifts every following argument. Two
   * parameters of the same type, such as the many TextViews, can be swapped without a compile
   * error but would bind the wrong view.
   */
  protected ActivityMangaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backButtonArea, LinearLayout buttonArea, TextView chapterButtonTv,
      RelativeLayout contentArea, TextView contentArtistTv, TextView contentAuthorTv,
      TextView contentCategoryTv, RelativeLayout contentChapter,
      RecyclerView contentChapterList, NestedScrollView contentDescription,
      TextView contentDescriptionTitleTv, TextView contentDescriptionTv,
      LinearLayout contentMangaDetail, TextView contentNumberViewTv, TextView descriptionButtonTv,
      LinearLayout loadingArea, ShapeableImageView mangaAvatarImage,
      LinearLayout mangaBonusInformation, TextView mangaCategory, TextView mangaChapter,
      ConstraintLayout mangaChapterInfo, TextView mangaChapterInfoTv, TextView mangaCreated,
      ConstraintLayout mangaCreatedInfo, TextView mangaCreatedInfoTv,
      FrameLayout mangaDetailAvatar, TextView mangaLastUpdate,
      ConstraintLayout mangaLastUpdateInfo, TextView mangaLastUpdateInfoTv, TextView mangaName,
      TextView mangaStatus, ConstraintLayout mangaStatusInfo, TextView mangaStatusInfoTv,
      LinearLayout noDataErrorArea, TextView noDataErrorBtn, TextView noDataErrorTv,
      LinearLayout optionAddFavourite, ImageView optionAddFavouriteImg,
      TextView optionAddFavouriteTv, LinearLayout optionArea, LinearLayout optionDownload,
      LinearLayout optionReadChapter, TextView optionReadChapterTv,
      SwipeRefreshLayout pullRefresh, ImageView searchChapterBtn,
      RelativeLayout selectChapterButton, RelativeLayout selectDescriptionButton) {
    // The super call records the binding component, the root view and the count of observed local
    // fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonArea = backButtonArea;
    this.buttonArea = buttonArea;
    this.chapterButtonTv = chapterButtonTv;
    this.contentArea = contentArea;
    this.contentArtistTv = contentArtistTv;
    this.contentAuthorTv = contentAuthorTv;
    this.contentCategoryTv = contentCategoryTv;
    this.contentChapter = contentChapter;
    this.contentChapterList = contentChapterList;
    this.contentDescription = contentDescription;
    this.contentDescriptionTitleTv = contentDescriptionTitleTv;
    this.contentDescriptionTv = contentDescriptionTv;
    this.contentMangaDetail = contentMangaDetail;
    this.contentNumberViewTv = contentNumberViewTv;
    this.descriptionButtonTv = descriptionButtonTv;
    this.loadingArea = loadingArea;
    this.mangaAvatarImage = mangaAvatarImage;
    this.mangaBonusInformation = mangaBonusInformation;
    this.mangaCategory = mangaCategory;
    this.mangaChapter = mangaChapter;
    this.mangaChapterInfo = mangaChapterInfo;
    this.mangaChapterInfoTv = mangaChapterInfoTv;
    this.mangaCreated = mangaCreated;
    this.mangaCreatedInfo = mangaCreatedInfo;
    this.mangaCreatedInfoTv = mangaCreatedInfoTv;
    this.mangaDetailAvatar = mangaDetailAvatar;
    this.mangaLastUpdate = mangaLastUpdate;
    this.mangaLastUpdateInfo = mangaLastUpdateInfo;
    this.mangaLastUpdateInfoTv = mangaLastUpdateInfoTv;
    this.mangaName = mangaName;
    this.mangaStatus = mangaStatus;
    this.mangaStatusInfo = mangaStatusInfo;
    this.mangaStatusInfoTv = mangaStatusInfoTv;
    this.noDataErrorArea = noDataErrorArea;
    this.noDataErrorBtn = noDataErrorBtn;
    this.noDataErrorTv = noDataErrorTv;
    this.optionAddFavourite = optionAddFavourite;
    this.optionAddFavouriteImg = optionAddFavouriteImg;
    this.optionAddFavouriteTv = optionAddFavouriteTv;
    this.optionArea = optionArea;
    this.optionDownload = optionDownload;
    this.optionReadChapter = optionReadChapter;
    this.optionReadChapterTv = optionReadChapterTv;
    this.pullRefresh = pullRefresh;
    this.searchChapterBtn = searchChapterBtn;
    this.selectChapterButton = selectChapterButton;
    this.selectDescriptionButton = selectDescriptionButton;
  }

  /**
   * Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
   * called.
   */
  @NonNull
  public static ActivityMangaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root, if given, only
    // supplies layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMangaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding made for
    // it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityMangaDetailBinding>inflateInternal(inflater, R.layout.activity_manga_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMangaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root view is in no hierarchy until the
    // caller adds it, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMangaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and no attach, but with an explicit
    // component.
    return ViewDataBinding.<ActivityMangaDetailBinding>inflateInternal(inflater, R.layout.activity_manga_detail, null, false, component);
  }

  public static ActivityMangaDetailBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_manga_detail; the default component is
    // applied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMangaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this class because the layout id decides which binding type is
    // created.
    return (ActivityMangaDetailBinding)bind(component, view, R.layout.activity_manga_detail);
  }
}
