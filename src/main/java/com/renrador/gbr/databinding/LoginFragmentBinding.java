/*
 * Abstract binding for login_fragment. It exposes each view of the login screen's layout as a
 * final field, holds the LoginViewModel variable, and offers static factories that inflate or bind
 * the layout and return the generated subclass. The constructor only stores the views it is
 * handed. setViewModel is abstract, so the subclass alone decides what lands in mViewModel.
 */
package com.renrador.gbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrador.gbr.R;
import com.renrador.gbr.ui.login.LoginViewModel;

/**
 * Binding for the login_fragment layout: the eight PIN cells, the keypad and the terms panel.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAcceptTermsOfService;

  @NonNull
  public final CheckBox cbAccept;

  @NonNull
  public final ConstraintLayout clTermsOfService;

  @NonNull
  public final ConstraintLayout containerLogin;

  @NonNull
  public final ImageView ivChangeServer;

  /**
   * key0 to key9, keyClear and keyDel are LinearLayouts, not Buttons, so any click handling is
   * attached to the layouts themselves.
   */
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
  public final LinearLayout llPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAcceptText;

  @NonNull
  public final TextView tvErrorLogin;

  @NonNull
  public final TextView tvGoToPrivacyPolicy;

  /**
   * tvPassword0 to tvPassword7 are eight separate TextViews with no array behind them, so code
   * that fills PIN positions by index has to map each index to its field.
   */
  @NonNull
  public final TextView tvPassword0;

  @NonNull
  public final TextView tvPassword1;

  @NonNull
  public final TextView tvPassword2;

  @NonNull
  public final TextView tvPassword3;

  @NonNull
  public final TextView tvPassword4;

  @NonNull
  public final TextView tvPassword5;

  @NonNull
  public final TextView tvPassword6;

  @NonNull
  public final TextView tvPassword7;

  @NonNull
  public final TextView tvTitlePassword;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * All 32 views are positional and many share a type (14 LinearLayouts, 12 TextViews). Swapping
   * two arguments of the same type still compiles but stores the wrong view, so the argument order
   * must match the fields.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAcceptTermsOfService,
      CheckBox cbAccept,
      ConstraintLayout clTermsOfService,
      ConstraintLayout containerLogin,
      ImageView ivChangeServer,
      LinearLayout key0,
      LinearLayout key1,
      LinearLayout key2,
      LinearLayout key3,
      LinearLayout key4,
      LinearLayout key5,
      LinearLayout key6,
      LinearLayout key7,
      LinearLayout key8,
      LinearLayout key9,
      LinearLayout keyClear,
      LinearLayout keyDel,
      LinearLayout keyboard,
      LinearLayout llPassword,
      ProgressBar progressBar,
      TextView tvAcceptText,
      TextView tvErrorLogin,
      TextView tvGoToPrivacyPolicy,
      TextView tvPassword0,
      TextView tvPassword1,
      TextView tvPassword2,
      TextView tvPassword3,
      TextView tvPassword4,
      TextView tvPassword5,
      TextView tvPassword6,
      TextView tvPassword7,
      TextView tvTitlePassword) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptTermsOfService = btnAcceptTermsOfService;
    this.cbAccept = cbAccept;
    this.clTermsOfService = clTermsOfService;
    this.containerLogin = containerLogin;
    this.ivChangeServer = ivChangeServer;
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
    this.llPassword = llPassword;
    this.progressBar = progressBar;
    this.tvAcceptText = tvAcceptText;
    this.tvErrorLogin = tvErrorLogin;
    this.tvGoToPrivacyPolicy = tvGoToPrivacyPolicy;
    this.tvPassword0 = tvPassword0;
    this.tvPassword1 = tvPassword1;
    this.tvPassword2 = tvPassword2;
    this.tvPassword3 = tvPassword3;
    this.tvPassword4 = tvPassword4;
    this.tvPassword5 = tvPassword5;
    this.tvPassword6 = tvPassword6;
    this.tvPassword7 = tvPassword7;
    this.tvTitlePassword = tvTitlePassword;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with root null and attachToRoot false, so the caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the binding component as a plain Object, and the non-deprecated
   * ones delegate to them with the default component.
   */
  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  /**
   * Binds a view tree already inflated from login_fragment, using the default component, and casts
   * the result to this type.
   */
  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
