/*
 * Declares the typed handle for the photos screen layout, holding three view references (an icon,
 * the root constraint layout and a list) plus the bindable main view model. A subclass implements
 * setViewModel. The static inflate and bind helpers create or attach an instance for
 * R.layout.photos_fragment and pass the default binding component when none is given.
 */
package com.renrador.gbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrador.gbr.R;

public abstract class PhotosFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout photoMain;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPhoto;
    @Bindable
    protected com.renrador.gbr.ui.main.MainViewModel mViewModel;
    protected PhotosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout photoMain
        , androidx.recyclerview.widget.RecyclerView rvPhoto
    ) {
        // The local field count tells the base class how many observable fields the subclass may
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.photoMain = photoMain;
        this.rvPhoto = rvPhoto;
    }
    /**
     * Left to the subclass, which stores the value and marks the views for rebinding; getViewModel
     * only reads the stored field.
     */
    public abstract void setViewModel(@Nullable com.renrador.gbr.ui.main.MainViewModel ViewModel);
    @Nullable
    public com.renrador.gbr.ui.main.MainViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static PhotosFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotosFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller adds the root view to a
        // container itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotosFragmentBinding bind(@NonNull android.view.View view) {
        // For a view that was already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PhotosFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which concrete binding the runtime builds for the inflated views.
        return ViewDataBinding.<PhotosFragmentBinding>inflateInternal(inflater, R.layout.photos_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PhotosFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PhotosFragmentBinding>inflateInternal(inflater, R.layout.photos_fragment, null, false, component);
    }
    @Deprecated
    public static PhotosFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return ViewDataBinding.<PhotosFragmentBinding>bind(component, view, R.layout.photos_fragment);
    }
}
