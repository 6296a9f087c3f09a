/*
 * Binds a four-cell code entry screen with a numeric keypad to a SelectionViewModel. Changes to
 * the model's observable fields reach onFieldChange, which sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then takes those bits, reads only the fields they cover, registers for
 * further changes, and pushes text, colours, visibility, alpha and clickability to the views. Taps
 * on the keypad go the other way: each key's listener carries a source id that
 * _internalCallbackOnClick maps to clickKey, clickClear or clickDel on the current model. The
 * constructor must map the views, clear their tags and build the listeners before invalidateAll
 * schedules the first full bind.
 */
package com.renrador.gbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renrador.gbr.ui.selection.SelectionViewModel;

import com.renrador.gbr.R;

import callback.ClickCallback;

/**
 * Implements ClickCallback.ClickHandler so that the twelve keypad listeners, each built with this
 * binding and a source id, land in _internalCallbackOnClick instead of each needing its own
 * method.
 */
public class FragmentSelectionBindingImpl extends FragmentSelectionBinding implements ClickCallback.ClickHandler {

    /**
     * Null because the layout pulls in no other binding layouts, so mapBindings has no included
     * layouts to inflate into slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id instead of by binding tag. They are only
        // handed to the superclass and are never bound to data.
        sViewsWithIds = new android.util.SparseIntArray();
        // titleText fills slot 24 and contentLayout fills slot 25 of the 26-slot array that the
        // constructor reads.
        sViewsWithIds.put(R.id.titleText, 24);
        sViewsWithIds.put(R.id.contentLayout, 25);
    }
    // views
    @NonNull
    private final android.view.View mboundView2;
    /**
     * mboundView2, 4, 6 and 8 are the cells whose backgrounds executeBindings colours from code0,
     * code1, code2 and code3 respectively, so their order matches tvPassword0 to tvPassword3.
     */
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each callback field's number is out of step with the source id it carries. For example,
     * mCallback29 carries id 1 and mCallback39 carries id 11, so match them through the
     * constructor, not by name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated layout into 26 slots, indexes 0 to 25, before any field is assigned; the
     * private constructor below then casts each slot to its view type.
     */
    public FragmentSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers must match those that mapBindings produced. A wrong index gives a
     * ClassCastException or binds the wrong view.
     */
    private FragmentSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten is the number of observable slots, which matches localFieldId 0 to 9 in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            );
        // The bound views were found through their binding tags during mapping. Clearing the tags
        // afterwards leaves View.getTag free and keeps a second mapping from finding them again.
        this.containerSelectBackend.setTag(null);
        this.key0.setTag(null);
        this.key1.setTag(null);
        this.key2.setTag(null);
        this.key3.setTag(null);
        this.key4.setTag(null);
        this.key5.setTag(null);
        this.key6.setTag(null);
        this.key7.setTag(null);
        this.key8.setTag(null);
        this.key9.setTag(null);
        this.keyClear.setTag(null);
        this.keyDel.setTag(null);
        this.keyboard.setTag(null);
        // The four cells are not declared by the superclass, so they are pulled from slots 2, 4, 6
        // and 8 here and kept as private fields.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.tvErrorLogin.setTag(null);
        this.tvPassword0.setTag(null);
        this.tvPassword1.setTag(null);
        this.tvPassword2.setTag(null);
        this.tvPassword3.setTag(null);
        // Marks the root so the binding can later be found from the root view.
        setRootTag(root);
        // listeners
        mCallback39 = new ClickCallback(this, 11);
        // Together with mCallback39 above, gives each of the twelve listeners a fixed source id
        // from 1 to 12. Ids 1 to 9 go to keys 1 to 9, 10 to keyClear, 11 to key0 and 12 to keyDel;
        // executeBindings attaches them.
        mCallback30 = new ClickCallback(this, 2);
        mCallback32 = new ClickCallback(this, 4);
        mCallback31 = new ClickCallback(this, 3);
        mCallback37 = new ClickCallback(this, 9);
        mCallback40 = new ClickCallback(this, 12);
        mCallback38 = new ClickCallback(this, 10);
        mCallback35 = new ClickCallback(this, 7);
        mCallback36 = new ClickCallback(this, 8);
        mCallback33 = new ClickCallback(this, 5);
        mCallback29 = new ClickCallback(this, 1);
        mCallback34 = new ClickCallback(this, 6);
        // Must run last, after every field is set, so that the first executeBindings finds the
        // views and listeners in place and refreshes everything.
        invalidateAll();
    }

    /**
     * Bit 0x800 stands for a full refresh. Every mask tested in executeBindings includes it, so
     * all values are recomputed, and it is the only bit that attaches the click listeners. It
     * overwrites the flags instead of ORing them because it already covers every other bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings. The read is under the
     * same lock that the writers use.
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
     * Variable id 9 is the same id that setViewModel reports through notifyPropertyChanged. Any
     * other id is left alone and returns false, so the caller knows this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.renrador.gbr.ui.selection.SelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 means the model was replaced. It is in every data mask (the 0xc.. masks, 0xd00 and
     * 0xe00), so every field is read from the new model. It is not in the listener mask, because
     * the listeners look up mViewModel only when a key is tapped.
     */
    @Override
    public void setViewModel(@Nullable com.renrador.gbr.ui.selection.SelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Reads mViewModel at tap time, so a model set after the listeners were attached is still
     * reached. When no model is set, the tap is silently dropped. Source ids are those given in
     * the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Ids 1 to 9 pass their own number to clickKey. For example, tapping key5 fires
            // mCallback33, which carries id 5, so clickKey(5) runs.
            case 1: {
                com.renrador.gbr.ui.selection.SelectionViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickKey(1);
                }
                break;
            }
            case 2: {
                com.renrador.gbr.ui.selection.SelectionViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickKey(2);
                }
                break;
            }
            case 3: {
                com.renrador.gbr.ui.selection.SelectionViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickKey(3);
                }
                break;
            }
            case 4: {
                com.renrador.gbr.ui.selection.SelectionViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickKey(4);
                }
                break;
            }
            case 5: {
                com.renrador.gbr.ui.selection.SelectionViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickKey(5);
                }
                break;
            }
            case 6: {
                com.renrador.gbr.ui.selection.SelectionViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickKey(6);
                }
                break;
            }
            case 7: {
                com.renrador.gbr.ui.selection.SelectionViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickKey(7);
                }
                break;
            }
            case 8: {
                com.renrador.gbr.ui.selection.SelectionViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickKey(8);
                }
                break;
            }
            case 9: {
                com.renrador.gbr.ui.selection.SelectionViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickKey(9);
                }
                break;
            }
            // Id 10 belongs to keyClear and calls clickClear instead of clickKey.
            case 10: {
                com.renrador.gbr.ui.selection.SelectionViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickClear();
                }
                break;
            }
            // Id 11 belongs to key0, so the digit sent is 0, not the source id.
            case 11: {
                com.renrador.gbr.ui.selection.SelectionViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickKey(0);
                }
                break;
            }
            // Id 12 belongs to keyDel and calls clickDel.
            case 12: {
                com.renrador.gbr.ui.selection.SelectionViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickDel();
                }
                break;
            }
        }
    }

    /**
     * Routes a change from an observed field to the handler for its slot. The handler's true
     * result tells the framework that a rebind is needed. Slots the switch does not know return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFailed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCode3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelKeyboardAlpha((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelCode0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCode1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoading1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCode2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsFailed1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a change to its value with field id 0. Only then is bit 0x1 set
     * and true returned, and any other id leaves the flags untouched.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the field from getKeypadEnabled. Bit 0x2 feeds all four cell colours through
     * the masks 0xc82, 0xc22, 0xc12 and 0xc06.
     */
    private boolean onChangeViewModelIsFailed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFailed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode3(androidx.databinding.ObservableField<java.lang.String> ViewModelCode3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the keyboard alpha, through mask 0xc08.
     */
    private boolean onChangeViewModelKeyboardAlpha(androidx.databinding.ObservableField<java.lang.Float> ViewModelKeyboardAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode0(androidx.databinding.ObservableField<java.lang.String> ViewModelCode0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode1(androidx.databinding.ObservableField<java.lang.String> ViewModelCode1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is registered to the same getLoading field as slot 0. A separate bit, 0x40, drives
     * the progress bar, while 0x1 drives keyboard clickability.
     */
    private boolean onChangeViewModelIsLoading1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode2(androidx.databinding.ObservableField<java.lang.String> ViewModelCode2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the getKeypadEnabled field again. Bit 0x100 drives only the visibility of
     * tvErrorLogin, through mask 0xd00.
     */
    private boolean onChangeViewModelIsFailed1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFailed1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives only the text of tvErrorLogin, through mask 0xe00.
     */
    private boolean onChangeViewModelErrorMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * For example, code0 changing alone leaves flags 0x10. Mask 0xcb6 then reads the
     * getKeypadEnabled value; if it is false, 0x10000000 is set. code0 is read under 0xc10, the
     * mboundView2 colour comes from its length, and then the mboundView2 background and the
     * tvPassword0 text are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses a single model, even if setViewModel runs on another
        // thread meanwhile.
        SelectionViewModel viewModel = mViewModel;
        String viewModelErrorMsgValue = null;
        ObservableField<String> viewModelCode3 = null;
        boolean keyboardClickable;
        ObservableField<String> viewModelCode1;
        int progressBarVisibility;
        int errorLoginVisibility;
        boolean viewModelIsFailedValue;
        float viewModelKeyboardAlphaValue;
        String viewModelCode0Value;
        ObservableField<String> viewModelCode0;
        ObservableField<String> viewModelCode2;
        String viewModelCode3Value;
        String viewModelCode2Value;
        String viewModelCode1Value;

        // 0xfff covers bits 0x1 to 0x800, one per observable slot plus the model and full-refresh
        // bits.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc01 means loading changed, the model changed or a full refresh was asked for.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getLoading();
                }
                // Moves slot 0's listener onto this field and drops the one on the previous field.
                // A null field leaves the slot with nothing to observe.
                updateRegistration(0, viewModelIsLoading);
                // safeUnbox turns a null field or a null value into false, so the keyboard stays
                // clickable when no loading state exists.
                boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // The keyboard accepts taps only while nothing is loading.
                keyboardClickable = !isLoading;
            } else {
                keyboardClickable = false;
            }
            // 0xcb6 joins the getKeypadEnabled bit with all four code bits. Each cell's colour
            // depends on this value, so it is read whenever any code changes too.
            if ((dirtyFlags & 0xcb6L) != 0) {
                ObservableField<Boolean> viewModelIsFailed = null;
                if (viewModel != null) {
                    // read viewModel.isFailed
                    viewModelIsFailed = viewModel.getKeypadEnabled();
                }
                updateRegistration(1, viewModelIsFailed);
                viewModelIsFailedValue = ViewDataBinding.safeUnbox(viewModelIsFailed != null ? viewModelIsFailed.get() : null);
                // The value is split into extra flag bits per cell so that later blocks know which
                // branch to take. Only the bits for a false value (0x1000, 0x40000, 0x10000000,
                // 0x100000000) are tested again further down.
                if ((dirtyFlags & 0xc82L) != 0) {
                    if (viewModelIsFailedValue) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        // 0x1000 lets the filled or empty colour of mboundView6 be computed below.
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xc22L) != 0) {
                    if (viewModelIsFailedValue) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xc12L) != 0) {
                    if (viewModelIsFailedValue) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // 0xc06 is the code3 group. A false value sets 0x100000000, which lets the filled
                // or empty colour of mboundView8 be computed.
                if ((dirtyFlags & 0xc06L) != 0) {
                    if (viewModelIsFailedValue) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                // false is only a placeholder here, because every later use is behind a mask that
                // was not set.
                viewModelIsFailedValue = false;
            }
            // code3 is read and registered only when its bit, the model bit or the full-refresh
            // bit is set.
            if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    // read viewModel.code3
                    viewModelCode3 = viewModel.getCode3();
                } else {
                    viewModelCode3 = null;
                }
                updateRegistration(2, viewModelCode3);
                if (viewModelCode3 != null) {
                    viewModelCode3Value = viewModelCode3.get();
                } else {
                    viewModelCode3Value = null;
                }
            } else {
                viewModelCode3 = null;
                viewModelCode3Value = null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<Float> viewModelKeyboardAlpha = null;
                if (viewModel != null) {
                    // read viewModel.keyboardAlpha
                    viewModelKeyboardAlpha = viewModel.getAlpha();
                }
                updateRegistration(3, viewModelKeyboardAlpha);
                // A missing field or value gives an alpha of 0f, which makes the keyboard fully
                // transparent.
                viewModelKeyboardAlphaValue = ViewDataBinding.safeUnbox(viewModelKeyboardAlpha != null ? viewModelKeyboardAlpha.get() : null);
            } else {
                viewModelKeyboardAlphaValue = 0f;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.code0
                    viewModelCode0 = viewModel.getCode0();
                } else {
                    viewModelCode0 = null;
                }
                updateRegistration(4, viewModelCode0);
                if (viewModelCode0 != null) {
                    viewModelCode0Value = viewModelCode0.get();
                } else {
                    viewModelCode0Value = null;
                }
            } else {
                viewModelCode0 = null;
                viewModelCode0Value = null;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModel != null) {
                    // read viewModel.code1
                    viewModelCode1 = viewModel.getCode1();
                } else {
                    viewModelCode1 = null;
                }
                updateRegistration(5, viewModelCode1);
                if (viewModelCode1 != null) {
                    viewModelCode1Value = viewModelCode1.get();
                } else {
                    viewModelCode1Value = null;
                }
            } else {
                viewModelCode1 = null;
                viewModelCode1Value = null;
            }
            // Uses slot 6, so a loading change reaches the progress bar even when slot 0 was not
            // registered in this pass.
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<Boolean> viewModelIsLoading1 = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading1 = viewModel.getLoading();
                }
                updateRegistration(6, viewModelIsLoading1);
                boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading1 != null ? viewModelIsLoading1.get() : null);
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // GONE rather than INVISIBLE, so the bar takes up no layout space while hidden.
                progressBarVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                // The 0 is never applied, because the progress bar setter below uses the same
                // 0xc40 mask.
                progressBarVisibility = 0;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.code2
                    viewModelCode2 = viewModel.getCode2();
                } else {
                    viewModelCode2 = null;
                }
                updateRegistration(7, viewModelCode2);
                if (viewModelCode2 != null) {
                    viewModelCode2Value = viewModelCode2.get();
                } else {
                    viewModelCode2Value = null;
                }
            } else {
                viewModelCode2 = null;
                viewModelCode2Value = null;
            }
            // 0xd00 covers slot 8, the model bit and the full-refresh bit.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<Boolean> viewModelIsFailed1 = null;
                if (viewModel != null) {
                    // read viewModel.isFailed
                    viewModelIsFailed1 = viewModel.getKeypadEnabled();
                }
                updateRegistration(8, viewModelIsFailed1);
                boolean isFailed = ViewDataBinding.safeUnbox(viewModelIsFailed1 != null ? viewModelIsFailed1.get() : null);
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (isFailed) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The error line is shown only while the getKeypadEnabled value is true.
                errorLoginVisibility = isFailed ? View.VISIBLE : View.GONE;
            } else {
                errorLoginVisibility = 0;
            }
            // When either the field or its value is null, viewModelErrorMsgValue stays null and
            // the text view is cleared.
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<String> viewModelErrorMsg = null;
                if (viewModel != null) {
                    // read viewModel.errorMsg
                    viewModelErrorMsg = viewModel.getErrorMessage();
                }
                updateRegistration(9, viewModelErrorMsg);
                if (viewModelErrorMsg != null) {
                    viewModelErrorMsgValue = viewModelErrorMsg.get();
                }
            }
        } else {
            // Nothing is dirty, so these defaults are never applied: every view setter below is
            // behind a mask with at least one bit set.
            viewModelCode2 = null;
            viewModelCode0 = null;
            viewModelCode0Value = null;
            viewModelErrorMsgValue = null;
            viewModelCode1 = null;
            viewModelCode1Value = null;
            viewModelCode2Value = null;
            viewModelCode3Value = null;
            viewModelIsFailedValue = false;
            errorLoginVisibility = 0;
            keyboardClickable = false;
            progressBarVisibility = 0;
            viewModelKeyboardAlphaValue = 0f;
        }

        // digit cell colour while not failed: filled or empty
        int mboundView8Color;
        // Runs only when the code3 group was dirty and the getKeypadEnabled value was false.
        if ((dirtyFlags & 0x100000000L) != 0) {
            // Reads and registers code3 again. The value is then current even if slot 2 was not
            // refreshed in the group above.
            ObservableField<String> code3 = viewModel != null ? viewModel.getCode3() : viewModelCode3;
            updateRegistration(2, code3);
            if (code3 != null) {
                viewModelCode3Value = code3.get();
            }
            // A null or empty string counts as not filled. For example, "" gives length 0 and
            // digit_empty, while "7" gives length 1 and digit_filled.
            boolean hasCode3 = (viewModelCode3Value != null ? viewModelCode3Value.length() : 0) > 0;
            if ((dirtyFlags & 0x100000000L) != 0) {
                if (hasCode3) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            mboundView8Color = ViewDataBinding.getColorFromResource(this.mboundView8, hasCode3 ? R.color.digit_filled : R.color.digit_empty);
        } else {
            mboundView8Color = 0;
        }
        int mboundView2Color;
        // Same rule for mboundView2 from code0, behind the false bit 0x10000000 that the 0xc12
        // group set.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (viewModel != null) {
                viewModelCode0 = viewModel.getCode0();
            }
            updateRegistration(4, viewModelCode0);
            if (viewModelCode0 != null) {
                viewModelCode0Value = viewModelCode0.get();
            }
            boolean hasCode0 = (viewModelCode0Value != null ? viewModelCode0Value.length() : 0) > 0;
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (hasCode0) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            mboundView2Color = ViewDataBinding.getColorFromResource(this.mboundView2, hasCode0 ? R.color.digit_filled : R.color.digit_empty);
        } else {
            mboundView2Color = 0;
        }
        int mboundView4Color;
        // Same rule for mboundView4 from code1, behind the false bit 0x40000 that the 0xc22 group
        // set.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                viewModelCode1 = viewModel.getCode1();
            }
            updateRegistration(5, viewModelCode1);
            if (viewModelCode1 != null) {
                viewModelCode1Value = viewModelCode1.get();
            }
            boolean hasCode1 = (viewModelCode1Value != null ? viewModelCode1Value.length() : 0) > 0;
            if ((dirtyFlags & 0x40000L) != 0) {
                if (hasCode1) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            mboundView4Color = ViewDataBinding.getColorFromResource(this.mboundView4, hasCode1 ? R.color.digit_filled : R.color.digit_empty);
        } else {
            mboundView4Color = 0;
        }
        int mboundView6Color;
        // Same rule for mboundView6 from code2, behind the false bit 0x1000 that the 0xc82 group
        // set.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                viewModelCode2 = viewModel.getCode2();
            }
            updateRegistration(7, viewModelCode2);
            if (viewModelCode2 != null) {
                viewModelCode2Value = viewModelCode2.get();
            }
            boolean hasCode2 = (viewModelCode2Value != null ? viewModelCode2Value.length() : 0) > 0;
            if ((dirtyFlags & 0x1000L) != 0) {
                if (hasCode2) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
            mboundView6Color = ViewDataBinding.getColorFromResource(this.mboundView6, hasCode2 ? R.color.digit_filled : R.color.digit_empty);
        } else {
            mboundView6Color = 0;
        }

        // failed state overrides the digit cell colour
        if ((dirtyFlags & 0xc82L) != 0) {
            // While the getKeypadEnabled value is true, digit_error replaces the colour. When it
            // is false, the filled or empty colour worked out above is kept.
            if (viewModelIsFailedValue) {
                mboundView6Color = ViewDataBinding.getColorFromResource(this.mboundView6, R.color.digit_error);
            }
        } else {
            // A 0 here is harmless, because the mboundView6 background is set only under the same
            // 0xc82 mask.
            mboundView6Color = 0;
        }
        if ((dirtyFlags & 0xc22L) != 0) {
            if (viewModelIsFailedValue) {
                mboundView4Color = ViewDataBinding.getColorFromResource(this.mboundView4, R.color.digit_error);
            }
        } else {
            mboundView4Color = 0;
        }
        if ((dirtyFlags & 0xc12L) != 0) {
            if (viewModelIsFailedValue) {
                mboundView2Color = ViewDataBinding.getColorFromResource(this.mboundView2, R.color.digit_error);
            }
        } else {
            mboundView2Color = 0;
        }
        if ((dirtyFlags & 0xc06L) != 0) {
            if (viewModelIsFailedValue) {
                mboundView8Color = ViewDataBinding.getColorFromResource(this.mboundView8, R.color.digit_error);
            }
        } else {
            mboundView8Color = 0;
        }

        // Listeners are attached only on a full refresh, because their target model is read at tap
        // time and needs no rebinding.
        if ((dirtyFlags & 0x800L) != 0) {
            this.key0.setOnClickListener(mCallback39);
            this.key1.setOnClickListener(mCallback29);
            this.key2.setOnClickListener(mCallback30);
            this.key3.setOnClickListener(mCallback31);
            this.key4.setOnClickListener(mCallback32);
            this.key5.setOnClickListener(mCallback33);
            this.key6.setOnClickListener(mCallback34);
            this.key7.setOnClickListener(mCallback35);
            this.key8.setOnClickListener(mCallback36);
            this.key9.setOnClickListener(mCallback37);
            this.keyClear.setOnClickListener(mCallback38);
            this.keyDel.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // View.setAlpha exists only from API 11, so older builds skip the keyboard alpha.
            if(getBuildSdkInt() >= 11) {
                this.keyboard.setAlpha(viewModelKeyboardAlphaValue);
            }
        }
        // Gated on 0xc01 like the value itself, so keyboardClickable's placeholder false is never
        // applied.
        if ((dirtyFlags & 0xc01L) != 0) {
            this.keyboard.setClickable(keyboardClickable);
        }
        if ((dirtyFlags & 0xc12L) != 0) {
            // Converters.convertColorToDrawable wraps the colour int in a ColorDrawable, because
            // ViewBindingAdapter.setBackground takes a Drawable, not a colour.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2Color));
        }
        if ((dirtyFlags & 0xc22L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(mboundView4Color));
        }
        if ((dirtyFlags & 0xc82L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(mboundView6Color));
        }
        if ((dirtyFlags & 0xc06L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(mboundView8Color));
        }
        // Only slot 6 and the model or full-refresh bits change the progress bar, not slot 0.
        if ((dirtyFlags & 0xc40L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Text and visibility of tvErrorLogin use separate masks, 0xe00 and 0xd00. A message
        // change therefore does not touch visibility, and a visibility change does not reset the
        // text.
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.tvErrorLogin, viewModelErrorMsgValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.tvErrorLogin.setVisibility(errorLoginVisibility);
        }
        // Each tvPassword view is updated only when its own code bit, the model bit or the
        // full-refresh bit is set. A null value clears the text.
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.tvPassword0, viewModelCode0Value);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.tvPassword1, viewModelCode1Value);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.tvPassword2, viewModelCode2Value);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.tvPassword3, viewModelCode3Value);
        }
    }
}
