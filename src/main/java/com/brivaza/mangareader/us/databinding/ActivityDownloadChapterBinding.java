/*
 * Declares the typed view holder for the chapter download screen layout,
 * R.layout.activity_download_chapter. Each view it exposes is held in a public final field that
 * the protected constructor fills once, and static inflate and bind overloads create or wrap the
 * view tree. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the deprecated variants. Those variants call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. Being abstract, the class defines only the set of
 * fields a subclass must fill.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Nothing in this class shows or hides the loading area, the no-data area or the chapter list
 * area, so choosing which one is visible falls to the code that holds the binding.
 */
public abstract class ActivityDownloadChapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentDownloadChapter;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final LinearLayout dataListArea;

  @NonNull
  public final GifImageView dataListLoadMore;

  @NonNull
  public final TextView headerDownloadChapterTv;

  @NonNull
  public final RelativeLayout layoutBodyDownloadChapter;

  @NonNull
  public final LinearLayout layoutHeaderDownloadChapter;

  @NonNull
  public final LinearLayout layoutTitleSearch;

  @NonNull
  public final LinearLayout loadingArea;

  @NonNull
  public final TextView loadingAreaTv;

  @NonNull
  public final LinearLayout noDataErrorArea;

  /**
   * noDataErrorBtn is typed as a TextView, so any click behaviour comes from listeners that
   * callers attach.
   */
  @NonNull
  public final TextView noDataErrorBtn;

  @NonNull
  public final TextView noDataErrorTv;

  @NonNull
  public final LinearLayout optionArea;

  @NonNull
  public final LinearLayout optionDownload;

  @NonNull
  public final TextView optionDownloadTv;

  @NonNull
  public final LinearLayout optionUnselectAll;

  @NonNull
  public final ImageView optionUnselectAllImg;

  @NonNull
  public final TextView optionUnselectAllTv;

  @NonNull
  public final LinearLayout searchChapterBtn;

  /**
   * The only text input on this screen; searchChapterBtn is a LinearLayout, not a Button, so its
   * click handling is also set by callers.
   */
  @NonNull
  public final EditText searchChapterEdt;

  @NonNull
  public final TextView totalChapterInfoTv;

  @NonNull
  public final TextView totalChapterTitleTv;

  /**
   * Views arrive in the alphabetical order of the field names. A subclass must keep this order,
   * because runs of parameters share a type, such as loadingArea, noDataErrorArea and optionArea,
   * which are all LinearLayout. A swap there would compile but wire the wrong view.
   */
  protected ActivityDownloadChapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentDownloadChapter, RecyclerView dataList,
      LinearLayout dataListArea, GifImageView dataListLoadMore, TextView headerDownloadChapterTv,
      RelativeLayout layoutBodyDownloadChapter, LinearLayout layoutHeaderDownloadChapter,
      LinearLayout layoutTitleSearch, LinearLayout loadingArea, TextView loadingAreaTv,
      LinearLayout noDataErrorArea, TextView noDataErrorBtn, TextView noDataErrorTv,
      LinearLayout optionArea, LinearLayout optionDownload, TextView optionDownloadTv,
      LinearLayout optionUnselectAll, ImageView optionUnselectAllImg, TextView optionUnselectAllTv,
      LinearLayout searchChapterBtn, EditText searchChapterEdt, TextView totalChapterInfoTv,
      TextView totalChapterTitleTv) {
    // The superclass is set up first; it records the component and the root view before the fields
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDownloadChapter = contentDownloadChapter;
    this.dataList = dataList;
    this.dataListArea = dataListArea;
    this.dataListLoadMore = dataListLoadMore;
    this.headerDownloadChapterTv = headerDownloadChapterTv;
    this.layoutBodyDownloadChapter = layoutBodyDownloadChapter;
    this.layoutHeaderDownloadChapter = layoutHeaderDownloadChapter;
    this.layoutTitleSearch = layoutTitleSearch;
    this.loadingArea = loadingArea;
    this.loadingAreaTv = loadingAreaTv;
    this.noDataErrorArea = noDataErrorArea;
    this.noDataErrorBtn = noDataErrorBtn;
    this.noDataErrorTv = noDataErrorTv;
    this.optionArea = optionArea;
    this.optionDownload = optionDownload;
    this.optionDownloadTv = optionDownloadTv;
    this.optionUnselectAll = optionUnselectAll;
    this.optionUnselectAllImg = optionUnselectAllImg;
    this.optionUnselectAllTv = optionUnselectAllTv;
    this.searchChapterBtn = searchChapterBtn;
    this.searchChapterEdt = searchChapterEdt;
    this.totalChapterInfoTv = totalChapterInfoTv;
    this.totalChapterTitleTv = totalChapterTitleTv;
  }

  /**
   * Inflates a new tree with the default component; attachToRoot decides whether it is added to
   * root, and otherwise root supplies only layout parameters.
   */
  @NonNull
  public static ActivityDownloadChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type directly.
    return ViewDataBinding.<ActivityDownloadChapterBinding>inflateInternal(inflater, R.layout.activity_download_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot set to false gives a tree that is not attached to anything.
    return ViewDataBinding.<ActivityDownloadChapterBinding>inflateInternal(inflater, R.layout.activity_download_chapter, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from this layout, using the default component.
   */
  public static ActivityDownloadChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadChapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the plain ViewDataBinding that the inherited bind returns to this layout's binding
    // type.
    return (ActivityDownloadChapterBinding)bind(component, view, R.layout.activity_download_chapter);
  }
}
