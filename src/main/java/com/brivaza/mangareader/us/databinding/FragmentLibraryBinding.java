/*
 * Holds typed references to six views of the fragment_library layout, plus static ways to inflate
 * that layout or bind a view already inflated from it. A concrete subclass supplies each view once
 * through the protected constructor, and the fields are final. The layout's root view has no field
 * here.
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

public abstract class FragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLibrary;

  @NonNull
  public final TextView headerLibraryTv;

  @NonNull
  public final RelativeLayout layoutBodyLibrary;

  @NonNull
  public final LinearLayout layoutHeaderLibrary;

  @NonNull
  public final SmartTabLayout libraryTabType;

  @NonNull
  public final ViewPager viewpagerLibrary;

  /**
   * No field is a child binding, so nothing is registered as contained. The subclass passes 0 as
   * the count.
   */
  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLibrary, TextView headerLibraryTv, RelativeLayout layoutBodyLibrary,
      LinearLayout layoutHeaderLibrary, SmartTabLayout libraryTabType,
      ViewPager viewpagerLibrary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLibrary = contentLibrary;
    this.headerLibraryTv = headerLibraryTv;
    this.layoutBodyLibrary = layoutBodyLibrary;
    this.layoutHeaderLibrary = layoutHeaderLibrary;
    this.libraryTabType = libraryTabType;
    this.viewpagerLibrary = viewpagerLibrary;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is added to root.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned view is detached.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_library layout.
   */
  public static FragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up for R.layout.fragment_library.
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}
