/*
 * Holds the nine id-bearing views of fragment_manga_by_filter as public final fields and offers
 * static inflate and bind entry points for that layout. The view set and types match the category
 * screen's binding. Only the layout id passed to ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind differs. Overloads without a component argument fill it from
 * DataBindingUtil.getDefaultComponent(). The returned object is whatever the library maps
 * R.layout.fragment_manga_by_filter to.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivaza.mangareader.us.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentMangaByFilterBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView buttonLoadMoreCategory;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final LinearLayout dataListArea;

  @NonNull
  public final GifImageView dataListLoadMore;

  @NonNull
  public final LinearLayout loadingArea;

  @NonNull
  public final LinearLayout noDataErrorArea;

  @NonNull
  public final TextView noDataErrorBtn;

  @NonNull
  public final TextView noDataErrorTv;

  @NonNull
  public final SwipeRefreshLayout pullRefresh;

  /**
   * Parameters are assigned positionally from the subclass's super call. Several share a type (two
   * GifImageViews, three LinearLayouts, two TextViews), so a reordering would swap views without
   * any cast error.
   */
  protected FragmentMangaByFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GifImageView buttonLoadMoreCategory, RecyclerView dataList,
      LinearLayout dataListArea, GifImageView dataListLoadMore, LinearLayout loadingArea,
      LinearLayout noDataErrorArea, TextView noDataErrorBtn, TextView noDataErrorTv,
      SwipeRefreshLayout pullRefresh) {
    // The subclass passes 0 here because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLoadMoreCategory = buttonLoadMoreCategory;
    this.dataList = dataList;
    this.dataListArea = dataListArea;
    this.dataListLoadMore = dataListLoadMore;
    this.loadingArea = loadingArea;
    this.noDataErrorArea = noDataErrorArea;
    this.noDataErrorBtn = noDataErrorBtn;
    this.noDataErrorTv = noDataErrorTv;
    this.pullRefresh = pullRefresh;
  }

  @NonNull
  public static FragmentMangaByFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout params and the caller must add the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMangaByFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets the untyped inflateInternal result return as this class.
    return ViewDataBinding.<FragmentMangaByFilterBinding>inflateInternal(inflater, R.layout.fragment_manga_by_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMangaByFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_* attributes have nothing to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMangaByFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMangaByFilterBinding>inflateInternal(inflater, R.layout.fragment_manga_by_filter, null, false, component);
  }

  /**
   * This is for a view already inflated from fragment_manga_by_filter, letting a caller wrap an
   * existing tree instead of inflating again.
   */
  public static FragmentMangaByFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMangaByFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's base-type result to this layout's binding.
    return (FragmentMangaByFilterBinding)bind(component, view, R.layout.fragment_manga_by_filter);
  }
}
