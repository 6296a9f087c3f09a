/*
 * Declares the binding for the trains_fragment layout. It holds the icon, the trains RecyclerView
 * and the root ConstraintLayout as final fields, and keeps the bound MainViewModel for a subclass
 * to set. Static factories either inflate the layout or bind a view that is already inflated.
 */
package com.renrador.gbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.gbr.ui.main.MainViewModel;

import com.renrador.gbr.R;

public abstract class TrainsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView rvTrains;

  @NonNull
  public final ConstraintLayout trainsMain;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel.
   */
  @Bindable
  protected MainViewModel mViewModel;

  protected TrainsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RecyclerView rvTrains, ConstraintLayout trainsMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rvTrains = rvTrains;
    this.trainsMain = trainsMain;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TrainsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrainsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates trains_fragment and returns the binding for that layout, attaching
    // it to parent only when attachToParent is true.
    return ViewDataBinding.<TrainsFragmentBinding>inflateInternal(inflater, R.layout.trains_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TrainsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrainsFragmentBinding>inflateInternal(inflater, R.layout.trains_fragment, null, false, component);
  }

  /**
   * Binds a trains_fragment view that is already inflated, instead of inflating a new one.
   */
  public static TrainsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrainsFragmentBinding)bind(component, view, R.layout.trains_fragment);
  }
}
