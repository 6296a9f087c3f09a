/*
 * Declares the alarm prompt's binding: five views taken from the layout and a MainViewModel for
 * its expressions. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads inflate
 * R.layout.alarm_prompt_fragment or bind an existing view of it. setViewModel is left to the
 * subclass, which stores the model in mViewModel so getViewModel can return it.
 */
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
import com.google.android.material.button.MaterialButton;
import com.renrador.gbr.R;
import com.renrador.gbr.ui.main.MainViewModel;

/**
 * Binding for the alarm_prompt_fragment layout: the alarm or cancel prompt with its two buttons.
 */
public abstract class AlarmPromptFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnReadyToRespond;

  @NonNull
  public final ConstraintLayout containerAlarm;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvTitleGroup;

  /**
   * Null until setViewModel runs.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The five views arrive in the alphabetical order of their field names and are stored unchanged.
   * _localFieldCount goes to ViewDataBinding for the subclass's observable slots.
   */
  protected AlarmPromptFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnReadyToRespond,
      ConstraintLayout containerAlarm,
      ImageView ivIcon,
      LinearLayout llButtons,
      TextView tvTitleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReadyToRespond = btnReadyToRespond;
    this.containerAlarm = containerAlarm;
    this.ivIcon = ivIcon;
    this.llButtons = llButtons;
    this.tvTitleGroup = tvTitleGroup;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlarmPromptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmPromptFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false inflates the prompt without a parent.
    return ViewDataBinding.<AlarmPromptFragmentBinding>inflateInternal(inflater, R.layout.alarm_prompt_fragment, null, false, component);
  }

  @NonNull
  public static AlarmPromptFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmPromptFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmPromptFragmentBinding>inflateInternal(inflater, R.layout.alarm_prompt_fragment, root, attachToRoot, component);
  }

  public static AlarmPromptFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmPromptFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from alarm_prompt_fragment.
    return (AlarmPromptFragmentBinding)bind(component, view, R.layout.alarm_prompt_fragment);
  }
}
