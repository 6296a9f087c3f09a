/*
 * Binds a screen built from a scroll view to a MainViewModel, keeping text and visibility in step
 * with eleven ObservableFields on that model. Each field that changes, or a change of model, sets
 * a bit in mDirtyFlags. requestRebind then leads to executeBindings, which reads only the fields
 * whose bits are set and re-subscribes to them. It works out derived visibilities through extra
 * branch bits and then pushes the results onto the views. A click on one container is routed back
 * through _internalCallbackOnClick to the model's toggleMenu.
 */
package com.renrador.gbr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.gbr.R;

import callback.ClickCallback;

/**
 * Holds the bound views and the dirty-bit state. The views come from the bindings array that is
 * filled once at construction. As ClickCallback.ClickHandler it receives the click forwarded by
 * mCallback28.
 */
public class ObjectViewerFragmentBindingImpl extends ObjectViewerFragmentBinding implements ClickCallback.ClickHandler {

    /**
     * Null here means no included sub-layouts are mapped into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression. Each is given a fixed slot in the
        // bindings array, so object_image lands at index 18 and is handed to the superclass as its
        // ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.object_image, 18);
    }
    // views
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final ImageView mboundView16;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    // variables
    @Nullable
    private final View.OnClickListener mCallback28;

    /**
     * Public entry point. It maps the root's view tree into an array of bound views and passes
     * that array to the private constructor.
     */
    public ObjectViewerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, indices 0 to 18, and every one of them is read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ObjectViewerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local fields, matching localFieldIds 0 to 10 in
        // onFieldChange and updateRegistration. Index 0 is the root NestedScrollView itself.
        super(bindingComponent, root, 11
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Clears the tag each bound view carried so that mapBindings could find it, leaving the
        // tag free for other use.
        this.goToNavigator.setTag(null);
        this.mainObjectViewer.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rvCustomers.setTag(null);
        this.rvTrains.setTag(null);
        this.rvTrainsMax.setTag(null);
        this.tvArmStatus.setTag(null);
        this.tvObjectAddress.setTag(null);
        this.tvObjectName.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback28 = new ClickCallback(this, 1);
        // Called last, after every view field and the click callback are assigned, because the
        // first executeBindings pass touches all of them.
        invalidateAll();
    }

    /**
     * Sets only bit 12 (0x1000), but that bit is in every mask executeBindings tests. For example
     * 0x1000 & 0x1801 is nonzero, so one full pass refreshes every view. Bit 12 is also the only
     * trigger for attaching the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set. executeBindings clears them all at
     * the start of its pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted, and it maps to the view model. Any other id returns false so
     * the caller can tell the variable does not belong to this binding.
     */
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

    /**
     * Bit 11 (0x800) is part of every section mask. A new model, or null, therefore makes the next
     * pass re-read every field and move every registration to the new model's fields.
     * notifyPropertyChanged(9) informs listeners of this binding itself.
     */
    @Override
    public void setViewModel(@Nullable com.renrador.gbr.ui.main.MainViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when a registered field reports a change. localFieldId is the id that was passed to
     * updateRegistration, 0 to 10, and selects the handler that sets that field's dirty bit. An
     * unknown id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGuardComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelObjectName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasAlarmZones((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelArmDisarmText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsArmed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsExtendedList((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCustomers((androidx.databinding.ObservableField<java.util.List<com.renrador.gbr.network.input.Customer>>) object, fieldId);
            case 9 :
                return onChangeViewModelHasCoord((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelExtendedItemCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * All eleven handlers share this shape. A change reported with id 0, which is how
     * ObservableField signals a new value, sets the field's own bit, here 0x1, and returns true so
     * a rebind is scheduled. Any other id is ignored.
     */
    private boolean onChangeViewModelLocationDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelLocationDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuardComment(androidx.databinding.ObservableField<java.lang.String> ViewModelGuardComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObjectName(androidx.databinding.ObservableField<java.lang.String> ViewModelObjectName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAlarmZones(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasAlarmZones, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArmDisarmText(androidx.databinding.ObservableField<java.lang.String> ViewModelArmDisarmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsArmed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsArmed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExtendedList(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsExtendedList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomers(androidx.databinding.ObservableField<java.util.List<com.renrador.gbr.network.input.Customer>> ViewModelCustomers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCoord(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasCoord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) feeds both the zero check and the greater-than-five check that decide
     * mboundView13's visibility.
     */
    private boolean onChangeViewModelExtendedItemCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelExtendedItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first derive values for every section whose mask meets dirtyFlags, then
     * apply them to views under the same masks. Bits from 0x2000 upward are not field bits. They
     * record which side of a condition was taken, so the later blocks that depend on that outcome
     * run only when they are needed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A field change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one model, even if setViewModel
        // runs concurrently.
        com.renrador.gbr.ui.main.MainViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocationDescription = null;
        java.lang.String viewModelLocationDescriptionGet = null;
        boolean viewModelLocationDescriptionJavaLangStringIsEmpty = false;
        int viewModelLocationDescriptionJavaLangStringIsEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelGuardComment = null;
        java.lang.String viewModelGuardCommentGet = null;
        boolean viewModelGuardCommentJavaLangObjectNull = false;
        boolean viewModelGuardCommentIsEmpty = false;
        boolean viewModelGuardCommentNullOrEmpty = false;
        int viewModelGuardCommentNullOrEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelObjectName = null;
        java.lang.String viewModelObjectNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasAlarmZones = null;
        java.lang.Boolean viewModelHasAlarmZonesGet = null;
        boolean viewModelHasAlarmZonesNot = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelArmDisarmText = null;
        java.lang.String viewModelArmDisarmTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsArmed = null;
        java.lang.Boolean viewModelIsArmedGet = null;
        boolean viewModelIsArmedBoolean = false;
        int viewModelIsArmedViewVISIBLEViewGONE = 0;
        int viewModelIsArmedViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelAddressGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsExtendedList = null;
        java.lang.Boolean viewModelIsExtendedListGet = null;
        boolean viewModelIsExtendedListBoolean = false;
        java.lang.String viewModelIsExtendedListCollapseListExpandList = null;
        int viewModelIsExtendedListViewVISIBLEViewGONE = 0;
        int viewModelIsExtendedListViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.util.List<com.renrador.gbr.network.input.Customer>> viewModelCustomers = null;
        java.util.List<com.renrador.gbr.network.input.Customer> viewModelCustomersGetValue = null;
        boolean viewModelCustomersIsEmpty = false;
        int viewModelCustomersIsEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasCoord = null;
        java.lang.Boolean viewModelHasCoordGet = null;
        boolean viewModelHasCoordBoolean = false;
        int viewModelHasCoordViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelExtendedItemCount = null;
        java.lang.Integer viewModelExtendedItemCountGet = null;
        int viewModelExtendedItemCountGetFinal = 0;
        boolean viewModelExtendedItemCountInt0 = false;
        boolean viewModelExtendedItemCountInt5 = false;
        int viewModelExtendedItemCountInt5ViewVISIBLEViewGONE = 0;
        int mboundView13Visibility = 0;
        int rvTrainsVisibility = 0;
        int rvTrainsMaxVisibility = 0;

        // 0x1fff covers bits 0 to 12, all the field, model and full-refresh bits. The branch bits
        // can only be added inside this pass.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Mask 0x1801 is bit 0 (locationDescription), bit 11 (model) and bit 12 (full
            // refresh). Any of these recomputes the location text and its container's visibility.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationDescription
                        viewModelLocationDescription = viewModel.getLocationDescription();
                    }
                    // Re-subscribes local field 0 to whatever field object the model returns now.
                    // With a null model it passes null, which drops the old subscription.
                    updateRegistration(0, viewModelLocationDescription);


                    if (viewModelLocationDescription != null) {
                        // read viewModel.locationDescription.get()
                        viewModelLocationDescriptionGet = viewModelLocationDescription.get();
                    }


                    // read viewModel.locationDescription.get().isEmpty()
                    viewModelLocationDescriptionJavaLangStringIsEmpty = (viewModelLocationDescriptionGet) != null ? viewModelLocationDescriptionGet.isEmpty() : false;
                // A string that is null counts as not empty here. So a null description leaves
                // mboundView7 VISIBLE, while "" makes it GONE.
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelLocationDescriptionJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.locationDescription.get().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelLocationDescriptionJavaLangStringIsEmptyViewVISIBLEViewGONE = ((viewModelLocationDescriptionJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // guardComment only records whether the value is null at this stage. The isEmpty check
            // is deferred to the 0x20000000 block, which runs only for a non-null string.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.guardComment
                        viewModelGuardComment = viewModel.getGuardComment();
                    }
                    updateRegistration(1, viewModelGuardComment);


                    if (viewModelGuardComment != null) {
                        // read viewModel.guardComment.get()
                        viewModelGuardCommentGet = viewModelGuardComment.get();
                    }


                    // read viewModel.guardComment.get() == null
                    viewModelGuardCommentJavaLangObjectNull = (viewModelGuardCommentGet) == (null);
                // 0x20000000 means a non-null comment, and it unlocks the isEmpty read further
                // down. 0x40000000 means null, which skips that read.
                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelGuardCommentJavaLangObjectNull) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.objectName
                        viewModelObjectName = viewModel.getObjectName();
                    }
                    updateRegistration(2, viewModelObjectName);


                    if (viewModelObjectName != null) {
                        // read viewModel.objectName.get()
                        viewModelObjectNameGet = viewModelObjectName.get();
                    }
            }
            // The mask includes bit 7 (isExtendedList) as well as bit 3, because both train lists
            // depend on both values. safeUnbox turns a null Boolean into false, so a missing value
            // hides both lists.
            if ((dirtyFlags & 0x1888L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasAlarmZones
                        viewModelHasAlarmZones = viewModel.getHasAlarmZones();
                    }
                    updateRegistration(3, viewModelHasAlarmZones);


                    if (viewModelHasAlarmZones != null) {
                        // read viewModel.hasAlarmZones.get()
                        viewModelHasAlarmZonesGet = viewModelHasAlarmZones.get();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasAlarmZones.get())
                    viewModelHasAlarmZonesNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasAlarmZonesGet);
                // With alarm zones present, 0x8000000 and 0x200000000 are set. These drive the
                // later block that reads isExtendedList even when only hasAlarmZones changed.
                if((dirtyFlags & 0x1888L) != 0) {
                    if(viewModelHasAlarmZonesNot) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.armDisarmText
                        viewModelArmDisarmText = viewModel.getArmDisarmText();
                    }
                    updateRegistration(4, viewModelArmDisarmText);


                    if (viewModelArmDisarmText != null) {
                        // read viewModel.armDisarmText.get()
                        viewModelArmDisarmTextGet = viewModelArmDisarmText.get();
                    }
            }
            // safeUnbox maps null to false, so an unknown arm state shows mboundView3 and hides
            // mboundView2.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isArmed
                        viewModelIsArmed = viewModel.isArmed();
                    }
                    updateRegistration(5, viewModelIsArmed);


                    if (viewModelIsArmed != null) {
                        // read viewModel.isArmed.get()
                        viewModelIsArmedGet = viewModelIsArmed.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isArmed.get())
                    viewModelIsArmedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsArmedGet);
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelIsArmedBoolean) {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isArmed.get()) ? View.VISIBLE : View.GONE
                    viewModelIsArmedViewVISIBLEViewGONE = ((viewModelIsArmedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isArmed.get()) ? View.GONE : View.VISIBLE
                    viewModelIsArmedViewGONEViewVISIBLE = ((viewModelIsArmedBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateRegistration(6, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddress.get();
                    }
            }
            // Mask 0x1880 covers isExtendedList, the model and a full refresh. This section also
            // prepares the collapse or expand label for mboundView14.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExtendedList
                        viewModelIsExtendedList = viewModel.isExtendedList();
                    }
                    updateRegistration(7, viewModelIsExtendedList);


                    if (viewModelIsExtendedList != null) {
                        // read viewModel.isExtendedList.get()
                        viewModelIsExtendedListGet = viewModelIsExtendedList.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExtendedList.get())
                    viewModelIsExtendedListBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsExtendedListGet);
                if((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelIsExtendedListBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x8001880 adds the alarm-zones-present branch bit, and 0x200001880 in the next
                // check does the same. The extended-list branch bits are thus recorded whenever
                // the train-list visibilities will be computed.
                if((dirtyFlags & 0x8001880L) != 0) {
                    if(viewModelIsExtendedListBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x200001880L) != 0) {
                    if(viewModelIsExtendedListBoolean) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.isExtendedList.get() ? @string/collapse_list : @string/expand_list
                    viewModelIsExtendedListCollapseListExpandList = ((viewModelIsExtendedListBoolean) ? (mboundView14.getResources().getString(R.string.collapse_list)) : (mboundView14.getResources().getString(R.string.expand_list)));
                    // read viewModel.isExtendedList.get() ? View.VISIBLE : View.GONE
                    viewModelIsExtendedListViewVISIBLEViewGONE = ((viewModelIsExtendedListBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isExtendedList.get() ? View.GONE : View.VISIBLE
                    viewModelIsExtendedListViewGONEViewVISIBLE = ((viewModelIsExtendedListBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null list counts as not empty, so rvCustomers stays VISIBLE. Only a non-null empty
            // list hides it.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customers
                        viewModelCustomers = viewModel.getCustomers();
                    }
                    updateRegistration(8, viewModelCustomers);


                    if (viewModelCustomers != null) {
                        // read viewModel.customers.get()
                        viewModelCustomersGetValue = viewModelCustomers.get();
                    }


                    // read viewModel.customers.get().isEmpty()
                    viewModelCustomersIsEmpty = (viewModelCustomersGetValue) != null ? viewModelCustomersGetValue.isEmpty() : false;
                if((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelCustomersIsEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.customers.get().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelCustomersIsEmptyViewVISIBLEViewGONE = (viewModelCustomersIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // hasCoord alone controls goToNavigator, and a null value hides it.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasCoord
                        viewModelHasCoord = viewModel.getHasCoord();
                    }
                    updateRegistration(9, viewModelHasCoord);


                    if (viewModelHasCoord != null) {
                        // read viewModel.hasCoord.get()
                        viewModelHasCoordGet = viewModelHasCoord.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasCoord.get())
                    viewModelHasCoordBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasCoordGet);
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(viewModelHasCoordBoolean) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasCoord.get()) ? View.VISIBLE : View.GONE
                    viewModelHasCoordViewVISIBLEViewGONE = ((viewModelHasCoordBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null count unboxes to 0, which takes the zero branch and hides mboundView13.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extendedItemCount
                        viewModelExtendedItemCount = viewModel.getExtendedItemCount();
                    }
                    updateRegistration(10, viewModelExtendedItemCount);


                    if (viewModelExtendedItemCount != null) {
                        // read viewModel.extendedItemCount.get()
                        viewModelExtendedItemCountGet = viewModelExtendedItemCount.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.extendedItemCount.get())
                    viewModelExtendedItemCountGetFinal = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExtendedItemCountGet);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.extendedItemCount.get()) == 0
                    viewModelExtendedItemCountInt0 = (viewModelExtendedItemCountGetFinal) == (0);
                // Only a nonzero count sets 0x8000, so the greater-than-five comparison below runs
                // only in that case.
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(viewModelExtendedItemCountInt0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        // only needed when the item count is not zero
        if ((dirtyFlags & 0x8000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.extendedItemCount.get()) > 5
                viewModelExtendedItemCountInt5 = (viewModelExtendedItemCountGetFinal) > (5);
            // For example, a count of 7 sets 0x100000000 and gives VISIBLE, while a count of 3
            // sets 0x80000000 and gives GONE.
            if((dirtyFlags & 0x8000L) != 0) {
                if(viewModelExtendedItemCountInt5) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.extendedItemCount.get()) > 5 ? View.VISIBLE : View.GONE
                viewModelExtendedItemCountInt5ViewVISIBLEViewGONE = ((viewModelExtendedItemCountInt5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // only needed when the guard comment is not null
        if ((dirtyFlags & 0x20000000L) != 0) {

                // viewModelGuardCommentGet was read in the 0x1802 section of this same pass. This
                // block is reached only when that value was non-null.
                if (viewModelGuardCommentGet != null) {
                    // read viewModel.guardComment.get().isEmpty()
                    viewModelGuardCommentIsEmpty = viewModelGuardCommentGet.isEmpty();
                }
        }
        // the train lists depend on isExtendedList only when there are alarm zones
        if ((dirtyFlags & 0x208000000L) != 0) {

                // Needed when only hasAlarmZones changed. In that case the 0x1880 section above
                // was skipped, so isExtendedList has not been read yet, but the train-list
                // visibilities still depend on it.
                if (viewModel != null) {
                    // read viewModel.isExtendedList
                    viewModelIsExtendedList = viewModel.isExtendedList();
                }
                // Registering field 7 again is harmless if the 0x1880 section already did so in
                // this pass. The same field object is registered.
                updateRegistration(7, viewModelIsExtendedList);


                if (viewModelIsExtendedList != null) {
                    // read viewModel.isExtendedList.get()
                    viewModelIsExtendedListGet = viewModelIsExtendedList.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExtendedList.get())
                viewModelIsExtendedListBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsExtendedListGet);
            if((dirtyFlags & 0x1880L) != 0) {
                if(viewModelIsExtendedListBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x8001880L) != 0) {
                if(viewModelIsExtendedListBoolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x200001880L) != 0) {
                if(viewModelIsExtendedListBoolean) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Only the visibility that rvTrainsMax will use is derived here. 0x8000000 is set when
            // alarm zones exist.
            if ((dirtyFlags & 0x8000000L) != 0) {
                    viewModelIsExtendedListViewVISIBLEViewGONE = ((viewModelIsExtendedListBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Likewise for rvTrains, whose visibility is the inverse of the extended-list flag.
            if ((dirtyFlags & 0x200000000L) != 0) {
                    viewModelIsExtendedListViewGONEViewVISIBLE = ((viewModelIsExtendedListBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Example: a count of 0 gives GONE, a count of 4 gives GONE and a count of 6 gives
        // VISIBLE. When the count is 0, the unset greater-than-five value is never consulted.
        if ((dirtyFlags & 0x1c00L) != 0) {

                // read viewModel.extendedItemCount.get() == 0 ? View.GONE : (viewModel.extendedItemCount.get() > 5 ? View.VISIBLE : View.GONE)
                mboundView13Visibility = ((viewModelExtendedItemCountInt0) ? (android.view.View.GONE) : (viewModelExtendedItemCountInt5ViewVISIBLEViewGONE));
        }
        // Example: with hasAlarmZones true and isExtendedList false, rvTrains becomes VISIBLE and
        // rvTrainsMax GONE. With hasAlarmZones false, both are GONE whatever the list state.
        if ((dirtyFlags & 0x1888L) != 0) {

                // read !viewModel.hasAlarmZones.get() ? View.GONE : (viewModel.isExtendedList.get() ? View.VISIBLE : View.GONE)
                rvTrainsMaxVisibility = ((viewModelHasAlarmZonesNot) ? (android.view.View.GONE) : (viewModelIsExtendedListViewVISIBLEViewGONE));
                // read !viewModel.hasAlarmZones.get() ? View.GONE : (viewModel.isExtendedList.get() ? View.GONE : View.VISIBLE)
                rvTrainsVisibility = ((viewModelHasAlarmZonesNot) ? (android.view.View.GONE) : (viewModelIsExtendedListViewGONEViewVISIBLE));
        }
        // A null comment short-circuits to true without calling isEmpty. So both null and "" hide
        // mboundView9, while any other text shows it.
        if ((dirtyFlags & 0x1802L) != 0) {

                // read viewModel.guardComment.get() == null ? true : viewModel.guardComment.get().isEmpty()
                viewModelGuardCommentNullOrEmpty = ((viewModelGuardCommentJavaLangObjectNull) ? (true) : (viewModelGuardCommentIsEmpty));
            if((dirtyFlags & 0x1802L) != 0) {
                if(viewModelGuardCommentNullOrEmpty) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }


                // read (viewModel.guardComment.get() == null || viewModel.guardComment.get().isEmpty()) ? View.GONE : View.VISIBLE
                viewModelGuardCommentNullOrEmptyViewGONEViewVISIBLE = ((viewModelGuardCommentNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // From here on, values computed above are written to views, each guarded by the same mask
        // that produced the value, so untouched views are not reset.
        if ((dirtyFlags & 0x1a00L) != 0) {

                this.goToNavigator.setVisibility(viewModelHasCoordViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                // The comment text is set even when it is null or empty. Only its container's
                // visibility changes in that case.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelGuardCommentGet);
                this.mboundView9.setVisibility(viewModelGuardCommentNullOrEmptyViewGONEViewVISIBLE);
        }
        // Only a full refresh, bit 12, attaches the listener. A model change alone does not
        // re-attach it, but the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView13.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

                this.mboundView13.setVisibility(mboundView13Visibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

                // The label is re-resolved from string resources on every change of the extended
                // state.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelIsExtendedListCollapseListExpandList);
                this.mboundView15.setVisibility(viewModelIsExtendedListViewGONEViewVISIBLE);
                this.mboundView16.setVisibility(viewModelIsExtendedListViewVISIBLEViewGONE);
        }
        // mboundView2 and mboundView3 always have opposite visibility, so exactly one is shown.
        if ((dirtyFlags & 0x1820L) != 0) {

                this.mboundView2.setVisibility(viewModelIsArmedViewVISIBLEViewGONE);
                this.mboundView3.setVisibility(viewModelIsArmedViewGONEViewVISIBLE);
        }
        // The container visibility and the text share the 0x1801 mask, so they are always updated
        // together.
        if ((dirtyFlags & 0x1801L) != 0) {

                this.mboundView7.setVisibility(viewModelLocationDescriptionJavaLangStringIsEmptyViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelLocationDescriptionGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

                this.rvCustomers.setVisibility(viewModelCustomersIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1888L) != 0) {

                this.rvTrains.setVisibility(rvTrainsVisibility);
                this.rvTrainsMax.setVisibility(rvTrainsMaxVisibility);
        }
        // Text views bound directly to a string field get the raw value, including null.
        if ((dirtyFlags & 0x1810L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArmStatus, viewModelArmDisarmTextGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvObjectAddress, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvObjectName, viewModelObjectNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.renrador.gbr.ui.main.MainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local and checked. A click while no model is set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The click source id is not inspected here. Every click routed through this binding
            // toggles the model's menu.
            viewModel.toggleMenu();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.locationDescription
        flag 1 (0x2L): viewModel.guardComment
        flag 2 (0x4L): viewModel.objectName
        flag 3 (0x8L): viewModel.hasAlarmZones
        flag 4 (0x10L): viewModel.armDisarmText
        flag 5 (0x20L): viewModel.isArmed
        flag 6 (0x40L): viewModel.address
        flag 7 (0x80L): viewModel.isExtendedList
        flag 8 (0x100L): viewModel.customers
        flag 9 (0x200L): viewModel.hasCoord
        flag 10 (0x400L): viewModel.extendedItemCount
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
