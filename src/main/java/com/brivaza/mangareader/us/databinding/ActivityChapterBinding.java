/*
 * Declares the typed view holder for the chapter reading screen layout, R.layout.activity_chapter,
 * with each view it exposes held in a public final field that the protected constructor fills once
 * and nothing reassigns. Callers get an instance through the static inflate overloads, which build
 * a fresh view tree from the layout, or through bind, which wraps a view tree that already exists.
 * Each overload without a component argument fetches DataBindingUtil's default component and
 * forwards to its deprecated sibling. So every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The class is abstract, and
 * ActivityChapterBindingImpl supplies the concrete instance together with the dirty-flag tracking.
 */
package com.brivaza.mangareader.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jsibbold.zoomage.ZoomageView;
import com.brivaza.mangareader.us.R;
import com.xw.repo.BubbleSeekBar;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract so that it defines only the set of fields; a subclass decides which inflated view goes
 * into each field and implements the rebinding hooks that ViewDataBinding declares.
 */
public abstract class ActivityChapterBinding extends ViewDataBinding {
  /**
   * Every field is NonNull because the constructor is expected to receive each one from the
   * inflated layout; nothing later in this class replaces a view.
   */
  @NonNull
  public final GifImageView buttonLoadMoreCategory;

  @NonNull
  public final LinearLayout chapterNextBtnForBookArea;

  @NonNull
  public final TextView chapterNextBtnForBookTv;

  @NonNull
  public final LinearLayout chapterNextBtnForScrollArea;

  @NonNull
  public final TextView chapterNextBtnForScrollTv;

  @NonNull
  public final LinearLayout chapterOptionBottomArea;

  @NonNull
  public final RelativeLayout chapterOptionBottomCloseButton;

  @NonNull
  public final RelativeLayout chapterOptionBottomNextChapterButton;

  @NonNull
  public final RelativeLayout chapterOptionBottomPreviewButton;

  @NonNull
  public final RelativeLayout chapterOptionBottomSettingButton;

  @NonNull
  public final TextView chapterOptionCloseTv;

  @NonNull
  public final ImageView chapterOptionNextChapterIcon;

  @NonNull
  public final TextView chapterOptionNextChapterTv;

  @NonNull
  public final RelativeLayout chapterOptionPreviewArea;

  @NonNull
  public final ImageView chapterOptionPreviewIcon;

  @NonNull
  public final TextView chapterOptionPreviewTv;

  @NonNull
  public final LinearLayout chapterOptionSettingArea;

  @NonNull
  public final BubbleSeekBar chapterOptionSettingBrightnessSeekbar;

  @NonNull
  public final TextView chapterOptionSettingBrightnessTv;

  @NonNull
  public final ImageView chapterOptionSettingIcon;

  @NonNull
  public final RadioButton chapterOptionSettingReadModeBookTv;

  @NonNull
  public final RadioButton chapterOptionSettingReadModeScrollTv;

  @NonNull
  public final TextView chapterOptionSettingReadModeTv;

  @NonNull
  public final TextView chapterOptionSettingTv;

  @NonNull
  public final RelativeLayout chapterOptionTopArea;

  @NonNull
  public final ImageView chapterOptionTopBackButton;

  @NonNull
  public final TextView chapterOptionTopInformationTv;

  @NonNull
  public final RecyclerView chapterPreviewRecyclerview;

  @NonNull
  public final ConstraintLayout chapterViewOption;

  /**
   * chapterViewTypeBook, chapterViewTypeScroll and chapterViewTypeImageView are separate
   * containers held side by side; nothing in this class changes their visibility, so switching the
   * read mode is left to the code that holds the binding.
   */
  @NonNull
  public final RelativeLayout chapterViewTypeBook;

  @NonNull
  public final ViewPager chapterViewTypeBookViewpager;

  @NonNull
  public final RelativeLayout chapterViewTypeImageView;

  @NonNull
  public final ZoomageView chapterViewTypeImageViewImg;

  @NonNull
  public final ConstraintLayout chapterViewTypeLoading;

  @NonNull
  public final LinearLayout chapterViewTypeScroll;

  @NonNull
  public final RecyclerView chapterViewTypeScrollRecyclerview;

  @NonNull
  public final FrameLayout contentChapter;

  @NonNull
  public final FloatingActionButton fabActionTakeScreenShot;

  /**
   * Only subclasses can call this. They must pass the views in exactly this parameter order,
   * because each argument is stored into the field of the same name. Neighbouring parameters often
   * share a type, such as the four RelativeLayout buttons, so a swap would still compile but would
   * wire the wrong view. _localFieldCount tells ViewDataBinding how many observable fields to
   * track.
   */
  protected ActivityChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView buttonLoadMoreCategory, LinearLayout chapterNextBtnForBookArea,
      TextView chapterNextBtnForBookTv, LinearLayout chapterNextBtnForScrollArea,
      TextView chapterNextBtnForScrollTv, LinearLayout chapterOptionBottomArea,
      RelativeLayout chapterOptionBottomCloseButton,
      RelativeLayout chapterOptionBottomNextChapterButton,
      RelativeLayout chapterOptionBottomPreviewButton,
      RelativeLayout chapterOptionBottomSettingButton, TextView chapterOptionCloseTv,
      ImageView chapterOptionNextChapterIcon, TextView chapterOptionNextChapterTv,
      RelativeLayout chapterOptionPreviewArea, ImageView chapterOptionPreviewIcon,
      TextView chapterOptionPreviewTv, LinearLayout chapterOptionSettingArea,
      BubbleSeekBar chapterOptionSettingBrightnessSeekbar, TextView chapterOptionSettingBrightnessTv,
      ImageView chapterOptionSettingIcon, RadioButton chapterOptionSettingReadModeBookTv,
      RadioButton chapterOptionSettingReadModeScrollTv, TextView chapterOptionSettingReadModeTv,
      TextView chapterOptionSettingTv, RelativeLayout chapterOptionTopArea,
      ImageView chapterOptionTopBackButton, TextView chapterOptionTopInformationTv,
      RecyclerView chapterPreviewRecyclerview, ConstraintLayout chapterViewOption,
      RelativeLayout chapterViewTypeBook, ViewPager chapterViewTypeBookViewpager,
      RelativeLayout chapterViewTypeImageView, ZoomageView chapterViewTypeImageViewImg,
      ConstraintLayout chapterViewTypeLoading, LinearLayout chapterViewTypeScroll,
      RecyclerView chapterViewTypeScrollRecyclerview, FrameLayout contentChapter,
      FloatingActionButton fabActionTakeScreenShot) {
    // The superclass has to be set up before any field is assigned; it records the binding
    // component and the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLoadMoreCategory = buttonLoadMoreCategory;
    this.chapterNextBtnForBookArea = chapterNextBtnForBookArea;
    this.chapterNextBtnForBookTv = chapterNextBtnForBookTv;
    this.chapterNextBtnForScrollArea = chapterNextBtnForScrollArea;
    this.chapterNextBtnForScrollTv = chapterNextBtnForScrollTv;
    this.chapterOptionBottomArea = chapterOptionBottomArea;
    this.chapterOptionBottomCloseButton = chapterOptionBottomCloseButton;
    this.chapterOptionBottomNextChapterButton = chapterOptionBottomNextChapterButton;
    this.chapterOptionBottomPreviewButton = chapterOptionBottomPreviewButton;
    this.chapterOptionBottomSettingButton = chapterOptionBottomSettingButton;
    this.chapterOptionCloseTv = chapterOptionCloseTv;
    this.chapterOptionNextChapterIcon = chapterOptionNextChapterIcon;
    this.chapterOptionNextChapterTv = chapterOptionNextChapterTv;
    this.chapterOptionPreviewArea = chapterOptionPreviewArea;
    this.chapterOptionPreviewIcon = chapterOptionPreviewIcon;
    this.chapterOptionPreviewTv = chapterOptionPreviewTv;
    this.chapterOptionSettingArea = chapterOptionSettingArea;
    this.chapterOptionSettingBrightnessSeekbar = chapterOptionSettingBrightnessSeekbar;
    this.chapterOptionSettingBrightnessTv = chapterOptionSettingBrightnessTv;
    this.chapterOptionSettingIcon = chapterOptionSettingIcon;
    this.chapterOptionSettingReadModeBookTv = chapterOptionSettingReadModeBookTv;
    this.chapterOptionSettingReadModeScrollTv = chapterOptionSettingReadModeScrollTv;
    this.chapterOptionSettingReadModeTv = chapterOptionSettingReadModeTv;
    this.chapterOptionSettingTv = chapterOptionSettingTv;
    this.chapterOptionTopArea = chapterOptionTopArea;
    this.chapterOptionTopBackButton = chapterOptionTopBackButton;
    this.chapterOptionTopInformationTv = chapterOptionTopInformationTv;
    this.chapterPreviewRecyclerview = chapterPreviewRecyclerview;
    this.chapterViewOption = chapterViewOption;
    this.chapterViewTypeBook = chapterViewTypeBook;
    this.chapterViewTypeBookViewpager = chapterViewTypeBookViewpager;
    this.chapterViewTypeImageView = chapterViewTypeImageView;
    this.chapterViewTypeImageViewImg = chapterViewTypeImageViewImg;
    this.chapterViewTypeLoading = chapterViewTypeLoading;
    this.chapterViewTypeScroll = chapterViewTypeScroll;
    this.chapterViewTypeScrollRecyclerview = chapterViewTypeScrollRecyclerview;
    this.contentChapter = contentChapter;
    this.fabActionTakeScreenShot = fabActionTakeScreenShot;
  }

  /**
   * Inflates a new chapter layout using the default component. When attachToRoot is true the new
   * tree is added to root; when it is false, root only supplies layout parameters, following
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component and hands it to the binding in place of
   * the global default; the annotation allows a null component.
   */
  @NonNull
  @Deprecated
  public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type, so the caller gets an
    // ActivityChapterBinding without a cast.
    return ViewDataBinding.<ActivityChapterBinding>inflateInternal(inflater, R.layout.activity_chapter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container; this
   * suits code that attaches the view itself, for example through setContentView.
   */
  @NonNull
  public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false is the no-parent case, so the returned binding's root view is not
    // attached to anything.
    return ViewDataBinding.<ActivityChapterBinding>inflateInternal(inflater, R.layout.activity_chapter, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated from activity_chapter elsewhere, using the default
   * component; the layout id lets the library choose the binding class that matches.
   */
  public static ActivityChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so this cast narrows it, relying on the
    // library to return a binding for this layout id.
    return (ActivityChapterBinding)bind(component, view, R.layout.activity_chapter);
  }
}
