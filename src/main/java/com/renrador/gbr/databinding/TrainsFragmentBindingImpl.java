/*
 * Shows either the trains list or an empty-state icon and text, depending on the view model's
 * hasZones flag. setViewModel marks bit 0x2, and a change of the observed hasZones field marks bit
 * 0x1 through onFieldChange; invalidateAll uses 0x4. When any of these bits is set,
 * executeBindings reads hasZones, re-registers the field in observation slot 0 and sets the three
 * visibilities.
 */
package com.renrador.gbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrador.gbr.ui.main.MainViewModel;

public class TrainsFragmentBindingImpl extends TrainsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are mapped, so all four views in slots 0 to 3 are found through their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TrainsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TrainsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observation slot used for hasZones.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.icon.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvTrains.setTag(null);
        this.trainsMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within the 0x7 mask, so the next pass recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only one variable id is accepted; any other id returns false.
        if (9 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasZones((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasZones(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasZones, int fieldId) {
        // fieldId 0 means the observable's value as a whole was replaced, as ObservableField.set
        // reports it, so only that case marks 0x1 and triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.gbr.ui.main.MainViewModel viewModel = mViewModel;
        ObservableField<java.lang.Boolean> viewModelHasZones = null;
        boolean viewModelHasZonesBoolean = false;
        int iconVisibility = 0;
        int rvTrainsVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasZones
                    viewModelHasZones = viewModel.getHasZones();
                }
                // Registering on every pass moves observation to the current view model's field;
                // with a null view model the slot gets null and nothing is observed.
                updateRegistration(0, viewModelHasZones);
                // read viewModel.hasZones.get()
                viewModelHasZonesBoolean = ViewDataBinding.safeUnbox(viewModelHasZones != null ? viewModelHasZones.get() : null);

            // These bits are set only on the local copy and just record which branch was taken.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelHasZonesBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.hasZones ? View.VISIBLE : View.GONE
                rvTrainsVisibility = ((viewModelHasZonesBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.hasZones ? View.GONE : View.VISIBLE
                iconVisibility = ((viewModelHasZonesBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The icon and mboundView2 share one visibility. For example, hasZones true shows the
            // list and hides both, while false hides the list and shows both.
            this.icon.setVisibility(iconVisibility);
            this.mboundView2.setVisibility(iconVisibility);
            this.rvTrains.setVisibility(rvTrainsVisibility);
        }
    }
}
