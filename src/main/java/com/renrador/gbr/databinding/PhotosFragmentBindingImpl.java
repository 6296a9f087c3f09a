/*
 * Binds the photos screen so that the icon and a text view show when the view model reports no
 * photos, and the list shows when it does. The view model is set directly, and its hasPhotos field
 * is observed, so a later change to that field also triggers a rebind through onFieldChange.
 * executeBindings reads and clears the dirty bits under the lock, registers the current field
 * again and sets all three visibilities from one boolean.
 */
package com.renrador.gbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PhotosFragmentBindingImpl extends PhotosFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit map: 0x1 hasPhotos changed, 0x2 view model set, 0x4 full refresh. invalidateAll in the
     * constructor replaces the -1 start value with 0x4.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public PhotosFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are bound: index 0 is the root layout, 1 the icon, 2 a text view and 3 the
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhotosFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed hasPhotos field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.icon.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.photoMain.setTag(null);
        this.rvPhoto.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.renrador.gbr.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.gbr.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is set here. The new model's hasPhotos field is looked up
            // and registered on the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the hasPhotos field registered in executeBindings, and it is the only
                // slot.
                return onChangeViewModelHasPhotos((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasPhotos(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasPhotos, int fieldId) {
        // Field id 0 is what an ObservableField sends when its value is set. Returning true makes
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasPhotos = null;
        java.lang.Boolean javaLangObjectViewModelHasPhotosBoolean = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasPhotos = false;
        com.renrador.gbr.ui.main.MainViewModel viewModel = mViewModel;
        int viewModelHasPhotosViewGONEViewVISIBLE = 0;
        int viewModelHasPhotosView8View0 = 0;

        // Any of the three bits forces a full recompute, because all three visibilities come from
        // the same value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hasPhotos
                    viewModelHasPhotos = viewModel.getHasPhotos();
                }
                // Pointing slot 0 at the field again on each pass moves observation to the current
                // model's field. A null here drops the old registration, so a replaced model no
                // longer triggers rebinds.
                updateRegistration(0, viewModelHasPhotos);


                if (viewModelHasPhotos != null) {
                    // read viewModel.hasPhotos.get()
                    javaLangObjectViewModelHasPhotosBoolean = viewModelHasPhotos.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPhotos.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasPhotos = androidx.databinding.ViewDataBinding.safeUnbox(javaLangObjectViewModelHasPhotosBoolean);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasPhotos) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPhotos.get()) ? View.GONE : View.VISIBLE
                viewModelHasPhotosViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasPhotos) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPhotos.get()) ? View.VISIBLE : View.GONE
                viewModelHasPhotosView8View0 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasPhotos) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: hasPhotos true makes the icon and text GONE and the list VISIBLE. False or
            // null gives the reverse.
            this.icon.setVisibility(viewModelHasPhotosViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelHasPhotosViewGONEViewVISIBLE);
            this.rvPhoto.setVisibility(viewModelHasPhotosView8View0);
        }
    }
}
