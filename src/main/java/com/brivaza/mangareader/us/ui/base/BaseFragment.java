/*
 * Lets each fragment subclass supply a layout id, a binding variable id and a view model, and runs
 * them through the lifecycle. onAttach tells a host that implements Callback, onCreate caches the
 * view model, onCreateView inflates the binding and onViewCreated binds the model.
 * getViewDataBinding returns null until onCreateView has run.
 */
package com.brivaza.mangareader.us.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base for fragments that inflate their layout with data binding. The view model is taken in
 * onCreate, so subclasses can use it right after super.onCreate, and bound in onViewCreated.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel>
    extends Fragment {
  private T mViewDataBinding;
  private V mViewModel;

  public abstract int getBindingVariable();

  public abstract
  int getLayoutId();

  public abstract V getViewModel();

  public abstract void reloadEasyChangeData();

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Hosts that do not implement Callback are simply not told.
    if (context instanceof Callback) {
      ((Callback) context).onFragmentAttached();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mViewModel = getViewModel();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // Passing false leaves attaching the root to the fragment manager.
    mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    return mViewDataBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
    // Applies the variable now instead of on the next frame, so the first draw already shows the
    // model.
    mViewDataBinding.executePendingBindings();
  }

  public T getViewDataBinding() {
    return mViewDataBinding;
  }

  /**
   * Implemented by the activities that host these fragments.
   */
  public interface Callback {
    void onFragmentAttached();

    void onFragmentDetached(String tag);
  }
}
