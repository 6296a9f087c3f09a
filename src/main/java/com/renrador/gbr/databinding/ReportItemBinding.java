/*
 * Declares the typed handle for one report item layout, holding the submit card view plus two
 * bindable variables, a data string and a report view holder. A subclass implements both setters.
 * The static inflate and bind helpers build or attach an instance for R.layout.report_item and use
 * the default binding component when none is given.
 */
package com.renrador.gbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import com.renrador.gbr.R;

public abstract class ReportItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cvBtnSubmit;
    /**
     * The text shown in the item, which is also passed to submit when the card is clicked.
     */
    @Bindable
    protected String mData;
    @Bindable
    protected com.renrador.gbr.ui.object.reports.ReportViewHolder mViewModel;
    protected ReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cvBtnSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvBtnSubmit = cvBtnSubmit;
    }
    /**
     * Implemented by the subclass, which stores the value and marks the text for rebinding;
     * getData only reads the field.
     */
    public abstract void setData(@Nullable String Data);
    @Nullable
    public String getData() {
        return mData;
    }
    /**
     * After this is set, the subclass also observes the holder's submitting field.
     */
    public abstract void setViewModel(@Nullable com.renrador.gbr.ui.object.reports.ReportViewHolder ViewModel);
    @Nullable
    public com.renrador.gbr.ui.object.reports.ReportViewHolder getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ReportItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller places the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportItemBinding bind(@NonNull android.view.View view) {
        // For a view that was already inflated from report_item.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.report_item tells the data binding runtime which concrete binding to build.
        return ViewDataBinding.<ReportItemBinding>inflateInternal(inflater, R.layout.report_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ReportItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ReportItemBinding>inflateInternal(inflater, R.layout.report_item, null, false, component);
    }
    @Deprecated
    public static ReportItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return ViewDataBinding.<ReportItemBinding>bind(component, view, R.layout.report_item);
    }
}
