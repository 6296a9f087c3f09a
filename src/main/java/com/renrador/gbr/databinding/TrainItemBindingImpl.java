/*
 * Binds one zone row of a list to its views: a ZoneExtended item sets the row's colours and texts,
 * and two Boolean flags decide which extra views are shown. Each setter stores its value, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * redraws only the view groups whose bits are set. Data bit 0x1 or invalidateAll's 0x10 drive the
 * texts and colours, 0x4 drives the last-row views and 0x8 the extended-info views. Bits above
 * 0x10 are set only on a local copy during one pass, to pick branches.
 */
package com.renrador.gbr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renrador.gbr.network.input.AlarmZone;
import com.renrador.gbr.network.input.Zone;
import com.renrador.gbr.network.input.ZoneExtended;

import com.renrador.gbr.R;

import app.util.DateHelper;

public class TrainItemBindingImpl extends TrainItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id root goes to slot 9 of the bindings array, where the constructor reads
        // it as the LinearLayout handed to the base class; the other slots come from the views'
        // binding tags.
        sViewsWithIds.put(R.id.root, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final View mboundView8;

    /**
     * Ten slots match the indices 0 to 9 that the private constructor reads.
     */
    public TrainItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TrainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate views while mapping are cleared once each view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing it drops the all-ones start value; 0x10 is
                // tested by the 0x11, 0x14 and 0x18 masks, so every view group is rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a numeric variable id to its setter; an id this layout doesn't use returns
        // false and leaves the binding untouched, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.renrador.gbr.network.input.ZoneExtended) variable);
        }
        else if (8 == variableId) {
            setViewHolder((com.renrador.gbr.ui.object.TrainViewHolder) variable);
        }
        else if (6 == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setIsExtendedInfo((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.renrador.gbr.network.input.ZoneExtended data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells the binding's listeners, then requestRebind schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable com.renrador.gbr.ui.object.TrainViewHolder viewHolder) {
        // Only stores the holder: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mViewHolder = viewHolder;
    }
    @Override
    public void setIsLast(@Nullable java.lang.Boolean isLast) {
        this.mIsLast = isLast;
        synchronized(this) {
            // Bit 0x4 touches only the visibility of the two last-row views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsExtendedInfo(@Nullable java.lang.Boolean isExtendedInfo) {
        this.mIsExtendedInfo = isExtendedInfo;
        synchronized(this) {
            // Bit 0x8 touches only the visibility of the three extended-info views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZoneExtended data = mData;
        java.lang.Boolean isLast = mIsLast;
        java.lang.Boolean isExtendedInfo = mIsExtendedInfo;
        AlarmZone dataAlarmZone = null;
        Zone dataZone = null;
        java.lang.Integer dataZoneNumber = null;
        java.lang.String dataZoneDescription = null;
        java.lang.String dataZoneEquipment = null;
        boolean dataAlarmZoneNotNull = false;
        boolean dataZoneNumberZero = false;
        boolean dataZoneDescriptionEmpty = false;
        boolean isLastBoolean = false;
        boolean isExtendedInfoBoolean = false;
        int textView2TextColor = 0;
        int equipmentTextColor = 0;
        int backgroundColor = 0;
        int textViewTextColor = 0;
        int statusTextColor = 0;
        int extendedInfoVisibility = 0;
        int lastVisibility = 0;
        int notLastVisibility = 0;
        java.lang.String statusMessage = null;
        java.lang.String alarmTimeText = null;
        java.lang.String numberText = null;
        java.lang.String statusTextValue = null;

        // Runs when the data changed or on a full invalidate. Whether an alarm zone is present
        // picks the colours: present gives white text on train_item_background_two, absent gives
        // black text on white.
        if ((dirtyFlags & 0x11L) != 0) {
                if (data != null) {
                    // read data.alarmZone
                    dataAlarmZone = data.getAlarmZone();
                    // read data.zone
                    dataZone = data.getZone();
                }
                // read data.alarmZone != null
                dataAlarmZoneNotNull = dataAlarmZone != null;
                // These bits only steer later branches of this pass: 0x1000 marks that the alarm
                // time must be formatted, and 0x800 that it stays blank.
                if((dirtyFlags & 0x11L) != 0) {
                    if(dataAlarmZoneNotNull) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                if (dataZone != null) {
                    // read data.zone.number
                    dataZoneNumber = dataZone.getNumber();
                    // read data.zone.description
                    dataZoneDescription = dataZone.getDescription();
                    // read data.zone.equipment
                    dataZoneEquipment = dataZone.getEquipment();
                }

                textView2TextColor = ViewDataBinding.getColorFromResource(textView2, dataAlarmZoneNotNull ? R.color.white : R.color.black);
                equipmentTextColor = ViewDataBinding.getColorFromResource(mboundView4, dataAlarmZoneNotNull ? R.color.white : R.color.black);
                backgroundColor = dataAlarmZoneNotNull ? ViewDataBinding.getColorFromResource(mboundView0, R.color.train_item_background_two) : ViewDataBinding.getColorFromResource(mboundView0, R.color.white);
                textViewTextColor = ViewDataBinding.getColorFromResource(textView, dataAlarmZoneNotNull ? R.color.white : R.color.black);
                statusTextColor = dataAlarmZoneNotNull ? ViewDataBinding.getColorFromResource(mboundView3, R.color.white) : ViewDataBinding.getColorFromResource(mboundView3, R.color.black);
                // read safeUnbox(data.zone.number) == 0
                dataZoneNumberZero = ViewDataBinding.safeUnbox(dataZoneNumber) == 0;
                if (dataZoneDescription != null) {
                    // read data.zone.description.empty
                    dataZoneDescriptionEmpty = dataZoneDescription.isEmpty();
                }
                // 0x10000000 selects the no_description text; 0x8000000 makes the status depend on
                // the number, with 0x100000 choosing the alarm message for number 0 and 0x80000
                // the description otherwise.
                if((dirtyFlags & 0x11L) != 0) {
                    if(dataZoneDescriptionEmpty) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x8000000L) != 0) {
                    if(dataZoneNumberZero) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // 0x400000 marks number 0, shown as a dash; 0x200000 marks a number to print as
                // text.
                if((dirtyFlags & 0x11L) != 0) {
                    if(dataZoneNumberZero) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read safeUnbox(isLast)
                isLastBoolean = ViewDataBinding.safeUnbox(isLast);

            if((dirtyFlags & 0x14L) != 0) {
                if(isLastBoolean) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }
                // read isLast ? View.VISIBLE : View.GONE
                lastVisibility = (isLastBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read isLast ? View.GONE : View.VISIBLE
                notLastVisibility = (isLastBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // read safeUnbox(isExtendedInfo)
                isExtendedInfoBoolean = ViewDataBinding.safeUnbox(isExtendedInfo);

            if((dirtyFlags & 0x18L) != 0) {
                if(isExtendedInfoBoolean) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                // read isExtendedInfo ? View.VISIBLE : View.GONE
                extendedInfoVisibility = (isExtendedInfoBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // This second pass fetches only what the chosen branches need: the alarm message or the
        // formatted alarm time, and the description again for non-zero numbers.
        if ((dirtyFlags & 0x181000L) != 0) {
            if ((dirtyFlags & 0x101000L) != 0) {
                if (data != null) {
                    // read data.alarmZone
                    dataAlarmZone = data.getAlarmZone();
                }
                // The alarm message is the status source only when the number is 0 and the
                // description isn't empty.
                if ((dirtyFlags & 0x100000L) != 0 && dataAlarmZone != null) {
                    // read data.alarmZone.message
                    statusMessage = dataAlarmZone.getMessage();
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    // read data.alarmZone.alarm_time formatted
                    alarmTimeText = DateHelper.formatDatetime(dataAlarmZone != null ? dataAlarmZone.getAlarm_time() : null);
                }
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                if (data != null) {
                    // read data.zone
                    dataZone = data.getZone();
                }
                if (dataZone != null) {
                    // read data.zone.description
                    dataZoneDescription = dataZone.getDescription();
                }
            }
        }
        // For example, number 12 becomes "12"; a null number never reaches this line, because it
        // unboxed to 0 and took the dash path.
        if ((dirtyFlags & 0x200000L) != 0 && dataZoneNumber != null) {
            // read data.zone.number as text
            numberText = dataZoneNumber.toString();
        }
        // Without an alarm zone the time text is blank rather than null, and number 0 always shows
        // as a dash.
        if ((dirtyFlags & 0x11L) != 0) {
            if (!dataAlarmZoneNotNull) {
                alarmTimeText = "";
            }
            if (dataZoneNumberZero) {
                numberText = "-";
            }
        }
        else {
            // Outside a data rebind these values go unused, since the text setters below run only
            // under the same 0x11 mask.
            numberText = null;
            alarmTimeText = null;
        }
        // Examples: number 12 with description "North" shows "North"; number 0 with alarm message
        // "Fire" shows "Fire"; number 0 without an alarm zone leaves the status null.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // a zone number shows its description, otherwise the alarm message
            if (!dataZoneNumberZero) {
                statusMessage = dataZoneDescription;
            }
        }
        else {
            statusMessage = null;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // read data.zone.description.empty ? @string/no_description : statusMessage
            statusTextValue = dataZoneDescriptionEmpty ? mboundView3.getResources().getString(R.string.no_description) : statusMessage;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // The background colour is converted to a drawable before it is applied to the row
            // root.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.mboundView3, statusTextValue);
            this.mboundView3.setTextColor(statusTextColor);
            TextViewBindingAdapter.setText(this.mboundView4, dataZoneEquipment);
            this.mboundView4.setTextColor(equipmentTextColor);
            TextViewBindingAdapter.setText(this.textView, alarmTimeText);
            this.textView.setTextColor(textViewTextColor);
            TextViewBindingAdapter.setText(this.textView2, numberText);
            this.textView2.setTextColor(textView2TextColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The equipment text view is hidden along with the extended-info views, so its text is
            // still set but not shown when that flag is false.
            this.mboundView1.setVisibility(extendedInfoVisibility);
            this.mboundView4.setVisibility(extendedInfoVisibility);
            this.mboundView6.setVisibility(extendedInfoVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Exactly one of these two views is visible: mboundView8 for the last row and
            // mboundView7 for every other row.
            this.mboundView7.setVisibility(notLastVisibility);
            this.mboundView8.setVisibility(lastVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
