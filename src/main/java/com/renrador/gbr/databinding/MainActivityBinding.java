/*
 * Abstract binding for main_activity. It holds six views of the main screen and the MainViewModel
 * variable, and its static factories inflate or bind the layout and return the generated subclass.
 * MainActivity uses bind on the content it has already set, then assigns its model through the
 * abstract setViewModel. getViewModel therefore returns only what that implementation stored.
 */
package com.renrador.gbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.renrador.gbr.R;
import com.renrador.gbr.ui.main.MainViewModel;

/**
 * Binding for the main_activity layout: the connection banner above the fragment container.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton logoImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout btnGenerate;

  @NonNull
  public final ImageView ivGPSSmall;

  @NonNull
  public final TextView tvLostConnection;

  @NonNull
  public final TextView tvDisclaimer;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The views arrive in parameter order; the two TextViews share a type, so swapping them still
   * compiles but stores each in the other's field.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton logoImage,
      ConstraintLayout constraintLayout,
      FrameLayout btnGenerate,
      ImageView ivGPSSmall,
      TextView tvLostConnection,
      TextView tvDisclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.constraintLayout = constraintLayout;
    this.btnGenerate = btnGenerate;
    this.ivGPSSmall = ivGPSSmall;
    this.tvLostConnection = tvLostConnection;
    this.tvDisclaimer = tvDisclaimer;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns null until setViewModel has run.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  /**
   * MainActivity calls this on the first child of the content frame, which must be the root of a
   * main_activity tree for the cast to hold.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
