/*
 * Connects the main screen's views to a MainViewModel so that a card and its message text follow
 * the model's connection message. A set of dirty bits records what has changed: setting the view
 * model, a change to the observed message field or invalidateAll raises a bit and asks for a
 * rebind. executeBindings then takes a snapshot of the bits, clears them, reads the message once
 * and applies it to the views. The message field is observed under local field id 0, and the view
 * model is variable id 9.
 */
package com.renrador.gbr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.gbr.R;

public class MainActivityBindingImpl extends MainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so only views found through their ids or tags are
        // collected.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 0 to 2 are left for
        // the views that are found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnGenerate, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.ivGPSSmall, 5);
        sViewsWithIds.put(R.id.tvDisclaimer, 6);
        sViewsWithIds.put(R.id.logoImage, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 8 slots, which is indexed by
        // the tag numbers and the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding registers, which is the single
        // connection message field.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed to locate these views, so they are cleared once the views are
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLostConnection.setTag(null);
        setRootTag(root);
        // This sets the dirty bits to the constant 0x4, replacing the all-ones value the field
        // started with, so the first pass binds even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, including the constant 0x4 from invalidateAll, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 9 is accepted. Any other id leaves the views untouched and returns false.
        boolean variableSet = true;
        // 9: viewModel variable id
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
        // The reference is stored before the bit is raised, so a rebind that sees bit 0x2 also
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the connection message that was registered through
                // updateRegistration in executeBindings.
                return onChangeViewModelConnectionMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConnectionMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelConnectionMessage, int fieldId) {
        // 0: any property of the field changed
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
        // The bits are copied and cleared under the lock. A change that arrives during binding
        // raises its bit again and is handled in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean connectionMessageNotEmpty = false;
        com.renrador.gbr.ui.main.MainViewModel viewModel = mViewModel;
        java.lang.String connectionMessage = null;
        int mboundView1Visibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelConnectionMessage = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.connectionMessage
                    viewModelConnectionMessage = viewModel.getConnectionMessage();
                }
                // This always runs, so with a null model or null field any earlier listener is
                // dropped instead of staying attached to an old field.
                updateRegistration(0, viewModelConnectionMessage);


                if (viewModelConnectionMessage != null) {
                    // read viewModel.connectionMessage.get()
                    connectionMessage = viewModelConnectionMessage.get();
                }


                // read viewModel.connectionMessage.length()
                connectionMessageNotEmpty = ((connectionMessage != null) ? (connectionMessage.length()) : 0) > 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(connectionMessageNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.connectionMessage.length() > 0 ? View.VISIBLE : View.GONE
                mboundView1Visibility = ((connectionMessageNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
            // The message text is written even when it is null or empty, which clears any earlier
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLostConnection, connectionMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.connectionMessage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.connectionMessage.length() > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.connectionMessage.length() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
