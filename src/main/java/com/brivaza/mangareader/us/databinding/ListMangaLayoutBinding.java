/*
 * Gives typed views for list_manga_layout: a RecyclerView for the items and two title TextViews,
 * all set once by a subclass constructor. Every inflate overload without a component passes
 * DataBindingUtil's default component and ends in inflateInternal with R.layout.list_manga_layout.
 * bind does the same for a view that is already inflated.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;

public abstract class ListMangaLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listItemManga;

  @NonNull
  public final TextView titleItemMangaTv;

  @NonNull
  public final TextView titleItemMangaViewMoreTv;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The three views
   * arrive already looked up and are only stored here.
   */
  protected ListMangaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listItemManga, TextView titleItemMangaTv, TextView titleItemMangaViewMoreTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemManga = listItemManga;
    this.titleItemMangaTv = titleItemMangaTv;
    this.titleItemMangaViewMoreTv = titleItemMangaViewMoreTv;
  }

  @NonNull
  public static ListMangaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMangaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even with attachToRoot false, root still supplies layout params for the inflated view.
    return ViewDataBinding.<ListMangaLayoutBinding>inflateInternal(inflater, R.layout.list_manga_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListMangaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMangaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached.
    return ViewDataBinding.<ListMangaLayoutBinding>inflateInternal(inflater, R.layout.list_manga_layout, null, false, component);
  }

  public static ListMangaLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMangaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a list_manga_layout layout.
    return (ListMangaLayoutBinding)bind(component, view, R.layout.list_manga_layout);
  }
}
