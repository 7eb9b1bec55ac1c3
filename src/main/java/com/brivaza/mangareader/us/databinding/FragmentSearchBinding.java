/*
 * Holds the seventeen id-bearing views of fragment_search as public final fields and gives static
 * inflate and bind entry points for that layout. Alongside the list, loading and error views
 * shared with the listing screens, it exposes a search header, an EditText for the query, a search
 * trigger, title text views and the containers around them. Inflate overloads call
 * ViewDataBinding.inflateInternal, and bind overloads call ViewDataBinding.bind, with
 * R.layout.fragment_search. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.brivaza.mangareader.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView buttonLoadMoreCategory;

  @NonNull
  public final LinearLayout contentSearch;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final LinearLayout dataListArea;

  @NonNull
  public final GifImageView dataListLoadMore;

  @NonNull
  public final TextView headerGenresTv;

  @NonNull
  public final RelativeLayout layoutBodySearch;

  @NonNull
  public final LinearLayout layoutHeaderSearch;

  @NonNull
  public final LinearLayout layoutTitleSearch;

  @NonNull
  public final LinearLayout loadingArea;

  @NonNull
  public final LinearLayout noDataErrorArea;

  @NonNull
  public final TextView noDataErrorBtn;

  @NonNull
  public final TextView noDataErrorTv;

  @NonNull
  public final LinearLayout searchMangaBtn;

  @NonNull
  public final EditText searchMangaEdt;

  @NonNull
  public final TextView titleSearchKeywordTv;

  @NonNull
  public final TextView titleSearchTv;

  /**
   * The seventeen views are assigned positionally from the subclass's super call. Seven are
   * LinearLayouts and five are TextViews, so any reordering between this signature and that call
   * would swap views of the same type with no cast error. searchMangaBtn is typed as a
   * LinearLayout and noDataErrorBtn as a TextView, so code using them must treat them as those
   * types.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView buttonLoadMoreCategory, LinearLayout contentSearch, RecyclerView dataList,
      LinearLayout dataListArea, GifImageView dataListLoadMore, TextView headerGenresTv,
      RelativeLayout layoutBodySearch, LinearLayout layoutHeaderSearch,
      LinearLayout layoutTitleSearch, LinearLayout loadingArea, LinearLayout noDataErrorArea,
      TextView noDataErrorBtn, TextView noDataErrorTv, LinearLayout searchMangaBtn,
      EditText searchMangaEdt, TextView titleSearchKeywordTv, TextView titleSearchTv) {
    // _localFieldCount is how many observable fields the binding watches. It is passed to the
    // ViewDataBinding constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLoadMoreCategory = buttonLoadMoreCategory;
    this.contentSearch = contentSearch;
    this.dataList = dataList;
    this.dataListArea = dataListArea;
    this.dataListLoadMore = dataListLoadMore;
    this.headerGenresTv = headerGenresTv;
    this.layoutBodySearch = layoutBodySearch;
    this.layoutHeaderSearch = layoutHeaderSearch;
    this.layoutTitleSearch = layoutTitleSearch;
    this.loadingArea = loadingArea;
    this.noDataErrorArea = noDataErrorArea;
    this.noDataErrorBtn = noDataErrorBtn;
    this.noDataErrorTv = noDataErrorTv;
    this.searchMangaBtn = searchMangaBtn;
    this.searchMangaEdt = searchMangaEdt;
    this.titleSearchKeywordTv = titleSearchKeywordTv;
    this.titleSearchTv = titleSearchTv;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view. With true, it is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument returns the untyped inflateInternal result as this class without
    // a cast.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the layout_* attributes on fragment_search's root element have no
    // parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Use this to wrap a view already inflated from fragment_search rather than inflating another
   * copy.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-type result of ViewDataBinding.bind to this layout's binding.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
