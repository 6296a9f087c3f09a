package com.renrador.gbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.gbr.ui.main.MainViewModel;
import com.google.android.material.button.MaterialButton;

import com.renrador.gbr.R;

/**
 * Binding for the idle_fragment layout. It holds its views and the bound MainViewModel, and leaves
 * storing the model to the subclass.
 */
public abstract class IdleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDemoAlarm;

  @NonNull
  public final MaterialButton btnDemoLogout;

  @NonNull
  public final ConstraintLayout containerIdle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearLayoutImage;

  @NonNull
  public final TextView tvTitleGroup;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Arguments are positional. The two MaterialButtons share a type, so swapping them still
   * compiles but binds the wrong button.
   */
  protected IdleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDemoAlarm, MaterialButton btnDemoLogout, ConstraintLayout containerIdle,
      ImageView ivIcon, LinearLayout linearLayoutImage, TextView tvTitleGroup) {
    // _localFieldCount sizes the base class's table of observable slots; it comes from the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDemoAlarm = btnDemoAlarm;
    this.btnDemoLogout = btnDemoLogout;
    this.containerIdle = containerIdle;
    this.ivIcon = ivIcon;
    this.linearLayoutImage = linearLayoutImage;
    this.tvTitleGroup = tvTitleGroup;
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
  public static IdleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent. The Object type is to satisfy the Java
   * language which requires this method to override the same method in base class.
   */
  @Deprecated
  @NonNull
  public static IdleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root gets no layout params from a container. Use
    // the ViewGroup overload when those matter.
    return ViewDataBinding.<IdleFragmentBinding>inflateInternal(inflater, R.layout.idle_fragment, null, false, component);
  }

  @NonNull
  public static IdleFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static IdleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, and root must then be non-null.
    return ViewDataBinding.<IdleFragmentBinding>inflateInternal(inflater, R.layout.idle_fragment, root, attachToRoot, component);
  }

  public static IdleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent. The Object type is to satisfy the Java
   * language which requires this method to override the same method in base class.
   */
  @Deprecated
  public static IdleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an idle_fragment tree. bind looks the binding up by
    // that layout id.
    return (IdleFragmentBinding)bind(component, view, R.layout.idle_fragment);
  }
}
