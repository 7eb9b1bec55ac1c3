/*
 * Holds typed references to the views of the fragment_discovers layout, plus static ways to get a
 * binding: inflate creates the layout together with its binding, and bind attaches to a view
 * already inflated from that layout. Five of the references are not views but bindings of included
 * list layouts. The constructor registers those five as children, so their rebind requests go
 * through this binding. A concrete subclass supplies every reference once through the protected
 * constructor, and the final fields never change after that.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.utils.CustomSwipeToRefresh;
import com.rd.PageIndicatorView;

public abstract class FragmentDiscoversBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ConstraintLayout contentDiscovers;

  /**
   * Each ListMangaLayoutBinding field is the binding of an included list layout. Its views are
   * reached through that binding, not directly from this class.
   */
  @NonNull
  public final ListMangaLayoutBinding layoutCategory;

  @NonNull
  public final ListMangaLayoutBinding layoutMangaCompleted;

  @NonNull
  public final ListMangaLayoutBinding layoutMangaNew;

  @NonNull
  public final ListMangaLayoutBinding layoutMangaOnGoing;

  @NonNull
  public final ListMangaLayoutBinding layoutMangaPopular;

  @NonNull
  public final RelativeLayout layoutNewHereManga;

  @NonNull
  public final PageIndicatorView pageIndicatorNewHereManga;

  /**
   * The subclass fills this field from slot 0 of its binding array, which is the layout's root
   * view.
   */
  @NonNull
  public final CustomSwipeToRefresh pullRefresh;

  @NonNull
  public final LinearLayout searchMangaBtn;

  @NonNull
  public final EditText searchMangaEdt;

  @NonNull
  public final ViewPager viewPagerNewHereManga;

  /**
   * The int count sizes the base class's table of observed local fields. The subclass passes 5,
   * one for each included binding.
   */
  protected FragmentDiscoversBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, ConstraintLayout contentDiscovers,
      ListMangaLayoutBinding layoutCategory, ListMangaLayoutBinding layoutMangaCompleted,
      ListMangaLayoutBinding layoutMangaNew, ListMangaLayoutBinding layoutMangaOnGoing,
      ListMangaLayoutBinding layoutMangaPopular, RelativeLayout layoutNewHereManga,
      PageIndicatorView pageIndicatorNewHereManga, CustomSwipeToRefresh pullRefresh,
      LinearLayout searchMangaBtn, EditText searchMangaEdt, ViewPager viewPagerNewHereManga) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.contentDiscovers = contentDiscovers;
    this.layoutCategory = layoutCategory;
    // setContainedBinding makes this binding the container of the child. When the child requests a
    // rebind, the request is forwarded here instead of being scheduled on its own.
    setContainedBinding(this.layoutCategory);
    this.layoutMangaCompleted = layoutMangaCompleted;
    setContainedBinding(this.layoutMangaCompleted);
    this.layoutMangaNew = layoutMangaNew;
    setContainedBinding(this.layoutMangaNew);
    this.layoutMangaOnGoing = layoutMangaOnGoing;
    setContainedBinding(this.layoutMangaOnGoing);
    this.layoutMangaPopular = layoutMangaPopular;
    setContainedBinding(this.layoutMangaPopular);
    this.layoutNewHereManga = layoutNewHereManga;
    this.pageIndicatorNewHereManga = pageIndicatorNewHereManga;
    this.pullRefresh = pullRefresh;
    this.searchMangaBtn = searchMangaBtn;
    this.searchMangaEdt = searchMangaEdt;
    this.viewPagerNewHereManga = viewPagerNewHereManga;
  }

  @NonNull
  public static FragmentDiscoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the inflated view is not
    // added to it. If it is true, the view is added to root.
    return ViewDataBinding.<FragmentDiscoversBinding>inflateInternal(inflater, R.layout.fragment_discovers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoversBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form without a parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view gets no layout parameters from a parent. The caller
    // must attach it somewhere.
    return ViewDataBinding.<FragmentDiscoversBinding>inflateInternal(inflater, R.layout.fragment_discovers, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_discovers layout, because the lookup is
   * keyed on that layout id.
   */
  public static FragmentDiscoversBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoversBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding that is returned is created for
    // R.layout.fragment_discovers.
    return (FragmentDiscoversBinding)bind(component, view, R.layout.fragment_discovers);
  }
}
