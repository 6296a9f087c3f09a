/*
 * Binds a MainViewModel to the object fragment layout. Eleven observable fields become view
 * visibility, a toolbar title, a selected bottom-navigation item and a bottom margin, and five
 * button clicks are routed back to the view model. A change to an observable reaches
 * onFieldChange, which sets one bit in mDirtyFlags; setViewModel and invalidateAll set their own
 * bits and ask for a rebind. executeBindings takes and clears the flags under the lock, re-reads
 * only the groups whose bits are set, then writes only the matching views. Clicks pass through
 * ClickCallback source ids into _internalCallbackOnClick, which reads the view model current at
 * click time.
 */
package com.renrador.gbr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renrador.gbr.ui.main.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.ViewUtils;

import com.renrador.gbr.R;

import callback.ClickCallback;

/**
 * Concrete binding that also acts as the click handler for its own ClickCallback listeners, so
 * every bound button funnels into one switch on source id.
 */
public class ObjectFragmentBindingImpl extends ObjectFragmentBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get the fixed slots 14 to 16 in the
        // bindings array, after the views with expressions at 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 14);
        sViewsWithIds.put(R.id.progress, 15);
        sViewsWithIds.put(R.id.scroll, 16);
    }
    /**
     * Bits 0x1 through 0x400 mark the eleven observable fields by local field id 0 to 10 (id 2,
     * showIsArrived, is 0x4), 0x800 marks a new view model and 0x1000 a full rebind. Starting at
     * -1 marks everything dirty until invalidateAll in the constructor narrows it to 0x1000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final MaterialButton mboundView10;
    /**
     * mboundView4, 9, 10 and 11 are driven by this binding but are not passed to the base class,
     * so they are kept here as private fields.
     */
    @NonNull
    private final MaterialButton mboundView11;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final MaterialButton mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback22;

    /**
     * mapBindings walks the inflated tree once and fills a 17-slot array: tagged views by their
     * tag index and the three id-only views through sViewsWithIds.
     */
    public ObjectFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ObjectFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observables this binding can register, matching local field ids 0 to
        // 10 in onFieldChange; slots 4, 9, 10 and 11 are left out here and assigned below.
        super(bindingComponent, root, 11
            , (BottomNavigationView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (FloatingActionButton) bindings[13]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[15]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[8]
            , (NestedScrollView) bindings[16]
            , (TextView) bindings[7]
            , (Toolbar) bindings[1]
            , (ViewPager2) bindings[14]
            );
        // The tags were only needed by mapBindings to locate these views, so each one is cleared
        // once the views are held in fields.
        this.bottomNavigationView.setTag(null);
        this.constraintLayout.setTag(null);
        this.flBtnReports.setTag(null);
        this.ivCloseReports.setTag(null);
        this.main.setTag(null);
        this.mboundView10 = (MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (MaterialButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        this.rlReports.setTag(null);
        this.rvAfter.setTag(null);
        this.rvBefore.setTag(null);
        this.textView3.setTag(null);
        this.toolbar.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback23 = new ClickCallback(this, 4);
        // Each ClickCallback forwards a click to _internalCallbackOnClick with its fixed source id
        // 1 to 5; the listeners are created once here and attached during the first
        // executeBindings pass.
        mCallback24 = new ClickCallback(this, 5);
        mCallback21 = new ClickCallback(this, 2);
        mCallback20 = new ClickCallback(this, 1);
        mCallback22 = new ClickCallback(this, 3);
        // Marks a full rebind, so the first pass computes every value and attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 instead of ORing it because that bit is part of every mask in
     * executeBindings, which makes any other pending bit redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the view-model or full-rebind bit, means a change has not yet been
     * consumed by executeBindings.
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
     * Variable id 9 is the viewModel; any other id is rejected by returning false, and a value of
     * another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before flagging 0x800; every compute mask contains 0x800, so the next pass
     * re-reads and re-registers all eleven observables from the new model.
     */
    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, so ids 0 to 10 must
     * stay in step with those calls; an unknown id returns false and marks nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNeedReclose((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowReportsAfterArrive((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowIsArrived((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowReportsBeforeArrive((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMenuId((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelConnectionMessage((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitleFragment((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelShowReportWindow((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsLoading((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelShowReport((ObservableField<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelShowReportedReclose((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change an ObservableField reports on set; only that sets bit
     * 0x1, and returning true makes the framework schedule a rebind. The ten handlers below repeat
     * this, each with the next bit up to 0x400.
     */
    private boolean onChangeViewModelShowNeedReclose(ObservableField<Boolean> ViewModelShowNeedReclose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowReportsAfterArrive(ObservableField<Boolean> ViewModelShowReportsAfterArrive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIsArrived(ObservableField<Boolean> ViewModelShowIsArrived, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowReportsBeforeArrive(ObservableField<Boolean> ViewModelShowReportsBeforeArrive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuId(ObservableField<Integer> ViewModelMenuId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectionMessage(ObservableField<String> ViewModelConnectionMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleFragment(ObservableField<String> ViewModelTitleFragment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowReportWindow(ObservableField<Boolean> ViewModelShowReportWindow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableField<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowReport(ObservableField<Boolean> ViewModelShowReport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowReportedReclose(ObservableField<Boolean> ViewModelShowReportedReclose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: compute values for each dirty group, then apply them to views. Each
     * apply check uses the same mask as the compute block that fills its value; keep the two equal
     * when adding a group, or a view would be written with a default 0 (View.VISIBLE) or null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a field change that arrives during this pass
        // sets a fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        float flBtnReportsMargin = 0;
        int mboundView10Visibility = 0;
        int rvAfterVisibility = 0;
        int mboundView9Visibility = 0;
        int rvBeforeVisibility = 0;
        int menuId = 0;
        String titleFragment = null;
        int reportWindowVisibility = 0;
        int navigationVisibility = 0;
        int constraintLayoutVisibility = 0;
        int reportVisibility = 0;
        int mboundView11Visibility = 0;
        BottomNavigationView.OnNavigationItemSelectedListener navigationListener = null;

        // 0x1fff covers the eleven field bits plus the view-model and full-rebind bits, so any
        // pending change enters the compute phase.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Example: showNeedReclose.set(true) sets 0x1; 0x1 & 0x1801 is non-zero, so only this
            // block and its apply step run and mboundView10 becomes VISIBLE, while a showIsArrived
            // change (0x4) skips it.
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableField<Boolean> viewModelShowNeedReclose = null;
                if (viewModel != null) {
                    // read viewModel.showNeedReclose
                    viewModelShowNeedReclose = viewModel.getShowNeedReclose();
                }
                // Registers a listener on this observable under local field id 0, replacing the
                // earlier one; with no view model it passes null, which drops the registration so
                // an old model stops driving these views.
                updateRegistration(0, viewModelShowNeedReclose);

                // safeUnbox turns a null field or null value into false, so a missing view model
                // hides mboundView10.
                boolean showNeedReclose = ViewDataBinding.safeUnbox(viewModelShowNeedReclose != null ? viewModelShowNeedReclose.get() : null);
                if ((dirtyFlags & 0x1801L) != 0) {
                    dirtyFlags |= showNeedReclose ? 0x10000000L : 0x8000000L;
                }

                // read viewModel.showNeedReclose.get() ? View.VISIBLE : View.GONE
                mboundView10Visibility = showNeedReclose ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<Boolean> viewModelShowReportsAfterArrive = null;
                if (viewModel != null) {
                    // read viewModel.showReportsAfterArrive
                    viewModelShowReportsAfterArrive = viewModel.getShowReportsAfterArrive();
                }
                updateRegistration(1, viewModelShowReportsAfterArrive);

                boolean showReportsAfterArrive = ViewDataBinding.safeUnbox(viewModelShowReportsAfterArrive != null ? viewModelShowReportsAfterArrive.get() : null);
                if ((dirtyFlags & 0x1802L) != 0) {
                    dirtyFlags |= showReportsAfterArrive ? 0x400000L : 0x200000L;
                }

                // read viewModel.showReportsAfterArrive.get() ? View.VISIBLE : View.GONE
                rvAfterVisibility = showReportsAfterArrive ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<Boolean> viewModelShowIsArrived = null;
                if (viewModel != null) {
                    // read viewModel.showIsArrived
                    viewModelShowIsArrived = viewModel.getShowIsArrived();
                }
                updateRegistration(2, viewModelShowIsArrived);

                boolean showIsArrived = ViewDataBinding.safeUnbox(viewModelShowIsArrived != null ? viewModelShowIsArrived.get() : null);
                if ((dirtyFlags & 0x1804L) != 0) {
                    dirtyFlags |= showIsArrived ? 0x40000000L : 0x20000000L;
                }

                // read viewModel.showIsArrived.get() ? View.VISIBLE : View.GONE
                mboundView9Visibility = showIsArrived ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<Boolean> viewModelShowReportsBeforeArrive = null;
                if (viewModel != null) {
                    // read viewModel.showReportsBeforeArrive
                    viewModelShowReportsBeforeArrive = viewModel.getShowReportsBeforeArrive();
                }
                updateRegistration(3, viewModelShowReportsBeforeArrive);

                boolean showReportsBeforeArrive = ViewDataBinding.safeUnbox(viewModelShowReportsBeforeArrive != null ? viewModelShowReportsBeforeArrive.get() : null);
                if ((dirtyFlags & 0x1808L) != 0) {
                    dirtyFlags |= showReportsBeforeArrive ? 0x100000000L : 0x80000000L;
                }

                // read viewModel.showReportsBeforeArrive.get() ? View.VISIBLE : View.GONE
                rvBeforeVisibility = showReportsBeforeArrive ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableField<Integer> viewModelMenuId = null;
                if (viewModel != null) {
                    // read viewModel.menuId
                    viewModelMenuId = viewModel.getMenuId();
                }
                updateRegistration(4, viewModelMenuId);

                // A null field or value unboxes to 0, and that 0 is still passed to
                // ViewUtils.selectMenuItem in the apply phase.
                menuId = ViewDataBinding.safeUnbox(viewModelMenuId != null ? viewModelMenuId.get() : null);
            }

            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<String> viewModelConnectionMessage = null;
                if (viewModel != null) {
                    // read viewModel.connectionMessage
                    viewModelConnectionMessage = viewModel.getConnectionMessage();
                }
                updateRegistration(5, viewModelConnectionMessage);

                String connectionMessage = null;
                if (viewModelConnectionMessage != null) {
                    connectionMessage = viewModelConnectionMessage.get();
                }

                // Null and empty both count as no message: "Offline" has length 7 and selects the
                // set margin, while "" has length 0 and selects the unset margin.
                boolean hasConnectionMessage = (connectionMessage != null ? connectionMessage.length() : 0) > 0;
                if ((dirtyFlags & 0x1820L) != 0) {
                    dirtyFlags |= hasConnectionMessage ? 0x1000000L : 0x800000L;
                }

                // the reports button moves when a connection message is shown
                flBtnReportsMargin = flBtnReports.getResources().getDimension(hasConnectionMessage ? R.dimen.common_dimen_status_margin_set : R.dimen.common_dimen_status_margin_unset);
            }

            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<String> viewModelTitleFragment = null;
                if (viewModel != null) {
                    // read viewModel.titleFragment
                    viewModelTitleFragment = viewModel.getTitleFragment();
                }
                updateRegistration(6, viewModelTitleFragment);

                // titleFragment stays null when the view model or its field is missing, and that
                // null is passed to setTitle.
                if (viewModelTitleFragment != null) {
                    titleFragment = viewModelTitleFragment.get();
                }
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<Boolean> viewModelShowReportWindow = null;
                if (viewModel != null) {
                    // read viewModel.showReportWindow
                    viewModelShowReportWindow = viewModel.getShowReportWindow();
                }
                updateRegistration(7, viewModelShowReportWindow);

                // One boolean drives two opposite visibilities: true shows mboundView4 and
                // rlReports and hides the bottom navigation and flBtnReports, false does the
                // reverse, so the report window and the navigation never show together.
                boolean showReportWindow = ViewDataBinding.safeUnbox(viewModelShowReportWindow != null ? viewModelShowReportWindow.get() : null);
                if ((dirtyFlags & 0x1880L) != 0) {
                    if (showReportWindow) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.showReportWindow.get() ? View.VISIBLE : View.GONE
                reportWindowVisibility = showReportWindow ? View.VISIBLE : View.GONE;

                // read viewModel.showReportWindow.get() ? View.GONE : View.VISIBLE
                navigationVisibility = showReportWindow ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(8, viewModelIsLoading);

                // A null field counts as not loading, leaving constraintLayout GONE.
                boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                if ((dirtyFlags & 0x1900L) != 0) {
                    dirtyFlags |= isLoading ? 0x40000L : 0x20000L;
                }

                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                constraintLayoutVisibility = isLoading ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField<Boolean> viewModelShowReport = null;
                if (viewModel != null) {
                    // read viewModel.showReport
                    viewModelShowReport = viewModel.getShowReport();
                }
                updateRegistration(9, viewModelShowReport);

                // The same value is applied to both ivCloseReports and textView3.
                boolean showReport = ViewDataBinding.safeUnbox(viewModelShowReport != null ? viewModelShowReport.get() : null);
                if ((dirtyFlags & 0x1a00L) != 0) {
                    dirtyFlags |= showReport ? 0x4000000L : 0x2000000L;
                }

                // read viewModel.showReport.get() ? View.VISIBLE : View.GONE
                reportVisibility = showReport ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<Boolean> viewModelShowReportedReclose = null;
                if (viewModel != null) {
                    // read viewModel.showReportedReclose
                    viewModelShowReportedReclose = viewModel.getShowReportedReclose();
                }
                updateRegistration(10, viewModelShowReportedReclose);

                boolean showReportedReclose = ViewDataBinding.safeUnbox(viewModelShowReportedReclose != null ? viewModelShowReportedReclose.get() : null);
                if ((dirtyFlags & 0x1c00L) != 0) {
                    dirtyFlags |= showReportedReclose ? 0x10000L : 0x8000L;
                }

                // read viewModel.showReportedReclose.get() ? View.VISIBLE : View.GONE
                mboundView11Visibility = showReportedReclose ? View.VISIBLE : View.GONE;
            }

            // The listener is a plain getter, not an observable, so it is read only when the view
            // model is replaced or on a full rebind; with no view model it stays null and the
            // apply step clears the listener.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                navigationListener = viewModel.getNavigationListener();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1880L) != 0) {
            this.bottomNavigationView.setVisibility(navigationVisibility);
            this.flBtnReports.setVisibility(navigationVisibility);
            this.mboundView4.setVisibility(reportWindowVisibility);
            this.rlReports.setVisibility(reportWindowVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            ViewUtils.selectMenuItem(this.bottomNavigationView, menuId);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.constraintLayout.setVisibility(constraintLayoutVisibility);
        }
        // Only a full rebind attaches the listeners; they never change and look up mViewModel at
        // click time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.flBtnReports.setOnClickListener(mCallback24);
            this.ivCloseReports.setOnClickListener(mCallback21);
            this.mboundView10.setOnClickListener(mCallback23);
            this.mboundView4.setOnClickListener(mCallback20);
            this.mboundView9.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            ViewUtils.setBottomMargin(this.flBtnReports, flBtnReportsMargin);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.ivCloseReports.setVisibility(reportVisibility);
            this.textView3.setVisibility(reportVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.mboundView10.setVisibility(mboundView10Visibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.mboundView11.setVisibility(mboundView11Visibility);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.rvAfter.setVisibility(rvAfterVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.rvBefore.setVisibility(rvBeforeVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.toolbar.setTitle(titleFragment);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // The model is read once into a local so a concurrent setViewModel cannot swap it between
        // the null check and the call; with no model the click is ignored.
        MainViewModel viewModel = mViewModel;

        // Source ids map as 1 mboundView4 and 2 ivCloseReports (both hideReportDialog), 3
        // mboundView9 (onArrivedClick), 4 mboundView10 (navigateRecloseReport) and 5 flBtnReports
        // (onReportClick); mboundView11 has no click listener.
        switch(sourceId) {
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateRecloseReport();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.hideReportDialog();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReportClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onArrivedClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.hideReportDialog();
                }
                break;
            }
        }
    }
}
