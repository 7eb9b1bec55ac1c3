/*
 * Holds typed references to eight views of the fragment_genres layout, plus static ways to inflate
 * that layout or bind a view already inflated from it. A concrete subclass supplies each view once
 * through the protected constructor, and the fields stay final afterwards. Unlike the discovers
 * binding, none of the fields is a child binding.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.brivaza.mangareader.us.R;

public abstract class FragmentGenresBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager categoryContent;

  @NonNull
  public final SmartTabLayout categoryTab;

  @NonNull
  public final LinearLayout contentGenres;

  @NonNull
  public final TextView headerGenresTv;

  @NonNull
  public final LinearLayout layoutBodyGenres;

  @NonNull
  public final LinearLayout layoutHeaderGenres;

  @NonNull
  public final LinearLayout searchMangaBtn;

  @NonNull
  public final EditText searchMangaEdt;

  /**
   * No field is a child binding, so nothing is registered with setContainedBinding. The subclass
   * passes 0 as the count.
   */
  protected FragmentGenresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager categoryContent, SmartTabLayout categoryTab, LinearLayout contentGenres,
      TextView headerGenresTv, LinearLayout layoutBodyGenres, LinearLayout layoutHeaderGenres,
      LinearLayout searchMangaBtn, EditText searchMangaEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryContent = categoryContent;
    this.categoryTab = categoryTab;
    this.contentGenres = contentGenres;
    this.headerGenresTv = headerGenresTv;
    this.layoutBodyGenres = layoutBodyGenres;
    this.layoutHeaderGenres = layoutHeaderGenres;
    this.searchMangaBtn = searchMangaBtn;
    this.searchMangaEdt = searchMangaEdt;
  }

  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is added to root.
    return ViewDataBinding.<FragmentGenresBinding>inflateInternal(inflater, R.layout.fragment_genres, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned view is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentGenresBinding>inflateInternal(inflater, R.layout.fragment_genres, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_genres layout.
   */
  public static FragmentGenresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenresBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up for R.layout.fragment_genres.
    return (FragmentGenresBinding)bind(component, view, R.layout.fragment_genres);
  }
}
