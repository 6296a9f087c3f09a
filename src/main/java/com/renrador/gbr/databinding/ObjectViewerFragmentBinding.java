/*
 * Declares the typed view fields and the view-model slot for the object_viewer_fragment layout,
 * plus static inflate and bind helpers that all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which take an
 * explicit binding component. A concrete subclass fills the fields through the protected
 * constructor and implements setViewModel, and getViewModel returns whatever that subclass stored.
 */
package com.renrador.gbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.gbr.ui.main.MainViewModel;
import com.google.android.material.button.MaterialButton;

import com.renrador.gbr.R;

public abstract class ObjectViewerFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton goToNavigator;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final NestedScrollView mainObjectViewer;

    @NonNull
    public final RecyclerView rvCustomers;

    @NonNull
    public final RecyclerView rvTrains;

    @NonNull
    public final RecyclerView rvTrainsMax;

    @NonNull
    public final TextView tvArmStatus;

    @NonNull
    public final TextView tvObjectAddress;

    @NonNull
    public final TextView tvObjectName;

    @Bindable
    protected MainViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register; the
     * views arrive already cast from the subclass's bindings array.
     */
    protected ObjectViewerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton goToNavigator, ImageView imageView3, NestedScrollView mainObjectViewer,
        RecyclerView rvCustomers, RecyclerView rvTrains, RecyclerView rvTrainsMax,
        TextView tvArmStatus, TextView tvObjectAddress, TextView tvObjectName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goToNavigator = goToNavigator;
        this.imageView3 = imageView3;
        this.mainObjectViewer = mainObjectViewer;
        this.rvCustomers = rvCustomers;
        this.rvTrains = rvTrains;
        this.rvTrainsMax = rvTrainsMax;
        this.tvArmStatus = tvArmStatus;
        this.tvObjectAddress = tvObjectAddress;
        this.tvObjectName = tvObjectName;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ObjectViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters for the inflated view and, when attachToRoot is true, also
     * becomes its parent.
     */
    @NonNull
    public static ObjectViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ObjectViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ObjectViewerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.object_viewer_fragment, root, attachToRoot, bindingComponent);
    }

    public static ObjectViewerFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ObjectViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned view is detached and
        // takes no layout parameters from a container.
        return (ObjectViewerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.object_viewer_fragment, null, false, bindingComponent);
    }

    @Deprecated
    public static ObjectViewerFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ObjectViewerFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.object_viewer_fragment);
    }
}
