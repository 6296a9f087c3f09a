/*
 * Binds a login PIN screen to a LoginViewModel: eight digit text cells with colored backgrounds, a
 * numeric keypad, a loading indicator, an error message and an enabled state for an accept button.
 * Each observable field of the view model owns one bit in mDirtyFlags, and onFieldChange sets that
 * bit when the field changes. executeBindings takes and clears the bits, re-reads only the fields
 * they cover, re-registers listeners on those fields and pushes the results into the views. Clicks
 * reach the view model through ClickCallback listeners made in the constructor, and
 * _internalCallbackOnClick maps each source id to one view model call. Construction ends with
 * invalidateAll, so the first executeBindings pass fills every view and attaches the listeners.
 */
package com.renrador.gbr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.gbr.ui.login.LoginViewModel;

import com.renrador.gbr.R;

import callback.ClickCallback;

/**
 * Passes itself as the handler to each ClickCallback built in the constructor;
 * _internalCallbackOnClick is where those source ids arrive.
 */
public class LoginFragmentBindingImpl extends LoginFragmentBinding implements ClickCallback.ClickHandler {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have no bound expression to slots 35 to 39 of the
     * bindings array. mapBindings can then find them by id, and the superclass still receives them
     * as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 35 to 39, above every tagged slot (0 to 34), so the two ways of finding
        // views never share a slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView35, 35);
        sViewsWithIds.put(R.id.linearLayout36, 36);
        sViewsWithIds.put(R.id.textView37, 37);
        sViewsWithIds.put(R.id.constraintLayout38, 38);
        sViewsWithIds.put(R.id.textView39, 39);
    }
    // views
    @NonNull
    private final View mboundView10;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final View mboundView16;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final View mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root once and fills a 40-entry array (slots 0 to 39), which the
     * private constructor then casts view by view.
     */
    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of local observable ids, matching cases 0 to 14 of onFieldChange.
        // The casts must line up with the superclass constructor's parameter order, so a view
        // moved to another slot must move here too.
        super(bindingComponent, root, 15
            , (android.widget.Button) bindings[34]
            , (android.widget.CheckBox) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            );
        // Clears the binding tag that each tagged view carried for mapBindings. The id-mapped
        // views in slots 35 to 39 are not touched.
        this.btnAcceptTermsOfService.setTag(null);
        this.cbAccept.setTag(null);
        this.containerLogin.setTag(null);
        this.ivChangeServer.setTag(null);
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
        // The pin cells are kept in fields of this class rather than the superclass, so they are
        // assigned and untagged here.
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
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
        this.tvPassword4.setTag(null);
        this.tvPassword5.setTag(null);
        this.tvPassword6.setTag(null);
        this.tvPassword7.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new ClickCallback(this, 10);
        mCallback16 = new ClickCallback(this, 11);
        mCallback9 = new ClickCallback(this, 4);
        mCallback13 = new ClickCallback(this, 8);
        mCallback8 = new ClickCallback(this, 3);
        mCallback14 = new ClickCallback(this, 9);
        mCallback7 = new ClickCallback(this, 2);
        mCallback11 = new ClickCallback(this, 6);
        mCallback19 = new ClickCallback(this, 14);
        mCallback6 = new ClickCallback(this, 1);
        mCallback12 = new ClickCallback(this, 7);
        mCallback17 = new ClickCallback(this, 12);
        mCallback10 = new ClickCallback(this, 5);
        mCallback18 = new ClickCallback(this, 13);
        // Runs last, once every view field and listener is assigned, so the first binding pass
        // finds them all ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is a plain assignment, not an OR, so only 0x10000 remains. That bit sits in every
        // mask executeBindings tests, so everything is recomputed and the click listeners are
        // attached.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any field, model or full-invalidate bit counts as pending. The branch bits above 0x10000
        // never reach this field, because executeBindings ORs them only into its local copy.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 9 is handled, and it goes to setViewModel. Any other id returns false
        // and changes nothing. A non-null object of the wrong type for id 9 fails at the cast,
        // while null passes through as a missing model.
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new model. Bit 0x8000 is in every per-field mask, so every field is read again and every
        // listener moves from the old model's fields to the new ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Reports the variable change to anyone observing this binding; id 9 is the same id that
        // setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the ones passed to updateRegistration in executeBindings, and each cast
        // matches the type read there. A true result makes the base class request a rebind; ids
        // outside 0 to 14 return false.
        switch (localFieldId) {
            case 0 :
                // Ids 0 and 11 both register getLoading(), and ids 2 and 14 both register
                // getErrorVisible(). Each registration has its own bit: one drives keypad
                // clickability or cell colors, the other drives the progress bar or error text
                // visibility.
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCode7((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsFailed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCode3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelKeyboardAlpha((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelCode4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCode0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTermsAccepted((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCode5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCode1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsFailedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsLoading1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelCode6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelCode2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelIsFailed1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports when set, marks
        // anything. Other ids return false. The bit for local id n is 1<<n, here 0x1, and it
        // drives only keypad clickability.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode7(androidx.databinding.ObservableField<java.lang.String> ViewModelCode7, int fieldId) {
        // Bit 0x2 (code7) sits in mask 0x18002 for tvPassword7's text and mask 0x18006 for cell
        // 16's background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFailed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFailed, int fieldId) {
        // Bit 0x4 (failure state) sits in all eight pin cell masks, so one change recolors every
        // cell.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode3(androidx.databinding.ObservableField<java.lang.String> ViewModelCode3, int fieldId) {
        // Bit 0x8 (code3) drives tvPassword3's text (0x18008) and cell 8's background (0x1800c).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyboardAlpha(androidx.databinding.ObservableField<java.lang.Float> ViewModelKeyboardAlpha, int fieldId) {
        // Bit 0x10 drives only the keypad's alpha, through mask 0x18010.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode4(androidx.databinding.ObservableField<java.lang.String> ViewModelCode4, int fieldId) {
        // Bit 0x20 (code4) drives tvPassword4's text (0x18020) and cell 10's background (0x18024).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode0(androidx.databinding.ObservableField<java.lang.String> ViewModelCode0, int fieldId) {
        // Bit 0x40 (code0) drives tvPassword0's text (0x18040) and cell 2's background (0x18044).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsAccepted(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTermsAccepted, int fieldId) {
        // Bit 0x80 tracks getShowPassword() and drives only the enabled state of
        // btnAcceptTermsOfService.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode5(androidx.databinding.ObservableField<java.lang.String> ViewModelCode5, int fieldId) {
        // Bit 0x100 (code5) drives tvPassword5's text (0x18100) and cell 12's background
        // (0x18104).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode1(androidx.databinding.ObservableField<java.lang.String> ViewModelCode1, int fieldId) {
        // Bit 0x200 (code1) drives tvPassword1's text (0x18200) and cell 4's background (0x18204).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFailedText(androidx.databinding.ObservableField<java.lang.String> ViewModelIsFailedText, int fieldId) {
        // Bit 0x400 drives only tvErrorLogin's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading1, int fieldId) {
        // Bit 0x800 is the second getLoading() registration and drives only the progress bar's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode6(androidx.databinding.ObservableField<java.lang.String> ViewModelCode6, int fieldId) {
        // Bit 0x1000 (code6) drives tvPassword6's text (0x19000) and cell 14's background
        // (0x19004).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode2(androidx.databinding.ObservableField<java.lang.String> ViewModelCode2, int fieldId) {
        // Bit 0x2000 (code2) drives tvPassword2's text (0x1a000) and cell 6's background
        // (0x1a004).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFailed1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFailed1, int fieldId) {
        // Bit 0x4000 is the second getErrorVisible() registration and drives only tvErrorLogin's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the lock. A change that arrives while this
        // pass runs sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once for the whole pass. A setViewModel call during the pass leaves
        // 0x8000 set for the next one.
        com.renrador.gbr.ui.login.LoginViewModel viewModel = mViewModel;
        // These defaults stand whenever a block is skipped or the model is null. For example, with
        // no model the keypad stays clickable and its alpha becomes 0f.
        boolean keyboardClickable = false;
        boolean viewModelIsFailedValue = false;
        float viewModelKeyboardAlphaValue = 0f;
        boolean viewModelTermsAcceptedValue = false;
        int progressBarVisibility = 0;
        int tvErrorLoginVisibility = 0;
        java.lang.String viewModelIsFailedTextValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode0 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode3 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode4 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode5 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode6 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode7 = null;
        java.lang.String viewModelCode0Value = null;
        java.lang.String viewModelCode1Value = null;
        java.lang.String viewModelCode2Value = null;
        java.lang.String viewModelCode3Value = null;
        java.lang.String viewModelCode4Value = null;
        java.lang.String viewModelCode5Value = null;
        java.lang.String viewModelCode6Value = null;
        java.lang.String viewModelCode7Value = null;

        // Mask 0x1ffff covers the fifteen field bits plus 0x8000 and 0x10000, the only bits
        // mDirtyFlags takes. When none is set, every read below is skipped.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // Mask 0x18001 means field 0, a new model, or a full invalidate.
            if ((dirtyFlags & 0x18001L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoading();
                }
                // Moves the listener for local id 0 onto the field just read. With no model the
                // field is null, and id 0 is left watching nothing.
                updateRegistration(0, viewModelIsLoading);

                // safeUnbox turns a null field or a null value into false, so a missing loading
                // flag counts as not loading.
                boolean viewModelIsLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                // These two branch bits go only into the local copy. Clickability comes from the
                // negation on the following line.
                if(viewModelIsLoadingValue) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
                keyboardClickable = !viewModelIsLoadingValue;
            }
            // Reads code7 for tvPassword7's text. Cell 16's color reads it again below if this
            // block was skipped.
            if ((dirtyFlags & 0x18002L) != 0) {
                if (viewModel != null) {
                    viewModelCode7 = viewModel.getCode7();
                }
                updateRegistration(1, viewModelCode7);

                if (viewModelCode7 != null) {
                    viewModelCode7Value = viewModelCode7.get();
                }
            }
            // Mask 0x1b36e is the failure bit, all eight code bits, the model bit and the all bit.
            // The failure state is re-read whenever any cell might need a new color, because each
            // color depends on both its digit and the failure state.
            if ((dirtyFlags & 0x1b36eL) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFailed = null;
                if (viewModel != null) {
                    viewModelIsFailed = viewModel.getErrorVisible();
                }
                updateRegistration(2, viewModelIsFailed);

                viewModelIsFailedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFailed != null ? viewModelIsFailed.get() : null);

                // Each sub-mask pairs the failure bit with one digit's bit; this one covers cell 6
                // and code2. The not-failed bit (0x20000) enables the filled-or-empty color block
                // below. For example, code2 changes while the state is not failed: 0x20000 is set,
                // and the block testing it recolors cell 6.
                if((dirtyFlags & 0x1a004L) != 0) {
                    if(viewModelIsFailedValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Covers cell 10 and code4, marking 0x400000 when failed or 0x200000 when not.
                if((dirtyFlags & 0x18024L) != 0) {
                    if(viewModelIsFailedValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // Covers cell 16 and code7. The not-failed bit 0x20000000 gates the first color
                // block below.
                if((dirtyFlags & 0x18006L) != 0) {
                    if(viewModelIsFailedValue) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // Covers cell 12 and code5.
                if((dirtyFlags & 0x18104L) != 0) {
                    if(viewModelIsFailedValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // Covers cell 4 and code1.
                if((dirtyFlags & 0x18204L) != 0) {
                    if(viewModelIsFailedValue) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // Covers cell 14 and code6.
                if((dirtyFlags & 0x19004L) != 0) {
                    if(viewModelIsFailedValue) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // Covers cell 2 and code0.
                if((dirtyFlags & 0x18044L) != 0) {
                    if(viewModelIsFailedValue) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                // Covers cell 8 and code3.
                if((dirtyFlags & 0x1800cL) != 0) {
                    if(viewModelIsFailedValue) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                if (viewModel != null) {
                    viewModelCode3 = viewModel.getCode3();
                }
                updateRegistration(3, viewModelCode3);

                if (viewModelCode3 != null) {
                    viewModelCode3Value = viewModelCode3.get();
                }
            }
            // A missing field or value unboxes to 0f, which makes the keypad fully transparent.
            if ((dirtyFlags & 0x18010L) != 0) {
                androidx.databinding.ObservableField<java.lang.Float> viewModelKeyboardAlpha = null;
                if (viewModel != null) {
                    viewModelKeyboardAlpha = viewModel.getAlpha();
                }
                updateRegistration(4, viewModelKeyboardAlpha);

                viewModelKeyboardAlphaValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelKeyboardAlpha != null ? viewModelKeyboardAlpha.get() : null);
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                if (viewModel != null) {
                    viewModelCode4 = viewModel.getCode4();
                }
                updateRegistration(5, viewModelCode4);

                if (viewModelCode4 != null) {
                    viewModelCode4Value = viewModelCode4.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                if (viewModel != null) {
                    viewModelCode0 = viewModel.getCode0();
                }
                updateRegistration(6, viewModelCode0);

                if (viewModelCode0 != null) {
                    viewModelCode0Value = viewModelCode0.get();
                }
            }
            // Reads getShowPassword(), whose value decides whether btnAcceptTermsOfService is
            // enabled. The two branch bits stay in the local copy.
            if ((dirtyFlags & 0x18080L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelTermsAccepted = null;
                if (viewModel != null) {
                    viewModelTermsAccepted = viewModel.getShowPassword();
                }
                updateRegistration(7, viewModelTermsAccepted);

                viewModelTermsAcceptedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTermsAccepted != null ? viewModelTermsAccepted.get() : null);
                if(viewModelTermsAcceptedValue) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                if (viewModel != null) {
                    viewModelCode5 = viewModel.getCode5();
                }
                updateRegistration(8, viewModelCode5);

                if (viewModelCode5 != null) {
                    viewModelCode5Value = viewModelCode5.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                if (viewModel != null) {
                    viewModelCode1 = viewModel.getCode1();
                }
                updateRegistration(9, viewModelCode1);

                if (viewModelCode1 != null) {
                    viewModelCode1Value = viewModelCode1.get();
                }
            }
            // With no model or no message, the value stays null and tvErrorLogin gets null text.
            if ((dirtyFlags & 0x18400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelIsFailedText = null;
                if (viewModel != null) {
                    viewModelIsFailedText = viewModel.getErrorMessage();
                }
                updateRegistration(10, viewModelIsFailedText);

                if (viewModelIsFailedText != null) {
                    viewModelIsFailedTextValue = viewModelIsFailedText.get();
                }
            }
            // This is the second registration of getLoading(). Here it only picks the progress
            // bar's visibility: VISIBLE while loading, GONE otherwise, including when there is no
            // model.
            if ((dirtyFlags & 0x18800L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoading();
                }
                updateRegistration(11, viewModelIsLoading);

                boolean viewModelIsLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                if(viewModelIsLoadingValue) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
                progressBarVisibility = (viewModelIsLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                if (viewModel != null) {
                    viewModelCode6 = viewModel.getCode6();
                }
                updateRegistration(12, viewModelCode6);

                if (viewModelCode6 != null) {
                    viewModelCode6Value = viewModelCode6.get();
                }
            }
            // Reads code2 for tvPassword2. Cell 6's color block reads it again if only the failure
            // bit changed.
            if ((dirtyFlags & 0x1a000L) != 0) {
                if (viewModel != null) {
                    viewModelCode2 = viewModel.getCode2();
                }
                updateRegistration(13, viewModelCode2);

                if (viewModelCode2 != null) {
                    viewModelCode2Value = viewModelCode2.get();
                }
            }
            // This is the second registration of getErrorVisible(). It sets only the error text's
            // visibility: VISIBLE when true, GONE for false or null.
            if ((dirtyFlags & 0x1c000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFailed1 = null;
                if (viewModel != null) {
                    viewModelIsFailed1 = viewModel.getErrorVisible();
                }
                updateRegistration(14, viewModelIsFailed1);

                boolean viewModelIsFailed1Value = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFailed1 != null ? viewModelIsFailed1.get() : null);
                if(viewModelIsFailed1Value) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                tvErrorLoginVisibility = (viewModelIsFailed1Value) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }

        // each pin cell is colored filled or empty by its digit while the login has not failed
        int mboundView16Color = 0;
        // This runs even when only the failure bit cleared and the code7 block above was skipped.
        // For that reason it reads code7 and re-registers id 1 itself.
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (viewModel != null) {
                viewModelCode7 = viewModel.getCode7();
            }
            updateRegistration(1, viewModelCode7);
            if (viewModelCode7 != null) {
                viewModelCode7Value = viewModelCode7.get();
            }
            // Any non-empty string fills the cell: "7" has length 1 and gives R.color.digit_filled, while
            // null or "" gives R.color.digit_empty.
            boolean code7Filled = (viewModelCode7Value != null ? viewModelCode7Value.length() : 0) > 0;
            if(code7Filled) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
            mboundView16Color = getColorFromResource(this.mboundView16, code7Filled ? R.color.digit_filled : R.color.digit_empty);
        }
        int mboundView8Color = 0;
        // Cell 8 follows code3 in the same way, gated by 0x20000000000000, which the failure block
        // for 0x1800c sets when the state is not failed.
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            if (viewModel != null) {
                viewModelCode3 = viewModel.getCode3();
            }
            updateRegistration(3, viewModelCode3);
            if (viewModelCode3 != null) {
                viewModelCode3Value = viewModelCode3.get();
            }
            boolean code3Filled = (viewModelCode3Value != null ? viewModelCode3Value.length() : 0) > 0;
            if(code3Filled) {
                    dirtyFlags |= 0x10000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000000L;
            }
            mboundView8Color = getColorFromResource(this.mboundView8, code3Filled ? R.color.digit_filled : R.color.digit_empty);
        }
        int mboundView10Color = 0;
        // Cell 10 follows code4, gated by 0x200000 from the failure block for mask 0x18024.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                viewModelCode4 = viewModel.getCode4();
            }
            updateRegistration(5, viewModelCode4);
            if (viewModelCode4 != null) {
                viewModelCode4Value = viewModelCode4.get();
            }
            boolean code4Filled = (viewModelCode4Value != null ? viewModelCode4Value.length() : 0) > 0;
            if(code4Filled) {
                    dirtyFlags |= 0x400000000L;
            }
            else {
                    dirtyFlags |= 0x200000000L;
            }
            mboundView10Color = getColorFromResource(this.mboundView10, code4Filled ? R.color.digit_filled : R.color.digit_empty);
        }
        int mboundView2Color = 0;
        // Cell 2 follows code0. For example, code0 set to "5" gives length 1, so the cell gets
        // digit_filled.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            if (viewModel != null) {
                viewModelCode0 = viewModel.getCode0();
            }
            updateRegistration(6, viewModelCode0);
            if (viewModelCode0 != null) {
                viewModelCode0Value = viewModelCode0.get();
            }
            boolean code0Filled = (viewModelCode0Value != null ? viewModelCode0Value.length() : 0) > 0;
            if(code0Filled) {
                    dirtyFlags |= 0x10000000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000000000L;
            }
            mboundView2Color = getColorFromResource(this.mboundView2, code0Filled ? R.color.digit_filled : R.color.digit_empty);
        }
        int mboundView12Color = 0;
        // Cell 12 follows code5, gated by 0x80000000 from the failure block for mask 0x18104.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (viewModel != null) {
                viewModelCode5 = viewModel.getCode5();
            }
            updateRegistration(8, viewModelCode5);
            if (viewModelCode5 != null) {
                viewModelCode5Value = viewModelCode5.get();
            }
            boolean code5Filled = (viewModelCode5Value != null ? viewModelCode5Value.length() : 0) > 0;
            if(code5Filled) {
                    dirtyFlags |= 0x100000000000L;
            }
            else {
                    dirtyFlags |= 0x80000000000L;
            }
            mboundView12Color = getColorFromResource(this.mboundView12, code5Filled ? R.color.digit_filled : R.color.digit_empty);
        }
        int mboundView4Color = 0;
        // Cell 4 follows code1, gated by 0x800000000 from the failure block for mask 0x18204.
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (viewModel != null) {
                viewModelCode1 = viewModel.getCode1();
            }
            updateRegistration(9, viewModelCode1);
            if (viewModelCode1 != null) {
                viewModelCode1Value = viewModelCode1.get();
            }
            boolean code1Filled = (viewModelCode1Value != null ? viewModelCode1Value.length() : 0) > 0;
            if(code1Filled) {
                    dirtyFlags |= 0x1000000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000000L;
            }
            mboundView4Color = getColorFromResource(this.mboundView4, code1Filled ? R.color.digit_filled : R.color.digit_empty);
        }
        int mboundView14Color = 0;
        // Cell 14 follows code6, gated by 0x2000000000 from the failure block for mask 0x19004.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (viewModel != null) {
                viewModelCode6 = viewModel.getCode6();
            }
            updateRegistration(12, viewModelCode6);
            if (viewModelCode6 != null) {
                viewModelCode6Value = viewModelCode6.get();
            }
            boolean code6Filled = (viewModelCode6Value != null ? viewModelCode6Value.length() : 0) > 0;
            if(code6Filled) {
                    dirtyFlags |= 0x100000000000000L;
            }
            else {
                    dirtyFlags |= 0x80000000000000L;
            }
            mboundView14Color = getColorFromResource(this.mboundView14, code6Filled ? R.color.digit_filled : R.color.digit_empty);
        }
        int mboundView6Color = 0;
        // Cell 6 follows code2, gated by 0x20000 from the failure block for mask 0x1a004.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModel != null) {
                viewModelCode2 = viewModel.getCode2();
            }
            updateRegistration(13, viewModelCode2);
            if (viewModelCode2 != null) {
                viewModelCode2Value = viewModelCode2.get();
            }
            boolean code2Filled = (viewModelCode2Value != null ? viewModelCode2Value.length() : 0) > 0;
            if(code2Filled) {
                    dirtyFlags |= 0x40000000000L;
            }
            else {
                    dirtyFlags |= 0x20000000000L;
            }
            mboundView6Color = getColorFromResource(this.mboundView6, code2Filled ? R.color.digit_filled : R.color.digit_empty);
        }

        // a failed login shows every pin cell in the error color
        if ((dirtyFlags & 0x1a004L) != 0) {
            // When failed, the not-failed bit was never set, so the filled-or-empty block was
            // skipped. The error color is the only color computed for the cell.
            if (viewModelIsFailedValue) {
                mboundView6Color = getColorFromResource(this.mboundView6, R.color.digit_error);
            }
        }
        else {
            // This zero is never applied, because cell 6's setBackground below tests the same
            // mask.
            mboundView6Color = 0;
        }
        if ((dirtyFlags & 0x18024L) != 0) {
            // Same rule for cell 10: an error color when failed, otherwise the filled-or-empty
            // color from above is kept.
            if (viewModelIsFailedValue) {
                mboundView10Color = getColorFromResource(this.mboundView10, R.color.digit_error);
            }
        }
        else {
            // Never applied, because cell 10's background is set only under mask 0x18024.
            mboundView10Color = 0;
        }
        if ((dirtyFlags & 0x18006L) != 0) {
            // Cell 16 turns to the error color when failed, whatever code7 holds.
            if (viewModelIsFailedValue) {
                mboundView16Color = getColorFromResource(this.mboundView16, R.color.digit_error);
            }
        }
        else {
            mboundView16Color = 0;
        }
        // Cell 12 follows the same failure rule under mask 0x18104.
        if ((dirtyFlags & 0x18104L) != 0) {
            if (viewModelIsFailedValue) {
                mboundView12Color = getColorFromResource(this.mboundView12, R.color.digit_error);
            }
        }
        else {
            mboundView12Color = 0;
        }
        // Cell 4 follows the same failure rule under mask 0x18204.
        if ((dirtyFlags & 0x18204L) != 0) {
            if (viewModelIsFailedValue) {
                mboundView4Color = getColorFromResource(this.mboundView4, R.color.digit_error);
            }
        }
        else {
            mboundView4Color = 0;
        }
        // Cell 14 follows the same failure rule under mask 0x19004.
        if ((dirtyFlags & 0x19004L) != 0) {
            if (viewModelIsFailedValue) {
                mboundView14Color = getColorFromResource(this.mboundView14, R.color.digit_error);
            }
        }
        else {
            mboundView14Color = 0;
        }
        // Cell 2 follows the same failure rule under mask 0x18044.
        if ((dirtyFlags & 0x18044L) != 0) {
            if (viewModelIsFailedValue) {
                mboundView2Color = getColorFromResource(this.mboundView2, R.color.digit_error);
            }
        }
        else {
            mboundView2Color = 0;
        }
        // Cell 8 follows the same failure rule under mask 0x1800c.
        if ((dirtyFlags & 0x1800cL) != 0) {
            if (viewModelIsFailedValue) {
                mboundView8Color = getColorFromResource(this.mboundView8, R.color.digit_error);
            }
        }
        else {
            mboundView8Color = 0;
        }

        if((dirtyFlags & 0x18080L) != 0) {
            // With no model, the flag unboxes to false and the button is disabled.
            this.btnAcceptTermsOfService.setEnabled(viewModelTermsAcceptedValue);
        }
        // Listeners are attached only on a full invalidate. The callbacks never change and the
        // model is read at click time, so swapping the model needs no re-attach.
        if((dirtyFlags & 0x10000L) != 0) {
            this.cbAccept.setOnClickListener(mCallback19);
            this.ivChangeServer.setOnClickListener(mCallback18);
            this.key0.setOnClickListener(mCallback16);
            this.key1.setOnClickListener(mCallback6);
            this.key2.setOnClickListener(mCallback7);
            this.key3.setOnClickListener(mCallback8);
            this.key4.setOnClickListener(mCallback9);
            this.key5.setOnClickListener(mCallback10);
            this.key6.setOnClickListener(mCallback11);
            this.key7.setOnClickListener(mCallback12);
            this.key8.setOnClickListener(mCallback13);
            this.key9.setOnClickListener(mCallback14);
            this.keyClear.setOnClickListener(mCallback15);
            this.keyDel.setOnClickListener(mCallback17);
        }
        if((dirtyFlags & 0x18010L) != 0) {
            // View.setAlpha exists only from API level 11, so older builds leave the alpha as it
            // is.
            if(getBuildSdkInt() >= 11) {
                this.keyboard.setAlpha(viewModelKeyboardAlphaValue);
            }
        }
        if((dirtyFlags & 0x18001L) != 0) {
            // While loading, the keypad container stops taking clicks.
            this.keyboard.setClickable(keyboardClickable);
        }
        if((dirtyFlags & 0x18024L) != 0) {
            // Each background call tests the same mask as that cell's failure block. Whenever it
            // runs, the color came from digit_filled, digit_empty or digit_error, never from the
            // zero default.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView10Color));
        }
        if((dirtyFlags & 0x18104L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView12Color));
        }
        if((dirtyFlags & 0x19004L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView14Color));
        }
        if((dirtyFlags & 0x18006L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView16Color));
        }
        if((dirtyFlags & 0x18044L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView2Color));
        }
        if((dirtyFlags & 0x18204L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView4Color));
        }
        if((dirtyFlags & 0x1a004L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView6Color));
        }
        if((dirtyFlags & 0x1800cL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView8Color));
        }
        if((dirtyFlags & 0x18800L) != 0) {
            // Uses the visibility that the second loading registration picked.
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if((dirtyFlags & 0x18400L) != 0) {
            // Sets the message text independently of its visibility, which comes from the separate
            // registration below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorLogin, viewModelIsFailedTextValue);
        }
        if((dirtyFlags & 0x1c000L) != 0) {
            // Visibility follows mask 0x1c000, so it updates only when field id 14, the model or
            // the all bit is dirty.
            this.tvErrorLogin.setVisibility(tvErrorLoginVisibility);
        }
        if((dirtyFlags & 0x18040L) != 0) {
            // Each tvPasswordN shows codeN's string unchanged; a missing model or field shows null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword0, viewModelCode0Value);
        }
        if((dirtyFlags & 0x18200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword1, viewModelCode1Value);
        }
        if((dirtyFlags & 0x1a000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword2, viewModelCode2Value);
        }
        if((dirtyFlags & 0x18008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword3, viewModelCode3Value);
        }
        if((dirtyFlags & 0x18020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword4, viewModelCode4Value);
        }
        if((dirtyFlags & 0x18100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword5, viewModelCode5Value);
        }
        if((dirtyFlags & 0x19000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword6, viewModelCode6Value);
        }
        if((dirtyFlags & 0x18002L) != 0) {
            // tvPassword7 follows mask 0x18002, separate from the color mask 0x18006, so a failure
            // change alone leaves the text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword7, viewModelCode7Value);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so clicks always go to the current model.
        com.renrador.gbr.ui.login.LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model the click is ignored. An id outside 1 to 14 also does nothing.
        if (viewModelJavaLangObjectNull) {

            switch(sourceId) {
                // Id 13 is the listener attached to ivChangeServer.
                case 13: {
                    viewModel.onAboutClicked();
                    break;
                }
                // Ids 1 to 9 come from key1 to key9 and enter the digit of the same value.
                case 1: {
                    viewModel.enterDigit(1);
                    break;
                }
                case 2: {
                    viewModel.enterDigit(2);
                    break;
                }
                case 3: {
                    viewModel.enterDigit(3);
                    break;
                }
                case 4: {
                    viewModel.enterDigit(4);
                    break;
                }
                case 5: {
                    viewModel.enterDigit(5);
                    break;
                }
                case 6: {
                    viewModel.enterDigit(6);
                    break;
                }
                case 7: {
                    viewModel.enterDigit(7);
                    break;
                }
                case 8: {
                    viewModel.enterDigit(8);
                    break;
                }
                case 9: {
                    viewModel.enterDigit(9);
                    break;
                }
                // Id 11 comes from key0 and enters 0.
                case 11: {
                    viewModel.enterDigit(0);
                    break;
                }
                // Id 14 is the listener attached to cbAccept.
                case 14: {
                    viewModel.toggleShowPassword();
                    break;
                }
                // Id 12 comes from keyDel.
                case 12: {
                    viewModel.deleteDigit();
                    break;
                }
                // Id 10 comes from keyClear.
                case 10: {
                    viewModel.clearDigits();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
