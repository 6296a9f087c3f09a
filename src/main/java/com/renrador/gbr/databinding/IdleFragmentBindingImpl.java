/*
 * Keeps the idle screen's views in step with a MainViewModel. setViewModel, or a change in one of
 * the model's two observed fields, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then copies the guard name into the title and the demo flag into the visibility of both demo
 * buttons. Clicks on those buttons come back through _internalCallbackOnClick, which calls
 * whichever model is current at click time. Apart from its initializer, every change to
 * mDirtyFlags happens inside synchronized(this).
 */
package com.renrador.gbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrador.gbr.ui.main.MainViewModel;

import callback.ClickCallback;

/**
 * Binds the idle screen: the guard name, and the demo alarm and logout buttons, shown in demo
 * mode only.
 */
public class IdleFragmentBindingImpl extends IdleFragmentBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @Nullable
    private final View.OnClickListener mDemoAlarmCallback;
    @Nullable
    private final View.OnClickListener mDemoLogoutCallback;

    public IdleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of view slots in the bindings array; the private constructor casts
        // slots 0 to 5 into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IdleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: guardName at slot 0 and isDemo at slot 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnDemoAlarm.setTag(null);
        this.btnDemoLogout.setTag(null);
        this.containerIdle.setTag(null);
        this.ivIcon.setTag(null);
        this.linearLayoutImage.setTag(null);
        this.tvTitleGroup.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick branches on: 1
        // starts the demo alarm and 2 logs out.
        mDemoAlarmCallback = new ClickCallback(this, 1);
        mDemoLogoutCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 guardName, 0x2 isDemo and 0x4 viewModel, with 0x8 above them,
                // so this assignment replaces any pending bits with a single full-rebind mark.
                mDirtyFlags = 0x8L;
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
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the all-properties change an ObservableField reports on set, is handled.
        // It comes for local field 0 (guardName) or 1 (isDemo) and sets 1 shifted by that id, so a
        // change to isDemo sets 0x2.
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, so every pass rewrites the title, both
            // visibilities and both listeners, whatever changed.
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        ObservableField<String> guardName = viewModel != null ? viewModel.getGuardName() : null;
        ObservableField<Boolean> isDemo = viewModel != null ? viewModel.isDemo() : null;
        // Registering on every pass moves the listeners onto the fields of the current model; with
        // a null model both registrations are dropped.
        updateRegistration(0, guardName);
        updateRegistration(1, isDemo);
        TextViewBindingAdapter.setText(this.tvTitleGroup, guardName != null ? guardName.get() : null);
        // safeUnbox turns a null Boolean into false, so a missing model or flag hides both buttons
        // as GONE, which takes no layout space.
        int demoVisibility = safeUnbox(isDemo != null ? isDemo.get() : null) ? View.VISIBLE : View.GONE;
        this.btnDemoAlarm.setVisibility(demoVisibility);
        this.btnDemoLogout.setVisibility(demoVisibility);
        this.btnDemoAlarm.setOnClickListener(mDemoAlarmCallback);
        this.btnDemoLogout.setOnClickListener(mDemoLogoutCallback);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        MainViewModel viewModel = mViewModel;
        // A click with no model set does nothing.
        if (viewModel == null) return;
        // Any sourceId other than 1 goes to logout; only the ids 1 and 2 are ever created.
        if (sourceId == 1) {
            viewModel.demoAlarm();
        } else {
            viewModel.logout();
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
