/*
 * Declares the typed handle for one train item layout, holding a main linear layout and two text
 * views plus four bindable variables: a zone record, two Boolean flags and a train view holder.
 * Each variable has a stored field read by its getter and an abstract setter left to a subclass.
 * The static inflate and bind helpers build or attach an instance for R.layout.train_item and use
 * the default binding component when none is given.
 */
package com.renrador.gbr.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrador.gbr.network.input.ZoneExtended;
import com.renrador.gbr.ui.object.TrainViewHolder;

import com.renrador.gbr.R;

public abstract class TrainItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMainItem;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @Bindable
    protected ZoneExtended mData;
    /**
     * The flags are boxed Booleans, so they start as null and a setter may pass null as well as
     * true or false.
     */
    @Bindable
    protected Boolean mIsExtendedInfo;
    @Bindable
    protected Boolean mIsLast;
    @Bindable
    protected TrainViewHolder mViewHolder;
    protected TrainItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llMainItem
        , TextView textView
        , TextView textView2
    ) {
        // The local field count tells the base class how many observable fields a subclass may
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.llMainItem = llMainItem;
        this.textView = textView;
        this.textView2 = textView2;
    }
    /**
     * Each setter is left to the subclass, and the matching getter only returns the stored field.
     */
    public abstract void setData(@Nullable ZoneExtended Data);
    @Nullable
    public ZoneExtended getData() {
        return mData;
    }
    public abstract void setIsExtendedInfo(@Nullable Boolean IsExtendedInfo);
    @Nullable
    public Boolean getIsExtendedInfo() {
        return mIsExtendedInfo;
    }
    public abstract void setIsLast(@Nullable Boolean IsLast);
    @Nullable
    public Boolean getIsLast() {
        return mIsLast;
    }
    public abstract void setViewHolder(@Nullable TrainViewHolder ViewHolder);
    @Nullable
    public TrainViewHolder getViewHolder() {
        return mViewHolder;
    }
    @NonNull
    public static TrainItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fill in the default binding component and delegate to
        // the deprecated overloads that take one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TrainItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TrainItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrainItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.train_item tells the data binding runtime which concrete binding to build.
        return ViewDataBinding.<TrainItemBinding>inflateInternal(inflater, R.layout.train_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static TrainItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller places the root view itself.
        return ViewDataBinding.<TrainItemBinding>inflateInternal(inflater, R.layout.train_item, null, false, component);
    }
    @Deprecated
    public static TrainItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // For a view that was already inflated from train_item.
        return ViewDataBinding.<TrainItemBinding>bind(component, view, R.layout.train_item);
    }
}
