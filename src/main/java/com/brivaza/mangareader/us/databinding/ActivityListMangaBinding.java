/*
 * Declares typed references to the list-manga screen's views, along with static entry points that
 * create them. Each inflate overload ends in inflateInternal with R.layout.activity_list_manga,
 * and each bind overload wraps a view already inflated from that layout. Both use the default
 * DataBindingComponent unless a component is passed. ActivityListMangaBindingImpl supplies the six
 * views to the constructor, which only stores them.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.brivaza.mangareader.us.R;

public abstract class ActivityListMangaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentListManga;

  @NonNull
  public final TextView headerListMangaTv;

  @NonNull
  public final RelativeLayout layoutBodyListManga;

  @NonNull
  public final LinearLayout layoutHeaderListManga;

  @NonNull
  public final SmartTabLayout tabTypeFilter;

  @NonNull
  public final ViewPager viewpagerTypeFilter;

  /**
   * Arguments are stored by position, and the subclass passes them in this exact order. Swapping
   * parameters of the same type, such as the two LinearLayouts, still compiles but binds the wrong
   * views.
   */
  protected ActivityListMangaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentListManga, TextView headerListMangaTv, RelativeLayout layoutBodyListManga,
      LinearLayout layoutHeaderListManga, SmartTabLayout tabTypeFilter,
      ViewPager viewpagerTypeFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentListManga = contentListManga;
    this.headerListMangaTv = headerListMangaTv;
    this.layoutBodyListManga = layoutBodyListManga;
    this.layoutHeaderListManga = layoutHeaderListManga;
    this.tabTypeFilter = tabTypeFilter;
    this.viewpagerTypeFilter = viewpagerTypeFilter;
  }

  @NonNull
  public static ActivityListMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new tree's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListMangaBinding>inflateInternal(inflater, R.layout.activity_list_manga, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListMangaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the top view are not resolved against
    // a parent and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListMangaBinding>inflateInternal(inflater, R.layout.activity_list_manga, null, false, component);
  }

  public static ActivityListMangaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListMangaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this class, so the view must come from
    // activity_list_manga.
    return (ActivityListMangaBinding)bind(component, view, R.layout.activity_list_manga);
  }
}
