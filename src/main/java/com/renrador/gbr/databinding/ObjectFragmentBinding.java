/*
 * Declares the view references and the view model slot for the object_fragment layout, and
 * provides static entry points that create an instance of it. The inflate overloads each resolve
 * to inflateInternal with R.layout.object_fragment. The overloads that take no component pass the
 * default component from DataBindingUtil. The bind overloads attach to a view tree that is already
 * inflated. A concrete subclass must implement setViewModel, which stores the model in mViewModel.
 */
package com.renrador.gbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renrador.gbr.ui.main.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.renrador.gbr.R;

public abstract class ObjectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FloatingActionButton flBtnReports;

  @NonNull
  public final ImageView ivCloseReports;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout rlReports;

  @NonNull
  public final RecyclerView rvAfter;

  @NonNull
  public final RecyclerView rvBefore;

  @NonNull
  public final NestedScrollView scrollReports;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  @Bindable
  protected MainViewModel mViewModel;

  protected ObjectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, ConstraintLayout constraintLayout,
      FloatingActionButton flBtnReports, ImageView ivCloseReports, ConstraintLayout main,
      ProgressBar progressBar2, RelativeLayout rlReports, RecyclerView rvAfter,
      RecyclerView rvBefore, NestedScrollView scrollReports, TextView textView3, Toolbar toolbar,
      ViewPager2 viewpager) {
    // The base class receives the binding component, the root and the number of observable fields.
    // The view references below are final and are assigned exactly once, in the order the
    // arguments are given.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.constraintLayout = constraintLayout;
    this.flBtnReports = flBtnReports;
    this.ivCloseReports = ivCloseReports;
    this.main = main;
    this.progressBar2 = progressBar2;
    this.rlReports = rlReports;
    this.rvAfter = rvAfter;
    this.rvBefore = rvBefore;
    this.scrollReports = scrollReports;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  /**
   * An implementation is expected to store the model and schedule a rebind so that the views
   * reflect it.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    // This returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ObjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies layout parameters unless attachToRoot is true, in which case the
    // inflated tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload ends here or at the overload below. Each one passes the same layout resource,
    // so the result always has this class's view set.
    return ViewDataBinding.<ObjectFragmentBinding>inflateInternal(inflater, R.layout.object_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ObjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is not attached
    // to anything.
    return ViewDataBinding.<ObjectFragmentBinding>inflateInternal(inflater, R.layout.object_fragment, null, false, component);
  }

  public static ObjectFragmentBinding bind(@NonNull View view) {
    // This uses the default binding component, like the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObjectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated object_fragment layout, because the lookup is keyed
    // to that layout resource.
    return (ObjectFragmentBinding)bind(component, view, R.layout.object_fragment);
  }
}
