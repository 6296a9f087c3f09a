/*
 * Declares the binding type for the photo_item layout, with three bindable values: a position
 * string, an image URL string and a PhotoItemViewHolder exposed as the view model. Subclasses
 * implement the three setters, while the getters here return the stored fields. The static inflate
 * and bind methods create or attach the binding for R.layout.photo_item through ViewDataBinding.
 * Overloads without a component argument supply DataBindingUtil's default component.
 */
package com.renrador.gbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.gbr.ui.object.photo.PhotoItemViewHolder;

import com.renrador.gbr.R;

public abstract class PhotoItemBinding extends ViewDataBinding {
  /**
   * Position is carried as a String rather than a number, so callers format it before setting it.
   */
  @Bindable
  protected String mPosition;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected PhotoItemViewHolder mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete subclass
   * registers.
   */
  protected PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can mark its own dirty state and request a rebind when the value
   * changes.
   */
  public abstract void setPosition(@Nullable String position);

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setViewModel(@Nullable PhotoItemViewHolder viewModel);

  @Nullable
  public PhotoItemViewHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form, filling in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root immediately or only measured
    // against it.
    return ViewDataBinding.<PhotoItemBinding>inflateInternal(inflater, R.layout.photo_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attachment, the new view gets no layout parameters from a parent
    // until the caller adds it somewhere.
    return ViewDataBinding.<PhotoItemBinding>inflateInternal(inflater, R.layout.photo_item, null, false, component);
  }

  public static PhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from photo_item, which is why the layout id
    // is passed for the lookup.
    return (PhotoItemBinding)bind(component, view, R.layout.photo_item);
  }
}
