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

/**
 * Binding for the customers_fragment layout. It holds the views found in the inflated tree and the
 * bound MainViewModel, and leaves storing the model to the subclass.
 */
public abstract class CustomersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout customersMain;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView rvCustomers;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The three views are
   * final and marked non-null, so the subclass must pass views already found in the tree.
   */
  protected CustomersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout customersMain, ImageView icon, RecyclerView rvCustomers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customersMain = customersMain;
    this.icon = icon;
    this.rvCustomers = rvCustomers;
  }

  /**
   * Null is accepted. Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CustomersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent. The Object type is to satisfy the Java
   * language which requires this method to override the same method in base class.
   */
  @Deprecated
  @NonNull
  public static CustomersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root gets no layout params from a container. Use
    // the ViewGroup overload when those matter.
    return ViewDataBinding.<CustomersFragmentBinding>inflateInternal(inflater, R.layout.customers_fragment, null, false, component);
  }

  @NonNull
  public static CustomersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent. The Object type is to satisfy the Java
   * language which requires this method to override the same method in base class.
   */
  @Deprecated
  @NonNull
  public static CustomersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomersFragmentBinding>inflateInternal(inflater, R.layout.customers_fragment, root, attachToRoot, component);
  }

  public static CustomersFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent. The Object type is to satisfy the Java
   * language which requires this method to override the same method in base class.
   */
  @Deprecated
  public static CustomersFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a customers_fragment tree. bind looks the binding up by
    // that layout id.
    return (CustomersFragmentBinding)bind(component, view, R.layout.customers_fragment);
  }
}
