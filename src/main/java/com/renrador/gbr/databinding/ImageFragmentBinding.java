/*
 * Abstract binding for the image_fragment layout. It holds the single ImageView and the imageUrl
 * variable, and its static factories inflate or bind that layout through ViewDataBinding, which
 * returns the generated subclass. setImageUrl is left to the subclass, so getImageUrl returns only
 * what the subclass stored, or null before any set.
 */
package com.renrador.gbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrador.gbr.R;
import java.lang.String;

/**
 * Binding for the image_fragment layout: one gallery photo loaded from imageUrl.
 */
public abstract class ImageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @Bindable
  protected String mImageUrl;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ImageFragmentBindingImpl passes 0 because
   * it observes no fields.
   */
  protected ImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached (root null, attachToRoot false), so the caller
    // must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ImageFragmentBinding>inflateInternal(inflater, R.layout.image_fragment, null, false, component);
  }

  @NonNull
  public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageFragmentBinding>inflateInternal(inflater, R.layout.image_fragment, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated image_fragment tree; the result is cast to
   * this type using the default component.
   */
  public static ImageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageFragmentBinding)bind(component, view, R.layout.image_fragment);
  }
}
