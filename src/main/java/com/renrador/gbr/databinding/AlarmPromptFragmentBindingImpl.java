/*
 * Keeps an alarm prompt screen in step with a MainViewModel: three observable fields of the view
 * model fill an icon, an alert text and a guard name text, and two buttons call back into it to
 * accept or reject the alarm. Setters and field-change callbacks only set bits in mDirtyFlags and
 * request a rebind, and executeBindings later takes those bits and updates just the views they
 * cover. The click listeners are created once in the constructor and attached on the first full
 * pass. Each click reads whatever view model is current at the moment it fires.
 */
package com.renrador.gbr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrador.gbr.ui.main.MainViewModel;
import com.google.android.material.button.MaterialButton;

import app.util.ViewUtils;

import com.renrador.gbr.R;

import callback.ClickCallback;

public class AlarmPromptFragmentBindingImpl extends AlarmPromptFragmentBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // ll_buttons has no binding expression, so it is found by id and placed in slot 6 of the
        // seven-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_buttons, 6);
    }

    /**
     * Bit 0x1 is imageAlert, 0x2 textAlert, 0x4 guardName, 0x8 the view model itself and 0x10 a
     * full rebind; the all-bits starting value is replaced by 0x10 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final MaterialButton mboundView5;
    @Nullable
    private final View.OnClickListener mRejectCallback;
    @Nullable
    private final View.OnClickListener mAcceptCallback;

    public AlarmPromptFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AlarmPromptFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to super is the number of observable slots, matching registration ids 0 to
        // 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
                , (MaterialButton) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[1]
        );
        this.btnReadyToRespond.setTag(null);
        this.containerAlarm.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTitleGroup.setTag(null);
        setRootTag(root);
        // listeners
        mRejectCallback = new ClickCallback(this, 2);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 accepts and 2
        // rejects.
        mAcceptCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is harmless because 0x10 is part of every mask in
            // executeBindings, so any bit it overwrites is covered anyway.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 9 is handled; any other id returns false so the caller can tell the
        // variable is not part of this layout.
        boolean variableSet = true;
        // 9: viewModel
        if (9 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // view model; 0x8 makes all three observable reads run again and re-points their
        // registrations at the new view model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 imageAlert, 1 textAlert, 2
        // guardName; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageAlert((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTextAlert((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelGuardName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageAlert(ObservableField<Integer> ViewModelImageAlert, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other property id returns false and schedules
        // nothing, and the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextAlert(ObservableField<String> ViewModelTextAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuardName(ObservableField<String> ViewModelGuardName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change arriving during
            // this pass sets a fresh bit and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        java.lang.String viewModelTextAlertGet = null;
        java.lang.Integer viewModelImageAlertGet = null;
        java.lang.String viewModelGuardNameGet = null;

        // 0x1f covers the three fields, the view model and a full rebind; each inner mask is one
        // field bit plus 0x8 and 0x10, so if only guardName changed the flags are 0x4, only the
        // 0x1c block runs and only tvTitleGroup is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.imageAlert
                    ObservableField<java.lang.Integer> viewModelImageAlert = (viewModel != null) ? viewModel.getImageAlert() : null;
                    // updateRegistration moves slot 0's listener to the current field, or drops it
                    // when the field is null; with a null view model the value stays null and is
                    // still passed to the view below.
                    updateRegistration(0, viewModelImageAlert);
                    if (viewModelImageAlert != null) {
                        viewModelImageAlertGet = viewModelImageAlert.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.textAlert
                    ObservableField<java.lang.String> viewModelTextAlert = (viewModel != null) ? viewModel.getTitle() : null;
                    // The value comes from getTitle() and ends up in mboundView3.
                    updateRegistration(1, viewModelTextAlert);
                    if (viewModelTextAlert != null) {
                        viewModelTextAlertGet = viewModelTextAlert.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        // read viewModel.guardName
                        ObservableField<java.lang.String> viewModelGuardName = (viewModel != null) ? viewModel.getGuardName() : null;


                    updateRegistration(2, viewModelGuardName);
                    if (viewModelGuardName != null) {
                        viewModelGuardNameGet = viewModelGuardName.get();
                    }
            }
        }
        // Only a full rebind attaches the listeners; they never change, so later passes skip this
        // block.
        if ((dirtyFlags & 0x10L) != 0) {

            // btnReadyToRespond carries source id 1 (accept) and mboundView5 carries source id 2
            // (reject).
            this.btnReadyToRespond.setOnClickListener(mAcceptCallback);
            this.mboundView5.setOnClickListener(mRejectCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewUtils.setImage(this.ivIcon, viewModelImageAlertGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTextAlertGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleGroup, viewModelGuardNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read once into a local; if it is null when the click fires,
                // the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // This button always passes true to acceptAlarm.
                    viewModel.acceptAlarm(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.rejectAlarm();
                }
                break;
            }
        }
    }
}
