package com.renrador.gbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.gbr.ui.selection.SelectionViewModel;

import com.renrador.gbr.R;

/**
 * Binding for the fragment_selection layout. It holds the views of that tree and the bound
 * SelectionViewModel, and leaves storing the model to the subclass.
 */
public abstract class FragmentSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerSelectBackend;

  @NonNull
  public final LinearLayout key0;

  @NonNull
  public final LinearLayout key1;

  @NonNull
  public final LinearLayout key2;

  @NonNull
  public final LinearLayout key3;

  @NonNull
  public final LinearLayout key4;

  @NonNull
  public final LinearLayout key5;

  @NonNull
  public final LinearLayout key6;

  @NonNull
  public final LinearLayout key7;

  @NonNull
  public final LinearLayout key8;

  @NonNull
  public final LinearLayout key9;

  @NonNull
  public final LinearLayout keyClear;

  @NonNull
  public final LinearLayout keyDel;

  @NonNull
  public final LinearLayout keyboard;

  @NonNull
  public final LinearLayout llPassword2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvErrorLogin;

  @NonNull
  public final TextView tvPassword0;

  @NonNull
  public final TextView tvPassword1;

  @NonNull
  public final TextView tvPassword2;

  @NonNull
  public final TextView tvPassword3;

  @NonNull
  public final TextView tvTitlePassword;

  @Bindable
  protected SelectionViewModel mViewModel;

  /**
   * Arguments are positional, and many share the type LinearLayout or TextView. Swapping two of
   * them still compiles but puts the wrong view in a field, so callers must keep this exact order.
   */
  protected FragmentSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerSelectBackend, LinearLayout key0, LinearLayout key1,
      LinearLayout key2, LinearLayout key3, LinearLayout key4, LinearLayout key5, LinearLayout key6,
      LinearLayout key7, LinearLayout key8, LinearLayout key9, LinearLayout keyClear,
      LinearLayout keyDel, LinearLayout keyboard, LinearLayout llPassword2, ProgressBar progressBar,
      TextView tvErrorLogin, TextView tvPassword0, TextView tvPassword1, TextView tvPassword2,
      TextView tvPassword3, TextView tvTitlePassword) {
    // _localFieldCount sizes the base class's table of observable slots; it comes from the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSelectBackend = containerSelectBackend;
    // Every view is final and marked non-null, so each must be present in the inflated tree.
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyClear = keyClear;
    this.keyDel = keyDel;
    this.keyboard = keyboard;
    this.llPassword2 = llPassword2;
    this.progressBar = progressBar;
    this.tvErrorLogin = tvErrorLogin;
    this.tvPassword0 = tvPassword0;
    this.tvPassword1 = tvPassword1;
    this.tvPassword2 = tvPassword2;
    this.tvPassword3 = tvPassword3;
    this.tvTitlePassword = tvTitlePassword;
  }

  /**
   * Null is accepted. Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable SelectionViewModel viewModel);

  @Nullable
  public SelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent. The Object type is to satisfy the Java
   * language which requires this method to override the same method in base class.
   */
  @Deprecated
  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root gets no layout params from a container. Use
    // the ViewGroup overload when those matter.
    return ViewDataBinding.<FragmentSelectionBinding>inflateInternal(inflater, R.layout.fragment_selection, null, false, component);
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, and root must then be non-null.
    return ViewDataBinding.<FragmentSelectionBinding>inflateInternal(inflater, R.layout.fragment_selection, root, attachToRoot, component);
  }

  public static FragmentSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent. The Object type is to satisfy the Java
   * language which requires this method to override the same method in base class.
   */
  @Deprecated
  public static FragmentSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_selection tree. bind looks the binding up by
    // that layout id.
    return (FragmentSelectionBinding)bind(component, view, R.layout.fragment_selection);
  }
}
