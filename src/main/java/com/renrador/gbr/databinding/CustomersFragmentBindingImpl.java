/*
 * Binds the customers layout to a MainViewModel, and whether its hasCustomers observable holds
 * true decides which views are shown. setViewModel and changes reported for that observable set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * reads the value again and applies visibility. The observable is watched through local field slot
 * 0, which executeBindings registers again on each pass, so a new view model moves the listener to
 * its own observable.
 */
package com.renrador.gbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomersFragmentBindingImpl extends CustomersFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public CustomersFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 4-slot array. With no id table, views
        // are found only by their binding tags, giving the root at 0, the image at 1, the text at
        // 2 and the list at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the hasCustomers observable that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The tags used for mapping are cleared once the views are captured.
        this.customersMain.setTag(null);
        this.icon.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvCustomers.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so visibility matches the model before it is first
        // drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and replaces the all-ones starting value; on its
                // own it passes the 0x7 test in executeBindings.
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
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.renrador.gbr.ui.main.MainViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as not set, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.gbr.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model; the old observable is only released when the next pass
            // registers slot 0 again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the hasCustomers observable registered in executeBindings.
                return onChangeViewModelHasCustomers((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasCustomers(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasCustomers, int fieldId) {
        // 0 stands for any change of the observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true marks the binding dirty, so a rebind follows.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasCustomers = null;
        java.lang.Boolean viewModelHasCustomersGet = null;
        boolean hasCustomers = false;
        int viewModelHasCustomersViewVISIBLEViewGONE = 0;
        int viewModelHasCustomersViewGONEViewVISIBLE = 0;
        com.renrador.gbr.ui.main.MainViewModel viewModel = mViewModel;

        // Any of the bits 0x1, 0x2 or 0x4 forces the value to be read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasCustomers
                    viewModelHasCustomers = viewModel.getHasCustomers();
                }
                // Registering here, even with null, keeps slot 0 on whatever observable the
                // current model exposes.
                updateRegistration(0, viewModelHasCustomers);

                if (viewModelHasCustomers != null) {
                    // read viewModel.hasCustomers.get()
                    viewModelHasCustomersGet = viewModelHasCustomers.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasCustomers.get())
                hasCustomers = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasCustomersGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(hasCustomers) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasCustomers.get())) ? View.VISIBLE : View.GONE
            viewModelHasCustomersViewVISIBLEViewGONE = ((hasCustomers) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasCustomers.get())) ? View.GONE : View.VISIBLE
            viewModelHasCustomersViewGONEViewVISIBLE = ((hasCustomers) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: hasCustomers true hides the icon and the text and shows the list; false, a null
        // value or no view model gives the reverse, because safeUnbox turns null into false.
        if ((dirtyFlags & 0x7L) != 0) {

            this.icon.setVisibility(viewModelHasCustomersViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelHasCustomersViewGONEViewVISIBLE);
            this.rvCustomers.setVisibility(viewModelHasCustomersViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
