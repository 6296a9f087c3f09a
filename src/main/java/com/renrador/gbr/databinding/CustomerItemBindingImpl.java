/*
 * Fills one customer list row from plain bindable variables. A CustomerExtended supplies the name,
 * phone, title or address, event time and event class type, while isLast, description and
 * isExtendedData switch the text and visibility of other views. No observable fields are
 * registered, so the row only changes when a setter runs or invalidateAll is called. Setters
 * record a bit in mDirtyFlags and request a rebind; executeBindings computes each value from the
 * variables whose bits are set and writes only the views those values feed. Null variables become
 * false, zero or null text, so none of them makes the pass fail.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrador.gbr.network.input.Customer;
import com.renrador.gbr.network.input.CustomerEvent;
import com.renrador.gbr.network.input.CustomerExtended;
import com.renrador.gbr.network.input.Datetime;
import com.renrador.gbr.ui.object.CustomerViewHolder;

import app.util.DateHelper;

import com.renrador.gbr.R;

public class CustomerItemBindingImpl extends CustomerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The four id-only views fill slots 18 to 21 of the 22-slot bindings array; tvName and
        // tvDate come from slots 4 and 6, and the other bound views from their own slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.linearLayout3, 19);
        sViewsWithIds.put(R.id.ll_right, 20);
        sViewsWithIds.put(R.id.viewDivider, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final View mboundView17;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final ConstraintLayout mboundView9;

    /**
     * Bits: 0x1 isLast, 0x2 description, 0x4 data, 0x10 isExtendedData, 0x20 full rebind; 0x8 is
     * never set, and higher bits only appear in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CustomerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CustomerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots means nothing is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (View) bindings[18]
                , (View) bindings[21]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings (0x21, 0x22, 0x24, 0x30), so this
            // single bit rebinds every view.
            mDirtyFlags = 32L;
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
        // Unknown ids return false so the caller can tell the variable is not in this layout.
        boolean variableSet = true;
        // variable ids: 6 isLast, 2 description, 1 data, 8 viewHolder, 4 isExtendedData
        if (6 == variableId) {
            setIsLast((Boolean) variable);
        } else if (2 == variableId) {
            setDescription((String) variable);
        } else if (1 == variableId) {
            setData((CustomerExtended) variable);
        } else if (8 == variableId) {
            setViewHolder((CustomerViewHolder) variable);
        } else if (4 == variableId) {
            setIsExtendedData((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable CustomerExtended Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable CustomerViewHolder ViewHolder) {
        // Only stores the holder: there is no dirty bit, no notification and no rebind, and
        // executeBindings never reads it.
        this.mViewHolder = ViewHolder;
    }
    @Override
    public void setIsExtendedData(@Nullable Boolean IsExtendedData) {
        this.mIsExtendedData = IsExtendedData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter that runs during this pass affects
        // the next pass and not this one.
        Boolean isLast = mIsLast;
        String description = mDescription;
        CustomerExtended data = mData;
        Boolean isExtendedData = mIsExtendedData;
        int isLastViewVISIBLEViewGONE = 0;
        java.lang.String customerEventEventTime = null;
        java.lang.String customerPhone1 = null;
        java.lang.String customerName = null;
        java.lang.String customerAddress = null;
        Customer customer = null;
        boolean customerTitleNotEmpty = false;
        int tvPhoneVisible = 0;
        int eventClassType5Visible = 0;
        int eventClassType6Visible = 0;
        int isExtendedDataViewGONEViewVISIBLE = 0;
        int isExtendedDataViewVISIBLEViewGONE = 0;
        boolean customerAddressNotEmpty = false;
        int descriptionVisible = 0;

        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null isLast hides mboundView17 and
            // mboundView8.
            boolean isLastBoolean = ViewDataBinding.safeUnbox(isLast);
            if ((dirtyFlags & 0x21L) != 0) {
                // 0x800 and 0x400 only record in the local flags which branch was taken; nothing
                // later reads them.
                if (isLastBoolean) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            isLastViewVISIBLEViewGONE = (isLastBoolean) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            CustomerEvent customerEvent = null;
            // A null data leaves customer and event null, so the name, phone and time stay null
            // and both class-type checks see 0.
            if (data != null) {
                customer = data.getCustomer();
                customerEvent = data.getCustomerEvent();
            }
            java.lang.String customerTitle = null;
            if (customer != null) {
                customerTitle = customer.getTitle();
                customerPhone1 = customer.getPhone1();
                customerName = customer.getName();
            }
            Datetime customerEventEventTime_ = null;
            java.lang.Integer customerEventEventClassType = null;
            if (customerEvent != null) {
                customerEventEventTime_ = customerEvent.getEvent_time();
                customerEventEventClassType = customerEvent.getEvent_class_type();
            }
            // A null title counts as not empty, so it takes the same path as a real title and
            // never triggers the address read; only "" does. The phone works the same way: a null
            // phone stays VISIBLE and a "" phone is GONE.
            boolean customerTitleEmpty = (customerTitle != null) ? customerTitle.isEmpty() : false;
            boolean phoneToStringEmpty = (customerPhone1 != null) ? customerPhone1.isEmpty() : false;
            if((dirtyFlags & 0x24L) != 0) {
                if(phoneToStringEmpty) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            customerEventEventTime = DateHelper.formatDatetime(customerEventEventTime_);
            // A null class type unboxes to 0, which matches neither 5 nor 6, so both event view
            // groups are GONE.
            int customerEventEventClassTypeInt = ViewDataBinding.safeUnbox(customerEventEventClassType);
            customerTitleNotEmpty = !customerTitleEmpty;
            tvPhoneVisible = (phoneToStringEmpty) ? (View.GONE) : (View.VISIBLE);
            boolean customerEventEventClassTypeInt6 = ((customerEventEventClassTypeInt) == (6));
            boolean customerEventEventClassTypeInt5 = ((customerEventEventClassTypeInt) == (5));

            if((dirtyFlags & 0x24L) != 0) {
                // 0x1000 (title empty) is the only branch bit read later, where it gates the
                // address read.
                if(customerTitleNotEmpty) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(customerEventEventClassTypeInt6) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(customerEventEventClassTypeInt5) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Type 5 shows mboundView13, mboundView15 and mboundView2; type 6 shows mboundView14
            // and mboundView3; any other value hides all five.
            eventClassType6Visible = (customerEventEventClassTypeInt6) ? (View.VISIBLE) : (View.GONE);
            eventClassType5Visible = (customerEventEventClassTypeInt5) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            boolean isExtendedDataBoolean = ViewDataBinding.safeUnbox(isExtendedData);
            if ((dirtyFlags & 0x30L) != 0) {
                if (isExtendedDataBoolean) {
                        dirtyFlags |= 0x8000L | 0x80000L;
                } else {
                        dirtyFlags |= 0x4000L | 0x40000L;
                }
            }
            // The two results are opposites: true shows mboundView16 and mboundView9 and hides
            // mboundView1 and mboundView7, and false or null does the reverse.
            isExtendedDataViewGONEViewVISIBLE = (isExtendedDataBoolean) ? (View.GONE) : (View.VISIBLE);
            isExtendedDataViewVISIBLEViewGONE = (isExtendedDataBoolean) ? (View.VISIBLE) : (View.GONE);
        }

        // the address is only read when the title is empty
        if ((dirtyFlags & 0x1000L) != 0) {
            // 0x1000 can only come from the data block above, because no setter and not
            // invalidateAll sets it; customer is declared outside that block so it is still
            // available here.
            if (customer != null) {
                customerAddress = customer.getAddress();
            }
            // As with the title, a null address counts as not empty.
            customerAddressNotEmpty = !((customerAddress != null) ? customerAddress.isEmpty() : false);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // Worked cases: title "Bar" gives VISIBLE without reading the address; title "" with
            // address "" gives GONE; title "" with address null gives VISIBLE.
            boolean titleOrAddressNotEmpty = (customerTitleNotEmpty) ? (true) : (customerAddressNotEmpty);
            if((dirtyFlags & 0x24L) != 0) {
                if(titleOrAddressNotEmpty) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            descriptionVisible = (titleOrAddressNotEmpty) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView1.setVisibility(isExtendedDataViewGONEViewVISIBLE);
            this.mboundView16.setVisibility(isExtendedDataViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(isExtendedDataViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(isExtendedDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Name, phone and formatted time are each written to two views, and the phone views
            // share one visibility value.
            TextViewBindingAdapter.setText(this.mboundView10, customerName);
            TextViewBindingAdapter.setText(this.mboundView11, customerPhone1);
            this.mboundView11.setVisibility(tvPhoneVisible);
            // mboundView12 takes its visibility from data (title or address) but its text from
            // description under 0x22, so the two update on different bits.
            this.mboundView12.setVisibility(descriptionVisible);
            this.mboundView13.setVisibility(eventClassType5Visible);
            this.mboundView14.setVisibility(eventClassType6Visible);
            TextViewBindingAdapter.setText(this.mboundView15, customerEventEventTime);
            this.mboundView15.setVisibility(eventClassType5Visible);
            this.mboundView2.setVisibility(eventClassType5Visible);
            this.mboundView3.setVisibility(eventClassType6Visible);
            TextViewBindingAdapter.setText(this.mboundView5, customerPhone1);
            this.mboundView5.setVisibility(tvPhoneVisible);
            TextViewBindingAdapter.setText(this.tvDate, customerEventEventTime);
            TextViewBindingAdapter.setText(this.tvName, customerName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, description);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Both views follow isLast and are VISIBLE only when it is true.
            this.mboundView17.setVisibility(isLastViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(isLastViewVISIBLEViewGONE);
        }
    }
}
