/*
 * Keeps the about views in step with an AboutViewModel through a bit set of dirty flags. Bits 0x1
 * to 0x8 stand for the four observable fields, 0x10 for a new view model and 0x20 for a full
 * invalidation. Each change sets a bit and asks for a rebind. executeBindings then clears the
 * flags, reads the four fields, re-registers them as observers, and writes the texts and the
 * button's enabled state. A click on the button goes through ClickCallback to selectServer on the
 * current view model.
 */
package com.renrador.gbr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.renrador.gbr.ui.about.AboutViewModel;

import callback.ClickCallback;

/**
 * Binds the about screen: server name, version and config status texts, and the select-server
 * button, enabled while the default config is in use.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final MaterialButton mboundView5;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, bindings[0] to bindings[5]: 1 is the toolbar, 2 to 4 are the text
        // views and 5 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: serverName, version, statusText and enabled, in that slot order.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Created once and set again on each bind. The id 1 it passes back is not checked by
        // _internalCallbackOnClick.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; executeBindings rebinds every view whatever bits are set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 9: viewModel variable id
        if (9 == variableId) {
            setViewModel((AboutViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot marks its own flag: 0x1 << slot.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                // Example: a change to statusText in slot 2 sets 1L << 2 = 0x4. A fieldId other
                // than 0, or a slot outside 0 to 3, is ignored.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the values are read, so a change arriving during the bind sets its
            // bit again and hasPendingBindings reports it.
            mDirtyFlags = 0;
        }
        AboutViewModel viewModel = mViewModel;
        ObservableField<String> serverName = viewModel != null ? viewModel.getServerName() : null;
        ObservableField<String> version = viewModel != null ? viewModel.getVersion() : null;
        ObservableField<String> statusText = viewModel != null ? viewModel.getStatusText() : null;
        ObservableField<Boolean> enabled = viewModel != null ? viewModel.getEnabled() : null;
        // Points each observation slot at the current view model's field, so replacing the view
        // model stops updates from the old model's fields.
        updateRegistration(0, serverName);
        updateRegistration(1, version);
        updateRegistration(2, statusText);
        updateRegistration(3, enabled);
        TextViewBindingAdapter.setText(this.mboundView2, serverName != null ? serverName.get() : null);
        TextViewBindingAdapter.setText(this.mboundView3, version != null ? version.get() : null);
        TextViewBindingAdapter.setText(this.mboundView4, statusText != null ? statusText.get() : null);
        // safeUnbox turns a null Boolean into false, so the button stays disabled without a view
        // model or before enabled is set.
        this.mboundView5.setEnabled(safeUnbox(enabled != null ? enabled.get() : null));
        this.mboundView5.setOnClickListener(mCallback1);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once; with no view model, the click does nothing.
        AboutViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.selectServer();
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
