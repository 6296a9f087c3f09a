/*
 * Declares the views and bindable variables of the customer_item layout together with the static
 * factories that inflate or bind it. Callers obtain a concrete subclass through ViewDataBinding's
 * inflate and bind helpers. They then set isLast, description, data, viewHolder and isExtendedData
 * through abstract setters that the subclass implements. Each getter returns the last value stored
 * in its field, and the view fields are fixed at construction.
 */
package com.renrador.gbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.gbr.network.input.CustomerExtended;
import com.renrador.gbr.ui.object.CustomerViewHolder;

import com.renrador.gbr.R;

public abstract class CustomerItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  @NonNull
  public final View viewDivider;

  /**
   * These protected fields are written by the subclass's setters and read when it binds; all of
   * them may be null.
   */
  @Bindable
  protected Boolean mIsLast;

  @Bindable
  protected String mDescription;

  @Bindable
  protected CustomerExtended mData;

  @Bindable
  protected CustomerViewHolder mViewHolder;

  @Bindable
  protected Boolean mIsExtendedData;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the six views
   * are taken from the subclass's bindings array.
   */
  protected CustomerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout3, LinearLayout llRight, TextView tvDate, TextView tvName,
      View view, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout3 = linearLayout3;
    this.llRight = llRight;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.view = view;
    this.viewDivider = viewDivider;
  }

  /**
   * Each abstract setter is implemented in the subclass, which decides whether a change schedules
   * a rebind.
   */
  public abstract void setIsLast(@Nullable Boolean isLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setData(@Nullable CustomerExtended data);

  @Nullable
  public CustomerExtended getData() {
    return mData;
  }

  public abstract void setViewHolder(@Nullable CustomerViewHolder viewHolder);

  @Nullable
  public CustomerViewHolder getViewHolder() {
    return mViewHolder;
  }

  public abstract void setIsExtendedData(@Nullable Boolean isExtendedData);

  @Nullable
  public Boolean getIsExtendedData() {
    return mIsExtendedData;
  }

  @NonNull
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads pass the customer_item layout id and the given component
    // to inflateInternal; the non-deprecated ones forward here with
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<CustomerItemBinding>inflateInternal(inflater, R.layout.customer_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomerItemBinding>inflateInternal(inflater, R.layout.customer_item, null, false, component);
  }

  public static CustomerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given the customer_item layout id, and its result is cast to CustomerItemBinding.
    return (CustomerItemBinding)bind(component, view, R.layout.customer_item);
  }
}
