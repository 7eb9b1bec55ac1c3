/*
 * Binds fragment_manga_by_library, which has eight id views. It lacks the error button found on
 * the category and filter screens, so the parameter list is one shorter. Static inflate overloads
 * go through ViewDataBinding.inflateInternal and bind overloads through ViewDataBinding.bind, both
 * with R.layout.fragment_manga_by_library. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Callers get the implementation the library maps to this
 * layout id rather than constructing one.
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

/**
 * Holds the views that have ids in fragment_manga_by_library. Each field is final and set once.
 */
public abstract class FragmentMangaByLibraryBinding extends ViewDataBinding {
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
  public final TextView noDataErrorTv;

  @NonNull
  public final SwipeRefreshLayout pullRefresh;

  /**
   * Values arrive positionally from the subclass's super call. With two GifImageViews and three
   * LinearLayouts among them, a reordering would swap views of the same type without any cast
   * error.
   */
  protected FragmentMangaByLibraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GifImageView buttonLoadMoreCategory, RecyclerView dataList,
      LinearLayout dataListArea, GifImageView dataListLoadMore, LinearLayout loadingArea,
      LinearLayout noDataErrorArea, TextView noDataErrorTv, SwipeRefreshLayout pullRefresh) {
    // The subclass passes 0 local fields because nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLoadMoreCategory = buttonLoadMoreCategory;
    this.dataList = dataList;
    this.dataListArea = dataListArea;
    this.dataListLoadMore = dataListLoadMore;
    this.loadingArea = loadingArea;
    this.noDataErrorArea = noDataErrorArea;
    this.noDataErrorTv = noDataErrorTv;
    this.pullRefresh = pullRefresh;
  }

  @NonNull
  public static FragmentMangaByLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMangaByLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument returns the untyped inflateInternal result as this class.
    return ViewDataBinding.<FragmentMangaByLibraryBinding>inflateInternal(inflater, R.layout.fragment_manga_by_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMangaByLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root element's layout_* attributes are not resolved against a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMangaByLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMangaByLibraryBinding>inflateInternal(inflater, R.layout.fragment_manga_by_library, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_manga_by_library instead of inflating a new tree.
   */
  public static FragmentMangaByLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMangaByLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's base-type result.
    return (FragmentMangaByLibraryBinding)bind(component, view, R.layout.fragment_manga_by_library);
  }
}
